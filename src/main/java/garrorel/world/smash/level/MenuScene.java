package garrorel.world.smash.level;

import android.view.KeyEvent;

import garrorel.world.smash.base.BaseScene;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.options.OptionsScene;

/**
 * Main menu: the background, and the engine's menu scene as child scene with play, options and
 * new game on a layer that the new-game overlay moves away.
 */
public final class MenuScene extends BaseScene {
	/** True while the options are open. */
	public static boolean optionsOpen;
	private org.andengine.c.c.b.a_2 menu;
	private org.andengine.c.a_2 layer;

	@Override
	public final void onLoad() {
		c(new org.andengine.c.e.e(600, 352, resources.backgroundRegion, vbo));
		menu = new org.andengine.c.c.b.a_2(resources.engineOptions);
		menu.aL = false;
		layer = new org.andengine.c.a_2();
		menu.c(layer);
		item(430, resources.playRegion, 0);
		item(310, resources.optionsRegion, 1);
		item(190, resources.newGameRegion, 2);
		a(menu);
	}

	private void item(float y, org.andengine.opengl.c.c.c region, final int id) {
		org.andengine.c.e.c button = new org.andengine.c.e.c(600, y, region, vbo) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pEvent, float pX, float pY) {
				super.a(pEvent, pX, pY);
				if (pEvent.e() && resources.clickSound != null)
					resources.clickSound.e();
				else if (pEvent.f())
					onItem(id);
				return true;
			}
		};
		layer.c(button);
		menu.a((org.andengine.c.c.d) button);
	}

	private void onItem(int id) {
		if (id == 0) {
			SceneManager.getInstance().loadLevelSelect(engine);
		} else if (id == 1) {
			optionsOpen = true;
			a(new OptionsScene(vbo, this, menu));
		} else {
			// the overlay gets a scene of its own for its buttons, which its new-game button clears
			layer.c(resources.screenHeight);
			org.andengine.c.c.e overlayScene = new org.andengine.c.c.e();
			overlayScene.aL = false;
			garrorel.world.smash.options.MenuScene overlay = new garrorel.world.smash.options.MenuScene(vbo, overlayScene, layer);
			overlay.b(600, 352);
			overlayScene.c(overlay);
			menu.a(overlayScene);
		}
	}

	@Override
	public final void onUnload() {
		if (!optionsOpen)
			activity.finish();
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	@Override
	public final int getSceneType() {
		return SceneManager.SceneType.MAIN_MENU;
	}
}
