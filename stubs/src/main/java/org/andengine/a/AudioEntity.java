package org.andengine.a;

/**
 * Stand-in for what the engine's music and sound share (plain replacement, see README): nothing is
 * heard; the entity keeps whether it plays and how often it was started.
 */
public class AudioEntity {
	private final AudioManager manager;
	private final String path;
	protected boolean playing;
	private int playCount;

	protected AudioEntity(AudioManager pManager, String pPath) {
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

	public boolean isPlaying() {
		return playing;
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
