package garrorel.world.smash.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A tiled sprite showing tile pTile, on a body just under it (see body); checkFall runs every frame.
 */
public abstract class Block extends org.andengine.c.e.f {
	public Body body;

	public Block(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera,
			int pKind, Player pPlayer, float pSpeed, int pTile) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		aL = pTile;
		body = body(pPhysicsWorld, this, pBodyType, pFixtureDef);
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				checkFall();
			}

			@Override
			public void b_() { }
		});
	}

	/** Every frame. */
	public abstract void checkFall();

	/**
	 * A body just under the sprite, whose top is 10 px below the sprite's, so that the sprite of a
	 * player standing on it overlaps it (the player's body reaches 9 px below its sprite in form 0);
	 * the sprite follows the body.
	 */
	static Body body(org.andengine.d.a.a.e pPhysicsWorld, org.andengine.c.e.f pSprite, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		float w = pSprite.B() / 64, h = pSprite.D() / 64, top = h - 10 / 32f;
		Body body = org.andengine.d.a.a.d.a(pPhysicsWorld, pSprite, new Vector2[] { new Vector2(w, -h), new Vector2(w, top), new Vector2(-w, top), new Vector2(-w, -h) }, pBodyType, pFixtureDef);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(pSprite, body, true, false));
		return body;
	}
}
