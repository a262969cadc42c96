/*
 * MushroomItem subclass tied to a BrickBlock: on the first contact with a player who is not hidden
 * it removes itself, calls player.upgrade(1), plays the power-up sound and adds 100 to the score.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import garrorel.world.smash.entity.item.MushroomItem;

final class ShieldPickup extends MushroomItem {
    final BrickBlock setup;
    /**
     * collected keeps repeated contacts from upgrading and scoring again.
     */
    boolean collected = false;
    ShieldPickup(BrickBlock setup, float f, float f1, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
                 org.andengine.d.a.a.e physicsWorld, FixtureDef def) {
        super(f, f1, textureRegion, pVertexBufferObjectManager, physicsWorld, def);
        this.setup = setup;
    }

    @Override
    public void onTouchPlayer(){
        if(!collected && setup.scene.player.a(this) && !setup.scene.player.isHidden) {
            remove();
            collected = true;
            // Always upgrade(1), whatever the player's form, while WeaponPickup chooses between 1
            // and 2 by form.
            setup.scene.player.upgrade(1);
            GameScene.playPowerUpSound();
            setup.scene.addScore(100);
        }
    }
}
