/*
 * Opens level select from the main menu and reads what its levelsLayer shows for each level, given
 * the points and unlock flags in the preferences. levels() turns the layer into one short string
 * per button, so the assertions compare lists such as "#3". Switching world slides the layer by
 * 1200 per world.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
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

/** Level select: locks, numbers, castles and stars from the preferences, worlds, and a level start. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	private GameActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/**
	 * Down and up come with no time between, and only the wait afterwards lets slides and scene
	 * changes run before the next read.
	 */
	private void tap(float x, float y, long wait) {
		activity.j.onTouch(0, x, y);
		activity.j.onTouch(1, x, y);
		ShadowLooper.idleMainLooper(wait, TimeUnit.MILLISECONDS);
	}

	private LevelSelectScene levelSelect() {
		tap(600, 430, 500);
		return (LevelSelectScene) SceneManager.getInstance().currentScene;
	}

	/** Per level from 1: "L" locked, else "#" its number or "C" the castle, then the stars shown. */
	private static List<String> levels(LevelSelectScene scene) {
		// Each button is matched with the layer's entities at its z(). A text whose A() is 5 less
		// marks the number, an entity of exactly class org.andengine.c.e.e at its A() marks a
		// castle, and one whose A() is 50 less marks the stars.
		List<String> shown = new ArrayList<>();
		org.andengine.c.a_2 layer = scene.levelsLayer;
		for (int i = 0; i < layer.M(); i++)
			if (layer.c(i) instanceof LevelButton) {
				LevelButton button = (LevelButton) layer.c(i);
				String what = button.aL == 2 ? "L" : "";
				for (int k = 0; k < layer.M(); k++) {
					org.andengine.c.a_2 e = (org.andengine.c.a_2) layer.c(k);
					if (e.z() != button.z())
						continue;
					if (e.A() == button.A() - 5 && e instanceof org.andengine.c.f.b_2)
						what += "#";
					else if (e.A() == button.A() && e.getClass() == org.andengine.c.e.e.class)
						what += "C";
					else if (e.A() == button.A() - 50)
						what += ((org.andengine.c.e.f) e).aL + 1;
				}
				shown.add(what);
			}
		return shown;
	}

	@Test
	public void aPartlyPlayedWorldArrowsAndALevelButton() {
		// Three first-world levels played with 3, 1 and 2 stars leave the fourth open without
		// stars and the fifth locked.
		activity.getSharedPreferences("levels", 0).edit().putString("points0", "100,3;200,1;50,2;").commit();
		GameResources.getInstance().apiClient.connect();
		LevelSelectScene scene = levelSelect();
		assertEquals(List.of("#3", "#1", "#2", "#", "L"), levels(scene).subList(0, 5));
		assertEquals("L", levels(scene).get(20));
		assertTrue(GameResources.getInstance().apiClient.getUnlocked().contains("achievement_world_1_unlocked"));
		// The right arrow shows world 1, with the layer at -1200 after 600 ms.
		tap(1120, 370, 600);
		assertEquals(1, scene.worldIndex);
		assertEquals(-1200f, scene.levelsLayer.z(), 0.01f);
		tap(80, 370, 600);
		assertEquals(0, scene.worldIndex);
		tap(300, 590, 500);
		assertEquals(1, GameResources.getInstance().selectedLevel);
		assertTrue(SceneManager.getInstance().currentScene instanceof GameScene);
	}

	@Test
	public void theWorldsSceneShowsThePickedWorld() {
		LevelSelectScene scene = levelSelect();
		// the arrow's slide is still running when the worlds button is pressed
		tap(1120, 370, 100);
		tap(1080, 120, 100);
		assertTrue(scene.getChildScene() instanceof WorldsScene);
		assertTrue(LevelSelectScene.sceneChanging);
		// The third world's tile closes the child scene, clears the flag and slides the layer to
		// -2400, that is 2 times 1200.
		tap(700, 352, 600);
		assertNull(scene.getChildScene());
		assertFalse(LevelSelectScene.sceneChanging);
		assertEquals(2, scene.worldIndex);
		assertEquals(-2400f, scene.levelsLayer.z(), 0.01f);
		// Leaving the worlds scene by its back button keeps world 2.
		tap(1080, 120, 100);
		tap(120, 120, 100);
		assertNull(scene.getChildScene());
		assertEquals(2, scene.worldIndex);
	}

	@Test
	public void lockRulesStarsAndTheWorldShown() {
		List<String> empty = levels(levelSelect());
		assertEquals(List.of("#", "L"), empty.subList(0, 2));
		assertEquals("L", empty.get(20));
		StringBuilder world = new StringBuilder();
		for (int i = 0; i < 20; i++)
			world.append(i).append(",3;");
		activity.getSharedPreferences("levels", 0).edit().putString("points0", world.toString())
				.putString("points1", "5,2;").putBoolean("world_unlocked2", true).commit();
		activity.getSharedPreferences("in_app_billing_prefs", 0).edit().putBoolean("world_unlocked1", true).commit();
		LevelSelectScene scene = new LevelSelectScene();
		List<String> shown = levels(scene);
		// Levels 10 and 20 of a world show as castles, with their stars.
		assertEquals(List.of("#3", "C3", "C3"), List.of(shown.get(8), shown.get(9), shown.get(19)));
		assertEquals(List.of("#2", "#", "L"), shown.subList(20, 23));
		// world_unlocked2 opens only the first level of the third world, at index 40, and the
		// fourth world from index 60 stays locked.
		assertEquals(List.of("#", "L", "L"), List.of(shown.get(40), shown.get(41), shown.get(60)));
		assertEquals(1, scene.worldIndex);
		// worldToShow picks the starting world once and reads -1 afterwards.
		GameResources.getInstance().worldToShow = 2;
		assertEquals(2, new LevelSelectScene().worldIndex);
		assertEquals(-1, GameResources.getInstance().worldToShow);
	}
}
