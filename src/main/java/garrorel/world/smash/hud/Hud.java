package garrorel.world.smash.hud;

import garrorel.world.smash.level.LevelSelectScene;

/** Level select's HUD: kept by the scene, which uses no member of it. */
public final class Hud {
	public Hud(org.andengine.opengl.d.e vbo, LevelSelectScene scene, org.andengine.c.a_2 rootLayer) {
	}
}
