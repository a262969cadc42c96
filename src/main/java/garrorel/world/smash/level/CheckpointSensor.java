/*
 * Coin variant tied to a BrickBlock: on its first contact with a player who is not hidden it
 * removes itself, adds 250 to the score and calls the player's collectStar; collected blocks
 * repeats.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.Coin;

final class CheckpointSensor extends Coin {
    final BrickBlock setup;
    boolean collected;
    CheckpointSensor(BrickBlock setup, final float x, final float y, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);
        collected = false;
        this.setup = setup;
    }

    @Override
    public void onTouchPlayer(){
        if(!collected && setup.scene.player.a(this) && !setup.scene.player.isHidden) {
            remove();
            collected = true;
            setup.scene.addScore(250);
            setup.scene.player.collectStar();
        }
    }
}
