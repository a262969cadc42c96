package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.BaseSprite;

/**
 * Pickup spawned from a hidden block when the player already has power; it raises the form
 * once and adds 100 points.
 */
final class HiddenBlockWeapon
  extends BaseSprite
{
  final HiddenBlock this$1;
  
  HiddenBlockWeapon
    (HiddenBlock paramHiddenBlock, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame)
  {
    super(paramFloat1, paramFloat2, paramc, parame);
    this$1 = paramHiddenBlock;
  }
  
  boolean fired = false;
  
  @Override
  public final void onTouchPlayer() {
    // The fired flag keeps the reward to one grant even if contact is reported again before
    // remove() takes effect.
    if (!fired && this$1.scene.player.a(this) && !this$1.scene.player.isHidden) {
      // Horizontal window is half of B() plus 10 on each side of z(); with B() = 32 the player's
      // z() must be within 26.
      if (this$1.scene.player.A() >= this.A() && this$1.scene.player.z() + 10.0F > this.z() - this.B() / 2.0F && this$1.scene.player.z() - 10.0F < this.z() + this.B() / 2.0F) {
        this.remove();
        
        fired = true;
        // A form of 0 becomes 1 and any positive form becomes 2. A negative form is left
        // as it is, but equipWeapon() still runs.
        if (this$1.scene.player.form == 0) {
          this$1.scene.player.upgrade(1);
        } else if (this$1.scene.player.form > 0) {
          this$1.scene.player.upgrade(2);
        }
        this$1.scene.player.equipWeapon();
        
        GameScene.playPowerUpSound();
        
        this$1.scene.addScore(100);
      }
    }
  }
}
