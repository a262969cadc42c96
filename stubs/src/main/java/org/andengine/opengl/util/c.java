package org.andengine.opengl.util;

/** Stand-in for the engine's GL state (plain replacement, see README); nothing is drawn. */
public class c {
	/** Model-view matrix stack. */
	public final MatrixStack v = new MatrixStack();

	/** Enables dither. */
	public void c() {
	}

	/** Translates the model-view matrix. */
	public void a(float pX, float pY) {
	}

	/** Stand-in for the engine's matrix stack. */
	public static class MatrixStack {
		/** Push. */
		public void b() {
		}

		/** Pop. */
		public void c() {
		}
	}
}
