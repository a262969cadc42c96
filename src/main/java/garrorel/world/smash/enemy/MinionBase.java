package garrorel.world.smash.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import garrorel.world.smash.entity.Player;
import garrorel.world.smash.level.GameScene;

/**
 * An enemy on a Box2D body. Every frame it runs updateMinions, hurts the player it touches and
 * takes a point of health for each of the player's shots that hits it; at 0 it is killed. From
 * the first time it comes into the camera, onIntro runs at once and then every 3 s.
 */
public abstract class MinionBase extends org.andengine.c.e.a_2 {
	public Body body;
	public int health = 3;
	private boolean introduced, touching;

	public MinionBase(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, final org.andengine.b.a.a_2 pCamera,
			final Player pPlayer, final GameScene pScene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, pX, pY, B(), D(), pBodyType, pFixtureDef);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				updateMinions();
				if (health <= 0) return;
				touching = pScene.adjustAttackState(pPlayer, MinionBase.this, touching, true) != 1;
				for (int j = 0; j < pScene.turrets.size(); j++) {
					if (health > 0 && pScene.turrets.get(j).body.isActive() && a(pScene.turrets.get(j))) {
						pScene.turrets.get(j).b();
						if (--health <= 0) {
							pScene.kills++;
							body.setActive(false);
							N();
						}
					}
				}
				if (!introduced && !a(pCamera)) {
					introduced = true;
					onIntro();
					a(new org.andengine.b.b.b.b(3, true, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(org.andengine.b.b.b.b pTimerHandler) {
							if (health > 0) onIntro();
						}
					}));
				}
			}

			@Override
			public void b_() { }
		});
	}

	/** Every frame. */
	public abstract void updateMinions();

	/** Starts the attack (at first sight, then every 3 s). */
	public abstract void onIntro();
}
