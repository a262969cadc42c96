/*
 * Restarts the same level from the result panel with the same gating as MenuButton: the first
 * touch branch sets pressed, and a later second branch acts only if pressed is set and the owner's
 * canTap is true. It then resets engine options, disposes the game scene, clears levelInProgress
 * and asks SceneManager to start the stored level again. Unlike MenuButton, it does not call
 * GameResources.clearInstance.
 */
package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

final class RestartButton extends org.andengine.c.e.c {
	final LevelResultScene owner;
	final GameResources resources;
	final GameScene gameScene;
	final int level;
	/**
	 * Set by the first branch and cleared by the second, so a second-branch event with no earlier
	 * first-branch event on this button is ignored.
	 */
	boolean pressed = false;
	
	RestartButton(final LevelResultScene owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager, final GameResources resources, final GameScene gameScene, final int level) {
		super(centerX, -20, textureRegion, vertexBufferObjectManager);
		this.owner = owner;
		this.resources = resources;
		this.gameScene = gameScene;
		this.level = level;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		
		if(pSceneTouchEvent.e())
		{
			if(GameResources.getInstance().clickSound!=null)
				GameResources.getInstance().clickSound.e();
			pressed = true;
		}
		else if(pSceneTouchEvent.f() && pressed)
		{
			pressed = false;
			if(owner.canTap)
			{
				resources.engineOptions.a(0, 1200 , 704);
				resources.engineOptions.p = null;
				resources.engineOptions.a(600,352);
				gameScene.disposeScene();
				GameResources.getInstance().levelInProgress = false;
				// The level number stored in the constructor is passed back unchanged, so the same
				// level is started again.
				SceneManager.getInstance().startLevel(resources.engine, level);
			}
		}
	
		
		
		return true;
	}
}
