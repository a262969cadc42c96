package org.andengine.c.a;

/**
 * Stand-in for the engine's loop modifier (plain replacement, see README): runs the inner
 * modifier count times (forever without a count or with a negative one), resetting it for each
 * loop.
 */
public class i implements h {
	private final h modifier;
	private final int count;
	private final h.a_2 listener;
	private int loops;
	private boolean started, finished;

	public i(h pModifier) {
		this(pModifier, -1, null);
	}

	public i(h pModifier, int pCount) {
		this(pModifier, pCount, null);
	}

	public i(h pModifier, int pCount, h.a_2 pListener) {
		modifier = pModifier;
		count = pCount;
		listener = pListener;
	}

	@Override
	public float onUpdate(float pSeconds, org.andengine.c.a_2 pEntity) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.a(pEntity);
			}
		}
		float used = 0;
		while (used < pSeconds) {
			float step = modifier.onUpdate(pSeconds - used, pEntity);
			used += step;
			if (!modifier.isFinished()) {
				break;
			}
			loops++;
			if (count >= 0 && loops >= count) {
				finished = true;
				if (listener != null) {
					listener.a(this, pEntity);
				}
				break;
			}
			modifier.reset();
			if (step == 0) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		modifier.reset();
		loops = 0;
		started = false;
		finished = false;
	}
}
