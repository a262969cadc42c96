/*
 * Builds and shows the results overlay after a level is finished. showResults updates the saved
 * per-level scores and the lifetime totals, submits the totals to Play Games leaderboards and
 * increments achievements, then lays out the result text and five buttons. The constructor only
 * makes the dimmed backdrop and captures the shared API client and activity. Setting ready at the
 * start of showResults is what lets the retry, world map and next level buttons act.
 */
package garrorel.world.smash.options;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.R;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.GameScene;

public final class LevelCompleteScene
extends org.andengine.c.b.b
{
	/**
	 * Stored points of this level as text; reset to "0" on each call and replaced only when a
	 * score is already saved.
	 */
	private String bestScore = "0";
	private float centerX;
	private org.andengine.c.e.f tapArea;
	private Activity activity;
	/**
	 * Read by the retry, world map and next level buttons; false until showResults runs.
	 */
	boolean ready = false;
    GoogleApiClient apiClient;
	
	public LevelCompleteScene(org.andengine.opengl.d.e vbom)
	{
		super( 0, 0, GameResources.getInstance().screenWidth,
				GameResources.getInstance().screenWidth, vbom);
		
		this.a(org.andengine.g.a.c.a_2.i);
	    // Both are read once here, so showResults uses these references, not whatever
	    // GameResources holds later.
	    this.apiClient = GameResources.getInstance().apiClient;
	    this.activity = GameResources.getInstance().activity;
		
		final float SCREEN_WIDTH = GameResources.getInstance().screenWidth;
		final float SCREEN_HEIGHT = GameResources.getInstance().screenHeight;
		this.centerX = SCREEN_WIDTH / 2;
		
		org.andengine.c.b.b blackBackground = new org.andengine.c.b.b( this.B() / 2, this.D() / 2, SCREEN_WIDTH,
				SCREEN_HEIGHT, vbom);
    	blackBackground.a(org.andengine.g.a.c.a_2.b_3);
    	blackBackground.h(0.5f);
		this.c(blackBackground);
		
		this.h(0.0f);
	}
	
	/**
	 * Expects levelNumber from 1: (levelNumber-1)/20 chooses the preferences key and
	 * (levelNumber-1)%20 the slot. Each call adds the given counts to the saved totals again and
	 * creates a new set of text and buttons, so one call per finish is expected.
	 */
	public final void showResults(GameScene gameScene, org.andengine.b.a.b anchor, int levelNumber, int points, int maxPoints,
		int coins, int enemiesKilled, int destroyedBlocks, int hiddenBlocks)
	{
		// Set first, before any saving, so the buttons created below can act as soon as they
		// receive events.
		this.ready = true;
		
		GameResources.getInstance().levelCompleted = true;
		
		this.bestScore = "0";
        SharedPreferences levelsPrefs =
        	GameResources.getInstance().activity.getSharedPreferences("levels", GameActivity.MODE_PRIVATE);
    	// Each key holds 20 levels as "points,stars;" entries: level 23 reads key "points1", and
    	// its entry sits at index (23-1)%20 = 2.
    	String levelsPrefString = levelsPrefs.getString("points"+ (levelNumber-1)/20 , "");
    	String[] pointsStringArray = levelsPrefString.split(";");
    	// An empty string splits to one empty element, hence the second test. With "120,2;90,1;"
    	// stored, level 23 needs length 3 but has 2, so it counts as new.
    	boolean newLevel = ! ( pointsStringArray.length >= ((levelNumber-1)%20)+1 ) || pointsStringArray[0].equals("");
    	
    	// Get the share preferences for play games
    	SharedPreferences playGamesPrefs = GameResources.getInstance().activity
				.getSharedPreferences("play_games", GameActivity.MODE_PRIVATE);
    	SharedPreferences.Editor editor = playGamesPrefs.edit();
    	
    	// Get the saved scores
    	int totalScore = playGamesPrefs.getInt("totalScoreGP", 0);
    	int totalCoins = playGamesPrefs.getInt("coinsCollectedGP", 0);
    	int totalEnemiesKilled = playGamesPrefs.getInt("enemiesKilledGP", 0);
    	int totalDestroyedBlocks = playGamesPrefs.getInt("blocksDestroyedGP", 0);
    	int totalHiddenBlocks = playGamesPrefs.getInt("hiddenBlocksGP", 0);

    	// Coins, enemies, blocks and hidden blocks add to running totals.
    	totalScore += points;
    	totalCoins += coins;
    	totalEnemiesKilled += enemiesKilled;
    	totalDestroyedBlocks += destroyedBlocks;
    	totalHiddenBlocks += hiddenBlocks;
    	
    	// Counts entries in keys "points0" to "points3", so at most 80 levels are seen.
    	// "120,2;90,1;" gives 2 because split drops trailing empty strings. This level's entry is
    	// written only further down, so a first finish adds it here.
    	int totalLevelCount = 0;
    	for(int i=0; i<4; i++)
    	{
    		String tempString = levelsPrefs.getString("points"+ i , "");
    		if (! tempString.equals(""))
    		{
    			totalLevelCount += tempString.split(";").length;
    		}
    	}
    	if (newLevel)
    		totalLevelCount++;
		editor.putInt("levelsFinishedGP", totalLevelCount);
        
    	// Save this scores
    	editor.putInt("totalScoreGP", totalScore);
    	editor.putInt("coinsCollectedGP", totalCoins);
    	editor.putInt("enemiesKilledGP", totalEnemiesKilled);
    	editor.putInt("blocksDestroyedGP", totalDestroyedBlocks);
    	editor.putInt("hiddenBlocksGP", totalHiddenBlocks);
    	// commit() writes synchronously, before any submission below.
    	editor.commit();
    	
    	// Submit the scores
        if (apiClient != null && apiClient.isConnected())
        {
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_total_score), totalScore);
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_collected_coins), totalCoins);
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_destroyed_blocks), totalDestroyedBlocks);
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_killed_enemies), totalEnemiesKilled);
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_finished_levels), totalLevelCount);
        	Games.Leaderboards.submitScore(apiClient,
        			activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocks);
        	
        	
        	/* ACHIEVEMENTS */
        	// Coins collected
        	if( coins > 0){
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_100_coins_collected), coins);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_1000_coins_collected), coins);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_10000_coins_collected), coins);
        	}
        	
        	// Enemies killed
        	if( enemiesKilled > 0){
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
        	}
        	
        	// Hidden blocks found
        	if( hiddenBlocks > 0){
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
        		Games.Achievements.increment(apiClient,
            			activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
        	}
        }
        
    	// No score saved for this level yet?
    	String pointsString;
    	String starCount;
    	if (newLevel)
    	{
    		// New points-string
        	pointsString = levelsPrefString;
    		starCount = "1";
    		// With maxPoints 1000, 650 points reaches 600 and gives "2", 800 or more gives "3",
    		// and below 600 stays "1". Float division keeps small maxima exact: 5 gives thresholds
    		// 3.0 and 4.0.
    		if (points >= (maxPoints*6f)/10f)
    		{
    			starCount = "2";
    			if (points >= (maxPoints*8f)/10f)
    			{
    				starCount = "3";
    			}
    		}
    		pointsString += points+","+starCount + ";";
    	}
    	// Score already saved
    	else
    	{
    		// Update the points if the new score is better
    		this.bestScore = pointsStringArray[(levelNumber-1)%20].split(",")[0];
    		// A tie or a lower score keeps the old entry and its stars unchanged.
    		if (points > Integer.valueOf(bestScore))
    		{
    			starCount = "1";
        		if (points >= (maxPoints*6f)/10f)
        		{
        			
        			starCount = "2";
        			// As for a first finish, three stars need 80%.
        			if (points >= (maxPoints*8f)/10f)
        			{
        				starCount = "3";
        			}
        		}
        		// The entry is replaced in place, and every other entry keeps the text as read.
        		pointsStringArray[(levelNumber-1)%20] = points+","+starCount;
        		// Write the whole array to a string
        		pointsString = "";
        		for(String result: pointsStringArray)
        		{
        			// Rejoining restores the trailing ";", so the string has the same shape as a
        			// freshly appended one.
        			pointsString += result + ";";
        		}
    		}
    		else
    			pointsString = levelsPrefString;
    	}
    	
    	
    	// Save the points
    	levelsPrefs.edit().putString("points"+ (levelNumber-1)/20 , pointsString).commit();
    	
        GameResources resources = GameResources.getInstance();
        org.andengine.opengl.d.e vbom = resources.vbo;
    	
    	// Title
    	b_2 title = new b_2(
        		this.centerX, 400f, GameResources.getInstance().font,
        		GameResources.getInstance().activity.getString(R.string.game_finished_title),
        		new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameResources.getInstance().vbo);
    	title.g(0.75f);
    	this.c(title);
    	
    	// Subtitle
    	b_2 subtitle = new b_2(
	        		this.centerX, 220f, GameResources.getInstance().font,
	        		GameResources.getInstance().activity.getString(R.string.game_finished),
	        		new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameResources.getInstance().vbo);
    	
    	subtitle.g(0.6f);
    	this.c(subtitle);
    	
    	// Retry button
    	final RetryButton retryButton =
    			new RetryButton(this, this.centerX - 200f, resources.restartRegion, vbom, resources, gameScene, levelNumber);
    	
    	// World map button
    	final WorldMapButton worldMapButton =
        		new WorldMapButton(this, this.centerX, resources.menuRegion, vbom, resources, levelNumber, gameScene);
    	
    	// Next level button
    	final NextLevelButton nextLevelButton =
    			new NextLevelButton(this, this.centerX + 200f, resources.nextLevelRegion, vbom, resources, gameScene, levelNumber);
    	
    	// Achievements button
    	float achievementsPosX = this.centerX - 60f;
    	float leaderboardsPosX = this.centerX + 60f;
    	// When Play Games is hidden, both buttons move to x = -1000 rather than being left out, so
    	// they are still built, added and passed to the game scene below.
    	if (GameResources.getInstance().playGamesHidden)
    	{
    		achievementsPosX = -1000f;
    		leaderboardsPosX = -1000f;
    	}
    	final AchievementsButton achievementsButton =
        		new AchievementsButton(this, achievementsPosX, resources.achievementsRegion, vbom);
    	
    	// Leaderboards button
    	final LeaderboardsButton leaderboardsButton =
        		new LeaderboardsButton(this, leaderboardsPosX, resources.leaderboardsRegion, vbom);
    	
    	// Show them
    	// (not the next level button: the last boss's level, 80, is the last level)
    	this.c(retryButton);
    	this.c(worldMapButton);
    	achievementsButton.g(0.6f);
    	leaderboardsButton.g(0.6f);
    	this.c(achievementsButton);
    	this.c(leaderboardsButton);
    	// Each button is passed to the game scene as well as added to this overlay.
    	gameScene.a((org.andengine.c.c.d) retryButton);
    	gameScene.a((org.andengine.c.c.d) worldMapButton);
    	gameScene.a((org.andengine.c.c.d) achievementsButton);
    	gameScene.a((org.andengine.c.c.d) leaderboardsButton);
    	
    	// Position the results relative to the anchor
    	anchor.a((org.andengine.b.a.a.a_2) null);
    	anchor.p = null;
    	
    	this.b(anchor.m(), anchor.n() + 80);
    	
    	gameScene.c(this);
    }
}
