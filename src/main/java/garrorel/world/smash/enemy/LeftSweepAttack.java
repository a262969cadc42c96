/*
 * Sequence entry for attack type 6: when its two-argument a() runs and the player is not hidden,
 * it builds an org.andengine.c.a.m from the forward arc and LeftSweepStep and passes it to
 * enemy.a; otherwise that sweep is skipped.
 */
package garrorel.world.smash.enemy;

final class LeftSweepAttack implements org.andengine.c.a.h.a_2 {
	final AttackPatternTimer pattern;
	final org.andengine.c.a.m.b path;
	LeftSweepAttack(AttackPatternTimer owner, org.andengine.c.a.m.b pPath) {
		pattern = owner;
		path = pPath;
	}

	@Override
	public void a(Object pItem) {
		//nothing
	}

	@Override
	public void a(org.andengine.g.g.g pItem, Object pItem_2) {
		if(!SmashEnemy.getPlayer(pattern.enemy).isHidden){
			pattern.enemy.a(
					new org.andengine.c.a.m(path
							, new LeftSweepStep(this)
					)
			);
		}
	}
}
