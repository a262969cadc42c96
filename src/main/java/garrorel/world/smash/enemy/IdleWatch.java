/*
 * Watcher for attack type 3 that uses grounded as a latch to detect landings after ShortJumpAttack
 * jumps. While the body moves vertically, a grounded enemy is marked airborne with animationState
 * 4. Once vertical speed is exactly zero, an enemy that is neither grounded nor charging counts as
 * landed: d(true) if direction is 1, e() on the ground attack and walk sounds while the player is
 * visible, and frameDurations reapplied. Setting grounded afterwards makes each landing run only
 * once.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

final class IdleWatch implements org.andengine.b.b.c {
	final AttackPatternTimer pattern;
	IdleWatch(AttackPatternTimer owner) {
		pattern = owner;
	}
	@Override
	public void b_() {
		//nope
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if(pattern.enemy.body.getLinearVelocity().y == 0){
			//only attack if not doing another attack and on ground
			if(!pattern.enemy.grounded && !pattern.enemy.charging){
				if(pattern.enemy.direction == 1){
					pattern.enemy.d(true); //turn before attacking
				}
				if(!SmashEnemy.getPlayer(pattern.enemy).isHidden){
					if(GameResources.getInstance().groundAttackSound != null){
						GameResources.getInstance().groundAttackSound.e();
					}
					if(GameResources.getInstance().walkSound != null){
						GameResources.getInstance().walkSound.e();
					}
				}
				pattern.enemy.a(pattern.enemy.frameDurations, null);
				pattern.enemy.grounded = true;
			}
		}else{
			//airborne
			if(pattern.enemy.grounded){
				pattern.enemy.grounded = false;
				pattern.enemy.animationState = 4;
			}
		}
	}
}
