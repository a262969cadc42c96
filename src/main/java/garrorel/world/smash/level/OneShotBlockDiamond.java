/*
 * Diamond pickup from a OneShotBlock: a living player's touch removes it, plays starSound if
 * loaded and adds 350 points.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.DiamondItem;

final class OneShotBlockDiamond extends DiamondItem
{
	final OneShotBlock owner;

	/**
	 * fired makes the reward pay once, even if onTouchPlayer runs again.
	 */
	boolean fired = false;

	OneShotBlockDiamond(final OneShotBlock mPS, float mX, float mY, org.andengine.opengl.c.c.c mTR,
			org.andengine.opengl.d.e mVBO)
	{
		super(mX, mY, mTR, mVBO);
		this.owner = mPS;
	}

	@Override
	public void onTouchPlayer()
	{
		if (!fired && owner.scene.player.a(OneShotBlockDiamond.this))
		{
			// A hidden player's touch leaves fired false, so the diamond can still be taken later.
			if (!owner.scene.player.isHidden)
			{
				remove();
				fired = true;
				if (owner.scene.resources.starSound != null)
					owner.scene.resources.starSound.e();
				owner.scene.addScore(350);
			}
		}
	}
}
