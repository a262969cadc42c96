/*
 * Ends levels by placing the player just before a flag or by beating the last boss. It then checks
 * the result screens, what they write to "levels" and "play_games", and what the Games calls
 * recorded on the GameResources client. finish() and beatTheLastBoss() need g set by level() or
 * the level-select taps, and they rely on idle() advancing the looper through the end sequence.
 * save() calls both result classes directly, so the score, star and total rules are checked
 * without play.
 */
package garrorel.world.smash.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.options.LevelCompleteScene;
import garrorel.world.smash.options.LevelResultScene;

/** The level's end: the flag, the two result screens, what they save and where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
	private final GameResources r = GameResources.getInstance();
	private GameActivity activity;
	private GameScene g;
	private SharedPreferences levels, totals;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		levels = activity.getSharedPreferences("levels", 0);
		totals = activity.getSharedPreferences("play_games", 0);
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private void tap(float x, float y) {
		activity.j.onTouch(0, x, y);
		idle(20);
		activity.j.onTouch(1, x, y);
		idle(20);
	}

	private <T> T current(Class<T> type) {
		return type.cast(SceneManager.getInstance().currentScene);
	}

	private void level(int n) {
		SceneManager.getInstance().loadLevel(activity.j, n);
		idle(1300);
		g = current(GameScene.class);
	}

	/** The player walks into the flag at x; slide, walk and fade follow, then the result screen. */
	private void finish(float flagX) {
		// setTransform takes the scene position divided by 32, so finish(2900) puts the player at
		// 2800, 100 short of the flag. RIGHT is then held until isFinished or for at most 100
		// steps of 16 ms, and 3.7 s cover the end sequence.
		g.player.body.setTransform((flagX - 100) / 32, g.player.A() / 32, 0);
		activity.j.onTouch(0, 220, 90);
		for (int i = 0; i < 100 && !g.player.isFinished; i++)
			idle(16);
		activity.j.onTouch(1, 220, 90);
		idle(3700);
	}

	/** The texts on a screen, and the tiles of its stars (0 lit). */
	private static List<String> shown(org.andengine.c.a_2 screen) {
		// Texts are kept in order. The aL of each entity of exactly class org.andengine.c.e.f is
		// appended, so three lit stars read "000" and one lit star reads "011".
		List<String> shown = new ArrayList<String>();
		String stars = "";
		for (int i = 0; i < screen.M(); i++)
			if (screen.c(i) instanceof org.andengine.c.f.b_2) shown.add(((org.andengine.c.f.b_2) screen.c(i)).getText());
			else if (screen.c(i).getClass() == org.andengine.c.e.f.class) stars += ((org.andengine.c.e.f) screen.c(i)).aL;
		shown.add(stars);
		return shown;
	}

	private void opens(String action, int code) {
		// Takes the next activity started for a result and checks its action and request code.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(code, started.requestCode);
	}

	/** Achievements and leaderboards: connect when disconnected, else their lists. */
	private void social() {
		// When disconnected, the first tap only connects and starts nothing, and the second opens
		// the achievements list with request 1234567. Leaderboards work the same way with 123456.
		r.apiClient.disconnect();
		tap(540, 642);
		assertTrue(r.apiClient.isConnected());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		tap(540, 642);
		opens(Games.ACTION_ACHIEVEMENTS, 1234567);
		r.apiClient.disconnect();
		tap(660, 642);
		assertTrue(r.apiClient.isConnected());
		tap(660, 642);
		opens(Games.ACTION_LEADERBOARDS, 123456);
	}

	@Test
	public void theFlagEndsTheLevelOnTheResultWithItsNumbers() {
		tap(600, 430);
		idle(500);
		tap(300, 590);
		idle(1300);
		g = current(GameScene.class);
		// Connected before the finish, so the Games calls are recorded.
		r.apiClient.connect();
		g.score = 850;
		g.coins = 7;
		g.kills = 3;
		g.blocksDestroyed = 2;
		g.hiddenBlocksFound = 1;
		g.bullets = 4;
		finish(2900);
		assertSame(g, g.completeScreen.getParent());
		assertNull(activity.j.getCamera().getHUD());
		// The 850 earns 3 stars and is the only entry of points0.
		assertEquals("850,3;", levels.getString("points0", ""));
		assertEquals(0, levels.getInt("playerState", -1));
		assertEquals(0, levels.getInt("playerStateInLevel", -1));
		assertEquals(4, levels.getInt("bullets", -1));
		// Each total starts from zero and grows by this level's counts.
		int[] saved = { totals.getInt("totalScoreGP", 0), totals.getInt("coinsCollectedGP", 0), totals.getInt("enemiesKilledGP", 0),
				totals.getInt("blocksDestroyedGP", 0), totals.getInt("hiddenBlocksGP", 0) };
		assertEquals("[850, 7, 3, 2, 1]", Arrays.toString(saved));
		assertEquals(850L, (long) r.apiClient.getBestScores().get("leaderboard_total_score"));
		assertEquals(2L, (long) r.apiClient.getBestScores().get("leaderboard_destroyed_blocks"));
		assertEquals(7, (int) r.apiClient.getIncrements().get("achievement_1000_coins_collected"));
		assertEquals(3, (int) r.apiClient.getIncrements().get("achievement_100_enemies_killed"));
		assertEquals(1, (int) r.apiClient.getIncrements().get("achievement_50_hidden_blocks_found"));
		// the score counts up to the level's score, lighting the stars, and it is a new best
		idle(2600);
		List<String> shown = shown(g.completeScreen);
		assertTrue(shown.containsAll(Arrays.asList("Level complete!", "Score\t\t\t\n850", "New high score!", "000")));
		assertEquals(1, r.newHighScoreSound.getPlayCount());
		assertTrue(activity.levelCompleteShown);
	}

	@Test
	public void theResultButtonsRestartLeaveOrGoOn() {
		// Level 41 is the first level of page 2, since 41 = 1 + 20 × 2, so its result goes to
		// points2.
		level(41);
		g.score = 900;
		finish(2300);
		// the buttons wait 2.5 s
		tap(400, 102);
		assertSame(g, SceneManager.getInstance().currentScene);
		// After the 2.5 s, the retry button reloads the same level as a new scene.
		idle(2600);
		social();
		tap(400, 102);
		idle(300);
		assertNotSame(g, SceneManager.getInstance().currentScene);
		g = current(GameScene.class);
		assertEquals(41, g.levelIndex);
		// a worse score keeps the best, which the screen shows
		finish(2300);
		idle(2600);
		assertEquals("900,3;", levels.getString("points2", ""));
		assertTrue(shown(g.completeScreen).containsAll(Arrays.asList("Score\t\t\t\n0", "Best: 900", "011")));
		// The next button at 800,102 loads level 42.
		tap(800, 102);
		idle(1300);
		g = current(GameScene.class);
		assertEquals(42, g.levelIndex);
		finish(2300);
		idle(2600);
		// The middle button returns to level select on world 2, the world of level 42.
		tap(600, 102);
		idle(300);
		assertEquals(2, current(LevelSelectScene.class).worldIndex);
	}

	private LevelCompleteScene beatTheLastBoss() {
		// Takes the last BossEncounter among g's children. It makes the player invincible, sets
		// the boss's health to 1 and shoots, then waits up to 1.6 s for dead and 3 s more, and
		// returns the result screen from g's children or null.
		BossEncounter boss = null;
		for (int i = 0; i < g.M(); i++)
			if (g.c(i) instanceof BossEncounter) boss = (BossEncounter) g.c(i);
		g.player.isInvincible = true;
		g.player.body.setTransform(1000 / 32f, 171 / 32f, 0);
		idle(1000);
		g.bullets = 5;
		boss.health = 1;
		tap(960, 90);
		for (int i = 0; i < 100 && !boss.dead; i++)
			idle(16);
		idle(3000);
		for (int i = 0; i < g.M(); i++)
			if (g.c(i) instanceof LevelCompleteScene) return (LevelCompleteScene) g.c(i);
		return null;
	}

	@Test
	public void theLastBossFinishesTheGameWithRetryAndWorldMap() {
		// Level 80 is the last of page 3, since 80 = 20 + 20 × 3, so it is stored in points3.
		level(80);
		r.apiClient.connect();
		LevelCompleteScene screen = beatTheLastBoss();
		assertTrue(shown(screen).containsAll(Arrays.asList("Congratulations!", "You have finished the game!")));
		assertEquals(g.score + ",3;", levels.getString("points3", ""));
		assertEquals(g.score, totals.getInt("totalScoreGP", 0));
		assertEquals(g.score, (long) r.apiClient.getBestScores().get("leaderboard_total_score"));
		social();
		tap(400, 102);
		idle(300);
		assertNotSame(g, SceneManager.getInstance().currentScene);
		g = current(GameScene.class);
		assertEquals(80, g.levelIndex);
		beatTheLastBoss();
		// World map leads to level select on world 3.
		tap(600, 102);
		idle(300);
		assertEquals(3, current(LevelSelectScene.class).worldIndex);
	}

	/** Both screens save alike: level n of page p is n + 20 p, the maximum 1000. */
	private void save(int page, int level, int score) {
		// Page 0 goes through LevelResultScene.onLevelComplete and other pages through
		// LevelCompleteScene.showResults with the level raised by 20. Each call passes coins as
		// score / 100 and the fixed counts 1, 2 and 0.
		if (page == 0)
			new LevelResultScene(g.vbo).onLevelComplete(g, g.engineContext, level, score, 1000, score / 100, 1, 2, 0);
		else
			new LevelCompleteScene(g.vbo).showResults(g, g.engineContext, level + 20, score, 1000, score / 100, 1, 2, 0);
	}

	@Test
	public void theBestScoreKeepsItsStarsAndTheTotalsGrow() {
		level(1);
		// 2 stars from 60 %, 3 from 80 %, for a first entry as for a better score; a worse or equal one changes nothing
		int[][] plays = { { 1, 599 }, { 2, 600 }, { 3, 799 }, { 4, 800 }, { 1, 500 }, { 1, 599 }, { 1, 750 }, { 2, 700 }, { 3, 790 } };
		// On level 1, 599 gives 1 star, the lower 500 and the equal 599 change nothing, and 750
		// raises it to 2. Level 2's 700 beats 600, level 3's 790 loses to 799, and level 4's 800,
		// exactly 80 %, gets 3.
		for (int page = 0; page < 2; page++) {
			for (int[] play : plays)
				save(page, play[0], play[1]);
			assertEquals("750,2;700,2;799,2;800,3;", levels.getString("points" + page, ""));
		}
		// offline the totals still grow, coins too; the next connected finish sends them whole; finished levels count this one
		assertTrue(r.apiClient.getBestScores().isEmpty());
		r.apiClient.connect();
		save(0, 5, 100);
		assertEquals("750,2;700,2;799,2;800,3;100,1;", levels.getString("points0", ""));
		int[] saved = { totals.getInt("totalScoreGP", 0), totals.getInt("coinsCollectedGP", 0), totals.getInt("enemiesKilledGP", 0),
				totals.getInt("blocksDestroyedGP", 0), totals.getInt("hiddenBlocksGP", 0), totals.getInt("levelsFinishedGP", 0) };
		// Totals grow with every save, not only with new bests. Scores of 6137 per page twice plus
		// 100 give 12374, and coins of 57 twice plus 1 give 115. The 1 and 2 per save over 19
		// saves give 19 and 38, and the 9 finished levels are 4 per page plus level 5.
		assertEquals("[12374, 115, 19, 38, 0, 9]", Arrays.toString(saved));
		assertEquals(12374L, (long) r.apiClient.getBestScores().get("leaderboard_total_score"));
		assertEquals(9L, (long) r.apiClient.getBestScores().get("leaderboard_finished_levels"));
		assertEquals(115L, (long) r.apiClient.getBestScores().get("leaderboard_collected_coins"));
		// Increments carry only the connected save's own counts: 1 kill, and no entry for a hidden
		// count of 0.
		assertEquals(1, (int) r.apiClient.getIncrements().get("achievement_10_enemies_killed"));
		assertNull(r.apiClient.getIncrements().get("achievement_5_hidden_blocks_found"));
	}
}
