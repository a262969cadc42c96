package org.andengine.c.f;

/** Stand-in for the engine's text options (plain replacement, see README). */
public class c {
	private final org.andengine.g.a.a.a_2 align;

	public c(org.andengine.g.a.a.a_2 pAlign) {
		align = pAlign;
	}

	public org.andengine.g.a.a.a_2 getHorizontalAlign() {
		return align;
	}
}
