/*
 * Block that pays out at most once. checkPlayerHit checks for a hit from below, sets handled and
 * clears scene.canCollide, then acts on the name in the first entry of blockObject.e. The coin
 * payout happens at once, with a CoinPopup and a delayed OneShotBlockChime. Star and weapon
 * pickups go through scene.spawnQueue, while the diamond, mushroom and balloon are attached with
 * scene.c. The balloon hands control to OneShotBlockBalloonArrival and then
 * OneShotBlockBalloonBoarding.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import garrorel.world.smash.objects.Block;
import garrorel.world.smash.objects.items.CoinPopup;
import garrorel.world.smash.entity.item.MushroomItem;

/**
 * Block that yields its payload once. It reads contacts entry 0, where BrickBlock reads entry 1.
 */
final class OneShotBlock extends  Block {
	/**
	 * Set on the first accepted hit and never cleared here, so every later call returns early.
	 */
	private boolean handled = false;
	
	OneShotBlock(GameScene scene, float mX, float mY, org.andengine.opengl.c.c.c mTR,
			org.andengine.opengl.d.e mVBO,
			org.andengine.d.a.a.e mContext, FixtureDef mPhysicsDef,
			org.andengine.d.b.d blockObject) {
		super(mX, mY, mTR, mVBO, mContext, mPhysicsDef);
		this.scene = scene;
		this.blockObject = blockObject;
	}

	final GameScene scene;

	final org.andengine.d.b.d blockObject;

	@Override
	public final void checkPlayerHit() {
		if (a(scene.engineContext)) {
			return;
		}
		if (!scene.canCollide) {
			return;
		}
		if (handled) {
			return;
		}
		// A hit needs the player touching, velocity .y at 0 or above, player A() below this A(),
		// within B()/2 sideways, and alive.
		if (scene.player.a(OneShotBlock.this) && scene.player.body.getLinearVelocity().y >= 0
				&& scene.player.A() < A()
				&& Math.abs(scene.player.z() - z()) < B() / 2 && !scene.player.isHidden) {
			handled = true;
			scene.canCollide = false;
			org.andengine.d.b.i<org.andengine.d.b.g> contacts = blockObject.e;
			// An empty list yields nothing, yet the hit still counts: handled stays true and
			// afterHit runs.
			if(contacts.size() == 0)
			{
				
			}
			else if (contacts.get(0).a.equals("coin")) {
				scene.coins++;
				scene.updateCoinText();
				if (scene.resources.coinSound != null)
					scene.resources.coinSound.e();

				// Plays checkpointSound 0.1 seconds after the coin sound.
				a(new org.andengine.b.b.b.b(0.1f,
						new OneShotBlockChime(this)));

				// Same popup height as in BrickBlock: A() + D()/2 + 20 + coinRegion.c()/2.
				scene.c(new CoinPopup(z(),
						A() + D() / 2 + 20
								+ scene.resources.coinRegion.c()
								/ 2, scene.resources.coinRegion, scene.vbo));
				scene.addScore(50);
			} else {
				// Every non-coin name plays the coin sound before its own.
				if (scene.resources.coinSound != null)
					scene.resources.coinSound.e();
				if (contacts.get(0).a.equals("star")) {
					if (scene.resources.starSound != null)
						scene.resources.starSound.e();
					org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short) 4, (short) 129);
					final OneShotBlockStar spawn = new OneShotBlockStar(
							OneShotBlock.this, z() + 1, A() + 11, scene.resources.starTexture, scene.vbo);

					scene.spawnQueue.c(spawn);
				} else if (contacts.get(0).a.equals("diamond")) {
					if (scene.resources.starSound != null)
						scene.resources.starSound.e();
					org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short) 4, (short) 129);

					OneShotBlockDiamond sensor = new OneShotBlockDiamond(OneShotBlock.this, z() + 1,
							A() + D() / 2 + 20, scene.resources.diamondRegion, scene.vbo);
					scene.c(sensor);
				} else if (contacts.get(0).a.equals("mush")) {
					if (scene.resources.mushSound != null)
						scene.resources.mushSound.e();
					if (scene.player.form == 0) {
						// Here the mushroom goes straight into the scene with scene.c after
						// mushroom.b(0), and scene.P() follows.
						MushroomItem mushroom = new OneShotBlockMushroom(this, z(),
								A() + 10, scene.resources.mushRegion, scene.vbo, scene.physicsWorld,
								org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false,
										(short) 4,
										(short) 129));
						mushroom.b(0);
						scene.c(mushroom);
						scene.P();
					} else {
						OneShotBlockWeapon weapon = new OneShotBlockWeapon(this, z(),
								11 + A(), scene.resources.weaponTexture, scene.vbo);

						scene.spawnQueue.c(weapon);
					}
				} else if (contacts.get(0).a.equals("baloon")) {

					// The balloon starts at 800 and moves over 2 seconds to A() + 160.
					// OneShotBlockBalloonArrival runs when that finishes.
					final org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800,
							scene.resources.balloonRegion, scene.vbo);
					balloon.J();
					if (scene.resources.balloonSound != null)
						scene.resources.balloonSound.e();

					// When this l modifier ends, OneShotBlockBalloonArrival attaches the boarding
					// handler to the balloon.
					balloon.a(new l(2, balloon.A(), A() + 160,
							new OneShotBlockBalloonArrival(this, balloon)));

					org.andengine.c.a.h scaleUp = 
							new o(1, 0.95f, 1.05f);
					org.andengine.c.a.h scaleDown = 
							new o(1, 1.05f, 0.95f);
					p sequence = new p(scaleUp, scaleDown);
					balloon.a(new org.andengine.c.a.i(sequence));
					scene.c(balloon);
				}
			}
			// Runs for every accepted hit, including an empty list or an unknown name.
			afterHit();
		}
	}
}
