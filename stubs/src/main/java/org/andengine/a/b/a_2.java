package org.andengine.a.b;

/**
 * Stand-in for the engine's music (plain replacement, see README). Nothing is heard and no play
 * position is kept, so the rewind k() only counts.
 */
public class a_2 {
	private final MusicManager manager;
	private final String path;
	private boolean playing;
	private int playCount, rewindCount;

	public a_2(MusicManager pManager, String pPath) {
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

	/** Resume. */
	public void g() {
		playing = true;
	}

	/** Rewind to the start. */
	public void k() {
		rewindCount++;
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getPlayCount() {
		return playCount;
	}

	public int getRewindCount() {
		return rewindCount;
	}

	public float getVolume() {
		return manager.getMasterVolume();
	}

	public String getPath() {
		return path;
	}
}
