/*
 * A level button on the level select page. Touch down plays the click sound and arms it. Touch up
 * on an armed button drops and clears the level select scene, then loads the level computed from
 * world, column and row.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.core.SceneManager;

final class LevelButton
  extends org.andengine.c.e.c
{
  final LevelSelectScene this$0;
  final int world;
  final int column;
  final int row;
  
  LevelButton
    (LevelSelectScene paramLevelSelectScene, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame, int paramInt1, int paramInt2, int paramInt3)
  {
    super(paramFloat1, paramFloat2, paramc, parame);
    this$0 = paramLevelSelectScene;
    world = paramInt1;
    column = paramInt2;
    row = paramInt3;
  }
  
  /**
   * Set on touch down and never cleared, so a touch up only starts the level after a down has
   * reached this button.
   */
  boolean fired = false;
  
  @Override
  public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    
    // Any code other than 0 or 1 returns false, leaving the event unconsumed.
    switch (pSceneTouchEvent.d()) {
      case 0:
        // Touch down
        if (this$0.resources.clickSound != null)
          this$0.resources.clickSound.e();
        fired = true;
        return true;
      case 1:
        // Touch up: start the level if the touch began on this button
        if (fired) {
          // The scene reference is dropped and the scene cleared before loadLevel is called.
          this$0.resources.levelSelectScene = null;
          this$0.resources.clearScene(this$0);
          // selectedLevel and the loaded level use the same formula; world 0, row 1, column 2 is
          // level 8.
          this$0.resources.selectedLevel = world * 20 + (column + 1) + row * 5;
          SceneManager.getInstance().loadLevel(this$0.engine, world * 20 + (column + 1) + row * 5);
        }
        return true;
      default:
        return false;
    }
  }
}
