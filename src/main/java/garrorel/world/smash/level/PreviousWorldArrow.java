/*
 * Arrow at y 370 that scrolls the level select one page left. Where f() holds, it decrements
 * worldIndex, clears canSwipe and moves levelsLayer from its current x to x plus 1200, a full
 * page. Where e() holds instead, it plays the click sound.
 */
package garrorel.world.smash.level;

import org.andengine.c.a.k;

final class PreviousWorldArrow
  extends org.andengine.c.e.c
{
  final LevelSelectScene this$0;
  
  PreviousWorldArrow
    (LevelSelectScene paramLevelSelectScene, float paramFloat1, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame)
  {
    super(paramFloat1, 370.0F, paramc, parame);
    this$0 = paramLevelSelectScene;
  }
  
  @Override
  public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    
    if (pSceneTouchEvent.f()) {
      // The arrow exists only on pages after the first, which keeps the decrement from going below
      // 0.
      this$0.worldIndex --;
      this$0.canSwipe = false;
      this$0.levelsLayer.a(new k(this$0.levelsLayer.z(), this$0.levelsLayer.z() + 1200.0F, org.andengine.g.g.a.d.a()));
    } else if (pSceneTouchEvent.e()) {
      if (this$0.resources.clickSound != null)
        this$0.resources.clickSound.e();
      
    }
    return true;
  }
}
