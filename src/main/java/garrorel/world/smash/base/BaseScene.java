package garrorel.world.smash.base;

import android.view.KeyEvent;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;

/**
 * Base of every screen: it holds the shared engine objects and builds its content on creation.
 * GameActivity hands the back key to the current scene's onKeyDown; a scene that does not take
 * the key (false) gets onUnload, which leaves the screen.
 */
public abstract class BaseScene extends org.andengine.c.c.e {
	public final GameResources resources = GameResources.getInstance();
	public final org.andengine.b.a_2 engine = resources.engine;
	public final GameActivity activity = resources.activity;
	public final org.andengine.opengl.d.e vbo = resources.vbo;

	public BaseScene() {
		onLoad();
	}

	public abstract void onLoad();

	public abstract void onUnload();

	public abstract void onPause();

	public abstract boolean onKeyDown(int pKeyCode, KeyEvent pEvent);

	public abstract int getSceneType();
}
