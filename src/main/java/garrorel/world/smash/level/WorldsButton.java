/*
 * Button at (1080, 120) that opens WorldsScene. Where f() holds, it builds a WorldsScene with the
 * current worldIndex and hands it to the scene's a() with flags false, true, true. It then sets
 * sceneChanging so onUnload skips returning to the menu. Where e() holds instead, it plays the
 * click sound.
 */
package garrorel.world.smash.level;

final class WorldsButton
  extends org.andengine.c.e.c
{
  final LevelSelectScene this$0;
  
  WorldsButton
    (LevelSelectScene paramLevelSelectScene, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame)
  {
    super(1080.0F, 120.0F, paramc, parame);
    this$0 = paramLevelSelectScene;
  }
  
  @Override
  public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    
    if (pSceneTouchEvent.f()) {
      this$0.a(new WorldsScene(this$0.engine, this$0.resources, this$0.vbo, this$0, this$0.engine, false, this$0.worldIndex, null, false), false, true, true);
      LevelSelectScene.sceneChanging = true;
    } else if (pSceneTouchEvent.e()) {
      if (this$0.resources.clickSound != null)
        this$0.resources.clickSound.e();
    }
    
    return true;
  }
}
