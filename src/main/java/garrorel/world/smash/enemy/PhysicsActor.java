package garrorel.world.smash.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Animated sprite with a Box2D body. When it first comes into the camera (the player has reached
 * it) the body takes its body type and startBattle runs; from then on updateBoss runs every frame
 * until it is dead. c() is a hit from the player's shot and reaches onHit.
 */
public abstract class PhysicsActor extends org.andengine.c.e.a_2 {
	public Body body;
	public int health;
	public int animationState;
	public boolean dead, flashing, grounded, moving;
	private boolean started, ignoreUpdate;

	public PhysicsActor(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			int pFrames, org.andengine.d.a.a.e pPhysicsWorld, final BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, final org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		buildBody(pPhysicsWorld, pFixtureDef);
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				if (!started && !a(pCamera)) {
					started = true;
					body.setType(pBodyType);
					startBattle();
				}
				if (started && !dead) updateBoss();
			}

			@Override
			public void b_() { }
		});
	}

	/** Builds the body; a subclass that builds it in its constructor leaves this empty. */
	public void buildBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) { }

	public abstract void startBattle();

	/** Every frame of the battle. */
	public abstract void updateBoss();

	/** A hit; a subclass reacts after calling this. */
	public void onHit() { }

	/** A hit from the player's shot. */
	public void c() {
		onHit();
	}

	/** Takes one point of health. */
	public void h() {
		health--;
	}

	/** Stops (or resumes) this actor's updates: its handlers, modifiers and animation. */
	public void c(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (!ignoreUpdate) super.a(pSecondsElapsed);
	}
}
