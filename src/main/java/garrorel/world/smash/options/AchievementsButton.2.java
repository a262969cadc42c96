package garrorel.world.smash.options;

import com.google.android.gms.games.Games;

import garrorel.world.smash.core.GameResources;

/**
 * Achievements button, placed at y 520 rather than -20. It does not check owner.canTap.
 */
final class AchievementsButton extends org.andengine.c.e.c {

	final LevelCompleteScene2 owner;
	AchievementsButton(final LevelCompleteScene2 owner, final float centerX, final org.andengine.opengl.c.c.c textureRegion,
			final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(centerX, 520, textureRegion, vertexBufferObjectManager);
		this.owner = owner;
	}

	boolean pressed = false;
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
			// When not connected, a tap only starts connecting and the user must tap again. The
			// request code comes back to the activity's onActivityResult.
			if(GameResources.getInstance().apiClient.isConnected())
			{
				GameResources.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(owner.apiClient), 1234567);
			}
			else
			{
				GameResources.getInstance().apiClient.connect();
			}
		}
	
		
		
		return true;
	}
}
