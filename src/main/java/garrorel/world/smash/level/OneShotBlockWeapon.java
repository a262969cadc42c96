/*
 * Weapon pickup from a OneShotBlock: it raises form 0 to 1 and a higher form to 2, equips the
 * weapon, plays the power-up sound and adds 100 points.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.BaseSprite;

final class OneShotBlockWeapon extends BaseSprite
{
	final OneShotBlock owner;
	
	boolean fired = false;

	OneShotBlockWeapon(final OneShotBlock mPS, float mX, float mY, org.andengine.opengl.c.c.c mTR,
			org.andengine.opengl.d.e mVBO)
	{
		super(mX, mY, mTR, mVBO);
		this.owner = mPS;
	}

	@Override
	public void onTouchPlayer()
	{
		// Player A() must be at least this A(), and z() must be within B()/2 + 10; e.g. z() 200
		// and B() 32 accept player z() strictly between 174 and 226.
		if (!fired
				&& owner.scene.player.a(OneShotBlockWeapon.this)
				&& !owner.scene.player.isHidden && owner.scene.player.A() >= A() &&
				owner.scene.player.z()+10 > z()-B()/2 &&
				owner.scene.player.z()-10 < z()+B()/2)
		{
			remove();			
			fired = true;
			// A negative form matches neither branch and gets no upgrade, but equipWeapon still
			// runs.
			if (owner.scene.player.form == 0)
			{
				owner.scene.player.upgrade(1);
			} else if (owner.scene.player.form > 0)
			{
				owner.scene.player.upgrade(2);
			}
			owner.scene.player.equipWeapon();
			GameScene.playPowerUpSound();
			owner.scene.addScore(100);
		}

	}

}
