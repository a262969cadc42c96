/*
 * Checks each update for the player boarding the balloon that a hidden block brought in. The first
 * time the player touches it, is higher than balloon.A() - balloon.D() / 2 and is not hidden, it
 * moves the balloon to y 900 over 2.0. It then calls endHere with the scene's pipe exit and
 * coordinates.
 */
package garrorel.world.smash.level;

import org.andengine.c.a.l;

final class HiddenBlockBalloonBoarding
  implements org.andengine.b.b.c
{
  final HiddenBlockBalloonArrival this$2;
  /**
   * Set on the first boarding, so later updates neither restart the climb nor call endHere again.
   */
  boolean fired;
  
  HiddenBlockBalloonBoarding
    (HiddenBlockBalloonArrival paramHiddenBlockBalloonArrival)
  {
    this$2 = paramHiddenBlockBalloonArrival;
    fired = false;
  }
  
  @Override
  public final void b_() {
    
  }
  
  @Override
  public final void a_(float arg0) {
    // Check if player is on it. If yes, fly up.
    if (!fired && this$2.balloon.a(this$2.this$1.scene.player) && this$2.this$1.scene.player.A() > this$2.balloon.A() - this$2.balloon.D() / 2.0F && !this$2.this$1.scene.player.isHidden) {
      fired = true;
      
      // Fly up
      this$2.balloon.a(new l(2.0F, this$2.balloon.A(), 900.0F));
      this$2.this$1.scene.player.endHere(this$2.balloon, this$2.this$1.scene.pipeExit, this$2.this$1.scene.pipeExitX, this$2.this$1.scene.pipeExitY);
    }
  }
}
