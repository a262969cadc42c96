package garrorel.world.smash.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * After the shake the enemy, back at its resting height, falls, taking the player on it along.
 */
public class EnemyAnimation implements org.andengine.c.e.a_2.a_3 {
	final Enemy enemy;

	public EnemyAnimation(Enemy enemy, Player player) {
		this.enemy = enemy;
	}

	@Override
	public void a() { }

	@Override
	public void b() { }

	@Override
	public void a(int pFrameIndex) { }

	@Override
	public void c() {
		enemy.body.setTransform(enemy.body.getPosition().x, enemy.originY, 0);
		enemy.body.setType(BodyDef.BodyType.DynamicBody);
	}
}
