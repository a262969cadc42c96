/*
 * DiamondItem variant tied to a BrickBlock that, on its first contact with a player who is not
 * hidden, removes itself, plays the star sound if loaded and adds 350 to the scene score.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.DiamondItem;

final class BonusSensor extends DiamondItem {
    final BrickBlock setup;
    boolean collected;
    BonusSensor(BrickBlock setup, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        collected = false;
        this.setup = setup;
    }

    @Override
    public void onTouchPlayer(){
        if(!collected && setup.scene.player.a(this) && !setup.scene.player.isHidden) {
            remove();
            // collected keeps later calls from awarding the 350 points again.
            collected = true;

            if(setup.scene.resources.starSound != null)
                setup.scene.resources.starSound.e();
            setup.scene.addScore(350);
        }
    }
}
