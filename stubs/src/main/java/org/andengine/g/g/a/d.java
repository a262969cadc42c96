package org.andengine.g.g.a;

/**
 * Stand-in for the engine's ease function (plain replacement, see README). The modifiers here
 * always tween linearly, so it only marks the caller's choice.
 */
public final class d {
	private static final d INSTANCE = new d();

	private d() {
	}

	public static d a() {
		return INSTANCE;
	}
}
