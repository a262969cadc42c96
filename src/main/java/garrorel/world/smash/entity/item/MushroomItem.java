package garrorel.world.smash.entity.item;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Mushroom item base: its body rises out of the block (kinematic), then walks (dynamic, turning
 * at walls) and falls. onTouchPlayer runs every frame until remove().
 */
public abstract class MushroomItem extends org.andengine.c.e.e {
	public Body body;
	private final org.andengine.d.a.a.e physicsWorld;
	private float speed = 4;

	public MushroomItem(float pX, float pY, org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVbo,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pRegion, pVbo);
		this.physicsWorld = physicsWorld;
		final float top = pY + D();
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B() * 0.9f, D(), BodyDef.BodyType.KinematicBody, fixtureDef);
		body.setFixedRotation(true);
		body.setLinearVelocity(0, D() / 32 / 0.8f);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				if (body.getType() == BodyDef.BodyType.KinematicBody) {
					if (A() < top) return;
					body.setType(BodyDef.BodyType.DynamicBody);
				} else if (Math.abs(body.getLinearVelocity().x) < 0.5f) {
					// stopped by a wall: turn round
					speed = -speed;
				}
				body.setLinearVelocity(new Vector2(speed, body.getLinearVelocity().y));
				onTouchPlayer();
			}

			@Override
			public void b_() {
			}
		});
	}

	public abstract void onTouchPlayer();

	/** Z-index. */
	public void b(int pZIndex) {
		setZIndex(pZIndex);
	}

	/** Taken: hidden, detached and its body destroyed (from the frame hook, after the step). */
	public void remove() {
		b(false);
		N();
		physicsWorld.a(body);
	}
}
