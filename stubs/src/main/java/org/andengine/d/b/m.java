package org.andengine.d.b;

/** Stand-in for the engine's TMX tile set (plain replacement, see README). */
public class m {
	/** The tile set's texture (only its loaded state is kept). */
	public final org.andengine.opengl.c.Texture d = new TmxTexture();
	public String name, imageSource;
	public int firstGid, tileWidth, tileHeight, imageWidth, imageHeight;
}
