/*
 * Starts the level-clear chain. The two-argument callback sets jumpCount to 1, restarts the foot
 * animation and plays the level-complete sound if it is loaded. It then registers a 1.0f modifier
 * from z() to z() plus 431, or plus 423 for form 0 or below, with LevelClearWalkListener as its
 * listener.
 */
package garrorel.world.smash.entity;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.GameScene;

public final class LevelClearListener implements org.andengine.c.a.h.a_2 {

	final Player player;
	final GameScene scene;

	public LevelClearListener(Player Player, GameScene scene) {
		this.player = Player;
		this.scene = scene;
	}
	
	@Override
	public final void a(Object pItem) {

	}

	@Override
	public final void a(org.andengine.g.g.g pEntity, Object pObject) {
		this.player.jumpCount = 1;
		this.player.startFootAnimation();

		float Y = 0 + 431;
		
		if (this.player.form <= 0) Y = 0 + 423;

		if (GameResources.getInstance().levelCompleteSound!=null) GameResources.getInstance().levelCompleteSound.e();
		
		this.player.a(new org.andengine.c.a.k(1.0f, this.player.z(),
				Y + this.player.z(), new LevelClearWalkListener(this)));

			}

}
