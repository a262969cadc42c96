/*
 * Callback that calls BrickBlock.disarm on its BrickBlock when invoked, ignoring the argument.
 */
package garrorel.world.smash.level;

final class ResetAction implements org.andengine.b.b.b.a_2{
    final BrickBlock setup;
    ResetAction(BrickBlock setup){
        this.setup = setup;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        BrickBlock.disarm(setup);
    }
}
