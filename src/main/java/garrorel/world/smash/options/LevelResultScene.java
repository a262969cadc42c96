/*
 * Shows the end-of-level result panel and records the result. onLevelComplete reads this world's
 * progress string from the "levels" preferences. It adds the level's score, coins, enemies, blocks
 * and hidden blocks to lifetime counters in the "play_games" preferences, and sends them to Play
 * Games leaderboards and achievements when the client is connected. It then appends or upgrades
 * the level's "score,stars" entry and starts a score count-up that sets the star fields. It also
 * builds the five buttons, which hold this scene and check its canTap flag before acting on a
 * release.
 */
package garrorel.world.smash.options;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import garrorel.world.smash.R;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.GameScene;

public final class LevelResultScene extends org.andengine.c.b.b
{

	private float centerX;

private org.andengine.c.e.c restartButton;
	private org.andengine.c.e.c menuButton;
	private org.andengine.c.e.c nextLevelButton;
	private org.andengine.c.e.c achievementsButton;
	private org.andengine.c.e.c leaderboardsButton;
	private org.andengine.c.e.f star1;
	private org.andengine.c.e.f star2;
	private org.andengine.c.e.f star3;

    /**
     * Previous best score for the current level, as stored text; the count-up parses it with
     * Integer.parseInt once it reaches the final score.
     */
    private String highScore = "0";
    
    /**
     * Read by the buttons on release. It is false from the start of onLevelComplete until the
     * 2.5-second callback sets it, so releases during the count-up do nothing.
     */
    boolean canTap = false;
    
    GoogleApiClient apiClient;
    
    private Activity activity;
    
	public LevelResultScene(final org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(0, 0, GameResources.getInstance().screenWidth,GameResources.getInstance().screenWidth,  vertexBufferObjectManager);
		this.a(org.andengine.g.a.c.a_2.i);
		this.apiClient = GameResources.getInstance().apiClient;
		this.activity = GameResources.getInstance().activity;
		final float width = GameResources.getInstance().screenWidth;
		final float height = GameResources.getInstance().screenHeight;
		

		// Anchor for the panel's text and buttons, which are placed at fixed offsets from it
		// (±150, ±200, ±60).
		this.centerX = width/2;
		
		org.andengine.c.b.b dialogBackground =  new org.andengine.c.b.b(B()/2, D()/2,width, height, vertexBufferObjectManager);
		dialogBackground.a(org.andengine.g.a.c.a_2.b_3);
		
		dialogBackground.h(0.5f);
	
		
		this.c(dialogBackground);
		this.h(0);
		
		star1 = new org.andengine.c.e.f(350,250, GameResources.getInstance().starRegion, vertexBufferObjectManager);
		star2 = new org.andengine.c.e.f(450,250, GameResources.getInstance().starRegion, vertexBufferObjectManager);
		star3 = new org.andengine.c.e.f(550,250, GameResources.getInstance().starRegion, vertexBufferObjectManager);
		this.c(star1);
		this.c(star2);
		this.c(star3);


	}
	
	/**
	 * Each call builds new text and buttons and overwrites the five button fields. The delayed
	 * callback registered first uses those fields, which are only assigned near the end of this
	 * method, so it relies on firing after the method returns.
	 */
	public final void onLevelComplete(final GameScene gameScene,final  org.andengine.b.a.b camera,final int level, final int score, final int maxScore, int coins, int enemiesKilled, int destroyedBlocks, int hiddenBlocks)
	{
		this.canTap = false;
		
		// buttons become visible and usable after a short delay
		this.a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2() {
			
			@Override
			public void a(final org.andengine.b.b.b.b pModifier) {
				GameResources.getInstance().activity.onLevelCompleteShown();
				restartButton.b(true);
				menuButton.b(true);
				nextLevelButton.b(true);
				achievementsButton.b(true);
				leaderboardsButton.b(true);
				canTap = true;
			}
		}));
		
		
		GameResources.getInstance().levelCompleted = true;
		// Reset so a first completion, which has no stored entry, is compared against 0 in the
		// count-up and any positive score counts as a new high.
		highScore  = "0";

		SharedPreferences prefs = GameResources.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Each preference key holds 20 levels. For example, level 23 gives world (23-1)/20 = 1,
		// key "points1", and slot (23-1)%20 = 2.
		int n = (level-1)/20;
		String levelUnlocked = prefs.getString("points"+n, "");
		// An empty stored string splits into one empty element, not zero elements. The
		// first-completion check tests for that case.
		final String[] levelsUnlockedArray = levelUnlocked.split(";");
		// For level 23 (slot 2), a stored "500,2;300,1;" splits into 2 entries; 2 < 3, so this is
		// a first completion. For level 1 an empty string gives length 1, which is not < 1, so the
		// second test is what catches it.
		final boolean firstCompletion = levelsUnlockedArray.length<((level-1)%20)+1 || levelsUnlockedArray[0].equals("");
		
		SharedPreferences settings = GameResources.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		
		// These are lifetime counters that grow with every completed level.
		int totalScoreGP = settings.getInt("totalScoreGP", 0)+score;
		int coinsCollectedGP = settings.getInt("coinsCollectedGP", 0)+coins;
		int enemiesKilledGP = settings.getInt("enemiesKilledGP", 0)+enemiesKilled;
		int blocksDestroyedGP = settings.getInt("blocksDestroyedGP", 0)+destroyedBlocks;
		int hiddenBlocksGP = settings.getInt("hiddenBlocksGP", 0)+hiddenBlocks;

		
		
		// Finished levels are the entries summed over worlds 0 to 3. Empty strings are skipped
		// because they would count as one entry. A first completion adds the entry saved below.
		int finishedLevelsGP = 0;
		for(int i = 0; i < 4; i++)
		{
			String tempLevels = prefs.getString("points"+i, "");
			if(tempLevels.equals("")) continue;
			String[] tempLevelsArray = tempLevels.split(";");
			finishedLevelsGP += tempLevelsArray.length;

		}
		if(firstCompletion)
			finishedLevelsGP++;
		
		
		// All counters are saved before any network call, so the totals persist even when the
		// client is missing or disconnected.
		edit.putInt("levelsFinishedGP", finishedLevelsGP);
		edit.putInt("totalScoreGP", totalScoreGP);
		edit.putInt("coinsCollectedGP", coinsCollectedGP);
		edit.putInt("enemiesKilledGP", enemiesKilledGP);
		edit.putInt("blocksDestroyedGP", blocksDestroyedGP);
		edit.putInt("hiddenBlocksGP", hiddenBlocksGP);
		edit.commit();
		
		
		
		// Leaderboards receive the running totals, while the achievement increments below use only
		// this level's amounts.
		if(apiClient != null && apiClient.isConnected())
		{
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_total_score),totalScoreGP);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_collected_coins),coinsCollectedGP);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_destroyed_blocks),blocksDestroyedGP);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_killed_enemies),enemiesKilledGP);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_finished_levels),finishedLevelsGP);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found),hiddenBlocksGP);

			// Each group is guarded, so a zero count makes no increment call.
			if(coins>0)
			{
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_100_coins_collected), coins);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_1000_coins_collected), coins);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_10000_coins_collected), coins);
			}
			if(enemiesKilled>0)
			{
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
			}
			if(hiddenBlocks>0)
			{
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
				Games.Achievements.increment(this.apiClient, this.activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);


			}

		}
		
		
		
		// each world stores its levels as "score,stars;" entries
		if(firstCompletion)
		{
			String stars = "1";
			// Thresholds are 60% and 80% of maxScore. With maxScore 1000, a score of 650 gives 2
			// stars, 800 gives 3, and 550 gives 1.
			if(score >= maxScore*6.0f/10.0f)
			{
				stars = "2";
				if(score >= maxScore*8.0f/10.0f)
					stars="3";
			}
			
			// Appending puts the entry at the end, which is slot (level-1)%20 only when the string
			// already holds exactly that many entries.
			levelUnlocked += (score + "," + stars) + ";";
		}
		else
		{
			

			// The slot already exists. Only a higher score rewrites it, and the whole string is
			// then rebuilt with a ";" after every entry.
			this.highScore = levelsUnlockedArray[((level-1)%20)].split(",")[0];
			if(score > Integer.valueOf(this.highScore))
			{
				String stars = "1";
				if(score >= maxScore*6.0f/10.0f)
				{
					stars = "2";
					if(score >= maxScore*8.0f/10.0f)
						stars="3";
				}
				
				levelsUnlockedArray[(level-1)%20] = score + "," + stars;

				levelUnlocked = "";
				for(int i = 0, len = levelsUnlockedArray.length; i < len; i++)
					levelUnlocked+=levelsUnlockedArray[i]+";";
			}
		}
		

		
		
		// The string is written back even when unchanged, to the same world key computed as n.
		prefs.edit().putString("points"+((level-1)/20), levelUnlocked).commit();
		
		
		
		// star1 starts at 0 and the other two at 1; the count-up sets star2 and star3 to 0 when
		// the running value passes 60% and 80% of maxScore.
		star1.aL = 0;
		star2.aL = 1;
		star3.aL = 1;

		b_2 levelCompleteText = new b_2(centerX, 400, GameResources.getInstance().font, GameResources.getInstance().activity.getString(R.string.levelcomplete), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameResources.getInstance().vbo);
		levelCompleteText.g(0.85f);
		this.c(levelCompleteText);

		
		
		
		final b_2 tempScore = new b_2(centerX-150, 260, GameResources.getInstance().font, "00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameResources.getInstance().vbo);
		tempScore.g(0.85f);
		tempScore.a("0");
		this.c(tempScore);
		

		final b_2 tempText = new b_2(centerX, 130, GameResources.getInstance().font, "00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameResources.getInstance().vbo);
		tempText.g(0.7f);
		tempText.a("");
		this.c(tempText);
		
		
		
		
		// counts the displayed score up and lights the stars as thresholds are passed
		tempScore.a(new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a_2() {
			// With score 1000 the step is 25, so the final value is reached after 40 calls. With
			// score 30, score/40 is 0 and the max keeps the step at 1 so the count still advances.
			int increment = Math.max(1, score/40);
			int i = 0;
			@Override
			public void a(final org.andengine.b.b.b.b pModifier) {
				i += increment;
				// Uses the same 60% and 80% thresholds as the stored stars, so the star fields end
				// in the state matching the saved star count.
				if(i>= maxScore*6.0f/10.0f)
				{
					star2.aL = 0;
					if(i>=maxScore*8.0f/10.0f)
						star3.aL = 0;
					
				}
				// The last step can overshoot, for example 975 + 25 = 1000 but 990 + 25 = 1015, so
				// i is clamped back to score before the final label is written.
				if(i>score)
				{
					i = score;
					// highScore still holds the best from before this run, or "0" on a first
					// completion, so an equal score shows the old best rather than a new high.
					if( score > Integer.parseInt(highScore))
					{
						LevelResultScene.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
							
							@Override
							public void a(final org.andengine.b.b.b.b pModifier) {
								if(GameResources.getInstance().newHighScoreSound!=null)
									GameResources.getInstance().newHighScoreSound.e();
								
							}
						}));
						tempText.a(GameResources.getInstance().activity.getString(R.string.newhigh));
						
					}
					else
					{
						tempText.a(GameResources.getInstance().activity.getString(R.string.highscore)+" "+ Integer.parseInt(highScore));
					}
					tempScore.Q();
				}
				// Written on every call, including the clamped final one, so the label ends on the
				// exact score.
				tempScore.a(GameResources.getInstance().activity.getString(R.string.score)+ "\t\t\t\n" + i);
			}
		}));
		
		final GameResources resources = GameResources.getInstance();
		final org.andengine.opengl.d.e vertexBufferObjectManager = resources.vbo;
		
		// Restart, menu and next level sit 200 apart around centerX; each gets the level and game
		// scene so it can act on them after the panel closes.
		restartButton = new RestartButton(this, centerX-200, resources.restartRegion, vertexBufferObjectManager, resources, gameScene, level);
		menuButton = new MenuButton(this, centerX, resources.menuRegion, vertexBufferObjectManager, resources, level, gameScene);
		
		nextLevelButton = new NextLevelButton(this, centerX+200, resources.nextLevelRegion, vertexBufferObjectManager, resources, gameScene, level);
		// Play Games buttons are moved off screen when hidden
		achievementsButton = new AchievementsButton(this, GameResources.getInstance().playGamesHidden ? -1000 : centerX-60, resources.achievementsRegion, vertexBufferObjectManager);
		leaderboardsButton = new LeaderboardsButton(this, GameResources.getInstance().playGamesHidden ? -1000 : centerX+60, resources.leaderboardsRegion, vertexBufferObjectManager);

		restartButton.b(false);
		menuButton.b(false);
		nextLevelButton.b(false);
		achievementsButton.b(false);
		leaderboardsButton.b(false);
		
		this.c(restartButton);
		this.c(menuButton);
		this.c(nextLevelButton);
		
		achievementsButton.g(0.6f);
		leaderboardsButton.g(0.6f);
		this.c(achievementsButton);
		this.c(leaderboardsButton);
		gameScene.a((org.andengine.c.c.d) restartButton);
		gameScene.a((org.andengine.c.c.d) menuButton);
		gameScene.a((org.andengine.c.c.d) nextLevelButton);
		gameScene.a((org.andengine.c.c.d) achievementsButton);
		gameScene.a((org.andengine.c.c.d) leaderboardsButton);
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;
		this.b(camera.m(), camera.n()+80);

		gameScene.a((org.andengine.c.c.d) star1);
        gameScene.c(this);

	}
	
}
