/*
 * Builds an options overlay over a parent scene. It places a screen-sized backdrop, two panels,
 * Sound and Music labels, a return button, and two draggable handles whose x position on a
 * 400-pixel track maps to a level from 0 to 1. While a handle is dragged, its level goes to
 * engine.c() or engine.d(). Any other touch kind saves the level in the private "sound"
 * preferences, and the handles are placed from those preferences when the scene is built.
 */
package garrorel.world.smash.options;

import android.content.SharedPreferences;

import org.andengine.c.f.b_2;

import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.MenuScene;

public final class OptionsScene extends org.andengine.c.c.e {

	private b_2 musicLabel;

	private b_2 soundLabel;

	private float baseY = 400.0f;

	SharedPreferences prefs;
	private String label = "0";
	private org.andengine.c.c.b.a_2 returnScene;

	int minX;
	int maxX;
	private org.andengine.c.b.b background;
	private float centerX;
	private org.andengine.c.e.c effectsSlider;
	private org.andengine.c.e.c musicSlider;

	public OptionsScene(final org.andengine.opengl.d.e activity,
			final org.andengine.c.c.e parent, org.andengine.c.c.b.a_2 returnScene) {
		aL = false;

		this.returnScene = returnScene;
		// Both handles read and write this preferences file, so their levels outlast this scene
		// and app restarts.
		prefs = GameResources.getInstance().activity
				.getSharedPreferences("sound",
						GameResources.getInstance().activity.MODE_PRIVATE);
		aM = true;

		final float width = GameResources.getInstance().screenWidth;
		final float height = GameResources.getInstance().screenHeight;

		centerX = width / 2;

		background = new org.andengine.c.b.b(0f, 0f, width, height,
				activity);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		c(background);

		final org.andengine.c.e.e firstScreen = new org.andengine.c.e.e(
				width / 2, baseY + 280, GameResources.getInstance().regionR,
				activity);
		final org.andengine.c.e.e secondScreen = new org.andengine.c.e.e(
				width / 2, baseY + 115, GameResources.getInstance().regionR,
				activity);
		background.c(firstScreen);
		background.c(secondScreen);

		final GameResources resources = GameResources
				.getInstance();
		final org.andengine.c.e.c returnButton = new org.andengine.c.e.c(
				width / 2, baseY - 130, resources.regionP,
				resources.vbo) {
			@Override
			public boolean a(final org.andengine.e.b.a_2 pTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				super.a(pTouchEvent,
						pTouchAreaLocalX, pTouchAreaLocalY);
				// For touch kind f, the switch back to returnScene is posted to the engine instead
				// of running inside the touch handler; kind e only plays clickSound.
				if (pTouchEvent.f()) {
					resources.engine.a(new Runnable() {
						@Override
						public void run() {
							MenuScene.optionsOpen = false;
							parent.a(OptionsScene.this.returnScene);
						}
					});
				} else if (pTouchEvent.e()) {
					if (GameResources.getInstance().clickSound != null) {
						GameResources.getInstance().clickSound.e();
					}
				}
				return true;
			}
		};

		// The track is 400 pixels centred on the screen, and the int casts truncate, so width 620
		// gives 110 and 510, and width 621 gives the same values.
		minX = (int) (width / 2 - 200);
		maxX = (int) (width / 2 + 200);
		// Maps a stored level onto the track: the default of 1 puts the handle at the right end,
		// and 0.5 with width 620 gives 200 + 110 = 310.
		final float effectsSliderX = prefs.getFloat("sound_effects", 1) * 400
				+ (centerX - 200);
		effectsSlider = new org.andengine.c.e.c(
				effectsSliderX,
				baseY + 280, GameResources.getInstance().regionS,
				GameResources.getInstance().vbo) {
			boolean dragging = false;

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Touch kind e starts a drag, and kind g moves the handle only while that drag is
				// active.
				if (pSceneTouchEvent.e()) {
					dragging = true;
				} else if (pSceneTouchEvent.g()) {
					// The handle moves only while its current x lies on the track, so a stored
					// level outside 0 to 1 places it off the track where it cannot be dragged.
					if (dragging && z() >= minX
							&& z() <= maxX) {

						// The target is touch x minus 300, clamped to the track: with width 620,
						// touch x 900 gives 600 and clamps to 510, while 500 gives 200 and stays.
						if (pSceneTouchEvent.a() - 300 < minX) {
							b(minX);
						} else if (pSceneTouchEvent.a() - 300 > maxX) {
							b(maxX);
						} else {
							b(pSceneTouchEvent.a() - 300);
						}
						// The level is (x - minX) / 400, so x 200 with minX 110 gives 90 / 400 =
						// 0.225.
						GameResources.getInstance().engine
								.c()
								.a(
										(effectsSlider.z() - minX) / 400);

					}

				} else {
					// Any other touch kind ends the drag and saves the current level, even when no
					// drag took place; commit writes the value synchronously.
					dragging = false;
					prefs.edit()
							.putFloat("sound_effects",
									(effectsSlider.z() - minX) / 400).commit();
				}

				return super.a(
						pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		final float musicSliderX = prefs.getFloat("sound_music", 1) * 400
				+ (centerX - 200);
		musicSlider = new org.andengine.c.e.c(
				musicSliderX,
				baseY + 115, GameResources.getInstance().regionS,
				GameResources.getInstance().vbo) {
			boolean dragging = false;

			@Override
			public boolean a(
					final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Same drag logic as the effects handle, except the level goes to engine.d() and
				// is saved under sound_music.
				if (pSceneTouchEvent.e()) {
					dragging = true;
				} else if (pSceneTouchEvent.g()) {
					if (dragging && z() >= minX
							&& z() <= maxX) {

						if (pSceneTouchEvent.a() - 300 < minX) {
							b(minX);
						} else if (pSceneTouchEvent.a() - 300 > maxX) {
							b(maxX);
						} else {
							b(pSceneTouchEvent.a() - 300);
						}
						GameResources.getInstance().engine
								.d()
								.a(
										(musicSlider.z() - minX) / 400);

					}

				} else {
					dragging = false;
					prefs.edit()
							.putFloat("sound_music",
									(musicSlider.z() - minX) / 400).commit();
				}

				return super.a(
						pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};

		background.c(effectsSlider);
		background.c(musicSlider);

		a((org.andengine.c.c.d) effectsSlider);
		a((org.andengine.c.c.d) musicSlider);

		background.c(returnButton);
		super.a((org.andengine.c.c.d) returnButton);

		final org.andengine.b.a.b engineOptions = GameResources
				.getInstance().engineOptions;

		this.returnScene = returnScene;

		// This placement overrides musicSliderX, and its default is 0.3 instead of 1, so with
		// nothing stored the handle sits at 110 + 120 = 230 for width 620.
		musicSlider.b(width / 2 - 200
				+ (400 * prefs.getFloat("sound_music", 0.3f))); // 0-1 * 400
																// (0.5 * 400 =
																// 200)
		effectsSlider.b(width / 2 - 200
				+ (400 * prefs.getFloat("sound_effects", 1)));

		parent.aM = true;
		engineOptions.a((org.andengine.b.a.a.a_2) null);

		engineOptions.p = null;

		musicLabel = new b_2(width / 2 - 160, baseY + 172,
				GameResources.getInstance().font, "Music",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameResources.getInstance().vbo);
		musicLabel.g(0.55f);
		background.c(musicLabel);

		soundLabel = new b_2(width / 2 - 160, baseY + 336,
				GameResources.getInstance().font, "Sound",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameResources.getInstance().vbo);
		soundLabel.g(0.55f);
		background.c(soundLabel);

		b(engineOptions.m(), engineOptions.n() + 20);
	}

}
