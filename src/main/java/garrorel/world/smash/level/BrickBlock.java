/*
 * Handles a player striking a grid block from below. checkPlayerHit first checks for a hit, then
 * reads the second entry of blockObject.e to pick a payload. While armed, a "coin" entry pays a
 * coin, 50 points and a popup, starts a 3 second ResetAction timer and leaves the block usable.
 * Once disarm has cleared armed, the next coin hit pays one last coin and consumes the block. The
 * star, diamond, mush and baloon entries spawn their item and consume the block. With no payload,
 * a player of form above 0 breaks the block, and a form 0 player only hears the sound. Every hit
 * clears scene.canCollide, and checkPlayerHit returns early while it is false.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import garrorel.world.smash.objects.Block;
import garrorel.world.smash.objects.items.CoinPopup;

/**
 * Grid block that reacts when the player hits it from below. Entry 1 of blockObject's properties
 * names what it yields, and row and column index scene.grid.
 */
final class BrickBlock extends Block {
	/**
	 * Set once the block has paid its last payload or been broken; while true, checkPlayerHit
	 * ignores the player.
	 */
	private boolean consumed = false;

	/**
	 * Java runs field initialisers after the Block constructor, so this holds A() as it stands
	 * once the block is built; a hit counts only while A() still equals it.
	 */
	private float startY = A();

	/**
	 * While true, a coin hit pays and leaves the block usable; disarm clears it, so the next coin
	 * hit becomes the last.
	 */
	boolean armed = true;

	/**
	 * Limits the final coin of a disarmed block to a single payout.
	 */
	private boolean coinSpawned = false;

	/**
	 * row and column locate the block in scene.grid; the break path reads scene.grid[row -
	 * 2][column].
	 */
	BrickBlock(GameScene scene, float mX, float mY, org.andengine.opengl.c.c.c mTR,
			org.andengine.opengl.d.e mVBO,
			org.andengine.d.a.a.e mContext, FixtureDef mPhysicsDef,
			org.andengine.d.b.d blockObject, int row, int column) {
		super(mX, mY, mTR, mVBO, mContext, mPhysicsDef);
		this.scene = scene;
		this.blockObject = blockObject;
		this.row = row;
		this.column = column;
	}

	final GameScene scene;

	final int row;
	final int column;

	final org.andengine.d.b.d blockObject;

	/**
	 * Clears armed on the given block and always returns false.
	 */
	static boolean disarm(BrickBlock block) {
		block.armed = false;
		return false;
	}

	@Override
	public final void checkPlayerHit() {
		if (a(scene.engineContext)) {
			return;
		}
		// canCollide is shared by the whole scene; each accepted hit below clears it.
		if (!scene.canCollide) {
			return;
		}
		// Only reacts while the block is not consumed and A() is still startY, for any form
		// of zero or above.
		if ((scene.player.form > 0 && !consumed && A() == startY)
				|| (scene.player.form == 0 && !consumed && A() == startY)) {
			// A hit needs the player touching, velocity .y at 0 or above, player A() below this
			// A(), within B()/2 sideways, and alive.
			if (scene.player.a(this)
					&& scene.player.body.getLinearVelocity().y >= 0
					&& scene.player.A() < A()
					&& Math.abs(scene.player.z() - z()) < B() / 2
					&& !scene.player.isHidden) {

				// Entry 0 is never read here; a payload exists only when the list has two or more
				// entries.
				org.andengine.d.b.i<org.andengine.d.b.g> contacts = blockObject.e;

				// Cleared before any payload, so every block's checkPlayerHit returns early until
				// it is set again.
				scene.canCollide = false;
				// A big player hitting a block with no payload marks it consumed at once; the
				// break path further down then removes it.
				if(scene.player.form > 0 && contacts.size() == 1)
				{
					consumed = true;
				}
				if (contacts.size() > 1) {
					if (contacts.get(1).a.equals("coin")) {

						// Armed coin hit: ClearBonusHandler runs after 0.1 seconds and consumed
						// stays false, so the block can pay again.
						if (armed) {
							if (scene.resources.coinSound != null)
								scene.resources.coinSound.e();
							scene.coins++;
							scene.updateCoinText();

							a(new org.andengine.b.b.b.b(0.1f, new ClearBonusHandler(this)));

							// Popup height is A() + D()/2 + 20 + coinRegion.c()/2; e.g. A() 100,
							// D() 32 and c() 24 give 100 + 16 + 20 + 12 = 148.
							scene.c(new CoinPopup(z(),
									A() + D() / 2 + 20
											+ scene.resources.coinRegion.c()
											/ 2, scene.resources.coinRegion, scene.vbo));
							scene.addScore(50);
						} else {
							// Disarmed coin hit: frame (blockType + 1) * 3 - 2, e.g. blockType 2
							// gives 7, and the block is consumed.
							tileIndex = (blockType + 1) * 3 - 2;
							consumed = true;
							if (!coinSpawned) {
								scene.coins++;
								scene.updateCoinText();
								if (scene.resources.coinSound != null)
									scene.resources.coinSound.e();

								a(new org.andengine.b.b.b.b(0.1f, new ClearBonusHandlerAlt(this)));

								scene.c(new CoinPopup(z(),
										A() + D() / 2 + 20
												+ scene.resources.coinRegion.c()
												/ 2, scene.resources.coinRegion, scene.vbo));
								scene.addScore(50);
								coinSpawned = true;
							}
						}

					} else {
						// Every non-coin entry plays the coin sound first, even a name that
						// matches none of the cases below.
						if (scene.resources.coinSound != null)
							scene.resources.coinSound.e();
						if (contacts.get(1).a.equals("star")) {
							if (scene.resources.starSound != null)
								scene.resources.starSound.e();
							org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short) 4, (short) 129);
							// Star and weapon pickups go through scene.spawnQueue, while the
							// diamond sensor and balloon are attached with scene.c at once.
							CheckpointSensor spawn = new CheckpointSensor(
									this, z() + 1, A() + 11,
									scene.resources.starTexture, scene.vbo);

							scene.spawnQueue.c(spawn);
						} else if (contacts.get(1).a.equals("diamond")) {
							if (scene.resources.starSound != null)
								scene.resources.starSound.e();
							org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short) 4, (short) 129);
							BonusSensor sensor = new BonusSensor(this, z() + 1,
									A() + D() / 2 + 20,
									scene.resources.diamondRegion, scene.vbo);
							scene.c(sensor);
						} else if (contacts.get(1).a.equals("mush")) {
							if (scene.resources.mushSound != null)
								scene.resources.mushSound.e();
							// A form 0 player gets a ShieldPickup with its own fixture; any other
							// form gets a WeaponPickup.
							if (scene.player.form == 0) {
								ShieldPickup mushroom = new ShieldPickup(this,
										z(), A() + 10, scene.resources.mushRegion,
										scene.vbo, scene.physicsWorld,
										org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false,
												(short) 4,
												(short) 129));

								scene.spawnQueue
										.c(mushroom);
							} else {
								WeaponPickup weapon = new WeaponPickup(this,
										z(), 11 + A(), scene.resources.weaponTexture,
										scene.vbo);

								scene.spawnQueue.c(weapon);
							}

						} else if (contacts.get(1).a.equals("baloon")) {

							// The balloon starts at 800 and moves over 2 seconds to A() + 160.
							// SensorSpawnAction runs when that finishes.
							final org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800,
									scene.resources.balloonRegion, scene.vbo);
							balloon.J();
							if (scene.resources.balloonSound != null)
								scene.resources.balloonSound.e();

							balloon.a(new l(2, balloon.A(), A() + 160,
									new SensorSpawnAction(this, balloon)));

							// Each modifier takes 1 second, from 0.95 to 1.05 and back, and the
							// two run as a p sequence wrapped in i.
							org.andengine.c.a.h scaleUp = new o(
									1, 0.95f, 1.05f);
							org.andengine.c.a.h scaleDown = new o(
									1, 1.05f, 0.95f);
							p sequence = new p(scaleUp,
									scaleDown);
							balloon.a(new org.andengine.c.a.i(sequence));
							scene.c(balloon);
						}
					}

				}

				// A coin block stays usable and starts a 3 second ResetAction timer. Any other
				// payload consumes the block.
				if (contacts.size() > 1) {
					if (contacts.get(1).a.equals("coin")) {
						a(false);
						a(new org.andengine.b.b.b.b(3, new ResetAction(this)));
					} else {
						consumed = true;
						a(false);
						// Spent frame blockType * 3 + 1 gives 7 for blockType 2, the same frame
						// the disarmed coin path picks, since (b + 1) * 3 - 2 equals 3b + 1.
						tileIndex = blockType * 3 + 1;
					}
				} else if (scene.player.form > 0) {
					// No payload and a big player: the block breaks, adds 10 points and a
					// blocksDestroyed count, and leaves scene.grid through removeBlock.
					scene.blocksDestroyed++;
					scene.addScore(10);
					a(true);
					if (scene.resources.bonusSound != null)
						scene.resources.bonusSound.e();

					GameScene.breakBlock(scene, z(), A(), blockType);
					scene.removeBlock(this, false);
					// keep enemies from walking into the hole left by the broken block
					if (row > 1 && scene.grid[row - 2][column] == null) {
						// A static 64 by 32 body tagged "enemy_obstacle" goes at A() + B()/2 + 16;
						// the row > 1 test keeps row - 2 from going below 0.
						org.andengine.d.a.a.d.a(
								scene.physicsWorld, z(),
								A() + B() / 2 + 16, 64.0F, 32.0F,
								BodyDef.BodyType.StaticBody, GameScene.obstacleFixtureDef)
								.setUserData("enemy_obstacle");
					}

				} else {
					// No payload and form 0: only the sound and a(false) run, and the block stays
					// for later hits.
					if (scene.resources.coinSound != null)
						scene.resources.coinSound.e();
					a(false);
				}
			}
		}
	}
}
