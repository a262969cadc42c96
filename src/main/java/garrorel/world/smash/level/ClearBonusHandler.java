package garrorel.world.smash.level;

final class ClearBonusHandler implements org.andengine.b.b.b.a_2{
    final LevelSetup setup;
    ClearBonusHandler(LevelSetup setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        if(setup.scene.resources.timerSound != null)
            setup.scene.resources.timerSound.e();
    }
}
