package org.andengine.g.d;

/** Stand-in for the engine's debug log (plain replacement, see README). */
public final class a_2 {
	private a_2() {
	}

	/** Logs that an error was caught (the callers pass nothing to log). */
	public static void b() {
		android.util.Log.e("AndEngine", "error caught");
	}
}
