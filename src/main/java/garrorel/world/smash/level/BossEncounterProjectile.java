/*
 * Boss fireball that reaches its boss and scene through the animator that spawned it. Each
 * updateProjectile call runs the scene's adjustAttackState with the boss's attacking flag and
 * writes the result back, then checks every active turret for contact, recording hitOffset from
 * the player's position before calling c() and the turret's b().
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;


import garrorel.world.smash.enemy.Projectile;

final class BossEncounterProjectile extends Projectile {
    final BossEncounterAnimator animator;
    BossEncounterProjectile(BossEncounterAnimator animator, float f, float f1, org.andengine.opengl.c.c.c textureRegion,
                            org.andengine.opengl.d.e vertexBufferManager, org.andengine.d.a.a.e physicsWorld,
                            BodyDef.BodyType bodytype, FixtureDef fixturedef, org.andengine.b.a.a_2 engineContext) {
        super(f, f1, textureRegion, vertexBufferManager, physicsWorld, bodytype, fixturedef, engineContext);
        this.animator = animator;
    }

    @Override
    public void updateProjectile(){
        // Writes to the boss's flag, so whichever of this and updateBoss runs last decides it: 1
        // clears it, 2 or 3 set it.
        switch(this.animator.encounter.scene.adjustAttackState(this.animator.encounter.scene.player, this, this.animator.encounter.attacking, true)){
            case 1:
                this.animator.encounter.attacking = false;
                break;
            case 2:
                this.animator.encounter.attacking = true;
                break;
            case 3:
                this.animator.encounter.attacking = true;
                break;
            default:
                break;
        }
        for (int j = 0; j < this.animator.encounter.scene.turrets.size(); j++) {
            if(!destroyed && this.animator.encounter.scene.turrets.get(j).body.isActive() && this.a(this.animator.encounter.scene.turrets.get(j))) {
                // Example: player z() 300 and projectile z() 260.7 give hitOffset 39, since the
                // int cast truncates toward zero.
                hitOffset = (int)(this.animator.encounter.scene.player.z() -this.z());
                c();
                this.animator.encounter.scene.turrets.get(j).b();
            }
        }

    }
}
