/*
 * Coin subclass that serves as a HiddenBlock's star: a living player's touch removes it, adds 250
 * points and calls player.collectStar.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.Coin;

final class HiddenBlockStar extends Coin
{
	final HiddenBlock owner;
	
	/**
	 * fired makes the reward pay once, even if onTouchPlayer runs again.
	 */
	boolean fired = false;
	
	HiddenBlockStar(final HiddenBlock mPS, float mX, float mY, org.andengine.opengl.c.c.c mTR, org.andengine.opengl.d.e mVBO) {
		super(mX, mY, mTR, mVBO);
		this.owner = mPS;
	}
	
	@Override
	public void onTouchPlayer() {
		// Unlike the diamond, it plays no sound itself; a hidden player's touch leaves it in
		// place.
		if (!fired && owner.scene.player.a(HiddenBlockStar.this)) {
			if (!owner.scene.player.isHidden) {
				remove();
				fired = true;
				owner.scene.addScore(250);
				owner.scene.player.collectStar();
			}
		}
	}
}
