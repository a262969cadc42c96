package org.andengine.c.e;

/** Stand-in for the engine's sprite (plain replacement, see README); sized from its region. */
public class e extends org.andengine.c.a_2 implements org.andengine.c.d.a_2 {
	private final org.andengine.opengl.c.c.b region;
	private boolean flippedHorizontal;

	public e(float pX, float pY, org.andengine.opengl.c.c.b pRegion, org.andengine.opengl.d.e pVbo) {
		this(pX, pY, pRegion.b(), pRegion.c(), pRegion, pVbo);
	}

	public e(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pRegion,
			org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pWidth, pHeight);
		region = pRegion;
	}

	/** Puts the scale and rotation centres in the middle, which is where they always are here. */
	public void J() {
	}

	public void d(boolean pFlippedHorizontal) {
		flippedHorizontal = pFlippedHorizontal;
	}

	public boolean isFlippedHorizontal() {
		return flippedHorizontal;
	}

	public org.andengine.opengl.c.c.b getTextureRegion() {
		return region;
	}

	@Override
	public void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
	}
}
