package garrorel.world.smash.options;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;
import garrorel.world.smash.level.GameScene;

/**
 * Next-level button. It uses the same press-then-act pattern as the restart button and is gated on
 * owner.canTap.
 */
final class NextLevelButton extends org.andengine.c.e.c {

	final LevelCompleteScene2 owner;
	final GameResources resources;
	final GameScene gameScene;
	final int level;
	boolean pressed = false;
	NextLevelButton(final LevelCompleteScene2 owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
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
			if(owner.canTap)
			{
				resources.engineOptions.a(0, 1200 , 704);
				resources.engineOptions.p = null;
				resources.engineOptions.a(600,352);
				GameResources.getInstance();
				GameResources.clearInstance();
				gameScene.disposeScene();
				GameResources.getInstance().inLevel = false;
				// There is no upper bound here. Finishing level 20 loads 21, which is slot 0 of
				// world 1.
				SceneManager.getInstance().loadLevel(resources.engine, level+1);
			}
		}
		return true;
	}
}
