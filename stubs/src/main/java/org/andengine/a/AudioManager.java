package org.andengine.a;

/** Stand-in for the engine's audio managers (plain replacement, see README): the master volume. */
public class AudioManager {
	private float masterVolume = 1;

	/** Sets the master volume. */
	public void a(float pVolume) {
		masterVolume = pVolume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
