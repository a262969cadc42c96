package org.andengine.c.a;

/**
 * Stand-in for the engine's duration modifiers (plain replacement, see README): tweens linearly
 * over real elapsed time, calls started when it first runs and finished once when done.
 */
public abstract class TimedModifier implements h {
	private final float duration;
	private final h.a_2 listener;
	private float elapsed;
	private boolean started, finished;

	protected TimedModifier(float pDuration, h.a_2 pListener) {
		duration = pDuration;
		listener = pListener;
	}

	/** Puts the entity at pProgress (0 to 1) of the way. */
	protected abstract void apply(org.andengine.c.a_2 pEntity, float pProgress);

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
		float used = Math.min(pSeconds, duration - elapsed);
		elapsed += used;
		apply(pEntity, duration > 0 ? elapsed / duration : 1);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.a(this, pEntity);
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
		elapsed = 0;
		started = false;
		finished = false;
	}

	public float getDuration() {
		return duration;
	}
}
