/*
 * Listener for the right sweep: the one-argument a() calls e() on sweepSound when present, and the
 * two-argument a() sets the body's velocity to (-0.001, 0) back at the start point.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

final class RightSweepStep implements org.andengine.c.a.h.a_2 {
	final RightSweepAttack owner;
	RightSweepStep(RightSweepAttack attack) {
		owner = attack;
	}

	@Override
	public void a(Object pItem) {
		if(GameResources.getInstance().sweepSound != null){
			GameResources.getInstance().sweepSound.e();
		}
	}
	@Override
	public void a(org.andengine.g.g.g pItem,
			Object pItem_2) {
		//arrive at point right
		owner.pattern.enemy.body.setLinearVelocity(-0.001f,0);
	}
}
