package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's texture manager (plain replacement, see README): the loaded textures. */
public class TextureManager {
	private final List<Texture> loaded = new ArrayList<>();

	public void onLoaded(Texture pTexture) {
		if (!loaded.contains(pTexture)) {
			loaded.add(pTexture);
		}
	}

	public void onUnloaded(Texture pTexture) {
		loaded.remove(pTexture);
	}

	public List<Texture> getLoadedTextures() {
		return loaded;
	}
}
