package org.andengine.d.b;

/**
 * Stand-in for the engine's TMX object (plain replacement, see README). Raw TMX values: x and y
 * are the top-left corner in pixels, y growing downward from the map's top.
 */
public class d {
	/** The properties, in file order. */
	public final i<g> e = new i<>();
	public int id;
	public String name, type;
	public float x, y, width, height;

	/** The value of the named property, or null. */
	public String getProperty(String name) {
		for (g p : e) if (p.a.equals(name)) return p.value;
		return null;
	}
}
