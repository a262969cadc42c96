/*
 * Builds the level select screen from a fixed root layer holding the back and worlds buttons and a
 * scrolling levelsLayer. levelsLayer holds one 1200-wide page per world, each a 4 by 5 grid of 20
 * level buttons. The level count comes from a string resource. Each world's progress is the
 * semicolon-separated "points" + world entry in the "levels" preferences, one comma-separated
 * record per played level, whose second field is its star count. Locked buttons are drawn but
 * never registered for touch. The arrow buttons scroll one page and keep worldIndex, which
 * WorldsButton passes on.
 */
package garrorel.world.smash.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import garrorel.world.smash.R;
import garrorel.world.smash.base.BaseScene;
import garrorel.world.smash.hud.Hud;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;

public final class LevelSelectScene
  extends BaseScene
{
  private Hud hud;
  private org.andengine.c.a_2 rootLayer;
  /**
   * Static and set by WorldsButton before a scene switch; while it is true, onUnload neither plays
   * the click nor returns to the menu.
   */
  public static boolean sceneChanging = false;
  
  @Override
  public final void onLoad()
  {
    // A second preferences store, checked alongside the "levels" store for world_unlocked keys.
    prefs = resources.activity.getSharedPreferences("in_app_billing_prefs", 0);
    worldIndex = 0;
    
    resources.inLevelSelect = true;
    
    rootLayer = new org.andengine.c.a_2();
    hud = new Hud(vbo, this, rootLayer);
    
    background = new LevelSelectBackground(this, resources.backgroundRegion, vbo);
    c(background);
    
    levelsLayer = new org.andengine.c.a_2();
    
    LevelSelectBackButton prev = new LevelSelectBackButton(this, resources.backButtonRegion, vbo);
    rootLayer.c(prev);
    a((org.andengine.c.c.d) prev);
    
    WorldsButton next = new WorldsButton(this, resources.worldsButtonRegion, vbo);
    rootLayer.c(next);
    a((org.andengine.c.c.d) next);
    
    SharedPreferences pref = GameResources.getInstance().activity.getSharedPreferences("levels", 0);
    
    int count = Integer.parseInt(resources.activity.getString(R.string.show_levels_count));
    // Worlds round up: a count of 45 gives 2 full worlds plus 1 for the remaining 5, so 3 pages.
    int worldCount = count / 20;
    boolean unlockAllLevels;
    
    if (count % 20 > 0)
      worldCount ++;
    
    
    worldButtons = new org.andengine.c.e.c[worldCount];
    
    // Any value other than the exact string "true" leaves levels locked by progress.
    unlockAllLevels = resources.activity.getString(R.string.unlock_all_levels).equals("true") ? true : false;
    
    // Ends as the index after the last non-final world with at least 20 records, and is only used
    // when no world was requested.
    int scroll = 0;
    
    // World
    for (int a = 0; a < worldCount; a ++) {
      if (a > 0) {
        // Arrows sit at x 80 and 1120 within each page; the first page gets no previous arrow and
        // the last page no next arrow.
        PreviousWorldArrow previousWorld = new PreviousWorldArrow(this, a * 1200 + 80, resources.arrowRegion, vbo);
        levelsLayer.c(previousWorld);
        a((org.andengine.c.c.d) previousWorld);
      }
      
      if (a < worldCount - 1) {
        org.andengine.c.e.c nextWorld = new NextWorldArrow(this, a * 1200 + 1120, resources.arrowRegion, vbo);
        nextWorld.d(true);
        levelsLayer.c(nextWorld);
        a((org.andengine.c.c.d) nextWorld);
      }
      
      // The title shows the world's level range, for example "21 - 40" for world 1.
      b_2 txt = new b_2(a * 1200 + 385, 640.0F, resources.levelFont, (a * 20 + 1) + " - " + (a * 20 + 20), vbo);
      txt.g(0.75F);
      levelsLayer.c(txt);
      
      // A missing entry splits to a single empty string, so length 1 with an empty first element
      // is treated as no levels played.
      String[] lockedOrNot = pref.getString("points" + a, "").split(";");
      
      if (a != worldCount - 1 && resources.worldToShow < 0 && lockedOrNot.length >= 20)
        scroll = a + 1;
      
      for (int b = 0; b < 4; b ++)
        for (int c = 0; c < 5; c ++) {
          // count falls across all worlds, so the last page gets only the remaining buttons: with
          // 45 levels, world 2 shows 5.
          if (count > 0) {
            LevelButton button = new LevelButton(this, a * 1200 + 300 + c * 150, 590 - b * 150, resources.levelButtonRegion, vbo, a, c, b);
            if (b == 0 && c == 0)
              worldButtons[a] = button;
            
            levelsLayer.c(button);
            
            // Locked: nothing played in this world yet, beyond the next playable level, or world not unlocked.
            if (a * 20 + (c + 1) + b * 5 != a * 20 + 1 && lockedOrNot.length == 1 && lockedOrNot[0].equals("") && !unlockAllLevels && a * 20 + (c + 1) + b * 5 > 0
              || lockedOrNot.length + a * 20 + 1 < a * 20 + (c + 1) + b * 5 && !unlockAllLevels && a * 20 + (c + 1) + b * 5 > 0 || a != 0 && !pref.getBoolean("world_unlocked" + a, false) && !prefs.getBoolean("world_unlocked" + a, false) && !unlockAllLevels) {
              // With 3 records in world 0, levels 1 to 4 are open and level 5 locks because 3 + 0
              // + 1 < 5, so one unplayed level past the records stays playable.
              button.aL = 2;
            } else {
              a((org.andengine.c.c.d) button);
              
              // Levels that are multiples of 10, such as 10, 20 and 30, show the special-level
              // sprite instead of a number.
              if ((a * 20 + (c + 1) + b * 5) % 20 != 0 && (a * 20 + (c + 1) + b * 5) % 20 != 10) {
                b_2 txtNumber = new b_2(button.z(), button.A() - 5.0F, resources.levelFont, String.valueOf(a * 20 + (c + 1) + b * 5), vbo);
                txtNumber.g(0.75F);
                levelsLayer.c(txtNumber);
              } else {
                org.andengine.c.e.e stars = new org.andengine.c.e.e(button.z(), button.A(), resources.specialLevelRegion, vbo);
                levelsLayer.c(stars);
              }
              
              // A level is covered by a record only when the record count reaches its offset in
              // the world, and then lockedOrNot[b * 5 + c] is that level's record.
              if (lockedOrNot.length + a * 20 >= a * 20 + (c + 1) + b * 5 && !lockedOrNot[0].equals("")) {
                org.andengine.c.e.f star = new org.andengine.c.e.f(button.z(), button.A() - 50.0F, resources.starsRegion, vbo);
                
                String starCount = lockedOrNot[b * 5 + c].split(",")[1];
                
                if (starCount.equals("1")) {
                  star.aL = 0;
                } else if (starCount.equals("2")) {
                  star.aL = 1;
                } else if (starCount.equals("3")) {
                  star.aL = 2;
                } 
                
                levelsLayer.c(star);
              }
            }
            
            count--;
          }
        }
    }
    
    // Scroll to the requested world, or else past every fully played world.
    if (resources.worldToShow < 0) {
      // Shifting the layer left by world × 1200 brings that page into view; worldToShow is then
      // reset so the next load scrolls by progress.
      levelsLayer.b(levelsLayer.z() - (scroll * 1200));
      worldIndex = scroll;
    } else if (resources.worldToShow >= 0) {
      levelsLayer.b(levelsLayer.z() - (resources.worldToShow * 1200));
      worldIndex = resources.worldToShow;
    }
    
    resources.worldToShow = -1;
    
    rootLayer.c(levelsLayer);
    
    c(rootLayer);
    aM = true;
    
    
    // Achievement: first world unlocked.
    if (GameResources.getInstance().apiClient != null && GameResources.getInstance().apiClient.isConnected()) {
      Games.Achievements.unlock(GameResources.getInstance().apiClient, GameResources.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
    }

    // Published last, and cleared by the buttons that leave this scene.
    resources.levelSelectScene = this;
  }
  
  public SharedPreferences prefs;
  
  int worldIndex;
  
  public org.andengine.c.e.c[] worldButtons;
  public org.andengine.c.a_2 levelsLayer;
  private org.andengine.c.e.e background;
  
  /**
   * Cleared by the arrow buttons when a page scroll starts.
   */
  boolean canSwipe = true;
  
  @Override
  public final void onUnload() {
    if (!sceneChanging) {
      if (resources.clickSound != null) {
        resources.clickSound.e();
      }
      
      GameResources.getInstance().unloadLevelSelectTextures();
      SceneManager.getInstance().returnToMenu(engine);
    }
  }
  
  @Override
  public final void onPause() {
    
  }
  
  @Override
  public final boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
    return false;
  }
  
  @Override
  public final int getSceneType() {
    return SceneManager.SceneType.LEVEL_SELECT;
  }
}
