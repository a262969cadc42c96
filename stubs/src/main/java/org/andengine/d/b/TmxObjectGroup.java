package org.andengine.d.b;

/** Stand-in for a TMX object group (plain replacement, see README). */
public class TmxObjectGroup {
	public String name;
	public final i<d> objects = new i<>();
}
