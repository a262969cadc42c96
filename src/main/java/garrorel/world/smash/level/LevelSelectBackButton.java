/*
 * Back button fixed at (120, 120) on the level select's root layer. On an event where f() holds,
 * it unloads the level select textures, drops the scene reference, clears the scene and returns to
 * the menu. Where e() holds instead, it only plays the click sound. Every event is reported as
 * consumed.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;

final class LevelSelectBackButton
  extends org.andengine.c.e.c
{
  final LevelSelectScene this$0;
  
  LevelSelectBackButton
    (LevelSelectScene paramLevelSelectScene, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame)
  {
    super(120.0F, 120.0F, paramc, parame);
    this$0 = paramLevelSelectScene;
  }
  
  @Override
  public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    
    if (pSceneTouchEvent.f()) {
      GameResources.getInstance().unloadLevelSelectTextures();
      this$0.resources.levelSelectScene = null;
      
      this$0.resources.clearScene(this$0);
      SceneManager.getInstance().returnToMenu(this$0.engine);
    } else if (pSceneTouchEvent.e()) {
      if (this$0.resources.clickSound != null)
        this$0.resources.clickSound.e();
    }
    
    return true;
  }
}
