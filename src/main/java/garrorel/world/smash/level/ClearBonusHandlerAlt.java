package garrorel.world.smash.level;

final class ClearBonusHandlerAlt implements org.andengine.b.b.b.a_2{
    final GameScene$5 setup;
    ClearBonusHandlerAlt(GameScene$5 setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        if(setup.scene.resources.checkpointSound != null)
            setup.scene.resources.checkpointSound.e();
    }
}
