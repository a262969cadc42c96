/*
 * Listener attached by MinionSpawner.onIntro in which only c() acts: it may play the laser sound,
 * spawns a kinematic MinionSpawnerShot beside the spawner at 0.7f through g(), adds it to the
 * scene and calls the spawner's d(0).
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

import garrorel.world.smash.enemy.Projectile;

final class MinionSpawnerTimer implements org.andengine.c.e.a_2.a_3{
    final MinionSpawner spawner;
    MinionSpawnerTimer(MinionSpawner spawner){
        this.spawner = spawner;
    }
    @Override public void a() {

    }
    @Override public void b() {

    }
    @Override public void a(final int pCurrentFrameIndex) {
    }

    @Override public void c() {
        // The sound plays only when spawner.a(engineContext) is false, sound is enabled and the
        // laser sound is loaded.
        if(!spawner.a(spawner.scene.engineContext) && spawner.scene.soundEnabled && spawner.scene.resources.laserSound != null)
            spawner.scene.resources.laserSound.e();
        // First coordinate is the spawner's z() minus half its B() minus a quarter of
        // flameBullet's b(); the second is the spawner's A().
        final Projectile laserBeam = new MinionSpawnerShot(this, spawner.z() - spawner.B() / 2 -
                spawner.scene.resources.flameBullet.b() / 4, spawner.A(), spawner.scene.resources.flameBullet,
                spawner.scene.vbo, spawner.scene.physicsWorld,
                BodyDef.BodyType.KinematicBody, GameScene.projectileFixture, spawner.scene.engineContext);
        laserBeam.g(0.7f);
        spawner.scene.c(laserBeam);
        spawner.d(0);
    }
}
