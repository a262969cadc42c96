/*
 * Same behaviour as ClearBonusHandler: when invoked it plays the checkpoint sound if one is loaded
 * and ignores its argument.
 */
package garrorel.world.smash.level;

final class ClearBonusHandlerAlt implements org.andengine.b.b.b.a_2{
    final BrickBlock setup;
    ClearBonusHandlerAlt(BrickBlock setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        if(setup.scene.resources.checkpointSound != null)
            setup.scene.resources.checkpointSound.e();
    }
}
