package org.andengine.c.c;

/** Stand-in for the engine's touch area (plain replacement, see README). */
public interface d {
	/** Touched at the local point; true when the touch is taken. */
	boolean a(org.andengine.e.b.a_2 pEvent, float pLocalX, float pLocalY);

	/** True when the scene point hits the area (inside its scene box, visible). */
	boolean contains(float pSceneX, float pSceneY);

	float[] convertSceneToLocal(float pSceneX, float pSceneY);
}
