/*
 * Switches the game between its loading, level-select, gameplay and main-menu scenes, and prepares
 * the GameResources sounds, atlases and regions each scene needs. Every switch goes through
 * setScene, which hands the scene to the engine and records it and its type in currentScene and
 * sceneType. Each load method first shows loadingScene. It then hands the engine a timer handler
 * whose callback a does the texture work, builds the new scene and calls setScene again. Atlases,
 * regions and sounds are cached in GameResources, so later visits skip rebuilding them.
 */
package garrorel.world.smash.core;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

import garrorel.world.smash.level.GameScene;
import garrorel.world.smash.level.LevelSelectScene;
import garrorel.world.smash.level.LoadingScene;
import garrorel.world.smash.base.BaseScene;

public final class SceneManager {
	/**
	 * Built when the class is first initialized, which is also the moment the engine field below
	 * is read from GameResources.
	 */
	private static final SceneManager instance = new SceneManager();
	public BaseScene introScene;
	public BaseScene mainMenuScene;
	public LoadingScene loadingScene;
	/**
	 * currentScene and sceneType change only together, inside setScene.
	 */
	public BaseScene currentScene;
	/**
	 * Holds the last GameScene: loadLevelSelect sets it to null, and loadLevel and startLevel
	 * replace it.
	 */
	private BaseScene levelScene;
	/**
	 * Stays null until the first loadLevelSelect callback, which uses that null to decide whether
	 * to build the level-select atlas; after that it is replaced with a fresh scene on each visit.
	 */
	private BaseScene levelSelectScene;
	/**
	 * Starts as MAIN_MENU before any scene is set, then mirrors the type reported by the last
	 * scene passed to setScene.
	 */
	private int sceneType = SceneType.MAIN_MENU;
	/**
	 * Read only once, when instance is built. If GameResources' engine is still null at that
	 * moment, setScene fails on its first call, so GameResources must have its engine before
	 * SceneManager is first used.
	 */
	private org.andengine.b.a_2 engine = GameResources.getInstance().engine;
	
	/**
	 * Scene type codes kept as plain int constants, in a holder class with a protected
	 * constructor.
	 */
	public static final class SceneType {
		protected SceneType() { };
		public static final int MAIN_MENU = 1;
		public static final int LEVEL_SELECT = 2;
		public static final int GAMEPLAY = 3;
		public static final int PAUSED = 4;
		public static final int RESULT = 5;
		public static final int LOADING = 6;
	}
	
	public static SceneManager getInstance() {
		return instance;
	}
	
	/**
	 * The scene goes to engine.a before the fields are updated. A null scene fails at getSceneType
	 * after engine.a has already run, so loadingScene and mainMenuScene must be assigned before
	 * the methods that pass them here are called.
	 */
	public final void setScene(BaseScene scene) {
		engine.a(scene);
		currentScene = scene;
		sceneType = scene.getSceneType();
	}
	
	/**
	 * Inside this method, engine is the parameter, while setScene keeps using the field read from
	 * GameResources.
	 */
	public final void loadLevelSelect(final org.andengine.b.a_2 engine) {
		// The loading scene is set before the menu textures are released and before any
		// level-select work starts.
		setScene(loadingScene);
		levelScene = null;
		GameResources.getInstance().releaseMenuTextures();
		// The texture work is not done inline; it runs in callback a of a timer handler built with
		// 0.1f and false, and only after the loading scene has been set.
		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				engine.b(timerHandler);
				// the atlas is built on the first visit only, later visits just reload it
				if (levelSelectScene == null) {
					// First visit only: the atlas and every level-select region are created here
					// and stored in GameResources for later visits.
					GameResources gameResources = GameResources.getInstance();
					gameResources.levelSelectAtlas = new c(gameResources.activity.j.i, 1024, 1024, f.b);
					// The file names in the calls below are given relative to the folder string
					// passed here.
					org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
					gameResources.levelButtonRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"blank_btn.png", 3, 1);
					gameResources.backButtonRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"prev_btn.png", 2, 1);
					gameResources.arrowRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"arrow_btn.png", 2, 1);
					gameResources.worldsButtonRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"reset_btn.png", 2, 1);
					gameResources.starsRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"stars.png", 1, 3);
					gameResources.specialLevelRegion = org.andengine.opengl.c.a.a.b.a(gameResources.levelSelectAtlas, gameResources.activity,
							"castle_icon.png");
					try {
						// If a throws, f is skipped and org.andengine.g.d.a_2.b() runs with the
						// exception discarded; the callback still goes on to build and set the
						// scene.
						gameResources.levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						gameResources.levelSelectAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				} else {
					// Later visits reuse the regions already held in GameResources and call only f
					// on the existing atlas, so levelSelectAtlas must still be non-null here.
					GameResources.getInstance().levelSelectAtlas.f();
				}
				// Runs before the scene is built and set; returnToMenu passes true at the same
				// point in its own callback.
				GameResources.getInstance().activity.setMenuActive(false);
				// A new LevelSelectScene is made on each visit, and its non-null value tells the
				// next call that the atlas has already been built.
				levelSelectScene = new LevelSelectScene();
				setScene(levelSelectScene);
			}
		}));
	}
	
	/**
	 * Sounds are loaded by id before the timer handler is set up. In the callback, the atlases,
	 * boss and background regions are prepared and a GameScene for id is set. Example: id 35 loads
	 * no sound and picks boss2.png and the rainforest background, while id 40 loads the four boss2
	 * sounds, boss2.png and the castle background.
	 */
	public final void loadLevel(final org.andengine.b.a_2 engine, final int id) {
		setScene(loadingScene);
		// Only these exact ids load sounds. Each group checks its GameResources field first, so a
		// sound is read from file only while that field is null.
		if (id == 10 || id == 20) {
			GameResources gameResources = GameResources.getInstance();
			// Each branch passes this folder string again before loading, so the sound file names
			// below are relative to it.
			org.andengine.a.c.b.a("mfx/");
			try {
				// An IOException is printed and leaves dashSound null, so the next call with id 10
				// or 20 tries again. The first argument comes from the GameResources engine, not
				// the engine parameter.
				if (gameResources.dashSound == null) {
					gameResources.dashSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss1_walk.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (id == 30 || id == 40) { 
			GameResources gameResources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// All four boss2 sounds are loaded together, and only walkSound guards them.
				if (gameResources.walkSound == null) {
					gameResources.walkSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss2_walk.mp3");
					gameResources.groundAttackSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss2_ground.mp3");
					gameResources.jumpSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss2_jump.mp3");
					gameResources.jumpChargeSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss2_start_fight.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (id == 50) {
			GameResources gameResources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// Only id 50 loads flySound; the ids from 41 to 49 load no sound at all.
				if (gameResources.flySound == null) {
					gameResources.flySound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss5_sound.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (id == 60) {
			GameResources gameResources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// Only id 60 reaches this branch, and a failed load leaves sweepSound null so the
				// next call retries it.
				if (gameResources.sweepSound == null) {
					gameResources.sweepSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss6_attack.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (id == 70 || id == 80) {
			GameResources gameResources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try {
				// bossAttackSound alone guards both boss7 sounds, so bossFireSound is loaded only
				// in the same pass as bossAttackSound.
				if (gameResources.bossAttackSound == null) {
					gameResources.bossAttackSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss7_catch.mp3");
					gameResources.bossFireSound = org.andengine.a.c.b.a(gameResources.engine.c(), gameResources.activity,
							"boss7_shot.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Both release calls run before the deferred work, right after the loading scene is set.
		GameResources.getInstance().releaseMenuTextures();
		GameResources.getInstance().unloadLevelSelectTextures();
		// As in loadLevelSelect, all atlas and region work and the GameScene creation happen in
		// callback a. The handler goes to the engine parameter, not the field.
		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				engine.b(timerHandler);
				GameResources gameResources = GameResources.getInstance();
				// A copy of id used by the range checks below; both the boss and the background
				// choice depend on it.
				int levelNum = id;
				// Set only when a background branch replaces backgroundSprites. It decides whether
				// backgroundAtlas gets the a call below or only f.
				boolean bgChanged = false;
				// The shared atlases are built only when all three of these are null; a non-null
				// value in any one of them skips the whole block.
				if (gameResources.mainAtlas == null && gameResources.secondAtlas == null
					&& gameResources.hudAtlas == null) {
					//бонусные блоки и все типы итемов
					gameResources.mainAtlas = new c(gameResources.activity
				.j.i, 1024, 1024, f.b);
					gameResources.secondAtlas = new c(gameResources.activity
				.j.i, 1024, 1024, f.b);
					gameResources.hudAtlas = new c(gameResources.activity
				.j.i, 1024, 1024, f.b);
					//бгрусы
					gameResources.backgroundAtlas = new c(gameResources
				.activity.j.i, 1024, 1024, f.b);
					gameResources.enemyAtlas = new c(gameResources.activity
				.j.i, 1024, 1024, f.b);
					//боссы
					gameResources.bossAtlas = new c(gameResources.activity
				.j.i, 1024, 1024, f.b);
					//до 1024x512 пикс.
					gameResources.wideAtlas = new c(gameResources.activity
				.j.i, 1024, 512, f.b);
					//до 512x256 пикс.
					gameResources.smallAtlas = new c(gameResources.activity
				.j.i, 512, 256, f.b);
					//до 128x128 пикс.
					gameResources.iconAtlas = new c(gameResources.activity
				.j.i, 128, 128, f.b);
					//до 256x512 пикс.
					gameResources.tallAtlas = new c(gameResources.activity
				.j.i, 256, 512, f.i);
					
					// backgroundAtlas and bossAtlas, created just above, get no regions in this
					// block; the boss and background steps after it fill them on every load. All
					// file names below are given relative to this folder string.
					org.andengine.opengl.c.a.a.b.a("gfx/game/");
					
					gameResources.bonusBlock = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"bonusblock.png", 6, 1);
					// destroyBlock is the only region placed in tallAtlas, which was built with
					// f.i instead of f.b.
					gameResources.destroyBlock = org.andengine.opengl.c.a.a.b.a(gameResources.tallAtlas, gameResources.activity,
							"destroyblock_new.png", 3, 3);
					gameResources.standDestBlock = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"stand_dest_block.png", 3, 1);
					gameResources.mushRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"mushroom.png");
					gameResources.balloonRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"baloon.png");
					gameResources.weaponTexture = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"flower_shot.png", 4, 1);
					gameResources.starTexture = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"bstar.png", 4, 1);
					gameResources.coinRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"coin.png", 4, 1);
					gameResources.diamondRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"diamond.png", 2, 1);
					gameResources.flameBullet = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"flame_bullet.png", 4, 1);
					gameResources.cloudsBonus = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"clouds_bonus.png", 2, 1);
					
					// seaBack gets its own atlas, of a different class and built with f.d. f is
					// called on it right away, without the a step the shared atlases get, and the
					// atlas itself is not stored in GameResources.
					org.andengine.opengl.c.a.a.a_2 seaBackAtlas = new org.andengine.opengl.c.a.a.a_2(gameResources.activity
						.j.i, 16, 512, f.d);
					gameResources.seaBack = org.andengine.opengl.c.a.a.b.a(seaBackAtlas, gameResources.activity,
							"sea_back.png");
					seaBackAtlas.f();
					gameResources.movingPlatform = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"moving_platform.png", 1, 1);
					gameResources.platforms = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"platforms_2.png", 1, 5);
					gameResources.platformCircle = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"platform_circle.png");
					gameResources.swimBubble = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"swim_bubble.png");
					gameResources.plusCoinsButton = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"plus_coins_button.png", 2, 1);
					gameResources.resumeButton = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"resume_button.png", 2, 1);
					gameResources.restartRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"restart_button.png", 2, 1);
					// menuRegion goes into secondAtlas while the buttons around it use mainAtlas,
					// so it is ready only after the secondAtlas step below.
					gameResources.menuRegion = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"selectlevel_button.png", 2, 1);
					gameResources.starRegion = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"star.png", 2, 1);
					
					gameResources.trampoline = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"trampoline.png", 1, 3);
					
					gameResources.beetle = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"beetle.png", 9, 1);
					gameResources.snowball = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"snowball.png", 1, 1);
					gameResources.egg = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"egg.png", 2, 1);
					gameResources.frog = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"frog.png", 5, 1);
					gameResources.spider = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"spider.png", 3, 1);
					gameResources.cannon = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"cannon.png", 5, 1);
					gameResources.fallBlockEnemy = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"fall_block_enemy.png", 3, 2);
					
					gameResources.flyingFish = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"flying_fish.png", 2, 1);
					gameResources.snail = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"snail.png", 5, 1);
					// vbird is the only region placed in smallAtlas.
					gameResources.vbird = org.andengine.opengl.c.a.a.b.a(gameResources.smallAtlas, gameResources.activity,
							"vbird.png", 5, 1);
					
					gameResources.seaBomb = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"sea_bomb.png", 5, 1);
					gameResources.seaFish = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"sea_fish.png", 5, 1);
					gameResources.crab = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"crab.png", 5, 1);
					gameResources.octopus = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"octopus.png", 3, 1);
					gameResources.bee = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"bee.png", 7, 1);
					
					gameResources.castleFinish = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"castle_finish.png");
					gameResources.hedgehog = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"hedgehog.png", 3, 1);
					gameResources.turtle = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"turtle.png", 4, 1);
					gameResources.bird = org.andengine.opengl.c.a.a.b.a(gameResources.secondAtlas, gameResources.activity,
							"bird.png", 2, 5);
					gameResources.jumpArrow = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"jump_arrow.png", 2, 1);
					gameResources.downButton = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"down_button.png", 2, 1);
					gameResources.shotButton = org.andengine.opengl.c.a.a.b.a(gameResources.mainAtlas, gameResources.activity,
							"shot_button.png", 2, 1);
					gameResources.dPad = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"d_pad.png");
					gameResources.dpadButton = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"dpad_button.png", 2, 1);
					gameResources.playerTextureRegion = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"player_max.png", 9, 4);
					gameResources.pauseButton = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"pause_button.png", 2, 1);
					gameResources.arrow150 = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"arrow_150.png", 2, 1);
					
					gameResources.chain = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"chain.png");
					gameResources.chain2 = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"chain2.png");
					gameResources.bossBone = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"boss_bone.png", 1, 1);
					gameResources.cactus = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"cactus.png", 4, 1);
					gameResources.saw = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"saw.png", 1, 1);
					gameResources.flagStand = org.andengine.opengl.c.a.a.b.a(gameResources.hudAtlas, gameResources.activity,
							"flag_stand.png");
					gameResources.flagWaving2 = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"flag_waving2.png", 2, 1);
					gameResources.castleFireball = org.andengine.opengl.c.a.a.b.a(gameResources.enemyAtlas, gameResources.activity,
							"castle_fireball.png", 5, 1);
					// wideAtlas and iconAtlas each hold a single region: backgroundUnderBonus and
					// arrow.
					gameResources.backgroundUnderBonus = org.andengine.opengl.c.a.a.b.a(gameResources.wideAtlas, gameResources.activity,
							"background_under_bonus.png");
					gameResources.arrow = org.andengine.opengl.c.a.a.b.a(gameResources.iconAtlas, gameResources.activity,
							"arrow.png");

					// Each atlas gets a and then f, in turn. A throw from any a call skips every
					// atlas after it in this block, and the method still goes on to the boss and
					// background steps.
					try {
						gameResources.mainAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.mainAtlas.f();
						gameResources.secondAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.secondAtlas.f();
						gameResources.hudAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.hudAtlas.f();
						gameResources.enemyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.enemyAtlas.f();
						// wideAtlas is the one atlas here given 0, 0 instead of 1, 1;
						// backgroundAtlas gets the same 0, 0 further down.
						gameResources.wideAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(0, 0));
						gameResources.wideAtlas.f();
						gameResources.smallAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.smallAtlas.f();
						gameResources.iconAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.iconAtlas.f();
						gameResources.tallAtlas.a(new org.andengine.opengl.c.a.b.a.a_2
								(1, 1));
						gameResources.tallAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				} else {
					// Later loads only call f on these three atlases and reuse the regions stored
					// on the first load.
					gameResources.mainAtlas.f();
					gameResources.secondAtlas.f();
					gameResources.hudAtlas.f();
				}
				// the boss and background files are in gfx/game/ too; a menu or level-select load may have changed the path since
				org.andengine.opengl.c.a.a.b.a("gfx/game/");
				// The boss follows the range of levelNum: up to 20 gives boss1.png, 21 to 40
				// boss2.png, 41 to 60 boss3.png and above 60 boss4.png. Ids of 0 or below also
				// fall into the first branch; for example, id 55 takes boss3.png.
				if (levelNum <= 20) {
					gameResources.bossSprite = org.andengine.opengl.c.a.a.b.a(gameResources.bossAtlas,
							gameResources.activity, "boss1.png", 5, 2);
				} else if (levelNum > 20 && levelNum <= 40) {
					gameResources.bossSprite = org.andengine.opengl.c.a.a.b.a(gameResources.bossAtlas,
							gameResources.activity, "boss2.png", 4, 2);
				} else if (levelNum > 40 && levelNum <= 60) {
					gameResources.bossSprite = org.andengine.opengl.c.a.a.b.a(gameResources.bossAtlas,
							gameResources.activity, "boss3.png", 4, 2);
				} else if (levelNum > 60) {
					gameResources.bossSprite = org.andengine.opengl.c.a.a.b.a(gameResources.bossAtlas,
							gameResources.activity, "boss4.png", 4, 4);
				} 
				
				try {
					// bossAtlas gets a and f on every load, after this load's boss region has been
					// added to it.
					gameResources.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
					gameResources.bossAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}
				
				// the background atlas is rebuilt only when the level's background differs from the loaded one
				if (levelNum % 10 == 0) {
					//загружаем "background_castle.png"
					if (gameResources.currentBackground != 7) {
						// clear runs before add, so backgroundSprites holds only this load's
						// background. Multiples of 10 reach this branch before any range check, so
						// id 20 gets the castle and not the desert.
						gameResources.backgroundSprites.clear();
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_castle.png"));
						gameResources.currentBackground = 7;
						bgChanged = true;
					}
				} else if (levelNum <= 20) {
					// Example: id 15 with currentBackground already 1 skips this branch, leaving
					// bgChanged false and the regions from the last load in place.
					if (gameResources.currentBackground != 1) {
						gameResources.backgroundSprites.clear();
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_desert1.png"));
						gameResources.currentBackground = 1;
						bgChanged = true;
					}
				} else if (levelNum > 20 && levelNum <= 40) {
					if (gameResources.currentBackground != 2) {
						gameResources.backgroundSprites.clear();
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_rainforest1.png"));
						gameResources.currentBackground = 2;
						bgChanged = true;
					}
				} else if (levelNum > 40 && levelNum <= 60) {
					if (gameResources.currentBackground != 4) {
						gameResources.backgroundSprites.clear();
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_wildwest1.png"));
						gameResources.currentBackground = 4;
						bgChanged = true;
					}
				} else if (levelNum > 60 && levelNum <= 80) {
					if (gameResources.currentBackground != 5) {
						gameResources.backgroundSprites.clear();
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_lavacave1.png"));
						// The lava cave is the only background with two regions, kept in
						// backgroundSprites in this order.
						gameResources.backgroundSprites.add(org.andengine.opengl.c.a.a.b.a(gameResources.backgroundAtlas,
								gameResources.activity, "background_lavacave2.png"));
						gameResources.currentBackground = 5;
						bgChanged = true;
					}
				} 
				// No branch above matches ids over 80 that are not multiples of 10, so such ids
				// keep the previous background and reach the else branch.
				if (bgChanged) {
					try {
						// a runs only when regions were just added; otherwise the atlas gets only
						// f.
						gameResources.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
						gameResources.backgroundAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				} else {
					gameResources.backgroundAtlas.f();
				}
				
				// The GameScene is created only after every atlas, boss and background step above,
				// and levelScene holds it until the next load.
				levelScene = new GameScene(id);
				setScene(levelScene);
			}
		}));
	}
	
	/**
	 * Does no sound, atlas or region work: it only builds a GameScene for id behind the loading
	 * scene, leaving whatever GameResources holds from earlier loads as it is.
	 */
	public final void startLevel(final org.andengine.b.a_2 engine, final int id) {
			setScene(loadingScene);
			engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
				@Override
				public void a(org.andengine.b.b.b.b timerHandler) {
					engine.b(timerHandler);
					levelScene = new GameScene(id);
					setScene(levelScene);
				}
			}));
	}
	
	/**
	 * tiledRegionBn and tiledRegionBo must already exist, because they are not created here. Game
	 * textures are not unloaded on this path. setMenuActive(true) runs before the menu scene is
	 * set.
	 */
	final public void returnToMenu(final org.andengine.b.a_2 engine) {
		setScene(loadingScene);
		engine.a(new org.andengine.b.b.b.b(0.1f, false, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				engine.b(timerHandler);
				GameResources gameResources = GameResources.getInstance();
				// f is called on the two regions taken from GameResources; a null in either one
				// stops the callback before setMenuActive and the scene switch.
				gameResources.tiledRegionBn.f();
				gameResources.tiledRegionBo.f();
				GameResources.getInstance().activity.setMenuActive(true);
				// mainMenuScene must be assigned by now. levelScene is not cleared on this path,
				// unlike in loadLevelSelect.
				setScene(mainMenuScene);
			}
		}));
	}
}
