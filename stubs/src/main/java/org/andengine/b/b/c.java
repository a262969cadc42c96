package org.andengine.b.b;

/**
 * Stand-in for the engine's update handler (plain replacement, see README): called once per frame
 * with the seconds elapsed.
 */
public interface c {
	/** One frame: pSecondsElapsed since the last one. */
	void a_(float pSecondsElapsed);

	/** Resets the handler. */
	void b_();
}
