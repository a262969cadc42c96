/*
 * Dims level select with a shade and adds a back button plus one button per entry in
 * levelSelect.worldButtons. A world button sets levelSelect.worldIndex and jumps levelsLayer to
 * that world's page. Every button, back included, then clears sceneChanging and calls
 * levelSelect.p().
 */
package garrorel.world.smash.level;

import garrorel.world.smash.core.GameResources;

/**
 * Shown over level select: one button per world, and a back button. A world button shows that
 * world's page; both close this scene.
 */
public final class WorldsScene extends org.andengine.c.c.e {
	public WorldsScene(org.andengine.b.a_2 engine, final GameResources resources, org.andengine.opengl.d.e vbo,
			final LevelSelectScene levelSelect, org.andengine.b.a_2 sceneEngine, boolean unused, int worldIndex,
			Object unusedRef, boolean unused2) {
		aL = false;
		org.andengine.c.b.b shade = new org.andengine.c.b.b(600, 352, 1200, 704, vbo);
		shade.a(org.andengine.g.a.c.a_2.b_3);
		shade.h(0.7f);
		c(shade);
		int worlds = levelSelect.worldButtons.length;
		// Index -1 is the back button at (120, 120). World buttons are 200 apart and centred on
		// 600, so with three worlds they sit at 400, 600 and 800.
		for (int i = -1; i < worlds; i++) {
			final int world = i;
			org.andengine.c.e.c button = new org.andengine.c.e.c(i < 0 ? 120 : 600 + (i - (worlds - 1) / 2f) * 200, i < 0 ? 120 : 352,
					i < 0 ? resources.backButtonRegion : resources.levelButtonRegion, vbo) {
				@Override
				public boolean a(org.andengine.e.b.a_2 pEvent, float pX, float pY) {
					super.a(pEvent, pX, pY);
					if (pEvent.e() && resources.clickSound != null) {
						resources.clickSound.e();
					} else if (pEvent.f()) {
						if (world >= 0) {
							levelSelect.worldIndex = world;
							levelSelect.levelsLayer.R();
							// Pages are 1200 wide, as with the arrows' shifts: world 2 puts the
							// layer at -2400.
							levelSelect.levelsLayer.b(-world * 1200);
						}
						// This undoes the sceneChanging flag that WorldsButton set when it opened
						// this scene.
						LevelSelectScene.sceneChanging = false;
						levelSelect.p();
					}
					return true;
				}
			};
			// A worldIndex of -1 would mark the back button.
			if (i == worldIndex)
				button.aL = 1;
			c(button);
			a((org.andengine.c.c.d) button);
			if (i >= 0)
				c(new org.andengine.c.f.b_2(button.z(), button.A(), resources.levelFont, "World " + (i + 1), vbo));
		}
	}
}
