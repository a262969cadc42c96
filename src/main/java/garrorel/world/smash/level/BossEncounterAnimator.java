/*
 * Listener handed to the boss by performAttack: a() plays the attack sound, a(int) spawns a
 * kinematic BossEncounterProjectile with the fire sound when the index is 6, and c() passes the
 * boss a two-entry array of 160s with no listener.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class BossEncounterAnimator implements org.andengine.c.e.a_2.a_3{
    final BossEncounter encounter;
    BossEncounterAnimator(BossEncounter encounter){
        this.encounter = encounter;
    }
    @Override public void a() {
        if (encounter.scene.resources.bossAttackSound != null) encounter.scene.resources.bossAttackSound.e();
    }
    @Override public void b() {

    }
    @Override public void a(final int pCurrentFrameIndex) {
        switch(pCurrentFrameIndex) {
            case 6:
                if (encounter.scene.resources.bossFireSound != null) encounter.scene.resources.bossFireSound.e();
                // Starts at the boss's z() minus half its B() and its A() minus 40; the projectile
                // keeps this animator to reach the boss and scene.
                final BossEncounterProjectile fire = new BossEncounterProjectile(this,
                        encounter.z() -encounter.B() / 2, encounter.A() -40, encounter.scene.resources.castleFireball,
                        encounter.scene.vbo, encounter.scene.physicsWorld, BodyDef.BodyType.KinematicBody,
                        GameScene.projectileFixture, encounter.scene.engineContext);
                encounter.scene.c(fire);
                break;
            default:
                break;
        }
    }
    @Override public void c() {
        final long[] a = new long[2];
        a[0] = 160;
        a[1] = 160;
        encounter.a(a, null);
    }
}
