/*
 * Loads the level after the finished one when tapped on a results overlay. It is built by either a
 * LevelCompleteScene or a LevelResultScene constructor; the unused owner field is null, and the
 * handler reads ready from the first or canTap from the second. On an armed f() event it resets
 * the engine options, clears the shared resources, disposes the game scene, marks no level in
 * progress and asks SceneManager for levelNumber+1, so finishing level 23 loads 24.
 */
package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

final class NextLevelButton extends org.andengine.c.e.c {

	final LevelCompleteScene levelCompleteScene;
	final GameResources resources;
	final GameScene gameScene;
	final int levelNumber;
	boolean pressed = false;
	
	NextLevelButton( final LevelCompleteScene lcScene, final float posX,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom, final GameResources reRes,
			final GameScene gameScene, final int levelNumber )
	{
		super( posX, -20f, region, vbom );
		this.levelCompleteScene = lcScene;
		this.resources = reRes;
		this.gameScene = gameScene;
		this.levelNumber = levelNumber;
		this.owner = null;
	}

	final LevelResultScene owner;
	NextLevelButton(final LevelResultScene owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager, final GameResources resources, final GameScene gameScene, final int level) {
		super(centerX, -20, textureRegion, vertexBufferObjectManager);
		this.owner = owner;
		this.resources = resources;
		this.gameScene = gameScene;
		this.levelNumber = level;
		this.levelCompleteScene = null;
	}
	
    @Override
public final boolean a(final org.andengine.e.b.a_2 touchEvent,
    		final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        super.a(touchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);
        if (touchEvent.e())
        {
        	// Click sound
        	if (GameResources.getInstance().clickSound != null)
                GameResources.getInstance().clickSound.e();
        	this.pressed = true;
        }
        else if (touchEvent.f())
        {
        	// Acts only when this button saw an e() event first and showResults has set ready, or
        	// onLevelComplete has set canTap.
        	if (this.pressed && (levelCompleteScene != null ? levelCompleteScene.ready : owner.canTap))
        	{
        		// Reset the view
        		this.resources.engineOptions.a(0f, 1200f, 704f);
        		this.resources.engineOptions.p = null;
        		this.resources.engineOptions.a(600f, 352f);
        		
        		// The resources field keeps the reference given at construction, so the engine
        		// passed to loadLevel below comes from it whatever clearInstance does to the
        		// shared instance.
        		GameResources.clearInstance();
        		
        		this.gameScene.disposeScene();
        		// getInstance() is called again after clearInstance, so this flag is set on
        		// whatever instance it now returns.
        		GameResources.getInstance().levelInProgress = false;
        		
        		// Load the next level
        		SceneManager.getInstance().loadLevel(this.resources.engine, this.levelNumber+1);
        	}
        	this.pressed = false;
        }
        return true;
    }
}
