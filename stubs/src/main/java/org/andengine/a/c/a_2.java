package org.andengine.a.c;

/**
 * Stand-in for the engine's sound (plain replacement, see README). Nothing is heard; a sound has
 * no length here, so it counts as playing from e() until f() or h().
 */
public class a_2 extends org.andengine.a.AudioEntity {
	private boolean looping;

	public a_2(SoundManager pManager, String pPath) {
		super(pManager, pPath);
	}

	/** Stop. */
	public void h() {
		playing = false;
	}

	/** Looping. */
	public void a(boolean pLooping) {
		looping = pLooping;
	}

	public boolean isLooping() {
		return looping;
	}
}
