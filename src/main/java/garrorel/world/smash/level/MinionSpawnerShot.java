/*
 * Projectile fired by MinionSpawnerTimer that reaches the spawner and its scene through the timer.
 * Each updateProjectile call runs adjustAttackState with the spawner's spawning flag and stores
 * the outcome back in it: 1 clears it, 2 or 3 set it, anything else leaves it. It then checks each
 * active turret for contact.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;


import garrorel.world.smash.enemy.Projectile;

final class MinionSpawnerShot extends Projectile {
    final MinionSpawnerTimer timer;

    MinionSpawnerShot(MinionSpawnerTimer timer, float f, float f1, org.andengine.opengl.c.c.c textureRegion,
                      org.andengine.opengl.d.e vertexBufferManager, org.andengine.d.a.a.e physicsWorld,
                      BodyDef.BodyType bodytype, FixtureDef fixturedef, org.andengine.b.a.a_2 engineContext) {
        super(f, f1, textureRegion, vertexBufferManager, physicsWorld, bodytype, fixturedef, engineContext);
        this.timer = timer;
    }

    @Override public void updateProjectile() {
        switch(this.timer.spawner.scene.adjustAttackState(this.timer.spawner.scene.player, this, this.timer.spawner.spawning, true)){
            case 1:
                this.timer.spawner.spawning = false;
                break;
            case 2:
                this.timer.spawner.spawning = true;
                break;
            case 3:
                this.timer.spawner.spawning = true;
                break;
            default:
                break;
        }
        for (int j = 0; j < this.timer.spawner.scene.turrets.size(); j++) {
            if(!destroyed &&
                    this.timer.spawner.scene.turrets.get(j).body.isActive() &&
                    this.a(this.timer.spawner.scene.turrets.get(j))){
                // Unlike BossEncounterProjectile, which derives hitOffset from the player's
                // position, this shot always records -1 before calling c() and the turret's b().
                hitOffset = -1;
                c();
                this.timer.spawner.scene.turrets.get(j).b();
            }
        }
    }
}
