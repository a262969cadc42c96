/*
 * MinionBase subclass whose onIntro, while health is above 1, passes a five-entry array of 150s to
 * b() with a MinionSpawnerTimer, and that timer's c() fires a MinionSpawnerShot. updateMinions
 * does nothing.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import garrorel.world.smash.entity.Player;
import garrorel.world.smash.enemy.MinionBase;

final class MinionSpawner extends MinionBase {
    final GameScene scene;
    /**
     * spawning is read and written by MinionSpawnerShot through adjustAttackState; nothing here
     * changes it after construction.
     */
    boolean spawning;
    MinionSpawner(GameScene scene, float f, float f1, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferManager,
                  org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodytype,
                  FixtureDef fixturedef, org.andengine.b.a.a_2 engineContext, Player player, GameScene GameScene) {
        super(f, f1, textureRegion, vertexBufferManager, physicsWorld, bodytype, fixturedef, engineContext, player, GameScene);
        spawning = false;
        this.scene = scene;
    }
    @Override
    public void updateMinions(){
    }
    @Override
    public void onIntro(){
        // At health 1 or below no listener is attached, so this path fires no shot.
        if(health>1){

            final long[] a = {
                    150, 150, 150, 150, 150
            };
            this.b(a, new MinionSpawnerTimer(this));
        }
    }
}
