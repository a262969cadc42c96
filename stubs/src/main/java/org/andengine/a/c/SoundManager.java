package org.andengine.a.c;

/** Stand-in for the engine's sound manager (plain replacement, see README): the master volume. */
public class SoundManager extends org.andengine.a.AudioManager {
}
