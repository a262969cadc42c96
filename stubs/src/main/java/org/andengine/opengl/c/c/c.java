package org.andengine.opengl.c.c;

/** Stand-in for the engine's tiled texture region (plain replacement, see README); sizes are per tile. */
public class c extends b {
	private final int columns, rows;

	public c(org.andengine.opengl.c.Texture pTexture, float pTileWidth, float pTileHeight, int pColumns, int pRows) {
		super(pTexture, pTileWidth, pTileHeight);
		columns = pColumns;
		rows = pRows;
	}

	public int getTileCount() {
		return columns * rows;
	}
}
