package garrorel.world.smash.options;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.core.SceneManager;

/**
 * Overlay shown over the main menu with a new-game and a back button. Their touch areas are
 * registered on the scene passed in, not on this overlay.
 */
public final class MenuScene
extends org.andengine.c.b.b
{
	private float centerX;
	private float centerY;
	private org.andengine.c.a_2 parentScene;
	private String lastLevel = "0";
	
	public MenuScene( org.andengine.opengl.d.e vbom, final org.andengine.c.c.e scene, org.andengine.c.a_2 parentScene )
	{
		super( 0, 0, GameResources.getInstance().screenWidth,
				GameResources.getInstance().screenWidth, vbom);
		
		this.a(org.andengine.g.a.c.a_2.i);
		
		final float SCREEN_WIDTH = GameResources.getInstance().screenWidth;
		final float SCREEN_HEIGHT = GameResources.getInstance().screenHeight;
		this.centerX = SCREEN_WIDTH / 2;
		this.centerY = SCREEN_HEIGHT / 2;
		
		org.andengine.c.b.b blackBackground = new org.andengine.c.b.b( this.B() / 2, this.D() / 2, SCREEN_WIDTH,
				SCREEN_HEIGHT, vbom);
    	blackBackground.a(org.andengine.g.a.c.a_2.b_3);
    	blackBackground.h(0.5f);
		this.c(blackBackground);
		
		this.parentScene = parentScene;
		
		final GameResources resources = GameResources.getInstance();
		
		// New game button tap area: clears the saved level progress
		final org.andengine.c.e.c newGameButton = new org.andengine.c.e.c(
				this.centerX + 120, centerY - 400, resources.newGameRegion, resources.vbo) {
			
			boolean pressed = false;
			@Override
			public final boolean a( final org.andengine.e.b.a_2 touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            // Both buttons act on f(). On e() they only play the click sound, and skip it when
	            // no sound is loaded.
	            if (touchEvent.f()) {
					GameActivity gameActivity = GameResources.getInstance().activity;
					// Clears every saved "levels" key, so the points and stars on all pages are
					// lost. The "play_games" totals stay as they are. commit() writes before the
					// scene is cleared and rebuilt.
					gameActivity.getSharedPreferences("levels", GameActivity.MODE_PRIVATE).edit().clear().commit();
					
	            	GameResources.getInstance().clearScene(scene);
	            	// the menu layer comes back for when the player returns to the menu
	            	MenuScene.this.parentScene.c(0.0f);
	            	SceneManager.getInstance().loadLevelSelect(resources.engine);
	            } else if (touchEvent.e()) {
	            		if (GameResources.getInstance().clickSound != null)
		                    GameResources.getInstance().clickSound.e();
	            }
				return true;
			}
		};
		
		// Back button tap area
		final org.andengine.c.e.c backButton = new org.andengine.c.e.c(
				this.centerX - 120, centerY - 400, resources.backRegion, resources.vbo) {
			
			@Override
			public final boolean a( final org.andengine.e.b.a_2 touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	            if (touchEvent.f()) {
	            		final org.andengine.c.c.d self = this;
	            		// The removal is wrapped in a Runnable handed to the engine rather than
	            		// done directly inside this touch handler.
	            		resources.engine.a(new Runnable() {
    						@Override
	            			public void run() {
    							// Close the scene
	            	        	scene.d(MenuScene.this);
	            	        	// its buttons were registered on scene: they go with it
	            	        	scene.unregisterTouchArea(newGameButton);
	            	        	scene.unregisterTouchArea(self);
	            	        	
	            	        	// Show the menu layer again
	            	        	MenuScene.this.parentScene.c(0.0f);
    						}
    					});
	            } else if (touchEvent.e()) {
        			if (GameResources.getInstance().clickSound != null)
	                    GameResources.getInstance().clickSound.e();
	            }
				return true;
			}
		};
		
		this.c(newGameButton);
		this.c(backButton);
		// Registered on the outer scene, so taps reach these areas through it.
		scene.a((org.andengine.c.c.d) newGameButton);
		scene.a((org.andengine.c.c.d) backButton);
	}
}
