package garrorel.world.smash.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import garrorel.world.smash.R;
import garrorel.world.smash.base.BaseScene;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.PhysicsCleanupTask;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.enemy.Projectile;
import garrorel.world.smash.entity.EntityHideListener;
import garrorel.world.smash.entity.LevelClearListener;
import garrorel.world.smash.entity.Player;
import garrorel.world.smash.entity.PlayerPoseTimer;
import garrorel.world.smash.entity.RespawnTimer;
import garrorel.world.smash.options.LevelResultScene;
import garrorel.world.smash.options.ParallaxBackground;

/**
 * A level, built from assets/levels/&lt;level&gt;.tmx and played with the HUD controls.
 * <p>
 * Level file: a TMX map of 64 px tiles, 11 tiles high (704 px), with no tile layers. Map
 * properties (all optional): time (seconds, 300), max (the level's maximum score, 1000), end (the
 * camera's right bound in the main area, the map width), pipeExit, pipeExitX, pipeExitY (balloon
 * ride: the x where the player lands in the sky area, then that area's camera bounds: from
 * pipeExitX + 64 to pipeExitY). One object group "objects"; each object's type says what it is,
 * x and y are TMX values (top-left, y down) and blocks are 64 x 64:
 * <ul>
 * <li>start: the player's centre (x, y; x of 600 or more, as the camera's left bound after a death
 * is x - 600); ground: a static box (x, y, width, height);
 * <li>block: BrickBlock; property 0 is the kind ("brick"), its value the blockType (0 or 1);
 * property 1, if any, names the payload: coin, star, diamond, mush or baloon;
 * <li>once: OneShotBlock, property 0 names the payload; hidden: HiddenBlock, the same;
 * <li>boss: BossEncounter (boss and attack = level / 10); spawner: MinionSpawner; falling:
 * FallingSprite; sensor: ApproachSensor;
 * <li>flag: the pole's foot (x, y), where the level is cleared; checkpoint: from x on, the player
 * comes back here after a death;
 * <li>pipe (x, y, width, height): ducking on it goes down into an area: properties x (where the
 * player lands), min and max (that area's camera from min + 64 to max), area (0 default music, 2
 * the alternate); back (same box): ducking on it returns: properties x, y (764 - the height at
 * which the player comes out) and max (the camera's bounds there: x - 600 to max).
 * </ul>
 * Pictures: block bonusBlock (tiles blockType * 3 on), once and hidden standDestBlock, boss
 * bossSprite, spawner cannon, falling movingPlatform, sensor fallBlockEnemy. Fixture categories:
 * 1 ground and blocks, 2 the player, 16 enemy obstacles, 32 shots, 64 enemies, 128 the floor line.
 * Level 1 shows blocks, a gap and a check point, 2 and 6 pipes, 3, 6 and 7 balloons, 4 to 7 the
 * other blocks and enemies, 10 to 80 the bosses.
 */
public class GameScene extends BaseScene {

	/** Int constants like SceneManager.SceneType. */
	public static final class State {
		protected State() { };
		public static final int FIRST = 1;
		public static final int SECOND = 2;
		public static final int THIRD = 3;

		public static int[] values() {
			return new int[] { FIRST, SECOND, THIRD };
		}
	}

	/** Shots: sensors that touch no body; hits are found by overlap. */
	public static FixtureDef projectileFixture = org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 32, (short) 0);
	/** Category 16: stops enemies (they take 16 in their mask), never the player. */
	public static FixtureDef obstacleFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 16, (short) -1);
	static final FixtureDef groundFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f, false, (short) 1, (short) -1);
	static final FixtureDef enemyFixtureDef = org.andengine.d.a.a.d.a(1, 0, 0.5f, false, (short) 64, (short) 81);

	public Player player;
	public org.andengine.d.a.a.e physicsWorld;
	public org.andengine.b.a.a_2 engineContext;
	public boolean canCollide = true, editorMode, levelDone, bossDead, enemyStateChanged, paused, soundEnabled = true;
	public Object[][] grid, blockGrid;
	public int coins, hiddenBlocksFound, blocksDestroyed, score, lives = 3, bullets, levelIndex, maxScore, kills, playerStateInLevel, areaType, timeLeft;
	/** The player's live shots. */
	public List<Projectile> turrets = new ArrayList<Projectile>();
	public org.andengine.a.b.a_2 currentMusic;
	public org.andengine.c.a_2 overlay, spawnQueue = new org.andengine.c.a_2();
	public org.andengine.c.f.b_2 timerText, scoreText, coinText;
	public org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
	public LevelResultScene completeScreen;
	public SharedPreferences preferences;
	public float pipeExit, pipeExitX, pipeExitY;

	private int levelTime, footContacts;
	private float height, end, respawnX, flagX = Float.MAX_VALUE, flagY;
	private boolean frozen, timedOut;
	private final ArrayList<org.andengine.d.b.d> pipes = new ArrayList<org.andengine.d.b.d>(), checkpoints = new ArrayList<org.andengine.d.b.d>();
	private org.andengine.c.b.b transition;

	public GameScene(int levelId) {
		levelIndex = levelId;
		GameResources.setGameData(this);
		resources.levelInProgress = true;
		preferences = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		bullets = preferences.getInt("bullets", 0);
		playerStateInLevel = preferences.getInt("playerState", 0);
		engineContext = resources.engineOptions;
		completeScreen = new LevelResultScene(vbo);
		currentMusic = resources.levelMusic;
		physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -20), false);
		physicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				if (!isFoot(contact)) return;
				// the foot reaches ground: landed, and a jump is allowed again
				if (footContacts++ == 0) {
					player.resetJumpCount();
					player.hasLanded = true;
					player.a(new org.andengine.b.b.b.b(0.1f, new PlayerPoseTimer(player, player.aL)));
				}
			}

			@Override
			public void endContact(Contact contact) {
				if (isFoot(contact) && --footContacts == 0) player.clearJumpCount();
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});

		org.andengine.d.b.n map;
		try {
			map = org.andengine.d.b.TmxLoader.load(activity, "levels/" + levelId + ".tmx");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		height = map.getPixelHeight();
		end = number(map.properties.get("end"), map.getPixelWidth());
		levelTime = timeLeft = (int) number(map.properties.get("time"), 300);
		maxScore = (int) number(map.properties.get("max"), 1000);
		pipeExit = number(map.properties.get("pipeExit"), 0);
		pipeExitX = number(map.properties.get("pipeExitX"), 0);
		pipeExitY = number(map.properties.get("pipeExitY"), 0);
		grid = new Object[map.height + 1][map.width + 1];
		blockGrid = new Object[map.width * 2 + 2][map.height * 2 + 2];

		ParallaxBackground background = new ParallaxBackground(engineContext, 0);
		for (org.andengine.opengl.c.c.b region : resources.backgroundSprites)
			background.addEntry(new ParallaxBackground.ParallaxEntity(-0.2f, new org.andengine.c.e.e(512, 352, region, vbo)));
		c(background);
		overlay = new org.andengine.c.b.b(map.getPixelWidth() / 2, height / 2, map.getPixelWidth(), height, vbo);
		overlay.a(new org.andengine.g.a.c.a_2(0.1f, 0.1f, 0.2f, 1));
		overlay.b(false);
		c(overlay);

		org.andengine.d.b.TmxObjectGroup objects = map.getObjectGroup("objects");
		for (org.andengine.d.b.d o : objects.objects) {
			if ("start".equals(o.type)) {
				respawnX = o.x;
				player = new Player(o.x, height - o.y, vbo, engineContext, physicsWorld,
						org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 2, (short) 1995),
						org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 128, (short) 2),
						org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 2, (short) 1995), playerStateInLevel) {
					@Override
					public void gameOver() {
						die();
					}
				};
			}
		}
		player.wantsIdle = true;
		engineContext.a(0, end, height);
		for (org.andengine.d.b.d o : objects.objects)
			create(o);
		c(spawnQueue);
		c(player);

		// HUD: controls, texts and the transition curtain
		hud.aM = true;
		hud.c(new org.andengine.c.e.e(155, 90, resources.dPad, vbo));
		button(90, 90, resources.dpadButton, 0).d(true);
		button(220, 90, resources.dpadButton, 1);
		button(1100, 90, resources.jumpArrow, 2);
		button(1100, 230, resources.downButton, 3);
		button(960, 90, resources.shotButton, 4);
		button(1140, 650, resources.pauseButton, 5);
		scoreText = new org.andengine.c.f.b_2(150, 650, resources.font, activity.getString(R.string.score) + "\n" + score, vbo);
		hud.c(scoreText);
		hud.c(new org.andengine.c.e.f(400, 635, resources.coinRegion, vbo));
		coinText = new org.andengine.c.f.b_2(470, 635, resources.font, "x" + coins, vbo);
		hud.c(coinText);
		timerText = new org.andengine.c.f.b_2(850, 650, resources.font, activity.getString(R.string.time) + "\n" + timeLeft, vbo);
		hud.c(timerText);
		transition = new org.andengine.c.b.b(600, 352, 1200, 704, vbo);
		transition.a(org.andengine.g.a.c.a_2.b_3);
		transition.h(0);
		hud.c(transition);
		engineContext.a(hud);

		a(new org.andengine.b.b.b.b(1, true, new LevelCountdown(this)));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				// the level-clear slide and walk move the sprite; the body goes along
				if (player.isFinished) player.body.setTransform(player.z() / 32, player.A() / 32, 0);
				// frozen: the world stands still, the sprites stay on their bodies
				physicsWorld.a_(frozen ? 0 : pSecondsElapsed);
				for (int i = turrets.size() - 1; i >= 0; i--)
					if (!turrets.get(i).body.isActive()) turrets.remove(i);
				if (player.isHidden || player.isFinished) return;
				for (org.andengine.d.b.d checkpoint : checkpoints)
					if (checkpoint.x > respawnX && player.z() >= checkpoint.x && player.z() < end) {
						respawnX = checkpoint.x;
						if (resources.checkpointSound != null) resources.checkpointSound.e();
					}
				if (player.z() >= flagX && player.z() < flagX + 64) clearLevel();
			}

			@Override
			public void b_() {
			}
		});

		if (currentMusic != null) {
			currentMusic.k();
			currentMusic.e();
		}
	}

	private static float number(String value, float otherwise) {
		return value == null ? otherwise : Float.parseFloat(value);
	}

	private boolean isFoot(Contact contact) {
		return isFoot(contact.getFixtureA(), contact.getFixtureB()) || isFoot(contact.getFixtureB(), contact.getFixtureA());
	}

	private static boolean isFoot(Fixture foot, Fixture other) {
		return "foot".equals(foot.getUserData()) && !other.isSensor() && !"line".equals(other.getBody().getUserData());
	}

	/** One level object, as the class comment describes. */
	private void create(org.andengine.d.b.d o) {
		float x = o.x + 32, y = height - o.y - 32;
		int boss = Math.max(1, Math.min(8, levelIndex / 10));
		if ("ground".equals(o.type) || "pipe".equals(o.type) || "back".equals(o.type)) {
			org.andengine.d.a.a.d.a(physicsWorld, o.x + o.width / 2, height - o.y - o.height / 2, o.width, o.height,
					BodyDef.BodyType.StaticBody, groundFixtureDef).setUserData("ground");
			org.andengine.c.b.b box = new org.andengine.c.b.b(o.x + o.width / 2, height - o.y - o.height / 2, o.width, o.height, vbo);
			box.a(new org.andengine.g.a.c.a_2(0.4f, 0.3f, 0.2f, 1));
			c(box);
			if (!"ground".equals(o.type)) pipes.add(o);
		} else if ("block".equals(o.type)) {
			BrickBlock block = new BrickBlock(this, x, y, resources.bonusBlock, vbo, physicsWorld, groundFixtureDef, o, (int) (o.y / 64), (int) (o.x / 64));
			block.blockType = Integer.parseInt(o.e.get(0).value);
			block.tileIndex = block.blockType * 3;
			grid[block.row][block.column] = block;
			c(block);
		} else if ("once".equals(o.type)) {
			c(new OneShotBlock(this, x, y, resources.standDestBlock, vbo, physicsWorld, groundFixtureDef, o));
		} else if ("hidden".equals(o.type)) {
			HiddenBlock block = new HiddenBlock(this, x, y, resources.standDestBlock, vbo, physicsWorld, groundFixtureDef, (int) (o.x / 32), (int) (o.y / 32), o);
			block.a();
			c(block);
		} else if ("boss".equals(o.type)) {
			// the flying boss (5) keeps its static body in the air until its defeat makes it dynamic
			c(new BossEncounter(this, x, y, resources.bossSprite, vbo, physicsWorld, boss == 5 ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody, enemyFixtureDef, engineContext, boss, player, this, boss));
		} else if ("spawner".equals(o.type)) {
			c(new MinionSpawner(this, x, y, resources.cannon, vbo, physicsWorld, BodyDef.BodyType.StaticBody, enemyFixtureDef, engineContext, player, this));
		} else if ("falling".equals(o.type)) {
			c(new FallingSprite(this, x, y, resources.movingPlatform, vbo, physicsWorld, BodyDef.BodyType.StaticBody, groundFixtureDef, engineContext, player, 0));
		} else if ("sensor".equals(o.type)) {
			c(new ApproachSensor(this, x, y, resources.fallBlockEnemy, vbo));
		} else if ("flag".equals(o.type)) {
			flagX = o.x;
			flagY = height - o.y;
			c(new org.andengine.c.e.e(o.x, flagY + 192, resources.flagStand, vbo));
			org.andengine.c.e.a_2 flag = new org.andengine.c.e.a_2(o.x - 48, flagY + 350, resources.flagWaving2, vbo);
			flag.a(new long[] { 200, 200 }, null);
			c(flag);
		} else if ("checkpoint".equals(o.type)) {
			checkpoints.add(o);
		}
	}

	/** A HUD button: down and up go to control(id, ...). */
	private org.andengine.c.e.c button(float x, float y, org.andengine.opengl.c.c.c region, final int id) {
		org.andengine.c.e.c button = new org.andengine.c.e.c(x, y, region, vbo) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pEvent, float pX, float pY) {
				super.a(pEvent, pX, pY);
				if (pEvent.e() || pEvent.f()) control(id, pEvent.e());
				return true;
			}
		};
		hud.c(button);
		hud.a((org.andengine.c.c.d) button);
		return button;
	}

	/** 0 left, 1 right, 2 jump, 3 down, 4 shot, 5 pause. */
	void control(int id, boolean down) {
		if (id == 5) {
			if (down) pause(!paused);
			return;
		}
		boolean free = !paused && !player.isLocked && !player.isHidden && !player.isFinished;
		if (id < 2) {
			if (down && free) {
				player.walk(id == 1);
				if (player.jumpCount > 0) player.startFootAnimation();
			} else if (!down) {
				player.stop();
			}
		} else if (id == 2) {
			if (down && free && player.jumpCount > 0) player.jump();
		} else if (id == 3) {
			player.isDucking = down && free;
			player.startFootAnimation();
			if (player.isDucking) enterPipe();
		} else if (down && free && bullets > 0) {
			shoot();
		}
	}

	private void pause(boolean pause) {
		paused = pause;
		if (currentMusic == null) return;
		if (pause) currentMusic.f();
		else if (!player.isHidden) currentMusic.g();
	}

	/** A flame bullet the way the player faces. */
	private void shoot() {
		final float direction = player.isFlippedHorizontal() ? -1 : 1;
		Projectile shot = new Projectile(player.z() + direction * 40, player.A() - 20, resources.flameBullet, vbo, physicsWorld,
				BodyDef.BodyType.KinematicBody, projectileFixture, engineContext) {
			@Override
			public void updateProjectile() {
				if (a(engineContext)) b();
			}
		};
		shot.body.setLinearVelocity(direction * 16, 0);
		shot.a(new long[] { 60, 60, 60, 60 }, null);
		turrets.add(shot);
		spawnQueue.c(shot);
		if (resources.laserSound != null) resources.laserSound.e();
	}

	private void enterPipe() {
		for (org.andengine.d.b.d pipe : pipes) {
			if (player.jumpCount > 0 && Math.abs(player.z() - pipe.x - pipe.width / 2) < pipe.width / 2 && player.A() > height - pipe.y) {
				player.stop();
				if ("pipe".equals(pipe.type)) {
					areaType = (int) number(pipe.getProperty("area"), 0);
					player.startHere(number(pipe.getProperty("x"), 0), number(pipe.getProperty("min"), 0), this, number(pipe.getProperty("max"), 0));
				} else {
					player.returnFromArea(number(pipe.getProperty("x"), 0), number(pipe.getProperty("y"), 0), number(pipe.getProperty("max"), 0), this);
				}
				return;
			}
		}
	}

	/** The flag is reached: the player slides down the pole and LevelClearListener takes over. */
	private void clearLevel() {
		levelDone = true;
		player.isFinished = true;
		player.isLocked = true;
		player.stop();
		player.body.setActive(false);
		if (currentMusic != null) currentMusic.f();
		if (resources.flagSound != null) resources.flagSound.e();
		player.a(new org.andengine.c.a.l(1, player.A(), flagY + 42, new LevelClearListener(player, this)));
	}

	/**
	 * Death: a life less, the player drops out of sight, and after 2 s it comes back at the start or
	 * the last check point; with no lives left the game is over and level select is shown.
	 */
	void die() {
		if (player.isHidden || player.isFinished) return;
		player.isHidden = true;
		player.isLocked = true;
		player.stop();
		lives--;
		if (currentMusic != null) currentMusic.f();
		player.body.setLinearVelocity(0, 0);
		player.body.setActive(false);
		player.a(new org.andengine.c.a.l(1, player.A(), -player.D(), new EntityHideListener(player, player)));
		a(new org.andengine.b.b.b.b(2, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				if (lives <= 0) {
					disposeScene();
					SceneManager.getInstance().loadLevelSelect(engine);
					return;
				}
				player.isHidden = false;
				player.b(true);
				player.h(1);
				player.body.setType(BodyDef.BodyType.DynamicBody);
				player.body.setActive(true);
				timeLeft = levelTime;
				timedOut = false;
				new RespawnTimer(player, respawnX, end).a(pTimerHandler);
			}
		}));
	}

	public void addScore(int points) {
		score += points;
		scoreText.a(activity.getString(R.string.score) + "\n" + score);
	}

	public void updateCoinText() {
		coinText.a("x" + coins);
	}

	void removeBlock(BrickBlock block, boolean keep) {
		grid[block.row][block.column] = null;
	}

	void registerBlock(HiddenBlock block, boolean found) {
		grid[(int) ((height - block.A()) / 64)][(int) (block.z() / 64)] = block;
	}

	/**
	 * 1: the enemy does not touch the player, or cannot hurt it now (hidden, locked, invincible or
	 * star power); 2: it touches and the player shrinks and blinks; 3: it touches a player in form 0,
	 * who dies.
	 */
	public int adjustAttackState(Player p, org.andengine.c.e.a_2 enemy, boolean attacking, boolean harmful) {
		if (!harmful || p.isHidden || p.isLocked || p.isInvincible || p.isPaused || !p.a(enemy)) return 1;
		if (p.downgrade() == 1) {
			bullets = 0;
			p.isInvincible = true;
			p.blink();
			p.a(new org.andengine.b.b.b.b(2, new org.andengine.b.b.b.a_2() {
				@Override
				public void a(org.andengine.b.b.b.b pTimerHandler) {
					player.isInvincible = false;
				}
			}));
			return 2;
		}
		p.gameOver();
		return 3;
	}

	/** Leaves the level: music, HUD and camera back, bodies destroyed on the next frame, scene cleared. */
	public void disposeScene() {
		if (currentMusic != null) currentMusic.f();
		engineContext.a((org.andengine.b.a.a.a_2) null);
		engineContext.p = null;
		engineContext.a(0, 1200, 704);
		engineContext.a(600, 352);
		engine.a(new PhysicsCleanupTask(resources, physicsWorld));
		resources.clearScene(this);
	}

	/** A black curtain that closes and opens again while the player is moved. */
	public void startTransition() {
		transition.a(new org.andengine.c.a.p(new org.andengine.c.a.a_2(0.3f, 0, 1), new org.andengine.c.a.a_2(0.3f, 1, 0)));
	}

	/** Stops the scene's movers: the physics world is not stepped. */
	public void freeze() {
		frozen = true;
	}

	public void unfreeze() {
		frozen = false;
	}

	public static void playPowerUpSound() {
		if (GameResources.getInstance().upgradeSound != null) GameResources.getInstance().upgradeSound.e();
	}

	/** A broken block: four pieces of its type fly apart and fade. */
	static void breakBlock(GameScene scene, float x, float y, int blockType) {
		for (int i = 0; i < 4; i++) {
			final org.andengine.c.e.f piece = new org.andengine.c.e.f(x, y, scene.resources.destroyBlock, scene.vbo);
			piece.aL = blockType * 3 + i % 3;
			piece.g(0.4f);
			piece.a(new org.andengine.c.a.k(0.8f, x, x + (i % 2 == 0 ? -120 : 120), null));
			piece.a(new org.andengine.c.a.l(0.8f, y, y + (i < 2 ? 60 : -200), null));
			piece.a(new org.andengine.c.a.a_2(0.8f, 1, 0));
			piece.a(new org.andengine.c.a.c(0.8f, new EntityHideListener(scene.player, piece)));
			scene.c(piece);
		}
	}

	/** Time is up: the player is killed once. */
	static void timeUp(GameScene scene, boolean timeOut, boolean kill) {
		if (scene.timedOut || scene.player.isFinished) return;
		scene.timedOut = true;
		scene.player.gameOver();
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (!paused) super.a(pSecondsElapsed);
	}

	@Override
	public void onLoad() {
	}

	/** Back leaves to level select. */
	@Override
	public void onUnload() {
		disposeScene();
		SceneManager.getInstance().loadLevelSelect(engine);
	}

	@Override
	public void onPause() {
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneType.GAMEPLAY;
	}
}
