package org.andengine.opengl.c;

/**
 * Stand-in for the engine's texture interface (plain replacement, see README): nothing is uploaded,
 * only the loaded state is kept.
 */
public interface Texture {
	/** Loads the texture. */
	void f();

	/** Unloads the texture. */
	void g();

	boolean isLoaded();
}
