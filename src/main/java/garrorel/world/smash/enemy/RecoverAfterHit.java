/*
 * Timer callback for attack type 7: while the player is not hidden it sets the handler's a to 4
 * and calls performAttack; otherwise it does nothing.
 */
package garrorel.world.smash.enemy;

final class RecoverAfterHit implements org.andengine.b.b.b.a_2 {
	final AttackPatternTimer pattern;
	RecoverAfterHit(AttackPatternTimer owner) {
		pattern = owner;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		if(!SmashEnemy.getPlayer(pattern.enemy).isHidden){
			pTimerHandler.a = 4f;	//repeat the attack pattern a bit later
			pattern.enemy.performAttack();
		}
	}
}
