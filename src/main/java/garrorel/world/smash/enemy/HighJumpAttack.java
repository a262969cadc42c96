/*
 * Repeating timer callback for attack type 4 that starts a high jump while the player is not
 * hidden. It sets direction to -1 when the player's z() is left of the enemy's, otherwise to 1
 * with d(true). It marks the enemy charging and not grounded with animationState 4, and calls h()
 * on walkSound and e() on jumpChargeSound when present. It then slows the body to direction*0.001
 * and schedules HighJumpLanding after 0.5.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

final class HighJumpAttack implements org.andengine.b.b.b.a_2 {
	final AttackPatternTimer pattern;
	boolean armed;
	HighJumpAttack(AttackPatternTimer owner) {
		pattern = owner;
		armed = false;
	}
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		if(!SmashEnemy.getPlayer(pattern.enemy).isHidden){
			pTimerHandler.a = 3.5f;	//repeat the attack pattern a bit later
			if(SmashEnemy.getPlayer(pattern.enemy).z() < pattern.enemy.z()){
				pattern.enemy.direction = -1;
			}else{
				pattern.enemy.direction = 1;
				pattern.enemy.d(true);
			}
			pattern.enemy.grounded = false;
			pattern.enemy.charging = true;
			pattern.enemy.animationState = 4;
			if(GameResources.getInstance().walkSound != null){
				GameResources.getInstance().walkSound.h();
			}
			if(GameResources.getInstance().jumpChargeSound != null){
				GameResources.getInstance().jumpChargeSound.e();
			}
			pattern.enemy.body.setLinearVelocity(pattern.enemy.direction*0.001f, 0);
			
			pattern.enemy.a(new org.andengine.b.b.b.b(0.5f, new HighJumpLanding(this)));
		}
	}

}
