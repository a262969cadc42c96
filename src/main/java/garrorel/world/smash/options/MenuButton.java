/*
 * Returns from the result panel to level selection. The first touch branch runs clickSound.e()
 * when clickSound exists and sets pressed. The second branch acts only when pressed is set and the
 * owner's canTap is true. It then resets engine options, stores the world to show, calls
 * GameResources.clearInstance, disposes the game scene and loads the level select. The method
 * returns true in every case.
 */
package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

final class MenuButton extends org.andengine.c.e.c {

	final LevelResultScene owner;
	final GameResources resources;
	final int level;
	final GameScene gameScene;
	/**
	 * Set only by the first branch and cleared by the second, so the second branch acts only after
	 * the first has run on this button.
	 */
	boolean pressed = false;
	
	MenuButton(final LevelResultScene owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager, final GameResources resources, final int level, final GameScene gameScene) {
		super(centerX, -20, textureRegion, vertexBufferObjectManager);
		
		this.owner = owner;
		this.resources = resources;
		this.level = level;
		this.gameScene = gameScene;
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
				resources.engineOptions.a((org.andengine.b.a.a.a_2) null);
				resources.engineOptions.a(0, 1200 , 704);
				resources.engineOptions.p = null;
				resources.engineOptions.a(600,240);
				// Level 45 gives world (45-1)/20 = 2. This is written on the current instance
				// before clearInstance is called.
				GameResources.getInstance().worldToShow =  (level-1)/20;
				GameResources.clearInstance();
				gameScene.disposeScene();
				GameResources.getInstance().levelInProgress = false;
				// The engine comes from the resources object captured in the constructor, not from
				// a fresh getInstance call after clearInstance.
				SceneManager.getInstance().loadLevelSelect(resources.engine);
			}
		}
	
		
		
		return true;
	}
}
