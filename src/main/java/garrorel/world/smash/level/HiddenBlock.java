/*
 * Reveals a hidden block when the player strikes it from below, and hands out whatever reward the
 * map assigned to it. checkPlayerHit runs the hit test and marks the block collected. Outside
 * editor mode it also writes the block into the four blockGrid cells it covers and registers it
 * with the scene. The name of the map object's first property picks the reward: a coin credited at
 * once, or a star, diamond, mushroom or weapon pickup, or a balloon, each built here and passed to
 * the scene or its spawnQueue. Each reveal bumps hiddenBlocksFound, activates the body and may
 * unlock an achievement, which the hiddenFound preference then stops from being attempted again.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import garrorel.world.smash.R;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.objects.Block;
import garrorel.world.smash.objects.items.CoinPopup;

final class HiddenBlock
  extends Block
{
  HiddenBlock
    (GameScene paramGameScene, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame, org.andengine.d.a.a.e parame1, FixtureDef paramFixtureDef, int paramInt1, int paramInt2, org.andengine.d.b.d paramd)
  {
    super(paramFloat1, paramFloat2, paramc, parame, parame1, paramFixtureDef);
    scene = paramGameScene;
    gridX = paramInt1;
    gridY = paramInt2;
    blockObject = paramd;
  }
  
  final GameScene scene;
  /**
   * gridX and gridY are the lower-index corner of the 2x2 cells the block fills in
   * scene.blockGrid, so gridX + 1 and gridY + 1 must also be valid indices.
   */
  final int gridX;
  final int gridY;
  /**
   * Only the a name of element 0 of blockObject.e is read, and it alone chooses the reward.
   */
  final org.andengine.d.b.d blockObject;
  
  /**
   * Latches on the first successful hit, so a block rewards and counts at most once.
   */
  private boolean collected = false;
  
  @Override
  public final void checkPlayerHit() {
    // Hit test: player.a(this), vertical velocity y not negative, the player's computed top below
    // this.A() - 32, and z() within 16 of the block's.
    if (!a(scene.engineContext)) {
      // Hit from below while the player moves up and stands right under the block.
      if (scene.canCollide && !collected && (scene.player.a(this) && scene.player.body.getLinearVelocity().y >= 0.0F && scene.player.A() - scene.player.D() / 2.0F + scene.player.D() / 3.0F * scene.player.I() < this.A() - 32.0F && Math.abs(scene.player.z() - this.z()) <= 16.0F) && !scene.player.isHidden) {
        collected = true;
        // Clearing canCollide blocks every other hidden block from firing until something sets it
        // true again.
        scene.canCollide = false;
        
        if (!scene.editorMode) {
          scene.blockGrid[gridX][gridY] = this;
          scene.blockGrid[gridX][(gridY + 1)] = this;
          scene.blockGrid[(gridX + 1)][gridY] = this;
          scene.blockGrid[(gridX + 1)][(gridY + 1)] = this;
          
          scene.registerBlock(this, true);
        }
        this.U = false;
        this.aL = (ac() - 1);
        b(true);
        a(false);
        
        org.andengine.d.b.i<org.andengine.d.b.g> properties = blockObject.e;
        
        // With no properties there is no reward, but the block still counts in hiddenBlocksFound and
        // its body is activated.
        if (properties.size() != 0) {
          // Names are matched exactly and case-sensitively, so the map must spell the balloon
          // "baloon"; an unknown name gives nothing but the coin sound.
          if (properties.get(0).a.equals("coin")) {
            // A coin adds one coin, refreshes the coin text, shows a popup above the block and
            // adds 50 points.
            scene.coins ++;
            scene.updateCoinText();
            
            if (scene.resources.coinSound != null) {
              scene.resources.coinSound.e();
            }
            
            HiddenBlockChime timerCallback = new HiddenBlockChime(this);
            a(new org.andengine.b.b.b.b(0.1F, timerCallback));
            
            CoinPopup coinPopup = new CoinPopup(z(), A() + D() / 2.0F + 20.0F + scene.resources.coinRegion.c() / 2.0F, scene.resources.coinRegion, scene.vbo);
            scene.c(coinPopup);
            
            scene.addScore(50);
          } else {
            // Every first property other than "coin", known or not, plays the coin sound before
            // any reward-specific sound.
            if (scene.resources.coinSound != null) {
              scene.resources.coinSound.e();
            }
            
            if (properties.get(0).a.equals("star")) {
              if (scene.resources.starSound != null) {
                scene.resources.starSound.e();
              }
              
              org.andengine.d.a.a.d.a(0.0F, 1.0F, 0.0F, false, (short) 4, (short) 129);
              HiddenBlockStar star = new HiddenBlockStar(this, z(), A() + 11.0F, scene.resources.starTexture, scene.vbo);
              // Star and small mushroom are added through spawnQueue, while coin popups, diamonds
              // and balloons go straight to scene.c().
              scene.spawnQueue.c(star);
            } else if (properties.get(0).a.equals("diamond")) {
              if (scene.resources.starSound != null) {
                scene.resources.starSound.e();
              }
              
              org.andengine.d.a.a.d.a(0.0F, 0.6F, 0.0F, false, (short) 4, (short) 129);
              HiddenBlockDiamond diamond = new HiddenBlockDiamond(this, z() + 1.0F, A() + D() / 2.0F + 20.0F, scene.resources.diamondRegion, scene.vbo);
              scene.c(diamond);
            } else if (properties.get(0).a.equals("mush")) {
              if (scene.resources.mushSound != null) {
                scene.resources.mushSound.e();
              }
              
              // Without power, the block spawns a physics mushroom. Otherwise it spawns
              // HiddenBlockWeapon, which raises the level further on contact.
              if (scene.player.form == 0) {
                FixtureDef def = org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F, false, (short) 4, (short) 129);
                HiddenBlockMushroom mushroom = new HiddenBlockMushroom(this, z(), A() + 10.0F, scene.resources.mushRegion, scene.vbo, scene.physicsWorld, def);
                scene.spawnQueue.c(mushroom);
              } else {
                HiddenBlockWeapon bigMushroom = new HiddenBlockWeapon(this, z(), A() + 11.0F, scene.resources.weaponTexture, scene.vbo);
                scene.spawnQueue.c(bigMushroom);
              }
            } else if (properties.get(0).a.equals("baloon")) {
              // The balloon starts at y 800, and the l modifier moves it over 2.0 from there to
              // A() + 160 of this block, with HiddenBlockBalloonArrival passed as its listener.
              org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800.0F, scene.resources.balloonRegion, scene.vbo);
              balloon.J();
              
              if (scene.resources.balloonSound != null) {
                scene.resources.balloonSound.e();
              }
              
              float startY = balloon.A();
              float endY = A() + 160.0F;
              
              balloon.a(new l(2.0F, startY, endY, new HiddenBlockBalloonArrival(this, balloon)));
              
              org.andengine.c.a.h[] moveSequence = new org.andengine.c.a.h[2];
              
              // Both o steps last 1.0 and swap 0.95 and 1.05, so each pass of the sequence ends
              // where it began and can repeat without a jump.
              moveSequence[0] = new o(1.0F, 0.95F, 1.05F);
              moveSequence[1] = new o(1.0F, 1.05F, 0.95F);
              
              p oddPausing = new p(moveSequence);
              
              balloon.a(new org.andengine.c.a.i(oddPausing));
              
              scene.c(balloon);
            }
          }
        }
        
        this.scene.hiddenBlocksFound ++;
        
        body.setActive(true);
        
        // Achievement: Find hidden block
        if (!scene.preferences.getBoolean("hiddenFound", false) && scene.resources.apiClient.isConnected()) {
          Games.Achievements.unlock(GameResources.getInstance().apiClient, GameResources.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
          
          // commit() writes the flag synchronously; once it is true, later reveals skip the unlock
          // call entirely.
          scene.preferences.edit().putBoolean("hiddenFound", true).commit();
        }
        
        // In editor mode the grid and registerBlock steps above were skipped, and a() runs as the
        // last step instead.
        if (scene.editorMode) 
          a();
      }
    }
  }
}
