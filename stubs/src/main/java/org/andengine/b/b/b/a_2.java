package org.andengine.b.b.b;

/** Stand-in for the engine's timer callback (plain replacement, see README). */
public interface a_2 {
	/** The timer's time is up. */
	void a(b pTimerHandler);
}
