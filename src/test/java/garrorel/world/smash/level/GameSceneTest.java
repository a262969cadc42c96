/*
 * Plays levels through touches on fixed screen points and the main looper's clock, then checks the
 * GameScene's fields, HUD texts, saved preferences and sound counts. Each test gets a fresh
 * GameActivity, and the helpers share it with the scene g, which level() or the level-select taps
 * must set before walkTo, hudShows or any check reads it. Time passes only when idle() advances
 * the looper, so every wait is an explicit number of milliseconds. until() steps the looper 16 ms
 * at a time for at most 600 steps and fails if its condition never holds.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;

/** A level played with the HUD: walk, jump and land, blocks, death and respawn, time, pause, pipes, the flag. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	/**
	 * Screen points of the HUD controls as {x, y}: both arrows, jump, down, shot and pause. Every
	 * touch here goes to one of them, so moving a HUD button means changing its entry.
	 */
	private static final float[] LEFT = { 90, 90 }, RIGHT = { 220, 90 }, JUMP = { 1100, 90 }, DOWN = { 1100, 230 }, SHOT = { 960, 90 }, PAUSE = { 1140, 650 };
	private GameActivity activity;
	private GameScene g;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private void press(float[] at, boolean down) {
		// Action 0 presses and 1 releases, and no looper time passes here, so a press stays held
		// across any idles until its release.
		activity.j.onTouch(down ? 0 : 1, at[0], at[1]);
	}

	private void tap(float[] at) {
		press(at, true);
		idle(20);
		press(at, false);
	}

	private void until(BooleanSupplier done) {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
			idle(16);
		assertTrue(done.getAsBoolean());
	}

	private void walkTo(float x) {
		// Holds the arrow toward x until z() is within 12 of it, so from 700 toward 860 RIGHT
		// stays down until z() passes 848.
		press(x < g.player.z() ? LEFT : RIGHT, true);
		until(() -> Math.abs(g.player.z() - x) < 12);
		press(x < g.player.z() ? LEFT : RIGHT, false);
	}

	private void level(int n) {
		SceneManager.getInstance().loadLevel(activity.j, n);
		idle(1300);
		g = (GameScene) SceneManager.getInstance().currentScene;
	}

	private boolean hudShows(String text) {
		for (int i = 0; i < g.hud.M(); i++)
			if (g.hud.c(i) instanceof org.andengine.c.f.b_2 && text.equals(((org.andengine.c.f.b_2) g.hud.c(i)).getText()))
				return true;
		return false;
	}

	@Test
	public void aLevelFromLevelSelectPlayedToTheFlag() {
		tap(new float[] { 600, 430 });
		idle(500);
		tap(new float[] { 300, 590 });
		idle(1300);
		g = (GameScene) SceneManager.getInstance().currentScene;
		assertSame(g, activity.j.getScene());
		assertSame(g.hud, activity.j.getCamera().getHUD());
		assertTrue(g.player.hasLanded);
		assertEquals(1, g.player.jumpCount);
		// A() while standing; a jump must raise it by more than 20, and landing must bring it back
		// to within 1.
		float ground = g.player.A();
		walkTo(860);
		// one jump from the ground, none in the air; landing allows the next
		tap(JUMP);
		idle(100);
		assertEquals(0, g.player.jumpCount);
		assertTrue(g.player.A() > ground + 20);
		tap(JUMP);
		assertEquals(1, g.player.ticks);
		until(() -> g.player.jumpCount == 1);
		assertEquals(ground, g.player.A(), 1);
		// the coin block paid: score and coins shown
		assertEquals(50, g.score);
		assertTrue(hudShows("Score\n50"));
		assertTrue(hudShows("x1"));
		// the gap: a life less, then back at the check point passed at x 1300
		press(RIGHT, true);
		until(() -> g.player.isHidden);
		press(RIGHT, false);
		assertEquals(2, g.lives);
		// After 2100 ms the player is shown again at the check point, then falls back to ground
		// level.
		idle(2100);
		assertFalse(g.player.isHidden);
		assertTrue(g.player.isVisible());
		assertEquals(1300, g.player.z(), 1);
		until(() -> g.player.A() < ground + 1);
		// over the gap to the flag: the result screen, and the player's state saved
		walkTo(1585);
		press(RIGHT, true);
		tap(JUMP);
		until(() -> g.player.isFinished);
		press(RIGHT, false);
		idle(5000);
		assertSame(g, g.completeScreen.getParent());
		assertTrue(g.player.z() > 3200);
		// playerState 0 and a points0 entry starting with "50," show that the finish was stored
		// with its score.
		assertEquals(0, activity.getSharedPreferences("levels", 0).getInt("playerState", -1));
		assertTrue(activity.getSharedPreferences("levels", 0).getString("points0", "").startsWith("50,"));
	}

	@Test
	public void hurryAtFiftyAndTheTimeOutKillsOnce() {
		level(4);
		// From 51, 2050 ms take timeLeft to 49 while the text still reads "Time\n50", so the text
		// trails the field by one tick. Passing 50 shows "Hurry up!" and plays the sound once.
		g.timeLeft = 51;
		idle(2050);
		assertEquals(49, g.timeLeft);
		assertTrue(hudShows("Hurry up!"));
		assertEquals("Time\n50", g.timerText.getText());
		assertEquals(1, g.resources.hurrySound.getPlayCount());
		g.timeLeft = 0;
		idle(1000);
		assertTrue(g.player.isHidden);
		assertEquals(2, g.lives);
		// Another second at zero takes no second life, and the respawn after it brings the clock
		// back near 300 without a second hurry sound.
		idle(1000);
		assertEquals(2, g.lives);
		idle(1000);
		assertFalse(g.player.isHidden);
		assertEquals(300, g.timeLeft, 2);
		assertEquals(1, g.resources.hurrySound.getPlayCount());
	}

	@Test
	public void theLastDeathEndsTheGameAtLevelSelect() {
		level(4);
		// With one life left the time-out ends the game, and 3.5 s cover the way to level select,
		// with no HUD and no music.
		g.lives = 1;
		g.timeLeft = 0;
		idle(3500);
		assertEquals(0, g.lives);
		assertTrue(SceneManager.getInstance().currentScene instanceof LevelSelectScene);
		assertNull(activity.j.getCamera().getHUD());
		assertFalse(g.currentMusic.isPlaying());
	}

	@Test
	public void pauseStopsThePlayAndBackLeaves() {
		level(4);
		// While paused, 2 s with RIGHT held change neither timeLeft nor z().
		tap(PAUSE);
		int time = g.timeLeft;
		press(RIGHT, true);
		idle(2000);
		press(RIGHT, false);
		assertEquals(time, g.timeLeft);
		assertEquals(600, g.player.z(), 1);
		assertFalse(g.currentMusic.isPlaying());
		tap(PAUSE);
		idle(1100);
		assertEquals(time - 1, g.timeLeft);
		assertTrue(g.currentMusic.isPlaying());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(300);
		assertTrue(SceneManager.getInstance().currentScene instanceof LevelSelectScene);
		assertNull(activity.j.getCamera().getHUD());
		assertFalse(g.currentMusic.isPlaying());
	}

	@Test
	public void aPipeLeadsIntoItsAreaAndBack() {
		level(2);
		// Jumping right from 1160 past 1250 lands on the pipe, and after 600 ms to settle, DOWN
		// held for 2.5 s takes the player in.
		walkTo(1160);
		press(RIGHT, true);
		tap(JUMP);
		until(() -> g.player.z() > 1250);
		press(RIGHT, false);
		idle(600);
		press(DOWN, true);
		idle(2500);
		press(DOWN, false);
		// The area puts the player at 3800, shows the overlay, plays the area music and sets the
		// camera's left bound to 3200.
		assertEquals(3800, g.player.z(), 1);
		assertTrue(g.overlay.isVisible());
		assertSame(g.resources.defaultAreaMusic, g.currentMusic);
		assertEquals(3200, activity.j.getCamera().getXMin(), 1);
		walkTo(3960);
		press(RIGHT, true);
		tap(JUMP);
		until(() -> g.player.z() > 4040);
		press(RIGHT, false);
		idle(600);
		press(DOWN, true);
		idle(4000);
		press(DOWN, false);
		assertEquals(2000, g.player.z(), 1);
		assertFalse(g.overlay.isVisible());
		assertSame(g.resources.levelMusic, g.currentMusic);
		assertTrue(g.currentMusic.isPlaying());
		assertFalse(g.player.isLocked);
	}

	@Test
	public void shotsNeedTheWeaponAndATouchHurtsOrKills() {
		level(4);
		tap(SHOT);
		assertEquals(0, g.turrets.size());
		g.player.equipWeapon();
		// With the weapon, each shot adds one entry to turrets, which moves more than 50 in 200 ms
		// and is gone about 2 s later.
		tap(SHOT);
		assertEquals(1, g.turrets.size());
		float x = g.turrets.get(0).z();
		idle(200);
		assertTrue(g.turrets.get(0).z() > x + 50);
		idle(2000);
		assertEquals(0, g.turrets.size());
		org.andengine.c.e.a_2 enemy = new org.andengine.c.e.a_2(g.player.z(), g.player.A(), g.resources.beetle, g.vbo);
		org.andengine.c.e.a_2 far = new org.andengine.c.e.a_2(g.player.z() + 400, g.player.A(), g.resources.beetle, g.vbo);
		g.player.upgrade(1);
		idle(1500);
		// The far enemy gives 1, while the touching one gives 2 and costs the upgrade: form and
		// bullets drop to 0.
		assertEquals(1, g.adjustAttackState(g.player, far, false, true));
		assertEquals(2, g.adjustAttackState(g.player, enemy, false, true));
		assertEquals(0, g.player.form);
		assertEquals(0, g.bullets);
		// Right after that hit the touch gives 1. It gives 3 after 2.1 s, killing the player and
		// taking a life, and 1 again once the player is hidden.
		assertEquals(1, g.adjustAttackState(g.player, enemy, true, true));
		idle(2100);
		assertEquals(3, g.adjustAttackState(g.player, enemy, true, true));
		assertTrue(g.player.isHidden);
		assertEquals(2, g.lives);
		assertEquals(1, g.adjustAttackState(g.player, enemy, true, true));
	}
}
