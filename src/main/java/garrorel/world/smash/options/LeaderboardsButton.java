/*
 * Opens the Play Games list of all leaderboards when tapped on a results overlay, or starts
 * sign-in when the shared client is not connected. Either a LevelCompleteScene or a
 * LevelResultScene constructor is used, and the other owner field stays null; the touch handler
 * reads neither owner and takes its client from GameResources. An e() event plays the click and
 * arms the button; the next f() event acts only if armed, then disarms.
 */
package garrorel.world.smash.options;

import com.google.android.gms.games.Games;

import garrorel.world.smash.core.GameResources;

final class LeaderboardsButton extends org.andengine.c.e.c {

	final LevelCompleteScene levelCompleteScene;
	boolean pressed = false;
	
	LeaderboardsButton( final LevelCompleteScene lcScene, final float posX,
			final org.andengine.opengl.c.c.c region, final org.andengine.opengl.d.e vbom )
	{
		super( posX, 520f, region, vbom );
		this.levelCompleteScene = lcScene;
		this.owner = null;
	}

	final LevelResultScene owner;
	LeaderboardsButton(final LevelResultScene owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(centerX, 520, textureRegion, vertexBufferObjectManager);
		this.owner = owner;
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
        	if (this.pressed)
        	{
        		if (GameResources.getInstance().apiClient.isConnected()) {
        			GameResources.getInstance().activity.startActivityForResult(
        					Games.Leaderboards.getAllLeaderboardsIntent(GameResources.getInstance().apiClient), 123456);
        		} else {
        			// Not signed in yet
        			GameResources.getInstance().apiClient.connect();
        		}
        	}
        	// Cleared on every f() event, so an f() event with no earlier e() on this button does
        	// nothing.
        	this.pressed = false;
        }
        return true;
    }
}
