/*
 * Tests the blocks of several levels by starting the activity, loading a level through
 * SceneManager and then placing the player's physics body directly. Each jump goes through the HUD
 * touch, and the tests read the coins, score and counters that GameScene keeps. put() and
 * jumpUnder() build on each other, and child() finds spawned objects either on the scene or on its
 * spawnQueue.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.objects.Block;

/** Blocks hit from below in the levels' own objects, and what they pay. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {
	private GameActivity activity;
	private GameScene scene;

	/**
	 * Each call builds a fresh activity and loads the level through the engine held in
	 * GameResources; the 1000 ms idle lets the load finish before currentScene is cast, and the
	 * cast fails if it is not a GameScene.
	 */
	private void play(int level) {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		SceneManager.getInstance().loadLevel(GameResources.getInstance().engine, level);
		idle(1000);
		scene = (GameScene) SceneManager.getInstance().currentScene;
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** The player is put at (x, y) and left there for ms. */
	private void put(float x, float y, long ms) {
		// Positions are given in scene pixels and divided by 32 for the body, and the velocity is
		// zeroed so the player starts at rest.
		scene.player.body.setTransform(x / 32, y / 32, 0);
		scene.player.body.setLinearVelocity(0, 0);
		idle(ms);
	}

	/** The player stands on the ground under x and jumps with the HUD button. */
	private void jumpUnder(float x) {
		// Waits 300 ms to settle on the ground, then sends action 0 and action 1 at the same HUD
		// point, then waits 800 ms for the jump and the fall back.
		put(x, 171, 300);
		activity.j.onTouch(0, 1100, 90);
		activity.j.onTouch(1, 1100, 90);
		idle(800);
	}

	private Object child(Class<?> type) {
		// Looks only at the direct children of the scene and then of its spawnQueue, and returns
		// the first match or null.
		for (org.andengine.c.a_2 layer : new org.andengine.c.a_2[] { scene, scene.spawnQueue })
			for (int i = 0; i < layer.M(); i++)
				if (type.isInstance(layer.c(i))) return layer.c(i);
		return null;
	}

	@Test
	public void coinBlockPaysWhileArmedThenOnceMore() {
		play(1);
		BrickBlock block = (BrickBlock) scene.grid[6][13];
		jumpUnder(864);
		jumpUnder(864);
		assertEquals(2, scene.coins);
		assertEquals(100, scene.score);
		assertEquals(0, block.aL);
		// After this wait the block is no longer in its armed period, so the next hit pays the one
		// extra coin and moves aL from 0 to 1.
		idle(3000);
		jumpUnder(864);
		assertEquals(3, scene.coins);
		assertEquals(1, block.aL);
		jumpUnder(864);
		assertEquals(3, scene.coins);
		assertEquals(150, scene.score);
		// Neither the scene nor the spawnQueue is left holding a CoinPopup after the block has
		// paid out.
		assertNull(child(garrorel.world.smash.objects.items.CoinPopup.class));
		assertTrue(scene.canCollide);
	}

	@Test
	public void onlyAPoweredPlayerBreaksABlockWithNoPayload() {
		play(1);
		Block brick = (Block) scene.grid[6][14];
		// Hit by the small player, the brick stays in its grid cell and nothing is counted.
		jumpUnder(928);
		assertSame(brick, scene.grid[6][14]);
		assertEquals(0, scene.blocksDestroyed);
		scene.player.upgrade(1);
		// The 1000 ms wait lets the growth finish before the next jump.
		idle(1000);
		jumpUnder(928);
		assertNull(scene.grid[6][14]);
		assertFalse(brick.isVisible());
		assertFalse(brick.body.isActive());
		assertEquals(1, scene.blocksDestroyed);
		assertEquals(10, scene.score);
		boolean obstacle = false;
		// Scans every body in the physics world for one whose user data is "enemy_obstacle".
		for (Iterator<Body> i = scene.physicsWorld.e(); i.hasNext();)
			obstacle |= "enemy_obstacle".equals(i.next().getUserData());
		assertTrue(obstacle);
		// With the cell now empty, a further jump at the same spot counts nothing.
		jumpUnder(928);
		assertEquals(1, scene.blocksDestroyed);
	}

	@Test
	public void itemsPayWhenThePlayerTakesThem() {
		play(2);
		// Hitting the block alone pays nothing; taking the item it released, by putting the player
		// at its height, pays 350.
		jumpUnder(928);
		assertEquals(0, scene.score);
		put(928, 380, 300);
		assertEquals(350, scene.score);
		jumpUnder(864);
		assertEquals(350, scene.score);
		put(864, 380, 600);
		assertEquals(600, scene.score);
		// The second item raises the score from 350 to 600 and pauses the player.
		assertTrue(scene.player.isPaused);

		play(5);
		jumpUnder(864);
		put(1100, 171, 2000);
		assertEquals(1, scene.player.form);
		assertEquals(100, scene.score);
		// hurt and grown again while the first resize runs: the walking speed comes back
		scene.player.downgrade();
		idle(100);
		scene.player.upgrade(1);
		idle(2000);
		// The pose read after both resizes settle is 11.
		assertEquals(11, scene.player.pose);

		play(4);
		scene.player.upgrade(1);
		idle(1000);
		jumpUnder(928);
		put(928, 380, 1200);
		assertEquals(2, scene.player.form);
		assertEquals(1, scene.bullets);
	}

	@Test
	public void oneShotAndHiddenBlocks() {
		play(4);
		// Connecting the API client lets the achievement unlock be recorded and read back.
		GameResources.getInstance().apiClient.connect();
		jumpUnder(864);
		jumpUnder(864);
		// Two hits on this block give only one coin.
		assertEquals(1, scene.coins);
		jumpUnder(1056);
		assertTrue(scene.canCollide);

		HiddenBlock hidden = (HiddenBlock) child(HiddenBlock.class);
		assertFalse(hidden.isVisible());
		assertFalse(hidden.body.isActive());
		// The hidden block is invisible and its body inactive until this jump from below reveals
		// it.
		jumpUnder(1248);
		assertTrue(hidden.isVisible());
		assertTrue(hidden.body.isActive());
		assertEquals(2, scene.coins);
		assertEquals(1, scene.hiddenBlocksFound);
		assertEquals(1, GameResources.getInstance().apiClient.getUnlocked().size());
		assertTrue(scene.preferences.getBoolean("hiddenFound", false));
		assertTrue(scene.canCollide);
		// A second hit on the now visible block does not count it as found again.
		jumpUnder(1248);
		assertEquals(1, scene.hiddenBlocksFound);
	}

	@Test
	public void balloonCarriesThePlayerToTheSkyArea() {
		play(3);
		jumpUnder(864);
		idle(2000);
		put(864, 500, 3000);
		// The third argument is the tolerance, so a value within 1 of 3800 passes.
		assertEquals(3800, scene.player.z(), 1);
		assertEquals(3136 + 64, scene.engineContext.b(), 1);
	}
}
