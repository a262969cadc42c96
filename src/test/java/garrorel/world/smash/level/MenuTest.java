/*
 * Drives the main menu through touches and the back key: Play to level select and back through the
 * loading scene, the options sliders and their saved volumes, and the new-game prompt. touch()
 * sends one action (0 down, 2 move, 1 up) with no time passing. tap() sends down and up and then
 * idles the looper, and back() sends a back key-down to the activity. The SceneManager instance
 * supplies the scenes, which are compared by identity.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.options.OptionsScene;

/** Main menu, options, new game and the way back to the menu, through real touches. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameActivity activity;
	private SceneManager manager;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		manager = SceneManager.getInstance();
	}

	private void touch(int action, float x, float y) {
		activity.j.onTouch(action, x, y);
	}

	private void tap(float x, float y, long wait) {
		touch(0, x, y);
		touch(1, x, y);
		ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void playGoesToLevelSelectAndBackButtonAndKeyReturnThroughLoading() {
		tap(600, 430, 500);
		assertTrue(manager.currentScene instanceof LevelSelectScene);
		// The back button at 120,120 shows the loading scene at once and the main menu 500 ms
		// later. The back key takes the same route.
		tap(120, 120, 0);
		assertSame(manager.loadingScene, manager.currentScene);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertSame(manager.mainMenuScene, manager.currentScene);
		tap(600, 430, 500);
		back();
		assertSame(manager.loadingScene, manager.currentScene);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertSame(manager.mainMenuScene, activity.j.getScene());
	}

	@Test
	public void optionsSlidersStayInTheirTrackSetAndSaveTheVolumes() {
		// The menu's own child scene, which closing options must bring back.
		org.andengine.c.c.e menu = manager.mainMenuScene.getChildScene();
		tap(600, 310, 100);
		assertTrue(MenuScene.optionsOpen);
		// Back while options are open leaves them open and the activity running.
		back();
		assertFalse(activity.isFinishing());
		assertTrue(manager.mainMenuScene.getChildScene() instanceof OptionsScene);
		int clicks = GameResources.getInstance().clickSound.getPlayCount();
		// the effects knob (at 1) far to the left, the music knob (at 0.3) far to the right
		touch(0, 800, 552);
		touch(2, 400, 552);
		touch(2, 0, 552);
		touch(1, 0, 552);
		touch(0, 520, 387);
		touch(2, 1200, 387);
		touch(1, 1200, 387);
		// Each volume is set on its audio manager and saved in the "sound" preferences.
		assertEquals(0f, activity.j.c().getMasterVolume(), 0.001f);
		assertEquals(1f, activity.j.d().getMasterVolume(), 0.001f);
		SharedPreferences prefs = activity.getSharedPreferences("sound", 0);
		assertEquals(0f, prefs.getFloat("sound_effects", -1), 0.001f);
		assertEquals(1f, prefs.getFloat("sound_music", -1), 0.001f);
		// Closing plays one click, clears optionsOpen and restores the menu's child scene.
		tap(600, 142, 100);
		assertEquals(clicks + 1, GameResources.getInstance().clickSound.getPlayCount());
		assertFalse(MenuScene.optionsOpen);
		assertSame(menu, manager.mainMenuScene.getChildScene());
		// On the bare menu, back finishes the activity.
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void newGameClearsProgressAndTheMenuWorksWhenThePlayerReturns() {
		SharedPreferences levels = activity.getSharedPreferences("levels", 0);
		levels.edit().putString("points0", "100,3;").commit();
		// The button at 480,142 dismisses the new-game prompt, so a later tap where its confirm
		// button sat leaves points0 alone.
		tap(600, 190, 100);
		tap(480, 142, 100);
		// the overlay is gone: its new-game button no longer answers
		tap(780, 120, 100);
		assertEquals("100,3;", levels.getString("points0", ""));
		tap(600, 190, 100);
		// Confirming removes points0 and goes on to level select.
		tap(780, 120, 500);
		assertFalse(levels.contains("points0"));
		assertTrue(manager.currentScene instanceof LevelSelectScene);
		// After back and the loading wait, Play still answers.
		back();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		tap(600, 430, 500);
		assertTrue(manager.currentScene instanceof LevelSelectScene);
	}
}
