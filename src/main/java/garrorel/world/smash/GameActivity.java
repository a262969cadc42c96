/*
 * Starts the game through three engine callbacks. onCreateEngine makes or reuses the one engine
 * and camera and stores them in GameResources. onCreateResources fills GameResources with fonts,
 * texture regions, sounds, music and saved volumes. onCreateScene builds the loading and main menu
 * scenes. Every BaseScene copies engine, activity and vbo out of GameResources when it is
 * constructed, so scenes can only be built after GameResources.init.
 */
package garrorel.world.smash;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

import org.andengine.a.b.MusicFactory;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

import garrorel.world.smash.base.BaseScene;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.LoadingScene;
import garrorel.world.smash.level.MenuScene;

/**
 * The start: camera and engine (one engine per process, which SceneManager keeps), the shared
 * resources, the Play Games client and the menu resources, then the main menu. The back key goes
 * to the current scene.
 */
public class GameActivity extends org.andengine.ui.BaseGameActivity {
	/**
	 * Starts true because the main menu is the first scene shown; only setMenuActive changes it
	 * here.
	 */
	public boolean menuActive = true;
	public boolean levelCompleteShown;

	@Override
	protected org.andengine.b.a_2 onCreateEngine() {
		GameResources resources = GameResources.getInstance();
		org.andengine.b.a_2 engine = resources.engine;
		// With no stored engine a fresh 1200 x 704 camera is made; otherwise the camera stored as
		// resources.engineOptions is reused along with the engine.
		org.andengine.b.a.a_2 camera = engine == null ? new org.andengine.b.a.a_2(0, 0, 1200, 704) : resources.engineOptions;
		if (engine == null)
			engine = new org.andengine.b.a_2(camera);
		else
			engine.stop(); // so that this activity's onResume runs it again
		// These are the same three resets GameScene.disposeScene makes when a level is left: p
		// cleared, no HUD, and bounds 0 to 1200 by 704. A reused camera therefore keeps nothing of
		// a level.
		camera.p = null;
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.a(0, 1200, 704);
		// Must come before any scene is built, since BaseScene's fields read engine, activity and
		// vbo from GameResources.
		GameResources.init(engine, this, camera, engine.getVertexBufferObjectManager());
		resources.apiClient = new GoogleApiClient(this);
		return engine;
	}

	@Override
	protected void onCreateResources() throws IOException {
		GameResources r = GameResources.getInstance();
		r.font = new org.andengine.opengl.a.a_2(48, new org.andengine.g.a.c.a_2(1, 1, 1, 1));
		r.levelFont = new org.andengine.opengl.a.a_2(48, new org.andengine.g.a.c.a_2(1, 1, 1, 1));
		r.loadingFont = new org.andengine.opengl.a.a_2(40, new org.andengine.g.a.c.a_2(1, 1, 1, 1));
		// The region loads below read from this folder; sounds and music set their own folder
		// later.
		b.a("gfx/menu/");
		// the background is also shown by loading and level select, so it stays out of the menu atlases
		org.andengine.opengl.c.a.a.a_2 backgroundAtlas = new org.andengine.opengl.c.a.a.a_2(j.i, 2048, 1024, f.b);
		r.backgroundRegion = b.a(backgroundAtlas, this, "background.png");
		backgroundAtlas.f();
		// The regions are added first; the atlas is built and given f() only in the loop below.
		r.tiledRegionBn = new c(j.i, 1024, 512, f.b);
		r.playRegion = b.a(r.tiledRegionBn, this, "play_button.png", 2, 1);
		r.optionsRegion = b.a(r.tiledRegionBn, this, "options_button.png", 2, 1);
		r.newGameRegion = b.a(r.tiledRegionBn, this, "new_game_button.png", 2, 1);
		r.backRegion = b.a(r.tiledRegionBn, this, "back_button.png", 2, 1);
		r.tiledRegionBo = new c(j.i, 1024, 512, f.b);
		r.regionP = b.a(r.tiledRegionBo, this, "return_button.png", 2, 1);
		r.regionR = b.a(r.tiledRegionBo, this, "options_panel.png");
		r.regionS = b.a(r.tiledRegionBo, this, "slider_knob.png", 2, 1);
		r.resultAtlas = new c(j.i, 1024, 512, f.b);
		r.nextLevelRegion = b.a(r.resultAtlas, this, "next_level_button.png", 2, 1);
		r.achievementsRegion = b.a(r.resultAtlas, this, "achievements_button.png", 2, 1);
		r.leaderboardsRegion = b.a(r.resultAtlas, this, "leaderboards_button.png", 2, 1);
		try {
			// An exception from one atlas ends the loop, so any atlas after it in this array is
			// neither built nor given f().
			for (c atlas : new c[] { r.tiledRegionBn, r.tiledRegionBo, r.resultAtlas }) {
				atlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
				atlas.f();
			}
		} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
			org.andengine.g.d.a_2.b();
		}
		org.andengine.a.c.b.a("mfx/");
		// sound() appends .mp3, so "click" loads mfx/click.mp3.
		r.clickSound = sound("click");
		r.upgradeSound = sound("upgrade");
		r.downgradeSound = sound("downgrade");
		r.pipeSound = sound("pipe");
		r.flagSound = sound("flag");
		r.levelCompleteSound = sound("level_complete");
		r.newHighScoreSound = sound("new_high_score");
		r.coinSound = sound("coin");
		r.starSound = sound("star");
		r.mushSound = sound("mush");
		r.balloonSound = sound("balloon");
		r.bonusSound = sound("bonus");
		r.checkpointSound = sound("checkpoint");
		r.hurrySound = sound("hurry");
		r.laserSound = sound("laser");
		// Music keeps its own base path, set apart from the sounds' even though the folder is the
		// same.
		MusicFactory.setAssetBasePath("mfx/");
		r.levelMusic = MusicFactory.createMusicFromAsset(j.d(), this, "level_music.mp3");
		r.pauseMusic = MusicFactory.createMusicFromAsset(j.d(), this, "pause_music.mp3");
		r.flagMusic = MusicFactory.createMusicFromAsset(j.d(), this, "flag_music.mp3");
		r.defaultAreaMusic = MusicFactory.createMusicFromAsset(j.d(), this, "area_default.mp3");
		r.alternateAreaMusic = MusicFactory.createMusicFromAsset(j.d(), this, "area_alternate.mp3");
		r.bossMusic = MusicFactory.createMusicFromAsset(j.d(), this, "boss_music.mp3");
		// the volumes the options saved; the defaults are where the options' sliders start
		SharedPreferences prefs = getSharedPreferences("sound", MODE_PRIVATE);
		// The effects value goes to the object every sound above was created from. The music
		// value, default 0.3, goes to the one every track was created from.
		j.c().a(prefs.getFloat("sound_effects", 1));
		j.d().a(prefs.getFloat("sound_music", 0.3f));
	}

	private org.andengine.a.c.a_2 sound(String name) throws IOException {
		return org.andengine.a.c.b.a(j.c(), this, name + ".mp3");
	}

	@Override
	protected org.andengine.c.c.e onCreateScene() {
		SceneManager manager = SceneManager.getInstance();
		// Both constructors run onLoad, so every resource above must already be loaded.
		manager.loadingScene = new LoadingScene();
		manager.mainMenuScene = new MenuScene();
		manager.setScene(manager.mainMenuScene);
		return manager.currentScene;
	}

	/** Records whether a menu screen is up. */
	public void setMenuActive(boolean active) {
		menuActive = active;
	}

	public void onLevelCompleteShown() {
		levelCompleteShown = true;
	}

	/** Back goes to the current scene; a scene that does not take it is left (onUnload). */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(pKeyCode, pEvent);
		BaseScene scene = SceneManager.getInstance().currentScene;
		// GameScene always returns false here, so back in a level disposes it and opens level
		// select.
		if (scene != null && !scene.onKeyDown(pKeyCode, pEvent))
			scene.onUnload();
		// Back is always consumed, even with no current scene, so the default back handling never
		// runs.
		return true;
	}
}
