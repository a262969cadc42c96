/*
 * Step listener for DelayedRecover: its one-argument a() calls the enemy's performAttack, and its
 * two-argument a() does nothing.
 */
package garrorel.world.smash.enemy;

final class DelayedRecoverStep implements org.andengine.c.a.h.a_2 {
	final DelayedRecover owner;
	DelayedRecoverStep(DelayedRecover recover) {
		owner = recover;
	}
	@Override
	public void a(Object pItem) {
		owner.pattern.enemy.performAttack();
	}

	@Override
	public void a(org.andengine.g.g.g pItem,
			Object pItem_2) {
		//nothing
	}
}
