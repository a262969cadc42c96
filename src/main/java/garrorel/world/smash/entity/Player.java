/*
 * Abstract player that pairs the sprite with a Box2D dynamic body. walk and stop only set flags;
 * updateHandler's a_ callback turns isMoving, facingRight, isDucking, isBoosted and pose into
 * horizontal velocity, speeds up falls, follows with the camera and calls gameOver. form selects
 * the body polygon, the frame indices written to aL and the frame arrays; upgrade and downgrade
 * rebuild the main fixture and run a sequence through mirror. startHere, returnFromArea and
 * endHere are chained callbacks that keep the body kinematic and isLocked set until the last step
 * makes the body dynamic again. Music goes through the shared gameData.currentMusic, with
 * pendingMusic and savedMusic holding the tracks to return to.
 */
package garrorel.world.smash.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.GameScene;

public abstract class Player extends org.andengine.c.e.a_2 {

	public org.andengine.d.a.a.b	updateHandler;
	public b		bodySprite;
	public Body			body;
	/**
	 * Upward velocity set by jump; once useHighJump is true, jump overwrites it with
	 * highJumpSpeed, so it stays at 40 from then on.
	 */
	public int			jumpSpeed	= 20;
	public float		startX		= 0;
	public boolean		hasLanded	= false;
	public org.andengine.b.a.a_2		camera;
	public boolean		wantsIdle	= false;
	public boolean		isHidden	= false;
	private Body				floor;
	/**
	 * Also used as the non-ducking horizontal speed: 11 moves at ±11, or ±15 when boosted. mirror
	 * sets it to 0 while a resize or flash runs, which stops non-ducking movement unless the
	 * player is boosted.
	 */
	public int			pose = 11;
	/**
	 * Form 0 or below uses smallScale and midScale with a flat-topped body; above 0 uses
	 * largeScale with a taller polygon. Only form 2 uses the second frame set, whose indices are
	 * the form-0 indices plus 11, so stand 0 becomes 11 and air 9 becomes 20.
	 */
	public int	form			= 0;
	private float		smallScale	= 0.69f;
	private float		midScale	= 0.69f;
	private float		largeScale	= 0.9f;
	/**
	 * The pipe, flag, resize, blink and pause sequences set this flag, and each clears it in its
	 * own final callback or handler.
	 */
	public boolean		isTransitioning = false;
	private boolean		isTeleporting = false;
	/**
	 * Set when the player shrinks while crouched with jumpCount 0, so that the next
	 * startFootAnimation plays the duck frames once even if U is set.
	 */
	private boolean		needsIdle	= false;
	public org.andengine.d.a.a.e	physicsWorld;
	float				speedScale	= 1.0f;

	//Animations
	long				idleDelay	= 60;
	/**
	 * The small arrays hold one leading zero and the Big arrays hold twelve, each followed by
	 * eight copies of its delay (60, 30 or 100).
	 */
	long[]				idleFrames	= new long[] { 0, idleDelay, idleDelay, idleDelay, idleDelay, idleDelay, idleDelay,
		idleDelay, idleDelay };
	long[]				idleBigFrames	= new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, idleDelay,
		idleDelay, idleDelay, idleDelay, idleDelay, idleDelay, idleDelay, idleDelay };
	long				walkDelay	= 30;
	long[]				walkFrames	= new long[] { 0, walkDelay, walkDelay, walkDelay, walkDelay, walkDelay, walkDelay,
		walkDelay, walkDelay };
	long[]				walkBigFrames	= new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, walkDelay, walkDelay,
		walkDelay, walkDelay, walkDelay, walkDelay, walkDelay, walkDelay };
	long				runDelay	= 100;
	long[]				runFrames	= new long[] { 0, runDelay, runDelay, runDelay, runDelay, runDelay, runDelay,
		runDelay, runDelay };
	long[]				runBigFrames	= new long[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, runDelay, runDelay,
		runDelay, runDelay, runDelay, runDelay, runDelay, runDelay };

	// Actions
	public int			gameStarted	= 0;
	public boolean		isCarrying	= false;
	public boolean		isFinished	= false;
	/**
	 * Set while a pipe or flag sequence runs. It suppresses the fall-off check and makes startHere
	 * and returnFromArea return at once; RespawnTimer also clears it.
	 */
	public boolean		isLocked	= false;



	public Player(float pX, float pY, org.andengine.opengl.d.e vbo, org.andengine.b.a.a_2 camera,
			org.andengine.d.a.a.e physicsWorld, FixtureDef playerFixtureDef, FixtureDef floorFixtureDef,
			FixtureDef footFixtureDef, int form) {
		super(pX, pY, GameResources.getInstance().playerTextureRegion, vbo);

		this.physicsWorld = physicsWorld;
		// Stored so that startWidth can give the rebuilt fixture the same category and mask bits.
		collisionMask = (short) 1995;
		collisionCategory = (short) 2;
		this.form = form;

		J();

		if (form > 0) {
			g(largeScale);
		} else {
			e(smallScale);
			f(midScale);
		}

		final b sprite = new b(B() / 2, D() / 2 - 10, B()*0.5f, D()*0.7f, vbo);
		sprite.h(0);
		c(sprite);
		bodySprite = sprite;
		this.camera = camera;

		// small form has a flat top, larger forms reach higher
		float topFactor = (this.form > 0) ? 0.56f : 0.0f;

		// build body
		float width = B() * 0.6f / 32;
		// Polygon in body units, which are scene units divided by 32. With B() and D() both 64,
		// the sides are at ±0.408, the bottom is at −0.882, and the top is at 0 for the small form
		// or 0.504 for larger forms. startWidth repeats this formula.
		float Y = D() * 0.45f / 32;
		float fY = topFactor * Y + 0;
		float fdY = -Y * 4.9f / 5;
		float fW = -width * 1.7f / 5;
		float fWW = width * 1.7f / 5;

		Vector2[] verts = { new Vector2(fWW, fdY), new Vector2(fWW, fY), new Vector2(fW, fY), new Vector2(fW, fdY) };

		final Body body = org.andengine.d.a.a.d.a(physicsWorld, this, verts, BodyDef.BodyType.DynamicBody, playerFixtureDef);
		playerFixture = body.getFixtureList().get(0);
		this.body = body;
		this.body.setUserData("player");
		// Fixed rotation keeps the box upright; bullet mode turns on continuous collision against
		// other dynamic bodies as well.
		this.body.setFixedRotation(true);
		this.body.getFixtureList().get(0).setUserData("playerBody");
		this.body.setBullet(true);

		// add foot
		PolygonShape sensorShape = new PolygonShape();
		// Foot box of 1.212 by 0.625 body units, centred 1.36 below the body origin; the shape can
		// be disposed once createFixture has copied it.
		sensorShape.setAsBox(0.606f, 0.3125f, new Vector2(0, -1.36f), 0);
		footFixtureDef.shape = sensorShape;
		this.body.createFixture(footFixtureDef).setUserData("foot");
		sensorShape.dispose();

		// build floor
		this.floor = org.andengine.d.a.a.d.a(physicsWorld, 0, 0, 0, 2000, floorFixtureDef);
		floor.setUserData("line");

		// update handling
		updateHandler = new org.andengine.d.a.a.b(this, this.body, true, false) {
			@Override
			public final void a_(float pSecondsElapsed) {
				super.a_(pSecondsElapsed);

				camera.a_(0.1f);
				
				// Calls gameOver once A() is at or below minus half of D(), except while isLocked
				// or isHidden is set.
				if (!isLocked && !isHidden && Player.this.A() <= (0 - Player.this.D() / 2)) gameOver();

				//keep body falling
				if (body.getLinearVelocity().y < 0 && body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
					body.setLinearDamping(0.0f);
					if (!isDucking) body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
				} else if (!isBusy) {
					body.setLinearDamping(3f);
				}

				//horizontal movement
				if (isMoving && gameStarted > 0) {
					// Ducking uses boostSpeed (5) when jumpCount > 0 and baseSpeed (8) otherwise;
					// not ducking uses pose; a boost adds 4. So a ducking player with jumpCount 0
					// moves at ±8, or ±12 when boosted.
					int isBoosted = (Player.this.isBoosted) ? 4 : 0;

					if (body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
						if (facingRight == false) {
							if (isDucking) {
								if (Player.this.jumpCount > 0) {
									body.setLinearVelocity(new Vector2(-(isBoosted + boostSpeed), body.getLinearVelocity().y));
								} else {
									body.setLinearVelocity(new Vector2(-(isBoosted + baseSpeed), body.getLinearVelocity().y));
								}
							} else {
								body.setLinearVelocity(new Vector2(-(isBoosted + pose), body.getLinearVelocity().y));
							}
							Player.this.d(true);
						} else {
							if (isDucking) {
								if (Player.this.jumpCount > 0) {
									body.setLinearVelocity(new Vector2((isBoosted + boostSpeed), body.getLinearVelocity().y));
								} else {
									body.setLinearVelocity(new Vector2((isBoosted + baseSpeed), body.getLinearVelocity().y));
								}		
							} else {
								body.setLinearVelocity(new Vector2((isBoosted + pose), body.getLinearVelocity().y));
							}

							//move camera
							if (Player.this.z() > 600 && camera.b() < Player.this.z() - 600 && Player.this.z() < camera.c() - 600) {
								camera.a(Player.this.z() - 600, camera.c(), camera.d());
								floor.setTransform(new Vector2(camera.b() / 32, floor.getWorldCenter().y), 0);
							}
							Player.this.d(false);
						}
					}
				}
			}
		};

		physicsWorld.a(updateHandler);
		// the level's music, which RespawnTimer restores after a death before any area was visited
		pendingMusic = GameResources.getInstance().gameData.currentMusic;
		camera.p = this;
		gameStarted = 2;
	}


	//======================================================
	// ACTIONS
	//======================================================

	private int	boostSpeed		= 5;
	private int	baseSpeed		= 8;
	/**
	 * Above 0 it selects the moving frame arrays, the slower ducking speed and the pipe pose.
	 * resetJumpCount and the ends of transitions set it to 1, and clearJumpCount sets it to 0.
	 */
	public int	jumpCount		= 0;
	public boolean isBusy		= false;
	public boolean		isInvincible	= false;
	public boolean		isMoving		= false;
	private boolean		facingRight		= true;
	private boolean		isBoosted		= false;
	private boolean		useHighJump		= false;
	public boolean		isDucking		= false;
	public long				ticks			= 0;
	public boolean isFrozen		= false;
	public boolean isPaused     = false;
	public boolean hasExitedPipe = false;
	org.andengine.a.b.a_2		savedMusic;
	Fixture playerFixture;
	private org.andengine.a.b.a_2		pendingMusic;
	private Vector2		savedVelocity	= new Vector2();
	private short collisionMask;
	private short collisionCategory;

	/**
	 * Move the floor line to the left edge of the camera
	 */
	public final void updateFloor() {
		floor.setTransform(new Vector2(camera.b() / 32, floor.getWorldCenter().y), 0);
	}

	public final int getSpeedLevel() {
		// Any pose other than 11, including the temporary 0 set by mirror, counts as level 2.
		return pose == 11 ? 1 : 2;
	}

	public final void resetSpeed() {
		// A pose of 0 belongs to a running resize, which restores the pose itself, so it is left
		// alone.
		if (pose != 0) {
			pose = 11;
		}
		if (U) {
			startFootAnimation();
		}
	}

	public final void upgrade(int state) {
		if (GameResources.getInstance().upgradeSound != null) GameResources.getInstance().upgradeSound.e();
		// upgrade(1) rebuilds the taller fixture and grows. upgrade(2) only flashes; because form
		// is assigned after mirror(2), mirror still sees the old form, so coming from form 1 it
		// uses 5 instead of 4. Any other state only plays the sound.
		if (state == 1) {
			startWidth(false);
			form = 1;
		} else if (state == 2) {
			mirror(2);
			form = 2;
		}
	}
	
	public final void startHere(final float velocity, final float cameraDelta, final GameScene scene, final float height) {
		// unpause runs first so that the track the handler later saves in pendingMusic is the one
		// from before pause.
		if (isLocked) return;
		unpause();
		
		if (GameResources.getInstance().pipeSound!=null) GameResources.getInstance().pipeSound.e();
		// A kinematic body ignores gravity and forces, so it stays where it is while the l
		// modifier runs.
		body.setType(BodyDef.BodyType.KinematicBody);
		isTransitioning = true;
		isLocked = true;
		isTeleporting = true;
		
		a(new org.andengine.c.a.l(1.5f, A(),
				A() - 150, new org.andengine.c.a.h.a_2() {
					
					@Override
					public void a(Object pItem) {
						setPipePose();
					}
					
					@Override
					public void a(org.andengine.g.g.g pEntity, Object pObject) {
						body.setTransform(z() / 32, A() / 32, 0);
						GameResources.getInstance().gameData.startTransition();
						
						Player.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
							
							@Override
							public void a(org.andengine.b.b.b.b pTimerHandler) {
								GameResources.getInstance().gameData.overlay.b(true);
								// Stores the track to return to. returnFromArea and
								// RespawnTimer restore it. If areaType is neither 0 nor 2,
								// currentMusic stays as it was.
								pendingMusic = GameResources.getInstance().gameData.currentMusic;
								if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.f();
								// The old track gets f(), the area track gets k(), and it also
								// gets e() unless the player is hidden.
								if (scene.areaType == 0) {
									GameResources.getInstance().gameData.currentMusic = GameResources.getInstance().defaultAreaMusic;
								} else if (scene.areaType == 2) {
									GameResources.getInstance().gameData.currentMusic = GameResources.getInstance().alternateAreaMusic;
								}
								if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
								if (!isHidden && GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.e();
								body.setType(BodyDef.BodyType.DynamicBody);
								// The camera is set from cameraDelta + 64 and height, and the body
								// is placed at velocity / 32 and y 23.4375 body units, which is
								// 750 in scene units.
								camera.a(cameraDelta + 64, height, camera.d());
								body.setTransform(velocity / 32, 23.4375f, 0);
								scene.unfreeze();
								isLocked = false;
								// Both branches call updateAirPose; only the non-ducking branch
								// also resets jumpCount to 1.
								if (isDucking) {
									updateAirPose();
								} else {
									jumpCount = 1;
									updateAirPose();
								}
								isTransitioning = false;
							}
						}));
					}		
		}));
	}
	
	/**
	 * Reverse of startHere in three stages. First comes a 1.5f modifier with the scene frozen;
	 * then pendingMusic is restored and a 0.3f handler places the body and camera; last, a second
	 * 1.5f modifier ends by making the body dynamic and unfreezing the scene.
	 */
	public final void returnFromArea(final float velocity, final float cameraDelta, final float height, final GameScene scene) {
		if (isLocked) return;
		
		if (GameResources.getInstance().pipeSound!=null) GameResources.getInstance().pipeSound.e();
		body.setType(BodyDef.BodyType.KinematicBody);
		stop();
		setPipePose();
		isLocked = true;
		isTransitioning = true;

		scene.freeze();
		a(new org.andengine.c.a.l(1.5f, A(),
				A() - 150, new org.andengine.c.a.h.a_2() {
					
					@Override
					public void a(Object pItem) {
						setPipePose();
					}
					
					@Override
					public void a(org.andengine.g.g.g pEntity, Object pObject) {
						if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.f();
						GameResources.getInstance().gameData.currentMusic = pendingMusic;
						if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
						if (!isHidden && GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.e();
						body.setTransform(z() / 32, A() / 32, 0);
						GameResources.getInstance().gameData.startTransition();
						
						Player.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
							
							@Override
							public void a(org.andengine.b.b.b.b pTimerHandler) {
								// The camera x is velocity − 600, the same offset the follow logic
								// uses. The next modifier runs from 572 − cameraDelta to 764 −
								// cameraDelta, so with cameraDelta 100 it runs from 472 to 664.
								body.setTransform(velocity / 32, cameraDelta / 32, 0);
								camera.a(velocity - 600, height, camera.d());
								updateFloor();
								Player.this.a(new org.andengine.c.a.l(1.5f, 572f - cameraDelta, 704f - cameraDelta + 60f,
										new org.andengine.c.a.h.a_2() {

									@Override
									public void a(Object pItem) {
										setStandPose();
									}

									@Override
									public void a(org.andengine.g.g.g pEntity, Object pObject) {
										GameResources.getInstance().gameData.overlay.b(false);
										body.setTransform(velocity / 32, A() / 32, 0);
										body.setType(BodyDef.BodyType.DynamicBody);
										scene.unfreeze();
										isTransitioning = false;
										isTeleporting = false;
										isLocked = false;
										jumpCount = 1;
										setStandPose();
										isTransitioning = false;
										GameResources.getInstance().gameData.player.hasExitedPipe = true;
									}
								}));
							}
						}));
					}
					
				}));
	}
	
	/**
	 * Unlike the pipe methods, this does not check isLocked. x is the flag's z() minus 29, or
	 * minus 31 above form 0. y is the flag's A() − D()/2 plus 37, or plus 16 above form 0, so a
	 * small player beside a flag at 500 with D() 64 gets 505.
	 */
	public final void endHere(org.andengine.c.e.e flagSprite, final float xVelocity, final float yVelocity, final float flagHeight) {
		unpause();
		isTransitioning = true;
	
		if (GameResources.getInstance().flagSound!=null) GameResources.getInstance().flagSound.e();
		isTeleporting = true;
		isLocked = true;
		body.setType(BodyDef.BodyType.KinematicBody);
		stop();
		
		int offset = 29;
		
		if (form <=0) offset = 29;
		else offset = 31;
		
		float X = flagSprite.z() - offset;
		float Y = flagSprite.A() - D() / 2;
		
		if (form <=0) Y += 37;
		else Y += 16;
		
		body.setTransform(X / 32, Y / 32, 0);
		c(Y);

		b(X);
		d(false);
		
		
		
		// The end value is 900 minus the gap between the flag's A() and the player's, so a gap of
		// 100 gives 800.
		float diff = 900 - (flagSprite.A() - A());
		a(new org.andengine.c.a.l(2, A(), diff, new org.andengine.c.a.h.a_2() {
			
			@Override
			public void a(Object pItem) {
				updateAirPose();
			}
			
			@Override
			public void a(org.andengine.g.g.g pEntity, Object pObject) {
				body.setTransform(z() / 32, A() / 32, 0);
				GameResources.getInstance().gameData.startTransition();
				
				Player.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
					
					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						// The level track goes into pendingMusic before flagMusic replaces it, so
						// RespawnTimer and returnFromArea can bring it back later.
						pendingMusic = GameResources.getInstance().gameData.currentMusic; 			
						if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.f();
						GameResources.getInstance().gameData.currentMusic = GameResources.getInstance().flagMusic;
						if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
						if (!isHidden && GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.e();

						GameResources.getInstance().gameData.overlay.b(true);
						
						// The body goes to xVelocity / 32 and y 15.625 body units (500 in scene
						// units), the camera to yVelocity + 64 and flagHeight, and all locks
						// clear.
						body.setTransform(xVelocity / 32 , 500f / 32, 0);
						body.setType(BodyDef.BodyType.DynamicBody);
						camera.a(yVelocity + 64, flagHeight, camera.d());
						isTeleporting = false;
						isLocked = false;
						isTransitioning = false;
					}
				}));
			}
			
		}));
	}
	
	/**
	 * Small gives a flat top and the shrink sequence; otherwise the top is 0.56 and the grow
	 * sequence runs. Because the old fixture is destroyed first, the body briefly has only its
	 * foot fixture.
	 */
	private void startWidth(boolean small) {
		body.destroyFixture(playerFixture);
		float width = 0;

		if (small) {
			width = .0f;
			mirror(1);
		} else {
			width = .56f;
			mirror(0);
		}

		float wideX = B() * 0.6f / 32;
		float Y = D() * 0.45f / 32;
		float fY = width * Y + 0;
		float fdY = -Y * 4.9f / 5;
		float fW = -wideX * 1.7f / 5;
		float fWW = wideX * 1.7f / 5;

		Vector2[] verts = { new Vector2(fWW, fdY), new Vector2(fWW, fY), new Vector2(fW, fY), new Vector2(fW, fdY) };

		//create box 2d fixture def
		final PolygonShape poly = new PolygonShape();
		poly.set(verts);
		final FixtureDef playerFixtureDefPoly = new FixtureDef();
		playerFixtureDefPoly.shape = poly;
		
		// The filter bits come from the values the constructor stored; friction 1, restitution 0
		// and isSensor false are always set here.
		playerFixtureDefPoly.filter.categoryBits = collisionCategory;
		playerFixtureDefPoly.filter.maskBits = collisionMask;
		playerFixtureDefPoly.isSensor = false;
		
		playerFixtureDefPoly.friction = 1.0f;
		playerFixtureDefPoly.restitution = 0.0f;
		
		playerFixture = body.createFixture(playerFixtureDefPoly);
		playerFixture.setUserData("playerBody");
		
		poly.dispose();
	}

	/**
	 * Marks the player busy and starts one of three sequences. A separate 1-second handler clears
	 * isTransitioning, independent of how long the sequence runs.
	 */
	private void mirror(int pose) {
		isBusy = true;
		isTransitioning = true;
		//0 = grow
		//1 = shrink
		//2 = flash

		if (pose == 0) {
			a(new org.andengine.c.a.i(new p(new o(largeScale, smallScale,
					largeScale, midScale), new o(smallScale, largeScale, midScale, largeScale)), 
					3, new org.andengine.c.a.h.a_2() {
				
				// Captured when the listener is created, then written back on finish, undoing the
				// temporary pose = 0. A 0 captured from an earlier resize still running is not
				// written back: that resize restores the pose itself.
				int reset = Player.this. pose;

				@Override
				public void a(Object pItem) {
					Player.this. pose = 0;
					// When aL is 9 or 20, the values updateAirPose writes, the body is held as
					// kinematic with zero velocity. The finish callback restores only the saved y
					// velocity, with x set to 0.
					if (aL != 9 && aL != 20) {
						d(aL);
					} else {
						isSuspended = true;
						savedVelocity = new Vector2(body.getLinearVelocity());
						body.setType(BodyDef.BodyType.KinematicBody);
						body.setLinearVelocity(0, 0);
					}
				}

				@Override
				public void a(org.andengine.g.g.g pEntity, Object pObject) {
					if (isSuspended) {
						body.setLinearVelocity(0, savedVelocity.y);
						body.setType(BodyDef.BodyType.DynamicBody);
						isSuspended = false;
					}
					if (reset != 0) Player.this. pose = reset;
					isBusy = false;
					if (aL != 9 && aL != 20 && isMoving) {
						startFootAnimation();
					}
				}
			}));
		} else if (pose == 1) {
			// A shrink while ducking with jumpCount 0 skips the sequence: the scales are set at
			// once, and needsIdle makes startFootAnimation replay the duck frames.
			if (isDucking == true && jumpCount <= 0) {
				e(smallScale);
				f(midScale);
				needsIdle = true;
				startFootAnimation();
				isBusy = false;
			} else {
				a(new org.andengine.c.a.i(new p(new o(smallScale, largeScale,
					midScale, largeScale), new o(largeScale, smallScale, largeScale, midScale)), 3, 
					new org.andengine.c.a.h.a_2() {

					int reset = Player.this. pose;

					@Override
					public void a(Object pItem) {
						Player.this. pose = 0;
						// aL % 11 maps a form-2 index to the small set before the check, for
						// example 20 to 9 and 11 to 0.
						aL = aL % 11;
						if (aL != 9 && aL != 20) {
							d(aL);
						} else {
							isSuspended = true;
							savedVelocity = new Vector2(body.getLinearVelocity());
							body.setType(BodyDef.BodyType.KinematicBody);
							body.setLinearVelocity(0, 0);
						}
					}

					@Override
					public void a(org.andengine.g.g.g pEntity, Object pObject) {
						if (isSuspended) {
							body.setLinearVelocity(0, savedVelocity.y);
							body.setType(BodyDef.BodyType.DynamicBody);
							isSuspended = false;
						}
						if (reset != 0) Player.this. pose = reset;
						isBusy = false;
						if (aL != 9 && aL != 20 && isMoving) {
							startFootAnimation();
						}

					}
				}));
			}
		} else if (pose == 2) {
			// Each flash step moves aL to the other frame set: (aL + 11) % 22 turns 9 into 20 and
			// 20 into 9.
			int face = (form == 2) ? 4 : 5;
			a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.1f, new org.andengine.c.a.h.a_2() {

				@Override
				public void a(Object pItem) {
					aL = (aL + 11) % 22;
				}

				@Override
				public void a(org.andengine.g.g.g pEntity, Object pObject) {
				}

			}), face, new org.andengine.c.a.h.a_2() {

				int reset = Player.this. pose;

				@Override
				public void a(Object pItem) {
					Player.this. pose = 0;
					if (aL != 9 && aL != 20) {
						d(aL);
					} else {
						isSuspended = true;
						savedVelocity = new Vector2(body.getLinearVelocity());
						body.setType(BodyDef.BodyType.KinematicBody);
						body.setLinearVelocity(0, 0);
					}
				}

				@Override
				public void a(org.andengine.g.g.g pEntity, Object pObject) {
					if (isSuspended) {
						body.setLinearVelocity(0, savedVelocity.y);
						body.setType(BodyDef.BodyType.DynamicBody);
						isSuspended = false;
					}
					if (reset != 0) Player.this. pose = reset;
					isBusy = false;
					if (aL != 9 && aL != 20 && isMoving) {
						startFootAnimation();
					}
				}
			}));
		}

		a(new org.andengine.b.b.b.b(1, new org.andengine.b.b.b.a_2() {

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				isTransitioning = false;
			}
		}));
	}

	/**
	 * Move in pDirection (true for right, false for left)
	 * 
	 * @param pDirection
	 */
	public final void walk(boolean pDirection) {
		facingRight = pDirection;
		isMoving = true;
	}

	/**
	 * Stop all x movement (leave y movement to gravity)
	 */
	public final void stop() {
		if (gameStarted > 0) {
			isMoving = false;
			// wantsIdle picks the stand frame through d(11) for form 2 or d(0) otherwise; the y
			// velocity is kept, so a fall continues.
			if (wantsIdle) {
				if (form == 2) {
					d(11);
				} else {
					d(0);
				}
			}
			body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
		}
	}

	public boolean		isSuspended		= false;

	/**
	 * Start foot animations
	 */
	public final void startFootAnimation() {
		// Needs jumpCount > 0, gameStarted > 0 and no running resize. Ducking picks run, a pose
		// other than 11 without carrying picks walk, and anything else picks idle, with form 2
		// using the Big arrays. Otherwise, if ducking, duck frames 24–27 (28–31 for form 2) play,
		// but only when U is false or needsIdle is set.
		if (jumpCount > 0 && gameStarted > 0 && !isBusy) {
			if (form == 2) {
				if (isDucking) {
					a(runBigFrames, null);
				} else {
					if (pose != 11 && !isCarrying) {
						a(walkBigFrames, null);
					} else {
						a(idleBigFrames, null);
					}
				}
			} else {
				if (isDucking) {
					a(runFrames, null);
				} else {
					if (pose != 11 && !isCarrying) {
						a(walkFrames, null);
					} else {
						a(idleFrames, null);
					}
				}
			}
		} else if (isDucking) {
			if (form == 2) {
				long[] duckFrames = new long[] { 120, 120, 120, 120 };
				if (!U || needsIdle) {
					a(duckFrames, 28, 31, false);
					needsIdle = false;
				}
			} else {
				long[] duckFrames = new long[] { 120, 120, 120, 120 };
				if (!U || needsIdle) {
					a(duckFrames, 24, 27, false);
					needsIdle = false;
				}
			}
		}
	}

	/**
	 * Loop the duck animation, or show the jump frame when not ducking
	 */
	public final void duckAnimation() {
		// Uses the same duck ranges as startFootAnimation, but passes true and requires U to be
		// false; when not ducking and the body is dynamic, it writes the air index directly.
		if (isDucking) {
			if (form == 2) {
				long[] duckFrames = new long[] { 120, 120, 120, 120 };
				if (!U) a(duckFrames, 28, 31, true);
			} else {
				long[] duckFrames = new long[] { 120, 120, 120, 120 };
				if (!U) a(duckFrames, 24, 27, true);
			}
		} else if (body.getType() == BodyDef.BodyType.DynamicBody) {
			if (form == 2) {
				aL = 20;
			} else {
				aL = 9;
			}
		}
	}

	public int	maxSpeed		= 17;
	int	highJumpSpeed	= 40;

	/**
	 * Jump
	 */
	public final void jump() {
		// Ignored while isPaused, which pause keeps set until its sequence ends or unpause runs;
		// ticks counts calls since resetJumpCount.
		if (gameStarted > 0 && !isPaused) {
			ticks++;
			hasLanded = false;
			if (useHighJump) jumpSpeed = highJumpSpeed;
			
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, jumpSpeed));

			if (form == 2) {
				d(20);
			} else {
				d(9);
			}
		}
	}

	public final void setPipePose() {
		if (jumpCount > 0) {
			if (form == 2) {
				aL = 33;
			} else {
				aL = 32;
			}
		}
	}

	/**
	 * Reset jump count
	 */
	public final void resetJumpCount() {
		jumpCount = 1;
		ticks = 0;
	}

	/**
	 * Clear jump count
	 */
	public final void clearJumpCount() {
		jumpCount = 0;
		if (jumpCount < 0) jumpCount = 0;
	}

	/**
	 * Show the standing frame
	 */
	public final void setStandPose() {
		if (form == 2) {
			aL = 11;
		} else {
			aL = 0;
		}
	}

	/**
	 * Does nothing unless the body is dynamic, so during pipe moves aL is left to setPipePose and
	 * setStandPose.
	 */
	public final void updateAirPose() {
		if (!isDucking) {
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				if (form == 2) {
					aL = 20;
				} else {
					aL = 9;
				}
			}
		} else {
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				duckAnimation();
			}
		}
	}

	public abstract void gameOver();

	public int bonusCount = 0;

	/**
	 * Equip the weapon: the scene's bullets go above 0, so the shot button fires flame bullets
	 */
	public final void equipWeapon() {
		GameResources.getInstance().gameData.bullets = 1;
	}

	/**
	 * Star power: the pause music and flash of pause(); the player stays unhurt while it runs
	 */
	public final void collectStar() {
		pause();
	}

	/**
	 * Reset player to small form
	 */
	public final int downgrade() {
		// Returns 1 when a larger form was shrunk and 0 when form was already 0 or below, in which
		// case nothing changes; form is set before startWidth runs.
		if (form > 0) {	
			if (GameResources.getInstance().downgradeSound!=null) GameResources.getInstance().downgradeSound.e();
			form = 0;
			startWidth(true);
			return 1;
		}
		return 0;
	}

	/**
	 * Blink the player
	 */
	public final void blink() {
		isTransitioning = true;

		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.a_2(0.1f, 1, 0),
				new org.andengine.c.a.a_2(0.1f, 0, 1)), 8, new org.andengine.c.a.h.a_2() {
			
			@Override
			public void a(Object pItem) {
			}

			@Override
			public void a(org.andengine.g.g.g pEntity, Object pObject) {
				isTransitioning = false;
			}
		}));
	}

	/**
	 * Switch to the pause music while the player flashes in color
	 */
	public final void pause() {
		// savedMusic is taken only when not already paused, so a second call keeps the earlier
		// track instead of saving pauseMusic.
		if (!isPaused) savedMusic = GameResources.getInstance().gameData.currentMusic;
		if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.f();
		GameResources.getInstance().gameData.currentMusic = GameResources.getInstance().pauseMusic;
		if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().pauseMusic.k();
		
		isTransitioning = true;
		isPaused = true;
		a(new org.andengine.c.a.i(new p(new org.andengine.c.a.b(L(), org.andengine.g.a.c.a_2.h),
				new org.andengine.c.a.b(org.andengine.g.a.c.a_2.h, L())), 50, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
				if (GameResources.getInstance().pauseMusic != null) GameResources.getInstance().pauseMusic.e();
			}

			@Override
			public void a(org.andengine.g.g.g pEntity, Object pObject) {
				// Skipped if unpause has already cleared isPaused and restored the track.
				// Otherwise savedMusic is restored and, 0.6 later, gets k() and then g() unless
				// the game is paused or the player is hidden.
				if (isPaused) {
					isPaused = false;
					isTransitioning = false;
					GameResources.getInstance().gameData.currentMusic = savedMusic;
						
					Player.this.a(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2() {

						@Override
						public void a(org.andengine.b.b.b.b pTimerHandler) {
							if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
							if (!GameResources.getInstance().gameData.paused && !isHidden && GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.g();
						}
					}));
				}
			}
		}));
	}

	/**
	 * Stop the pause music and restore the saved music
	 */
	public final void unpause() {
		// Acts only while paused: pauseMusic gets f() and savedMusic is restored with k(), but no
		// e() or g() call is made here.
		if (isPaused) {
			
			if (GameResources.getInstance().pauseMusic != null) GameResources.getInstance().pauseMusic.f();
			
			isPaused = false;
			isTransitioning = false;
			GameResources.getInstance().gameData.currentMusic = savedMusic;
			if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
		}
	}

	org.andengine.a.b.a_2 getPendingMusic() {
		return pendingMusic;
	}
}
