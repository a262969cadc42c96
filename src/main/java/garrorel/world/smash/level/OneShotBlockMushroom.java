package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import garrorel.world.smash.entity.item.MushroomItem;

final class OneShotBlockMushroom extends MushroomItem
{
	final OneShotBlock owner;

	/**
	 * fired makes the reward apply once, even if onTouchPlayer runs again.
	 */
	boolean fired = false;

	OneShotBlockMushroom(final OneShotBlock mPS, float mX, float mY, org.andengine.opengl.c.c.b mTR,
			org.andengine.opengl.d.e mVBO, org.andengine.d.a.a.e mPhysicsWorld,
			FixtureDef mFixtureDef)
	{
		super(mX, mY, mTR, mVBO, mPhysicsWorld, mFixtureDef);
		this.owner = mPS;
	}

	@Override
	public void onTouchPlayer()
	{
		// A living player's touch sets form 1 whatever it was, plays the power-up sound and adds
		// 100.
		if (!fired && owner.scene.player.a(OneShotBlockMushroom.this))
		{
			if (!owner.scene.player.isHidden)
			{
				remove();
				fired = true;
				owner.scene.player.upgrade(1);
				GameScene.playPowerUpSound();
				owner.scene.addScore(100);
			}
		}
	}
}
