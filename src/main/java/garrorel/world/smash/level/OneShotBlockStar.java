/*
 * Coin subclass that serves as a OneShotBlock's star: a living player's touch removes it, adds 250
 * points and calls player.collectStar.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.Coin;

final class OneShotBlockStar extends Coin
{
	final OneShotBlock owner;

	/**
	 * fired makes the reward pay once, even if onTouchPlayer runs again.
	 */
	boolean fired = false;

	OneShotBlockStar(final OneShotBlock mPS, float mX, float mY, org.andengine.opengl.c.c.c mTR,
			org.andengine.opengl.d.e mVBO)
	{
		super(mX, mY, mTR, mVBO);
		this.owner = mPS;
	}

	@Override
	public void onTouchPlayer()
	{
		// A hidden player's touch leaves fired false and the star in place; no sound plays here.
		if (!fired && owner.scene.player.a(OneShotBlockStar.this))
		{
			if (!owner.scene.player.isHidden)
			{
				remove();
				fired = true;
				owner.scene.addScore(250);
				owner.scene.player.collectStar();
			}
		}
	}
}
