package org.andengine.opengl.c.a.a;

/** Stand-in for the engine's buildable bitmap texture atlas (plain replacement, see README). */
public class c extends a_2 {
	public c(org.andengine.opengl.c.TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		super(pManager, pWidth, pHeight, pOptions);
	}

	/** Builds the atlas; fails when an image is larger than the atlas. */
	public void a(org.andengine.opengl.c.a.b.a.b pBuilder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		for (int[] source : sources) {
			if (source[0] > getWidth() || source[1] > getHeight()) {
				throw new org.andengine.opengl.c.a.b.a.b.a_2(source[0] + "x" + source[1] + " does not fit "
						+ getWidth() + "x" + getHeight());
			}
		}
	}
}
