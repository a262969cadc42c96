package org.andengine.opengl.c.a.b.a;

/** Stand-in for the engine's atlas builder interface (plain replacement, see README). */
public interface b {
	/** The atlas could not be built. */
	class a_2 extends Exception {
		public a_2(String pMessage) {
			super(pMessage);
		}
	}
}
