/*
 * Timer callback that steps the level clock down once per call and skips everything while
 * scene.paused. While timeLeft is above 0 it writes the value to timerText. The first call at 50
 * or less also wraps two o modifiers in i on timerText and adds a hurry-up text to the HUD. It
 * plays hurrySound and, 2 seconds later, gives that text a fading modifier. At 0 it calls
 * GameScene.timeUp instead.
 */
package garrorel.world.smash.level;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

import garrorel.world.smash.R;

final class LevelCountdown implements org.andengine.b.b.b.a_2
{

	final GameScene scene;

	/**
	 * Keeps the hurry-up effects to one run per LevelCountdown.
	 */
	boolean hurryShown;

	LevelCountdown(GameScene scene)
	{
		this.scene = scene;
		hurryShown = false;
	}

	@Override
	public void a(org.andengine.b.b.b.b arg0)
	{
		if(scene.paused)
			return;
		if(scene.timeLeft > 0)
		{
			if(scene.timeLeft <= 50 && !hurryShown)
			{
				scene.timerText.a(new org.andengine.c.a.i(new p(new o(0.9f, 1f, 1.1f), new o(0.9f, 1.1f, 1f))));
				hurryShown = true;
				
				final b_2 hurryText = new b_2(600, 450, 
						scene.resources.font, scene.resources.activity.getString(R.string.hurry_up), scene.vbo);
				
				scene.hud.c(hurryText);
				
				if(scene.resources.hurrySound != null)
					scene.resources.hurrySound.e();
				
				scene.a(new org.andengine.c.a.c(2f, new org.andengine.c.a.h.a_2()
				{
					@Override
					public void a(Object mPojo){}

					@Override
					public void a(org.andengine.g.g.g mB, Object mPojo)
					{
						hurryText.a(new org.andengine.c.a.a_2(5, 1, 0));
					}
					
				}));
					
			}
			scene.timerText.a(scene.resources.activity.getString(R.string.time) +"\n"+ scene.timeLeft);
			
		}else
		{
			GameScene.timeUp(scene, true, true);
		}
		// The decrement follows the display, so timeLeft 50 is shown as 50 and leaves 49.
		scene.timeLeft--;
	}
}
