package org.andengine.c.b;

/** Stand-in for the engine's rectangle (plain replacement, see README). */
public class b extends org.andengine.c.a_2 {
	public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pWidth, pHeight);
	}
}
