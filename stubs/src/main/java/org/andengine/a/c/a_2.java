package org.andengine.a.c;

/**
 * Stand-in for the engine's sound (plain replacement, see README). Nothing is heard; a sound has
 * no length here, so it counts as playing from e() until f() or h().
 */
public class a_2 {
	private final SoundManager manager;
	private final String path;
	private boolean playing, looping;
	private int playCount;

	public a_2(SoundManager pManager, String pPath) {
		manager = pManager;
		path = pPath;
	}

	/** Play. */
	public void e() {
		playing = true;
		playCount++;
	}

	/** Pause. */
	public void f() {
		playing = false;
	}

	/** Stop. */
	public void h() {
		playing = false;
	}

	/** Looping. */
	public void a(boolean pLooping) {
		looping = pLooping;
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isLooping() {
		return looping;
	}

	public int getPlayCount() {
		return playCount;
	}

	public float getVolume() {
		return manager.getMasterVolume();
	}

	public String getPath() {
		return path;
	}
}
