package garrorel.world.smash.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import garrorel.world.smash.core.GameResources;

/**
 * An animated sprite on a static body (see Block.body) in the level's physics world that only the
 * player meets: the player stands on it, and once it falls it passes through the ground.
 * checkApproach runs every frame. originY is the body's resting height in metres, -99 until stored.
 */
public abstract class Enemy extends org.andengine.c.e.a_2 {
	public Body body;
	public boolean triggered;
	public float originY = -99;

	public Enemy(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		body = Block.body(GameResources.getInstance().gameData.physicsWorld, this, BodyDef.BodyType.StaticBody,
				org.andengine.d.a.a.d.a(1, 0, 0.5f, false, (short) 1, (short) 2));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				checkApproach();
			}

			@Override
			public void b_() { }
		});
	}

	/** Every frame. */
	public abstract void checkApproach();
}
