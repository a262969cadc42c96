/*
 * Starts GameActivity under Robolectric and checks that the SceneManager singleton's current scene
 * is a MenuScene and is the same object that getScene() returns on the activity's j field.
 */
package garrorel.world.smash;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.MenuScene;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startShowsTheMainMenu() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(SceneManager.getInstance().currentScene instanceof MenuScene);
		assertSame(SceneManager.getInstance().currentScene, activity.j.getScene());
	}
}
