/*
 * Boss enemy whose update and death handling close a boss level. updateBoss feeds the scene's
 * adjustAttackState with the attacking flag and checks turret contact. performAttack starts an
 * eight-entry sequence with a BossEncounterAnimator that spawns BossEncounterProjectiles, which
 * read and overwrite the same attacking flag. onAttackEnd writes a world unlock to
 * SharedPreferences, unlocks Play Games achievements, finalises the score and shows a results
 * screen.
 */
package garrorel.world.smash.level;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;


import garrorel.world.smash.R;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.entity.Player;
import garrorel.world.smash.enemy.SmashEnemy;
import garrorel.world.smash.options.LevelCompleteScene;

final class BossEncounter extends SmashEnemy {
    final GameScene scene;
    /**
     * bossIndex selects the boss-kill achievement for values 1 to 8, and the value 8 switches
     * onAttackEnd to the game-finished path.
     */
    final int bossIndex;
    /**
     * attacking is shared with this boss's projectiles; updateBoss and
     * BossEncounterProjectile.updateProjectile both overwrite it from adjustAttackState.
     */
    boolean attacking;
    BossEncounter(GameScene scene, float f, float f1, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferManager,
                  org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodytype, FixtureDef fixturedef, org.andengine.b.a.a_2 engineContext,
                  int j, Player player, GameScene GameScene, int index){
        super(f, f1, textureRegion, vertexBufferManager, physicsWorld, bodytype, fixturedef, engineContext, j, player, GameScene);
        attacking = false;
        // The first GameScene argument is kept in scene and used by every method here; the last
        // one goes only to the superclass constructor.
        this.scene = scene;
        bossIndex = index;
    }

    @Override
    public void updateBoss(){
        // Result 1 clears attacking, 2 and 3 both set it, and any other value leaves it unchanged.
        switch(this.scene.adjustAttackState(this.scene.player, this, attacking, true)){
            case 1:
                attacking = false;
                break;
            case 2:
                attacking = true;
                break;
            case 3:
                attacking = true;
                break;
            default:
                break;
        }

        for (int j = 0; j < this.scene.turrets.size(); j++) {
            // Each active turret in contact with a boss that is not dead leads to c() on the boss
            // and b() on that turret; the loop keeps scanning the remaining turrets.
            if(!dead && this.scene.turrets.get(j).body.isActive() && this.a(this.scene.turrets.get(j))) {
                c();
                this.scene.turrets.get(j).b();
            }
        }
    }

    @Override
    public void onAttackEnd() {
        scene.bossDead = true;

        SharedPreferences prefs = GameResources.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Integer division by 21 plus 1: levelIndex 0 to 20 gives 1, 21 gives 2, and 45 gives 3.
        int worldIndex = scene.levelIndex / 21 + 1;

        // commit() writes synchronously, so the flag is stored before the achievement calls and
        // the results screen.
        prefs.edit().putBoolean("world_unlocked" + worldIndex, true).commit();



        int achievementWorldID = 0;

        // worldIndex N selects the achievement named for world N+1; worldIndex 4 or above leaves
        // the ID at 0.
        if (worldIndex == 1)
            achievementWorldID = R.string.achievement_world_2_unlocked;
        else if (worldIndex == 2)
            achievementWorldID = R.string.achievement_world_3_unlocked;
        else if (worldIndex == 3)
            achievementWorldID = R.string.achievement_world_4_unlocked;

        int achievementBossID = 0;
        // Any bossIndex outside 1 to 8 leaves achievementBossID at 0.
        switch (bossIndex) {
            case 1:
                achievementBossID = R.string.achievement_1st_boss_killed;
                break;
            case 2:
                achievementBossID = R.string.achievement_2nd_boss_killed;
                break;
            case 3:
                achievementBossID = R.string.achievement_3rd_boss_killed;
                break;
            case 4:
                achievementBossID = R.string.achievement_4th_boss_killed;
                break;
            case 5:
                achievementBossID = R.string.achievement_5th_boss_killed;
                break;
            case 6:
                achievementBossID = R.string.achievement_6th_boss_killed;
                break;
            case 7:
                achievementBossID = R.string.achievement_7th_boss_killed;
                break;
            case 8:
                achievementBossID = R.string.achievement_8th_boss_killed;
                break;
        }
        // Both unlocks depend on achievementWorldID, so with worldIndex 4 or more neither the
        // world nor the boss achievement is sent, even for a known boss.
        if(GameResources.getInstance().apiClient.isConnected() && achievementWorldID != 0){
            Games.Achievements.unlock(
                    GameResources.getInstance().apiClient,
                    GameResources.getInstance().activity.getString(achievementWorldID));
            Games.Achievements.unlock(
                    GameResources.getInstance().apiClient,
                    GameResources.getInstance().activity.getString(achievementBossID));
        }

        scene.levelDone = true;
        // Both branches add 7000, stop the player, call f() on any current music, play the
        // level-complete sound, add the bonus score and save bullets; they differ only in the
        // game-finished achievement and in using a new LevelCompleteScene's showResults instead of
        // scene.completeScreen.onLevelComplete.
        if (bossIndex == 8) {
            LevelCompleteScene completeScreen2 = new LevelCompleteScene(scene.vbo);

            if (GameResources.getInstance().apiClient.isConnected()) {
                Games.Achievements.unlock(
                        GameResources.getInstance().apiClient,
                        GameResources.getInstance().activity.getString(R.string.achievement_game_finished));
            }

            scene.addScore(7000);
            scene.player.stop();

            if (scene.currentMusic != null)
                scene.currentMusic.f();

            if (scene.resources.levelCompleteSound != null)
                scene.resources.levelCompleteSound.e();

            scene.player.isFinished = true;

            // Example: bonusCount 3 adds 1500; this runs before finalScore is read, so the results
            // screen includes it.
            scene.score += 500 * scene.player.bonusCount;

            final int finalLevelIndex = scene.levelIndex;
            final int finalScore = scene.score;
            final int finalCoins = scene.coins;
            completeScreen2.showResults(scene, scene.engineContext, finalLevelIndex, finalScore, scene.maxScore, finalCoins, scene.kills, scene.blocksDestroyed, scene.hiddenBlocksFound);
            // Bullets are saved in the same "levels" preferences file after the results screen has
            // been given its values.
            prefs.edit().putInt("bullets", scene.bullets).commit();
            c(true);
        }else {

            scene.addScore(7000);
            scene.player.stop();

            if (scene.currentMusic != null)
                scene.currentMusic.f();

            if (scene.resources.levelCompleteSound != null)
                scene.resources.levelCompleteSound.e();

            scene.player.isFinished = true;

            scene.score += 500 * scene.player.bonusCount;

            final int finalLevelIndex = scene.levelIndex;
            final int finalScore = scene.score;
            final int finalCoins = scene.coins;
            scene.completeScreen.onLevelComplete(scene, scene.engineContext, finalLevelIndex, finalScore, scene.maxScore, finalCoins, scene.kills, scene.blocksDestroyed, scene.hiddenBlocksFound);
            prefs.edit().putInt("bullets", scene.bullets).commit();
            c(true);
        }
    }

    @Override
    public void performAttack(){
        // The eight-entry array goes to b() with a BossEncounterAnimator, whose a(int) spawns the
        // fireball when given index 6.
        moving = false;
        final long[] frameDurations = {
                0, 0, 150, 150, 150, 150, 150, 150
        };
        b(frameDurations, new BossEncounterAnimator(this));
    }
}
