/*
 * BaseSprite pickup tied to a BrickBlock that needs a stricter contact than the other pickups:
 * besides touching and not being hidden, the player's A() must be at least this A() and its z()
 * must lie within half of B() plus 10 of this z(). It then upgrades by form, equips the weapon,
 * plays the power-up sound and adds 100.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.item.BaseSprite;

final class WeaponPickup extends BaseSprite {
    final BrickBlock setup;
    WeaponPickup(BrickBlock setup, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        collected = false;
        this.setup = setup;
    }
    boolean collected;
    @Override
    public void onTouchPlayer(){
        // Example: this z() 200 and B() 40 give 180 and 220, so player z() must be strictly
        // between 170 and 230.
        if(!collected &&    setup.scene.player.a(this) &&
                !setup.scene.player.isHidden && setup.scene.player.A() >= A() &&
                setup.scene.player.z() + 10 > z() - B() / 2 &&
                setup.scene.player.z() - 10 < z() + B() / 2) {
            remove();
            collected = true;

            // A negative form calls neither upgrade, but equipWeapon() still runs.
            if (setup.scene.player.form == 0)
                setup.scene.player.upgrade(1);
            else if (setup.scene.player.form > 0) {
                setup.scene.player.upgrade(2);
            }
            setup.scene.player.equipWeapon();
            GameScene.playPowerUpSound();
            setup.scene.addScore(100);
        }
    }
}
