package garrorel.world.smash.entity;

import org.andengine.b.b.b.b;

import garrorel.world.smash.core.GameResources;

/**
 * Puts the player back at x = pVelocity and y = 800 (25 body units). The camera x is pVelocity −
 * 600, matching returnFromArea. The restored music comes from getPendingMusic.
 */
public final class RespawnTimer implements org.andengine.b.b.b.a_2 {

	final Player player;

	final float pCameraDelta;

	final float pVelocity;

	final float start;

	public RespawnTimer(Player player, float X, float Y) {
		this.player = player;
		this.pVelocity = X;
		this.start = 800.0f;
		this.pCameraDelta = Y;
	}

	//put the player back at the given x position and restore the saved music
	@Override
	public final void a(b pTimerHandler) {
		GameResources.getInstance().gameData.overlay.b(false);
		this.player.body.setTransform(this.pVelocity / 32, this.start/32, 0);
		this.player.stop();
		this.player.body.setLinearVelocity(0, 0);

		if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.f();
		GameResources.getInstance().gameData.currentMusic = this.player.getPendingMusic();
		if (GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.k();
		if (!this.player.isHidden && GameResources.getInstance().gameData.currentMusic != null) GameResources.getInstance().gameData.currentMusic.e();

		this.player.camera.a(this.pVelocity-600, this.pCameraDelta, this.player.camera.d());
		this.player.updateFloor();
		this.player.isLocked = false;
		this.player.jumpCount = 1;
		}

}
