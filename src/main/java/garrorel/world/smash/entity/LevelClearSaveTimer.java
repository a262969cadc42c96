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
                GameActivity activity = this.walkListener.clearListener.scene.resourcesManager.activity;
                // The next level loads before the prefs are written. player.form is read
                // afterwards, from whatever player the scene holds by then.
                this.walkListener.clearListener.scene.levelLoader.loadLevel(this.walkListener.clearListener.scene, this.walkListener.clearListener.scene.world,
                		this.walkListener.clearListener.scene.playerStateInLevel, this.walkListener.clearListener.scene.stage,
                		this.walkListener.clearListener.scene.lives, this.walkListener.clearListener.scene.score, this.walkListener.clearListener.scene.coins, this.walkListener.clearListener.scene.time, this.walkListener.clearListener.scene.kills);
                
                // Each edit is committed separately and the commit result is ignored, so a failed
                // write can leave these three keys out of step.
                this.walkListener.clearListener.scene.preferences.edit().putInt("playerState",
                		this.walkListener.clearListener.scene.player.form).commit();
                
                this.walkListener.clearListener.scene.preferences.edit().putInt("playerStateInLevel",
                		this.walkListener.clearListener.scene.playerStateInLevel).commit();
                
                this.walkListener.clearListener.scene.preferences.edit().putInt("bullets",
                		this.walkListener.clearListener.scene.bullets).commit();
        }

}
