/*
 * Serves as a global registry reached through getInstance. It holds the engine, activity, engine
 * options and vertex buffer handles that init sets, many texture region, sound and music slots
 * that this class never assigns, and mutable game state such as settings flags, level progress and
 * screen size. Scenes such as OptionsScene read and write these public fields directly, with no
 * locking. It also offers a few cleanup helpers: calling g on chosen regions, on a texture
 * source's entries, or on a level-select atlas, and tearing a scene down on the UI thread. Several
 * of these end with a System.gc request.
 */
package garrorel.world.smash.core;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.d.b.m;
import org.andengine.d.b.n;
import org.andengine.opengl.d.e;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.level.GameScene;
import garrorel.world.smash.level.LevelSelectScene;
import garrorel.world.smash.level.LevelSettings;
import garrorel.world.smash.level.SoundManager;

/**
 * Process-wide holder for engine objects, texture regions, sounds and game state. The single
 * instance is created when the class loads, so getInstance never returns null. Still, engine,
 * activity, engineOptions and vbo stay null until init runs.
 */
public final class GameResources {

	/**
	 * This class never assigns it, so whoever uses it has to set it first.
	 */
	public GoogleApiClient apiClient;

	/**
	 * Only init sets it here; clearScene posts through it, so it must be non-null before that
	 * call.
	 */
	public GameActivity activity;
	/**
	 * Engine handle from init; OptionsScene posts its return action to it and passes slider levels
	 * to engine.c() and engine.d().
	 */
	public org.andengine.b.a_2 engine;
	public org.andengine.opengl.a.a_2 textureA;
	public org.andengine.opengl.a.a_2 textureB;
	/**
	 * None of the region, tiled-region or atlas slots from here down has an initializer, so each
	 * stays null until outside code assigns it; this class itself only reads tiledRegionBn,
	 * tiledRegionBo, tiledRegionBq and levelSelectAtlas.
	 */
	public org.andengine.opengl.c.c.c regionG;
	public org.andengine.opengl.c.c.c regionH;
	public org.andengine.opengl.c.c.b regionI;
	public org.andengine.opengl.c.c.c regionJ;
	public org.andengine.opengl.c.c.b regionK;
	public org.andengine.opengl.c.c.b regionL;
	public org.andengine.opengl.c.c.c regionM;
	public org.andengine.opengl.c.c.b regionN;
	public org.andengine.opengl.c.c.b regionO;
	/**
	 * OptionsScene builds its return button from this region.
	 */
	public org.andengine.opengl.c.c.c regionP;
	public org.andengine.opengl.c.c.c regionQ;
	/**
	 * OptionsScene builds both of its panels from this region, at baseY + 280 and baseY + 115.
	 */
	public org.andengine.opengl.c.c.b regionR;
	/**
	 * Both OptionsScene slider handles use this region, so changing it changes both.
	 */
	public org.andengine.opengl.c.c.c regionS;
	public org.andengine.opengl.c.a.a.c tiledRegionT;
	public org.andengine.opengl.c.a.a.c tiledRegionU;
	public org.andengine.opengl.c.a.a.c tiledRegionV;
	public org.andengine.opengl.c.a.a.c tiledRegionW;
	public org.andengine.opengl.c.a.a.c tiledRegionX;
	public org.andengine.opengl.c.a.a.c tiledRegionY;
	public org.andengine.opengl.c.a.a.c tiledRegionZ;
	public org.andengine.opengl.c.a.a.c tiledRegionAa;
	public org.andengine.opengl.c.a.a.c tiledRegionAb;
	public org.andengine.opengl.c.a.a.c tiledRegionAc;
	public org.andengine.opengl.c.c.c regionAd;
	public org.andengine.opengl.c.c.c regionAe;
	public org.andengine.opengl.c.c.c regionAf;
	public org.andengine.opengl.c.c.c regionAg;
	public org.andengine.opengl.c.c.c regionAh;
	public org.andengine.opengl.c.c.b regionAi;
	public org.andengine.opengl.c.c.b regionAk;
	public org.andengine.opengl.c.c.b regionAl;
	public org.andengine.opengl.c.c.b regionAm;
	public org.andengine.opengl.c.c.b regionAn;
	public org.andengine.opengl.c.c.b regionAo;
	public org.andengine.opengl.c.c.c regionAp;
	public org.andengine.opengl.c.c.b regionAq;
	public org.andengine.opengl.c.c.c regionAr;
	public org.andengine.opengl.c.c.c regionAs;
	public org.andengine.opengl.c.c.c regionAt;
	public org.andengine.opengl.c.c.c regionAu;
	public org.andengine.opengl.c.c.c regionAv;
	public org.andengine.opengl.c.c.c regionAw;
	public org.andengine.opengl.c.c.c regionAx;
	public org.andengine.opengl.c.c.c regionAy;
	public org.andengine.opengl.c.c.c regionAz;
	public org.andengine.opengl.c.c.c regionAA;
	public org.andengine.opengl.c.c.c regionAB;
	public org.andengine.opengl.c.c.c regionAC;
	public org.andengine.opengl.c.c.c regionAD;
	public org.andengine.opengl.c.c.c regionAE;
	public org.andengine.opengl.c.c.c regionAF;
	public org.andengine.opengl.c.c.c regionAG;
	public org.andengine.opengl.c.c.b regionAH;
	public org.andengine.opengl.c.c.b regionAI;
	public org.andengine.opengl.c.c.c regionAJ;
	public org.andengine.opengl.c.c.c regionAK;
	public org.andengine.opengl.c.c.c regionAL;
	public org.andengine.opengl.c.c.c regionAM;
	public org.andengine.opengl.c.c.c regionAN;
	public org.andengine.opengl.c.c.c regionAO;
	public org.andengine.opengl.c.c.c regionAP;
	public org.andengine.opengl.c.c.c regionAQ;
	public org.andengine.opengl.c.c.c regionAR;
	public org.andengine.opengl.c.c.c regionAS;
	public org.andengine.opengl.c.c.c regionAT;
	public org.andengine.opengl.c.c.c regionAU;
	public org.andengine.opengl.c.c.c regionAV;
	public org.andengine.opengl.c.c.c regionAW;
	public org.andengine.opengl.c.c.c regionAX;
	public org.andengine.opengl.c.c.c regionAY;
	public org.andengine.opengl.c.c.c regionAZ;
	public org.andengine.opengl.c.c.c regionBa;
	public org.andengine.opengl.c.c.c regionBb;
	public org.andengine.opengl.c.c.c regionBc;
	public org.andengine.opengl.c.c.c regionBd;
	public org.andengine.opengl.c.c.c regionBe;
	public org.andengine.opengl.c.c.c regionBf;
	public org.andengine.opengl.c.c.c regionBg;
	public org.andengine.opengl.c.c.c regionBh;
	public org.andengine.opengl.c.c.c regionBi;
	public org.andengine.opengl.c.c.b regionBj;
	public org.andengine.opengl.c.c.b regionBk;
	public org.andengine.opengl.c.c.c regionBl;
	public org.andengine.opengl.c.a.a.a_2 tiledAtlasBm;
	public org.andengine.opengl.c.a.a.c tiledRegionBn;
	public org.andengine.opengl.c.a.a.c tiledRegionBo;
	public org.andengine.opengl.c.a.a.c tiledRegionBp;
	/**
	 * Package-private, unlike its neighbours; releaseMainTextures calls g on it with no null
	 * check, so it must be assigned before that call.
	 */
	org.andengine.opengl.c.a.a.c tiledRegionBq;
	public org.andengine.opengl.c.c.b regionBr;
	public org.andengine.opengl.c.c.c regionBs;
	public org.andengine.opengl.c.c.c regionBt;
	public org.andengine.opengl.c.c.c regionBu;
	public org.andengine.opengl.c.c.c regionBv;
	public org.andengine.opengl.c.c.c regionBw;
	public org.andengine.opengl.c.c.b regionBx;
	public org.andengine.opengl.c.c.c regionBy;
	public org.andengine.opengl.c.c.c regionBz;
	public org.andengine.opengl.c.a.a.c tiledRegionBA;
	public org.andengine.opengl.c.a.a.c tiledRegionBB;
	public org.andengine.opengl.c.c.b regionBC;
	public org.andengine.opengl.c.c.b regionBD;
	public org.andengine.opengl.a.a_2 textureBE;
	/**
	 * spriteBG to spriteCj have the same type as clickSound and the other sound fields further
	 * down.
	 */
	public org.andengine.a.c.a_2 spriteBG;
	public org.andengine.a.c.a_2 spriteBH;
	public org.andengine.a.c.a_2 spriteBI;
	public org.andengine.a.c.a_2 spriteBJ;
	public org.andengine.a.c.a_2 spriteBK;
	public org.andengine.a.c.a_2 spriteBL;
	public org.andengine.a.c.a_2 spriteBM;
	public org.andengine.a.c.a_2 spriteBN;
	public org.andengine.a.c.a_2 spriteBO;
	public org.andengine.a.c.a_2 spriteBP;
	public org.andengine.a.c.a_2 spriteBQ;
	public org.andengine.a.c.a_2 spriteBR;
	public org.andengine.a.c.a_2 spriteBS;
	public org.andengine.a.c.a_2 spriteBT;
	public org.andengine.a.c.a_2 spriteBU;
	public org.andengine.a.c.a_2 spriteBV;
	public org.andengine.a.c.a_2 spriteBW;
	public org.andengine.a.c.a_2 spriteBX;
	public org.andengine.a.c.a_2 spriteBY;
	public org.andengine.a.c.a_2 spriteBZ;
	public org.andengine.a.c.a_2 spriteCa;
	public org.andengine.a.c.a_2 spriteCb;
	public org.andengine.a.c.a_2 spriteCc;
	public org.andengine.a.c.a_2 spriteCd;
	public org.andengine.a.c.a_2 spriteCe;
	public org.andengine.a.c.a_2 spriteCf;
	public org.andengine.a.c.a_2 spriteCg;
	public org.andengine.a.c.a_2 spriteCh;
	public org.andengine.a.c.a_2 spriteCi;
	public org.andengine.a.c.a_2 spriteCj;
	/**
	 * Sound fields without an initializer also start null.
	 */
	public org.andengine.a.c.a_2 overlay = null;
	
	/**
	 * OptionsScene passes this as the font of its Music and Sound labels.
	 */
	public org.andengine.opengl.a.a_2 font;
	int frameCount = 0;
	public org.andengine.b.a.a_2 engineOptions;
	/**
	 * Created eagerly during class initialization, which the JVM runs once, so every caller gets
	 * this same object with all its instance field initializers already applied.
	 */
	private static final GameResources instance = new GameResources();
	/**
	 * Vertex buffer handle from init; OptionsScene passes it to each button, slider and label it
	 * builds.
	 */
	public e vbo;
	/**
	 * Starts empty but non-null, so callers can add to it without a null check.
	 */
	public ArrayList<org.andengine.opengl.c.c.b> regionList = new ArrayList<org.andengine.opengl.c.c.b>();
	/**
	 * These explicit nulls match the default for object fields.
	 */
	public org.andengine.a.c.a_2 spriteCk = null;
	public org.andengine.a.c.a_2 spriteCl = null;
	public org.andengine.a.c.a_2 spriteCm = null;
	public org.andengine.a.c.a_2 spriteCn = null;
	public org.andengine.a.c.a_2 spriteCo = null;
	public org.andengine.a.c.a_2 spriteCp = null;
	public org.andengine.a.c.a_2 spriteCq = null;
	public org.andengine.a.c.a_2 spriteCr = null;
	public org.andengine.a.c.a_2 spriteCs = null;
	/**
	 * soundCt to soundCz have the same type as levelMusic and the other music slots further down.
	 */
	public org.andengine.a.b.a_2 soundCt;
	public org.andengine.a.b.a_2 soundCu;
	public org.andengine.a.b.a_2 soundCv;
	public org.andengine.a.b.a_2 soundCw;
	public org.andengine.a.b.a_2 soundCx;
	public org.andengine.a.b.a_2 soundCy;
	public org.andengine.a.b.a_2 soundCz;

	/**
	 * Calls g on tiledRegionBq and then asks for a garbage collection; System.gc is only a hint,
	 * so a collection is not guaranteed.
	 */
	public final void releaseMainTextures() {
		tiledRegionBq.g();
		System.gc();
	}

	/**
	 * Same pattern as releaseMainTextures, applied to tiledRegionBn and then tiledRegionBo; both
	 * must be non-null, and if the first call throws, the second never runs.
	 */
	public final void releaseMenuTextures() {
		tiledRegionBn.g();
		tiledRegionBo.g();
		System.gc();
	}

	public static void clearInstance() {
	}

	/**
	 * The music, sound and vibration flags all start false, and this class stores them only in
	 * memory.
	 */
	public boolean musicEnabled = false;

	public boolean soundEnabled = false;
	public boolean vibrationEnabled = false;
	public int selectedLevel;

	public int currentWorld = -1;
	public boolean tutorialEnabled = true;
	public SoundManager soundManager;

	public float displayScale;

	/**
	 * Walks the e collection of the given source and calls g on the d of each entry; an empty
	 * collection does nothing, and unlike the release methods this one makes no garbage collection
	 * request.
	 */
	public static void disposeTextures(n aTextureSource) {
		for (m textureSource : aTextureSource.e) {
			textureSource.d.g();
		}
	}

	/**
	 * Hands the teardown to the Android UI thread and returns at once, so the scene may not be
	 * torn down yet when this method returns; scene is final because the anonymous Runnable
	 * captures it.
	 */
	public final void clearScene(final org.andengine.c.c.e scene) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					for (int i = 0; i < scene.M(); i++) {
						// Each child has its own try, so a throw from one child's N or V skips
						// only that child; the outer try also catches a throw from M or c.
						try {
							b_2 child = scene.c(i);
							child.N();
							child.V();
						} catch (Exception e) {
						}
					}
				} catch (Exception ex) {
				}
				// The scene-level calls run in the order p, o, R, Q, O, N, q, V inside one try, so
				// the first exception skips every later call, including System.gc, and that
				// exception is discarded.
				try {
					scene.p();
					scene.o();
					scene.R();
					scene.Q();
					scene.O();
					scene.N();
					scene.q();
					scene.V();
					System.gc();
				} catch (Exception ex) {
				}
			}
		});

	}

	public LevelSelectScene levelSelectScene = null;

	public static GameResources getInstance() {
		return instance;
	}

	/**
	 * Must run before any scene is built, because OptionsScene reads activity, engine, vbo and
	 * engineOptions through getInstance.
	 */
	public static void init(final org.andengine.b.a_2 pEngine,
			final GameActivity pActivity,
			final org.andengine.b.a.a_2 engineOptions,
			final e vbo) {
		// Each call overwrites all four fields, even with null arguments, and nothing stops a
		// second call from replacing earlier values.
		getInstance().engine = pEngine;
		getInstance().activity = pActivity;
		getInstance().engineOptions = engineOptions;
		getInstance().vbo = vbo;
	}

	public LevelSettings levelSettings = null;
	public GameScene gameData;
	/**
	 * Default layout size that OptionsScene reads; with width 620 its centre is 310, and its
	 * slider track runs from 110 to 510.
	 */
	public float screenWidth = 620f;
	public float screenHeight = 1000f;
	public int totalStars = 0;
	public boolean levelCompleted = false;

	public String playerName = "";
	public boolean adsRemoved = false;
	public int attemptCount = 0;
	public float touchStartX = 0f;
	public float touchStartY = 0f;
	/**
	 * One shared generator, seeded when the instance is built, so every user draws from the same
	 * sequence.
	 */
	public Random random = new Random();

	public boolean paused = false;
	public boolean stateFlag = false;

	/**
	 * Static shortcut that writes gameData on the shared instance, replacing any earlier reference
	 * without a check.
	 */
	public static void setGameData(final GameScene pGameData) {
		getInstance().gameData = pGameData;
	}

	// Atlases, regions, sounds and music that SceneManager and GameActivity load, and the scenes read.
	public org.andengine.opengl.c.a.a.c levelSelectAtlas, mainAtlas, secondAtlas, hudAtlas, backgroundAtlas, enemyAtlas, bossAtlas, wideAtlas, smallAtlas, iconAtlas, tallAtlas, resultAtlas;
	public org.andengine.opengl.c.c.c levelButtonRegion, backButtonRegion, arrowRegion, worldsButtonRegion, starsRegion;
	public org.andengine.opengl.c.c.b specialLevelRegion, backgroundRegion;
	public org.andengine.opengl.c.c.c bonusBlock, destroyBlock, standDestBlock, weaponTexture, starTexture, coinRegion, diamondRegion, flameBullet, cloudsBonus, movingPlatform, platforms, plusCoinsButton, resumeButton, restartRegion, menuRegion, starRegion;
	public org.andengine.opengl.c.c.c trampoline, beetle, snowball, egg, frog, spider, cannon, fallBlockEnemy, flyingFish, snail, vbird, seaBomb, seaFish, crab, octopus, bee, hedgehog, turtle, bird;
	public org.andengine.opengl.c.c.c jumpArrow, downButton, shotButton, dpadButton, playerTextureRegion, pauseButton, arrow150, bossBone, cactus, saw, flagWaving2, castleFireball, bossSprite;
	public org.andengine.opengl.c.c.b mushRegion, balloonRegion, seaBack, platformCircle, swimBubble, castleFinish, dPad, chain, chain2, flagStand, backgroundUnderBonus, arrow;
	public org.andengine.opengl.c.c.c playRegion, optionsRegion, newGameRegion, backRegion, nextLevelRegion, achievementsRegion, leaderboardsRegion;
	public ArrayList<org.andengine.opengl.c.c.b> backgroundSprites = new ArrayList<org.andengine.opengl.c.c.b>();
	public int currentBackground = 0;
	public org.andengine.a.c.a_2 dashSound, walkSound, groundAttackSound, jumpSound, jumpChargeSound, flySound, sweepSound, bossAttackSound, bossFireSound, activeAttackSound;
	/**
	 * OptionsScene null-checks clickSound before calling e on it, so leaving it unassigned causes
	 * no failure there.
	 */
	public org.andengine.a.c.a_2 clickSound, upgradeSound, downgradeSound, pipeSound, flagSound, levelCompleteSound, newHighScoreSound, coinSound, starSound, mushSound, balloonSound, bonusSound, checkpointSound, hurrySound, laserSound;
	public org.andengine.a.b.a_2 levelMusic, pauseMusic, defaultAreaMusic, alternateAreaMusic, flagMusic, bossMusic;
	public org.andengine.opengl.a.a_2 loadingFont, levelFont;
	/**
	 * These mode flags all start false, and no method in this class changes them.
	 */
	public boolean bossBattleActive = false;
	public boolean playGamesHidden = false;
	public boolean levelInProgress = false;
	public boolean inLevelSelect = false;
	/** The world that level select opens on; negative means none, and level select resets it. */
	public int worldToShow = -1;

	/**
	 * Unloads the level-select atlas before a level starts; SceneManager reloads it on the next
	 * visit.
	 */
	public final void unloadLevelSelectTextures() {
		// The null check lets this run even when the atlas was never assigned.
		if (levelSelectAtlas != null) levelSelectAtlas.g();
	}
}
