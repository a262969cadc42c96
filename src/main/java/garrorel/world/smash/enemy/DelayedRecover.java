/*
 * Timer callback for attack type 8: while the player is not hidden it sets the handler's a to 4.8
 * and queues DelayedRecoverStep on the enemy with a 0.8 step and a count of 3.
 */
package garrorel.world.smash.enemy;

final class DelayedRecover implements org.andengine.b.b.b.a_2 {
	final AttackPatternTimer pattern;
	DelayedRecover(AttackPatternTimer owner) {
		pattern = owner;
	}
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		if(!SmashEnemy.getPlayer(pattern.enemy).isHidden){
			pTimerHandler.a = 4.8f;	//repeat the attack pattern a bit later
			pattern.enemy.a(
				new org.andengine.c.a.i(
						new org.andengine.c.a.c(0.8f, new DelayedRecoverStep(this))
						,3)
					
			);
		}
	}
}
