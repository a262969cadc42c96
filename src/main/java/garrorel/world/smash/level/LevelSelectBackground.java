/*
 * Full-screen level select backdrop, 1200 by 704 and centred at (600, 352). After the superclass
 * draw it makes one extra c() call on the GL state.
 */
package garrorel.world.smash.level;

final class LevelSelectBackground
  extends org.andengine.c.e.e
{
  final LevelSelectScene this$0;
  
  LevelSelectBackground
    (LevelSelectScene paramLevelSelectScene, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
  {
    super(600.0F, 352.0F, 1200.0F, 704.0F, paramb, parame);
    this$0 = paramLevelSelectScene;
  }
  
  @Override
  protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
    super.b(pGLState, pCamera);
    pGLState.c();
  }
}
