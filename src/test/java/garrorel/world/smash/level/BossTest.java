/*
 * Tests boss levels by loading each level into one activity per test and finding the BossEncounter
 * among the scene's direct children, using the helpers shared with EnemyTest. reach() makes the
 * player invincible and moves him so the boss wakes, and shoot() sends a touch at a HUD point. One
 * test drives a full fight through to the saved result. Another runs every boss type in turn. The
 * third builds encounters directly to check the unlock preferences and achievements.
 */
package garrorel.world.smash.level;

import static garrorel.world.smash.level.EnemyTest.find;
import static garrorel.world.smash.level.EnemyTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.options.LevelResultScene;
import garrorel.world.smash.options.SaveRecord;

/** The bosses of levels 10 to 80, reached from the game's start. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
	private final GameResources r = GameResources.getInstance();
	private GameActivity activity;
	private GameScene scene;
	private BossEncounter boss;

	private void play(int level) {
		// JUnit creates a new instance for each test, so the activity is built once per test and
		// reused by every play() call inside it.
		if (activity == null) activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		SceneManager.getInstance().loadLevel(activity.j, level);
		idle(1000);
		scene = (GameScene) SceneManager.getInstance().currentScene;
		// Is null when no direct child of the scene is a BossEncounter.
		boss = find(scene, BossEncounter.class);
	}

	/** The player, who cannot be hurt, walks up to the boss, which comes into view. */
	private void reach() {
		scene.player.isInvincible = true;
		scene.player.body.setTransform(1000 / 32f, 171 / 32f, 0);
		idle(100);
	}

	private void shoot() {
		activity.j.onTouch(0, 960, 90);
		activity.j.onTouch(1, 960, 90);
	}

	@Test
	public void bossFightEndsInTheResultAndTheNextWorld() {
		play(20);
		r.apiClient.connect();
		// The boss body stays inactive until the player comes near.
		assertFalse(boss.body.isActive());
		reach();
		assertTrue(boss.body.isActive());
		assertSame(r.bossMusic, scene.currentMusic);
		assertSame(boss, ((SaveRecord) boss.body.getUserData()).value);
		idle(900);
		assertTrue(r.bossMusic.isPlaying());
		assertEquals(10, boss.health);
		// a hit takes a point and starts the flicker, during which hits take nothing
		scene.bullets = 5;
		shoot();
		// Polls in 16 ms steps, up to 60 of them, about 960 ms, until the hit lands.
		for (int i = 0; i < 60 && boss.health == 10; i++) idle(16);
		assertEquals(9, boss.health);
		assertTrue(boss.flashing);
		// This shot lands inside the flicker, so the health stays at 9.
		shoot();
		idle(500);
		assertEquals(9, boss.health);
		// After 1300 ms in all since this second shot the flicker has ended.
		idle(800);
		assertFalse(boss.flashing);
		boss.health = 1;
		// Two bonuses are set here, so the expected final score is written as 7000 plus 500 for
		// each.
		scene.player.bonusCount = 2;
		shoot();
		for (int i = 0; i < 60 && !boss.dead; i++) idle(16);
		assertTrue(boss.dead);
		// The 3000 ms wait lets the death sequence save the unlock and bullets and show the result
		// screen.
		idle(3000);
		SharedPreferences levels = activity.getSharedPreferences("levels", 0);
		assertTrue(levels.getBoolean("world_unlocked1", false));
		// The bullet count left on the scene is what gets saved under "bullets".
		assertEquals(scene.bullets, levels.getInt("bullets", -1));
		assertTrue(r.apiClient.getUnlocked().containsAll(Arrays.asList("achievement_world_2_unlocked", "achievement_2nd_boss_killed")));
		assertEquals(7000 + 2 * 500, scene.score);
		assertTrue(scene.player.isFinished);
		assertSame(scene, scene.completeScreen.getParent());
	}

	/** Each boss level loads the sounds its attack type plays, and the type sets up its pattern. */
	@Test
	public void eachBossLevelPlaysItsPattern() {
		// Indexed by type - 1: type 4 loads level 40 and expects a health of 12.
		int[] health = { 7, 10, 8, 12, 8, 8, 8, 10 };
		for (int type = 1; type <= 8; type++) {
			play(type * 10);
			reach();
			idle(900);
			assertEquals(health[type - 1], boss.health);
			// Types 1 and 2 loop the dash sound and move toward negative x.
			if (type <= 2) {
				assertSame(r.dashSound, r.activeAttackSound);
				assertTrue(r.dashSound.getPath().endsWith("boss1_walk.mp3") && r.dashSound.isPlaying() && r.dashSound.isLooping());
				assertTrue(boss.body.getLinearVelocity().x < 0);
			} else if (type <= 4) {
				assertTrue(r.walkSound.getPath().endsWith("boss2_walk.mp3") && r.walkSound.isPlaying());
				// Play counts are taken before waiting, so the asserts below check how many plays
				// each phase adds.
				int ground = r.groundAttackSound.getPlayCount(), jump = r.jumpSound.getPlayCount();
				int charge = r.jumpChargeSound.getPlayCount();
				idle(1500);
				assertEquals(charge + 1, r.jumpChargeSound.getPlayCount());
				idle(500);
				assertEquals(jump + 1, r.jumpSound.getPlayCount());
				assertTrue(boss.body.getLinearVelocity().y > 0);
				idle(2500);
				// the landing plays the ground attack once, not on every frame after it
				int played = r.groundAttackSound.getPlayCount() - ground;
				// Over the 2500 ms after the jump the ground attack sound plays once or twice.
				assertTrue(played > 0 && played < 3);
			} else if (type == 5) {
				assertTrue(r.flySound.getPath().endsWith("boss5_sound.mp3") && r.flySound.isPlaying());
				assertEquals(BodyDef.BodyType.StaticBody, boss.body.getType());
			} else if (type == 6) {
				assertEquals(BodyDef.BodyType.KinematicBody, boss.body.getType());
				float x = boss.z();
				idle(6000);
				assertTrue(r.sweepSound.getPath().endsWith("boss6_attack.mp3") && r.sweepSound.getPlayCount() > 0);
				// Over the 6000 ms wait the kinematic boss moves more than 300 toward negative x.
				assertTrue(boss.z() < x - 300);
			} else {
				// Types 7 and 8: within 2200 ms the catch and shot sounds play, and a projectile
				// appears that moves toward negative x.
				int attack = r.bossAttackSound.getPlayCount(), fire = r.bossFireSound.getPlayCount();
				idle(2200);
				assertTrue(r.bossAttackSound.getPath().endsWith("boss7_catch.mp3") && r.bossAttackSound.getPlayCount() > attack);
				assertTrue(r.bossFireSound.getPath().endsWith("boss7_shot.mp3") && r.bossFireSound.getPlayCount() > fire);
				BossEncounterProjectile shot = find(scene, BossEncounterProjectile.class);
				assertNotNull(shot);
				float x = shot.z();
				idle(100);
				assertTrue(shot.z() < x);
			}
			// The scene is disposed before the next level loads into the same activity.
			scene.disposeScene();
		}
	}

	/** The world unlocked comes from the level; achievements from the world and the boss. */
	@Test
	public void worldAndAchievementsFollowTheLevelAndTheBoss() {
		play(10);
		r.apiClient.connect();
		// Each row holds the level index, the value passed to both integer constructor arguments,
		// and the achievements expected from it; rows with no names expect none.
		Object[][] cases = { { 10, 1, "achievement_world_2_unlocked", "achievement_1st_boss_killed" },
				{ 40, 4, "achievement_world_3_unlocked", "achievement_4th_boss_killed" },
				{ 60, 6, "achievement_world_4_unlocked", "achievement_6th_boss_killed" }, { 70, 7 },
				{ 80, 8, "achievement_game_finished" }, { 20, 2 } };
		// worlds[i] is the world_unlocked key expected from row i; levels 70 and 80 both expect
		// world 4.
		int[] worlds = { 1, 2, 3, 4, 4, 1 };
		for (int i = 0; i < cases.length; i++) {
			// The last row runs with the client disconnected, so level 20 still unlocks world 1
			// but adds no achievement.
			if (i == cases.length - 1) r.apiClient.disconnect();
			Set<String> before = new HashSet<String>(r.apiClient.getUnlocked());
			// Clearing the levels preferences makes each case's flag come only from its own
			// onAttackEnd call.
			activity.getSharedPreferences("levels", 0).edit().clear().commit();
			scene.levelIndex = (Integer) cases[i][0];
			// Each case gets a fresh result scene, so none is left attached from an earlier case.
			scene.completeScreen = new LevelResultScene(scene.vbo);
			new BossEncounter(scene, 0, 0, r.bossSprite, scene.vbo, scene.physicsWorld, BodyDef.BodyType.DynamicBody,
					GameScene.projectileFixture, scene.engineContext, (Integer) cases[i][1], scene.player, scene, (Integer) cases[i][1]).onAttackEnd();
			assertTrue(activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked" + worlds[i], false));
			Set<String> added = new HashSet<String>(r.apiClient.getUnlocked());
			added.removeAll(before);
			// Compared as sets of the names newly unlocked in this case, so order does not matter
			// and extra or missing names fail the assert.
			assertEquals(new HashSet<Object>(Arrays.asList(cases[i]).subList(2, cases[i].length)), added);
		}
	}
}
