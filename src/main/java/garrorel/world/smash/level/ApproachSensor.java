/*
 * Enemy subclass that arms itself once: when checkApproach sees the player meet a height test with
 * negative y velocity and not hidden, it sets triggered and passes a() a new org.andengine.b.b.b.b
 * holding 0.02f and an ApproachSensorAction.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.Enemy;

final class ApproachSensor extends Enemy {
    final GameScene scene;
    ApproachSensor(GameScene scene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e
            pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public void checkApproach(){
        if(!triggered){
            // The test compares player A() minus half of player D(), plus half of this D() plus 5,
            // against this A(); ApproachSensorAction may clear triggered again, re-arming this
            // check.
            if(scene.player.A()
                    -this.scene.player.D()/2+D()/2 + 5.0f >A() && this.scene.player.body.getLinearVelocity().y < 0.0f && ! this.scene.player.isHidden){
                triggered = true;
                a(new org.andengine.b.b.b.b(0.02f, new ApproachSensorAction(this, this)));
            }
        }
    }
}
