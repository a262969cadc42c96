package garrorel.world.smash.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A shot: an animated sprite on a Box2D body that starts moving left. updateProjectile runs every
 * frame until it is destroyed; c() explodes it, b() removes it. The body is made inactive, not
 * destroyed, so lists that still hold the shot can test body.isActive().
 */
public abstract class Projectile extends org.andengine.c.e.a_2 {
	public Body body;
	public boolean destroyed;
	public int hitOffset;

	public Projectile(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, pX, pY, B(), D(), pBodyType, pFixtureDef);
		body.setLinearVelocity(-8, 0);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				if (!destroyed) updateProjectile();
			}

			@Override
			public void b_() { }
		});
	}

	public abstract void updateProjectile();

	/** Explodes: it stops, fades out and is removed. */
	public void c() {
		destroyed = true;
		body.setActive(false);
		a(new org.andengine.c.a.a_2(0.3f, 1, 0) {
			@Override
			public float onUpdate(float pSeconds, org.andengine.c.a_2 pEntity) {
				float used = super.onUpdate(pSeconds, pEntity);
				if (isFinished()) N();
				return used;
			}
		});
	}

	/** Removes it at once. */
	public void b() {
		destroyed = true;
		body.setActive(false);
		N();
	}
}
