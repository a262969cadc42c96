package garrorel.world.smash.enemy;

/**
 * Listener for the defeat animation started in SmashEnemy.onHit.
 */
final class CompletionListener implements org.andengine.c.e.a_2.a_3 {
	final SmashEnemy enemy;
	CompletionListener(SmashEnemy owner) {
		enemy = owner;
	}
	
	@Override
	public void a() { }

	@Override
	public void b() { }

	@Override
	public void a(int pCurrentEntity) { }
	
	/**
	 * Only this callback acts, handing control to the subclass's onAttackEnd.
	 */
	@Override
	public void c() {
		//notify enemy
		enemy.onAttackEnd();
	}

}
