package org.andengine.d.b;

/** Stand-in for the engine's TMX property (plain replacement, see README): a name and a value. */
public class g {
	/** The name. */
	public final String a;
	public final String value;

	public g(String name, String value) {
		this.a = name;
		this.value = value;
	}
}
