package org.andengine.c.d;

/** Stand-in for the engine's area shape (plain replacement, see README). */
public interface a_2 {
	/** Width with the scale applied. */
	float C();

	/** Height with the scale applied. */
	float E();

	/** Draw hook; nothing is drawn. */
	void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera);
}
