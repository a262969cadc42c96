/*
 * Tests the level 5 hazards and the shooting enemy after loading the level into a freshly started
 * activity. The static idle() and find() helpers are also imported by BossTest. drop() moves the
 * player's body without waiting, so each test chooses how long the world runs afterward. The tests
 * then read the hazard bodies' types, positions and fields.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;

/** The hazards and the shooting enemy of level 5, played from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
	private GameActivity activity;
	private GameScene scene;

	private void play(int level) {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		SceneManager.getInstance().loadLevel(activity.j, level);
		idle(1000);
		scene = (GameScene) SceneManager.getInstance().currentScene;
	}

	/**
	 * Runs the tasks posted to the main looper over the given span of simulated time.
	 */
	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Checks only direct children and returns the first instance of the type, or null when there
	 * is none.
	 */
	static <T> T find(org.andengine.c.a_2 parent, Class<T> type) {
		for (int i = 0; i < parent.M(); i++)
			if (type.isInstance(parent.c(i))) return type.cast(parent.c(i));
		return null;
	}

	/**
	 * Positions are divided by 32 for the body, and the velocity is zeroed so the fall starts from
	 * rest.
	 */
	private void drop(float x, float y) {
		scene.player.body.setTransform(x / 32, y / 32, 0);
		scene.player.body.setLinearVelocity(0, 0);
	}

	@Test
	public void approachSensorReArmsOrShakesAndFalls() {
		play(5);
		ApproachSensor sensor = find(scene, ApproachSensor.class);
		// falling past it, beside it: each recheck fails and arms it again, so that landing on it
		// next keeps its resting height, shakes it, then lets it fall through the ground
		drop(sensor.z() + 80, sensor.A() + 150);
		idle(1000);
		assertFalse(sensor.triggered);
		assertEquals(-99, sensor.originY, 0);
		// The resting height is read before the player lands, to compare with the originY stored
		// when the sensor triggers.
		float rest = sensor.body.getPosition().y;
		drop(sensor.z(), sensor.A() + 100);
		idle(300);
		assertTrue(sensor.triggered);
		assertEquals(rest, sensor.originY, 0);
		assertTrue(sensor.aL > 0);
		idle(500);
		assertEquals(BodyDef.BodyType.DynamicBody, sensor.body.getType());
		idle(1000);
		// After becoming dynamic the sensor falls through the ground and ends with A() below 0.
		assertTrue(sensor.A() < 0);
	}

	@Test
	public void fallingSpriteFallsWhenStoodOn() {
		play(5);
		FallingSprite platform = find(scene, FallingSprite.class);
		float y = platform.A();
		// With the player standing 150 to the side, the platform stays static.
		drop(platform.z() - 150, 171);
		idle(500);
		assertEquals(BodyDef.BodyType.StaticBody, platform.body.getType());
		drop(platform.z(), platform.A() + 80);
		idle(1000);
		assertEquals(BodyDef.BodyType.DynamicBody, platform.body.getType());
		// Stood on, the platform turns dynamic and drops more than 100 in 1000 ms.
		assertTrue(platform.A() < y - 100);
	}

	/** Its shots hurt: the big player shrinks, the small one dies; the player's shots kill it. */
	@Test
	public void spawnerShootsAndIsShotDown() {
		play(5);
		MinionSpawner spawner = find(scene, MinionSpawner.class);
		org.andengine.a.c.a_2 laser = scene.resources.laserSound;
		int lasers = laser.getPlayCount();
		scene.player.upgrade(1);
		// The form is set to 1 directly as well as by the upgrade, so the first hit shrinks the
		// player.
		scene.player.form = 1;
		drop(spawner.z() - 400, 171);
		idle(1000);
		MinionSpawnerShot shot = find(scene, MinionSpawnerShot.class);
		assertNotNull(shot);
		assertEquals(lasers + 1, laser.getPlayCount());
		float x = shot.z();
		idle(200);
		// The shot moves more than 30 toward negative x in 200 ms.
		assertTrue(shot.z() < x - 30);
		while (scene.player.form == 1) idle(16);
		// Shrinking costs no life, and the spawner keeps spawning.
		assertEquals(3, scene.lives);
		assertTrue(shot.timer.spawner.spawning);
		while (!scene.player.isHidden) idle(16);
		// A second hit on the small player hides him and takes one life.
		assertEquals(2, scene.lives);

		// The 3000 ms wait gives the scene time to restart the player before the second phase.
		idle(3000);
		drop(spawner.z() - 400, 171);
		scene.player.isInvincible = true;
		scene.bullets = 10;
		idle(500);
		// its own shots stop some of the player's on the way
		for (int i = 0; i < 12 && spawner.getParent() != null; i++) {
			activity.j.onTouch(0, 960, 90);
			activity.j.onTouch(1, 960, 90);
			idle(500);
		}
		assertEquals(1, scene.kills);
		assertNull(spawner.getParent());
	}
}
