package org.andengine.opengl.c;

/** Stand-in for the engine's texture options (plain replacement, see README): three presets. */
public final class f {
	public static final f b = new f(), d = new f(), i = new f();

	private f() {
	}
}
