package org.andengine.g.a.c;

/** Stand-in for the engine's colour (plain replacement, see README): red, green, blue, alpha. */
public class a_2 {
	/** Yellow (the flash colour). */
	public static final a_2 h = new a_2(1, 1, 0, 1);
	/** Transparent. */
	public static final a_2 i = new a_2(0, 0, 0, 0);
	/** Black. */
	public static final a_2 b_3 = new a_2(0, 0, 0, 1);
	private final float red, green, blue, alpha;

	public a_2(float pRed, float pGreen, float pBlue, float pAlpha) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
		alpha = pAlpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}
