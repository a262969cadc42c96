package org.andengine.a.c;

/** Stand-in for the engine's sound manager (plain replacement, see README): the master volume. */
public class SoundManager {
	private float masterVolume = 1;

	/** Sets the master volume. */
	public void a(float pVolume) {
		masterVolume = pVolume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
