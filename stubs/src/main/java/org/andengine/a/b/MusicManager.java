package org.andengine.a.b;

/** Stand-in for the engine's music manager (plain replacement, see README): the master volume. */
public class MusicManager {
	private float masterVolume = 1;

	/** Sets the master volume. */
	public void a(float pVolume) {
		masterVolume = pVolume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
