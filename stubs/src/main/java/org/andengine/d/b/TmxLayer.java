package org.andengine.d.b;

/** Stand-in for a TMX tile layer (plain replacement, see README): tile gids row by row from the top, 0 = empty. */
public class TmxLayer {
	public String name;
	public int width, height;
	public int[] gids;

	/** The gid at column x, row y (row 0 is the top). */
	public int getGid(int x, int y) {
		return gids[y * width + x];
	}
}
