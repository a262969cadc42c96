/*
 * Loading screen: a full-screen 1200 by 704 background centred at (600, 352) with the localized
 * loading text over it. Its draw override makes the same extra c() call on the GL state as
 * LevelSelectBackground. Unload and pause do nothing, and onKeyDown returns false so key events
 * are not consumed.
 */
package garrorel.world.smash.level;

import android.view.KeyEvent;

import org.andengine.c.f.b_2;

import garrorel.world.smash.R;
import garrorel.world.smash.base.BaseScene;
import garrorel.world.smash.core.SceneManager;

public final class LoadingScene
  extends BaseScene
{
  org.andengine.c.e.e backdrop;
  
  @Override
  public final void onLoad()
  {
    backdrop = new org.andengine.c.e.e(600.0F, 352.0F, 1200.0F, 704.0F, resources.backgroundRegion, vbo) {
      @Override
      protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);
        pGLState.c();
      }
    };
    c(backdrop);
    
    b_2 txtLoading = new b_2(600.0F, 352.0F, resources.loadingFont, activity.getString(R.string.loading), vbo);
    c(txtLoading);
  }
  
  @Override
  public final void onUnload()
  {
    
  }
  
  @Override
  public final void onPause()
  {
    
  }
  
  @Override
  public final boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
    return false;
  }
  
  @Override
  public final int getSceneType() {
    return SceneManager.SceneType.LOADING;
  }
}
