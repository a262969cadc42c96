/*
 * Block that watches for the player standing on it: when checkFall sees contact, a height test
 * passed, y velocity at or below zero and the player not hidden, it queues a FallingSpriteAction
 * that makes its body dynamic.
 */
package garrorel.world.smash.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import garrorel.world.smash.entity.Block;
import garrorel.world.smash.entity.Player;

final class FallingSprite extends Block {
    final GameScene scene;
    FallingSprite(GameScene scene, float f, float f1, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferManager,
                  org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodytype, FixtureDef fixturedef, org.andengine.b.a.a_2 engineContext, Player player, int j) {
        // The values 2, 0.0F and j are passed to Block unchanged.
        super(f, f1, textureRegion, vertexBufferManager, physicsWorld, bodytype, fixturedef, engineContext, 2, player, 0.0F, j);
        this.scene = scene;
    }

    @Override
    public void checkFall(){
        // Unlike ApproachSensor there is no flag, so every qualifying call passes a fresh
        // org.andengine.b.b.b.b to a(); zero velocity also passes here, where ApproachSensor needs
        // it strictly negative.
        if(scene.player.a(this)       &&
                scene.player.A() -
                        scene.player.D()/2 +
                        D()/2 + 5.0f > A() &&
                scene.player.body.getLinearVelocity().y <= 0.0f &&
                !scene.player.isHidden){
            a(new org.andengine.b.b.b.b(0.05f, new FallingSpriteAction(this)));
        }

    }
}
