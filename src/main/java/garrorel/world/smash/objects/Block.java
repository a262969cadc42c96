package garrorel.world.smash.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

import garrorel.world.smash.core.GameResources;

/**
 * Block base: a tiled sprite on a static Box2D box (user data "block") that the player stands on
 * and hits from below. checkPlayerHit runs every frame; the shown tile follows tileIndex.
 */
public abstract class Block extends org.andengine.c.e.a_2 {
	public Body	body;
	public int	tileIndex;
	public int	blockType;
	private int	shownTile;

	public Block(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pRegion, pVbo);
		body = org.andengine.d.a.a.d.a(physicsWorld, pX, pY, B(), D(), BodyDef.BodyType.StaticBody, fixtureDef);
		body.setUserData("block");
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				if (tileIndex != shownTile) {
					shownTile = tileIndex;
					d(tileIndex);
				}
				checkPlayerHit();
			}

			@Override
			public void b_() {
			}
		});
	}

	/** Per-frame check for a hit from below. */
	public abstract void checkPlayerHit();

	/**
	 * After a hit: a broken block hides and drops its body; any other bumps up and back. Either
	 * way the scene takes block hits again (canCollide) once it is done.
	 */
	public void a(boolean broken) {
		if (broken) {
			a();
			GameResources.getInstance().gameData.canCollide = true;
			return;
		}
		final float y = A();
		a(new p(new l(0.1f, y, y + 16), new l(0.1f, y + 16, y, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
			}

			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				GameResources.getInstance().gameData.canCollide = true;
			}
		})));
	}

	/** One-shot block used: the last tile, then the bump. */
	public void afterHit() {
		tileIndex = ac() - 1;
		a(false);
	}

	/**
	 * Hides the block (invisible, body inactive): a hidden block until it is found, and in editor
	 * mode again after.
	 */
	public void a() {
		b(false);
		body.setActive(false);
	}
}
