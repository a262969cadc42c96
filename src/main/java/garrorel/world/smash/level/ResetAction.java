package garrorel.world.smash.level;

final class ResetAction implements org.andengine.b.b.b.a_2{
    final GameScene$5 setup;
    ResetAction(GameScene$5 setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        GameScene$5.access$500(setup);
    }
}
