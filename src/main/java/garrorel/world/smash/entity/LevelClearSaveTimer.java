/*
 * Last stage of the level-clear chain, run from LevelClearWalkListener's 1.5f handler. It stops
 * the player and passes the scene's level index, score, max score, coins, kills, destroyed blocks
 * and hidden blocks to completeScreen.onLevelComplete. It then stores the player's form,
 * playerStateInLevel and bullets in the scene's preferences. Every value is reached through
 * walkListener.clearListener.scene, so each object in the chain must keep its reference until this
 * runs.
 */
package garrorel.world.smash.entity;

import org.andengine.b.b.b.b;

import garrorel.world.smash.GameActivity;

final class LevelClearSaveTimer implements org.andengine.b.b.b.a_2 {

        final LevelClearWalkListener walkListener;

        LevelClearSaveTimer(LevelClearWalkListener listener) {
                this.walkListener = listener;
        }

        @Override
        public final void a(b timer) {
                this.walkListener.clearListener.scene.player.stop();
                GameActivity activity = this.walkListener.clearListener.scene.resources.activity;
                // The result screen opens before the prefs are written.
                this.walkListener.clearListener.scene.completeScreen.onLevelComplete(this.walkListener.clearListener.scene, this.walkListener.clearListener.scene.engineContext,
                		this.walkListener.clearListener.scene.levelIndex, this.walkListener.clearListener.scene.score,
                		this.walkListener.clearListener.scene.maxScore, this.walkListener.clearListener.scene.coins, this.walkListener.clearListener.scene.kills, this.walkListener.clearListener.scene.blocksDestroyed, this.walkListener.clearListener.scene.hiddenBlocksFound);
                
                // Each key gets its own edit and commit, which is a synchronous SharedPreferences
                // write, so the three values are written one after another.
                this.walkListener.clearListener.scene.preferences.edit().putInt("playerState",
                		this.walkListener.clearListener.scene.player.form).commit();
                
                this.walkListener.clearListener.scene.preferences.edit().putInt("playerStateInLevel",
                		this.walkListener.clearListener.scene.playerStateInLevel).commit();
                
                this.walkListener.clearListener.scene.preferences.edit().putInt("bullets",
                		this.walkListener.clearListener.scene.bullets).commit();
        }

}
