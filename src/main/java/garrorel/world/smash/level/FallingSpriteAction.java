/*
 * Callback that calls R() on its FallingSprite and then makes its Box2D body dynamic, so the
 * physics world starts simulating its motion.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class FallingSpriteAction implements org.andengine.b.b.b.a_2{
    final FallingSprite sprite;
    FallingSpriteAction(FallingSprite sprite){
        this.sprite = sprite;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        sprite.R();
        sprite.body.setType(BodyDef.BodyType.DynamicBody);
    }
}
