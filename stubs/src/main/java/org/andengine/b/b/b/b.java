package org.andengine.b.b.b;

/**
 * Stand-in for the engine's timer handler (plain replacement, see README): calls its callback when
 * the elapsed time reaches a seconds, again every a seconds when it resets itself, else only once.
 */
public class b implements org.andengine.b.b.c {
	/** Seconds to wait. */
	public float a;
	private final boolean autoReset;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(float pSeconds, a_2 pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(float pSeconds, boolean pAutoReset, a_2 pCallback) {
		a = pSeconds;
		autoReset = pAutoReset;
		callback = pCallback;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if (done) {
			return;
		}
		elapsed += pSecondsElapsed;
		if (elapsed >= a) {
			if (autoReset) {
				elapsed -= a;
			} else {
				done = true;
			}
			callback.a(this);
		}
	}

	@Override
	public void b_() {
		elapsed = 0;
		done = false;
	}
}
