package org.andengine.d.b;

/** Stand-in for a TMX tile set's texture (plain replacement, see README): keeps the loaded state only. */
public class TmxTexture implements org.andengine.opengl.c.Texture {
	private boolean loaded;

	@Override
	public void f() {
		loaded = true;
	}

	@Override
	public void g() {
		loaded = false;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
}
