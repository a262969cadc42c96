package org.andengine.opengl.c.a.b.a;

/** Stand-in for the engine's atlas builder (plain replacement, see README); nothing is packed. */
public class a_2 implements b {
	public a_2(int pSpacing, int pPadding) {
	}
}
