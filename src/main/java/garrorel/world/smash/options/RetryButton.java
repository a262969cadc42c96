/*
 * Restarts the same level when tapped on the level complete overlay. It has one constructor and
 * reads ready from its LevelCompleteScene, so it must be given a non-null scene. An armed f()
 * event resets the engine options, disposes the game scene, marks no level in progress and calls
 * SceneManager.startLevel with the unchanged level number.
 */
package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

final class RetryButton extends org.andengine.c.e.c {

	final LevelCompleteScene levelCompleteScene;
	final GameResources resources;
	final GameScene gameScene;
	final int levelNumber;
	boolean pressed = false;
	
	RetryButton( final LevelCompleteScene lcScene, final float posX,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom, final GameResources reRes,
			final GameScene gameScene, final int levelNumber )
	{
		super( posX, -20f, region, vbom );
		this.levelCompleteScene = lcScene;
		this.resources = reRes;
		this.gameScene = gameScene;
		this.levelNumber = levelNumber;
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
        	// pressed is set only by an e() event on this button, so both a prior press and the
        	// overlay's ready flag are needed.
        	if (this.pressed && this.levelCompleteScene.ready)
        	{
        		// Reset the view
        		this.resources.engineOptions.a(0f, 1200f, 704f);
        		this.resources.engineOptions.p = null;
        		this.resources.engineOptions.a(600f, 352f);
        		
        		// Unlike the next level and world map buttons, this one does not clear the shared
        		// resources before the game scene is disposed.
        		this.gameScene.disposeScene();
        		GameResources.getInstance().levelInProgress = false;
        		
        		// Restart the same level
        		SceneManager.getInstance().startLevel(this.resources.engine, this.levelNumber);
        	}
        	this.pressed = false;
        }
        return true;
    }
}
