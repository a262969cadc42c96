package org.andengine.c.e;

/** Stand-in for the engine's tiled sprite (plain replacement, see README); aL is the shown tile. */
public class f extends e implements org.andengine.c.c.d {
	public int aL;
	private final org.andengine.opengl.c.c.c tiles;

	public f(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
		tiles = pRegion;
	}

	/** Tile count. */
	public int ac() {
		return tiles.getTileCount();
	}

	/** Touched; a plain tiled sprite does not take the touch. */
	@Override
	public boolean a(org.andengine.e.b.a_2 pEvent, float pLocalX, float pLocalY) {
		return false;
	}
}
