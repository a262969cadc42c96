/*
 * Same landing watcher as IdleWatch, used for attack type 4 with HighJumpAttack jumps. Nonzero
 * vertical speed marks a grounded enemy airborne with animationState 4. Exactly zero vertical
 * speed while neither grounded nor charging runs the landing once: d(true) when direction is 1,
 * e() on groundAttackSound and walkSound while the player is visible, frameDurations reapplied,
 * then grounded set.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

final class IdleWatchRetry implements org.andengine.b.b.c {
	final AttackPatternTimer pattern;
	IdleWatchRetry(AttackPatternTimer owner) {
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
