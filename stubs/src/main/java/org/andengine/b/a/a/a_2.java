package org.andengine.b.a.a;

/**
 * Stand-in for the engine's HUD (plain replacement, see README): a scene in camera coordinates,
 * 0 to the camera's width and height.
 */
public class a_2 extends org.andengine.c.c.e {
}
