package garrorel.world.smash.entity;

/**
 * One step of the shake: each finished step moves the body between its resting height and 0.1 m
 * below it.
 */
public class EnemyAction implements org.andengine.c.a.h.a_2 {
	final Enemy enemy;
	int steps;

	public EnemyAction(Enemy enemy) {
		this.enemy = enemy;
	}

	@Override
	public void a(Object pItem) { }

	@Override
	public void a(org.andengine.g.g.g pModifier, Object pItem) {
		enemy.body.setTransform(enemy.body.getPosition().x, enemy.originY - (++steps % 2) * 0.1f, 0);
	}
}
