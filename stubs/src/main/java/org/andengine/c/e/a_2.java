package org.andengine.c.e;

/**
 * Stand-in for the engine's animated sprite (plain replacement, see README): steps aL through the
 * tiles by the real elapsed time; a frame of 0 ms is skipped. U tells whether it runs.
 */
public class a_2 extends f {
	public boolean U;
	private long[] durations;
	private int firstTile, frame, run;
	private boolean loop;
	private a_3 listener;
	private float frameTime;

	public a_2(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
	}

	/** Loops over tiles 0 to durations.length - 1. */
	public void a(long[] pDurations, a_3 pListener) {
		animate(pDurations, 0, true, pListener);
	}

	public void a(long[] pDurations, int pFirstTile, int pLastTile, boolean pLoop) {
		animate(pDurations, pFirstTile, pLoop, null);
	}

	/** Plays once and stops on the last frame. */
	public void b(long[] pDurations, a_3 pListener) {
		animate(pDurations, 0, false, pListener);
	}

	/** Stops the animation and shows pTile. */
	public void d(int pTile) {
		U = false;
		aL = pTile;
	}

	private void animate(long[] pDurations, int pFirstTile, boolean pLoop, a_3 pListener) {
		int current = ++run;
		durations = pDurations;
		firstTile = pFirstTile;
		loop = pLoop;
		listener = pListener;
		frameTime = 0;
		frame = nextFrame(-1);
		U = frame >= 0;
		aL = firstTile + Math.max(frame, 0);
		if (U && listener != null) {
			listener.a();
			if (current == run) {
				listener.a(frame);
			}
		}
	}

	private int nextFrame(int pFrom) {
		for (int i = pFrom + 1; i < durations.length; i++) {
			if (durations[i] > 0) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		int current = run;
		if (U) {
			frameTime += pSecondsElapsed * 1000;
		}
		while (U && current == run && frameTime >= durations[frame]) {
			frameTime -= durations[frame];
			int next = nextFrame(frame);
			if (next < 0) {
				if (!loop) {
					U = false;
					if (listener != null) {
						listener.c();
					}
					break;
				}
				if (listener != null) {
					listener.b();
				}
				next = nextFrame(-1);
			}
			if (current != run || !U) {
				break;
			}
			frame = next;
			aL = firstTile + frame;
			if (listener != null) {
				listener.a(frame);
			}
		}
		super.a(pSecondsElapsed);
	}

	/** Animation listener. */
	public interface a_3 {
		/** Started. */
		void a();

		/** A loop ended and the next begins. */
		void b();

		/** Frame pFrameIndex (index into the durations) is shown. */
		void a(int pFrameIndex);

		/** A play-once animation finished. */
		void c();
	}
}
