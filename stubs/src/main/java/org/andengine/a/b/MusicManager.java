package org.andengine.a.b;

/** Stand-in for the engine's music manager (plain replacement, see README): the master volume. */
public class MusicManager extends org.andengine.a.AudioManager {
}
