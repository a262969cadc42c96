package org.andengine.opengl.a;

/** Stand-in for the engine's font (plain replacement, see README): a size and a colour. */
public class a_2 {
	private final float size;
	private final org.andengine.g.a.c.a_2 color;

	public a_2(float pSize, org.andengine.g.a.c.a_2 pColor) {
		size = pSize;
		color = pColor;
	}

	public float getSize() {
		return size;
	}

	public org.andengine.g.a.c.a_2 getColor() {
		return color;
	}
}
