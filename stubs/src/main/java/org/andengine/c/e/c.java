package org.andengine.c.e;

/**
 * Stand-in for the engine's button sprite (plain replacement, see README): tile 0 normal, 1
 * pressed, 2 disabled.
 */
public class c extends f {
	public c(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
	}

	/** Touched: shows the pressed tile while held, unless disabled; takes the touch. */
	@Override
	public boolean a(org.andengine.e.b.a_2 pEvent, float pLocalX, float pLocalY) {
		if (aL != 2) {
			aL = pEvent.f() ? 0 : Math.min(1, ac() - 1);
		}
		return true;
	}
}
