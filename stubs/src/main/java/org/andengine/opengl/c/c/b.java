package org.andengine.opengl.c.c;

import org.andengine.opengl.c.Texture;

/** Stand-in for the engine's texture region (plain replacement, see README). */
public class b {
	private final Texture texture;
	private final float width, height;

	public b(Texture pTexture, float pWidth, float pHeight) {
		texture = pTexture;
		width = pWidth;
		height = pHeight;
	}

	/** Width. */
	public float b() {
		return width;
	}

	/** Height. */
	public float c() {
		return height;
	}

	public Texture getTexture() {
		return texture;
	}
}
