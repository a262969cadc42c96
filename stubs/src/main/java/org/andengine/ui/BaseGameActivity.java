package org.andengine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the engine's game activity (plain replacement, see README). onCreate builds the
 * engine, the resources and the scene through the hooks; the content view turns touches into
 * camera coordinates (y up); the engine runs between onResume and onPause.
 */
public abstract class BaseGameActivity extends Activity {
	/** The engine. */
	public org.andengine.b.a_2 j;

	/** Builds the camera and the engine. */
	protected abstract org.andengine.b.a_2 onCreateEngine();

	protected abstract void onCreateResources() throws IOException;

	/** The first scene, set on the engine unless null. */
	protected abstract org.andengine.c.c.e onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		j = onCreateEngine();
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		org.andengine.c.c.e scene = onCreateScene();
		if (scene != null) {
			j.a(scene);
		}
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				org.andengine.b.a.b camera = j.getCamera();
				float width = getWidth() > 0 ? getWidth() : camera.i();
				float height = getHeight() > 0 ? getHeight() : camera.j();
				j.onTouch(pEvent.getActionMasked(), pEvent.getX() * camera.i() / width,
						camera.j() - pEvent.getY() * camera.j() / height);
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		j.start();
	}

	@Override
	protected void onPause() {
		j.stop();
		super.onPause();
	}
}
