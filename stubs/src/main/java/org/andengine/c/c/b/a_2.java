package org.andengine.c.c.b;

/** Stand-in for the engine's menu scene (plain replacement, see README). */
public class a_2 extends org.andengine.c.c.e {
	private final org.andengine.b.a.b camera;

	public a_2(org.andengine.b.a.b pCamera) {
		camera = pCamera;
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}
}
