/*
 * Fires 0.5 after HighJumpAttack: calls e() on jumpSound if present, launches the body at 8 times
 * direction horizontally and 26 vertically, and clears charging so IdleWatchRetry can treat the
 * next zero vertical speed as a landing.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

final class HighJumpLanding implements org.andengine.b.b.b.a_2 {
	final HighJumpAttack owner;
	HighJumpLanding(HighJumpAttack attack) {
		owner = attack;
	}
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		if(GameResources.getInstance().jumpSound != null){
			GameResources.getInstance().jumpSound.e();
		}
		owner.pattern.enemy.body.setLinearVelocity(owner.pattern.enemy.direction*8f, 26);
		owner.pattern.enemy.charging = false;
	}

}
