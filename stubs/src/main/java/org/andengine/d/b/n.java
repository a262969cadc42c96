package org.andengine.d.b;

import java.util.LinkedHashMap;

/**
 * Stand-in for the engine's TMX tiled map (plain replacement, see README). Values are as in the
 * file: TMX y grows downward, so a scene y is getPixelHeight() - y.
 */
public class n {
	/** The tile sets. */
	public final i<m> e = new i<>();
	public final i<TmxLayer> layers = new i<>();
	public final i<TmxObjectGroup> objectGroups = new i<>();
	public final LinkedHashMap<String, String> properties = new LinkedHashMap<>();
	/** Size in tiles, and tile size in pixels. */
	public int width, height, tileWidth, tileHeight;

	public int getPixelWidth() {
		return width * tileWidth;
	}

	public int getPixelHeight() {
		return height * tileHeight;
	}

	/** The named object group, or null. */
	public TmxObjectGroup getObjectGroup(String name) {
		for (TmxObjectGroup group : objectGroups) if (name.equals(group.name)) return group;
		return null;
	}
}
