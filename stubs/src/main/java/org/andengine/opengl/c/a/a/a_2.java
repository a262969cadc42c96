package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

import org.andengine.opengl.c.Texture;
import org.andengine.opengl.c.TextureManager;

/** Stand-in for the engine's bitmap texture atlas (plain replacement, see README). */
public class a_2 implements Texture {
	private final TextureManager manager;
	private final int width, height;
	final ArrayList<int[]> sources = new ArrayList<>();
	private boolean loaded;

	public a_2(TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		manager = pManager;
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Load. */
	@Override
	public void f() {
		// Only marks the atlas loaded and registers it; the engine's atlas also uploads its
		// bitmaps to the GPU.
		loaded = true;
		manager.onLoaded(this);
	}

	/** Unload. */
	@Override
	public void g() {
		loaded = false;
		manager.onUnloaded(this);
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}
}
