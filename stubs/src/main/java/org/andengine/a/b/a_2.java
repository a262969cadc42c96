package org.andengine.a.b;

/**
 * Stand-in for the engine's music (plain replacement, see README). Nothing is heard and no play
 * position is kept, so the rewind k() only counts.
 */
public class a_2 extends org.andengine.a.AudioEntity {
	private int rewindCount;

	public a_2(MusicManager pManager, String pPath) {
		super(pManager, pPath);
	}

	/** Resume. */
	public void g() {
		playing = true;
	}

	/** Rewind to the start. */
	public void k() {
		rewindCount++;
	}

	public int getRewindCount() {
		return rewindCount;
	}
}
