/*
 * Returns to level select from the level complete overlay, showing the page of the finished level.
 * Its constructor takes levelNumber before gameScene, the reverse of the retry and next level
 * buttons. An armed f() event while the overlay is ready resets the engine options, stores the
 * page, clears the shared resources, disposes the game scene and loads level select.
 */
package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

final class WorldMapButton extends org.andengine.c.e.c {

	final LevelCompleteScene levelCompleteScene;
	final GameResources resources;
	final GameScene gameScene;
	final int levelNumber;
	boolean pressed = false;
	
	WorldMapButton( final LevelCompleteScene lcScene, final float posX,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom, final GameResources reRes,
			final int levelNumber, final GameScene gameScene )
	{
		super( posX, -20f, region, vbom );
		this.levelCompleteScene = lcScene;
		this.resources = reRes;
		this.levelNumber = levelNumber;
		this.gameScene = gameScene;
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
        	if (this.pressed && this.levelCompleteScene.ready)
        	{
        		// Reset the view
        		this.resources.engineOptions.a((org.andengine.b.a.a.a_2) null);
        		this.resources.engineOptions.a(0.0f,1200.0f,704f);
        		this.resources.engineOptions.p = null;
        		// This call uses 240 where the retry and next level buttons use 352.
        		this.resources.engineOptions.a(600f, 240f);
        		
        		// Remember the level page and reset the resources
        		GameResources.getInstance().worldToShow = (this.levelNumber-1) / 20;
        		GameResources.clearInstance();
        		
        		this.gameScene.disposeScene();
        		GameResources.getInstance().levelInProgress = false;
        		SceneManager.getInstance().loadLevelSelect(this.resources.engine);
        	}
        	this.pressed = false;
        }
        return true;
    }
}
