package org.andengine.g.g;

/** Stand-in for the engine's modifier interface (plain replacement, see README). */
public interface g {
	boolean isFinished();

	/** Back to the start, so it can run again. */
	void reset();
}
