package org.andengine.opengl.d;

/** Stand-in for the engine's vertex buffer object manager (plain replacement, see README); holds nothing. */
public class e {
}
