package garrorel.world.smash.level;

final class ClearBonusHandlerAlt implements org.andengine.b.b.b.a_2{
    final LevelSetup setup;
    ClearBonusHandlerAlt(LevelSetup setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        if(setup.scene.resources.timerSound != null)
            setup.scene.resources.timerSound.e();
    }
}
