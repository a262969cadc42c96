package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.a.b.MusicManager;
import org.andengine.a.c.SoundManager;
import org.andengine.opengl.c.TextureManager;

/**
 * Stand-in for the engine (plain replacement, see README). Between start() and stop() it runs a
 * frame about every 16 ms on the main looper, so Robolectric's clock drives it: queued runnables,
 * update handlers, the scene (and its child scene), the camera's HUD, then the camera.
 */
public class a_2 {
	private static final long FRAME_MS = 16;
	/** Texture manager. */
	public final TextureManager i = new TextureManager();
	private final org.andengine.b.a.b camera;
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final org.andengine.opengl.d.e vbo = new org.andengine.opengl.d.e();
	private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<>();
	private final ArrayList<Runnable> queue = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::onFrame;
	private org.andengine.c.c.e scene;
	private boolean running;
	private long lastFrame;

	public a_2(org.andengine.b.a.b pCamera) {
		camera = pCamera;
	}

	/** Sets the scene. */
	public void a(org.andengine.c.c.e pScene) {
		scene = pScene;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return vbo;
	}

	/** Sound manager. */
	public SoundManager c() {
		return soundManager;
	}

	/** Music manager. */
	public MusicManager d() {
		return musicManager;
	}

	/** Registers an update handler. */
	public void a(org.andengine.b.b.c pHandler) {
		handlers.add(pHandler);
	}

	/** Unregisters an update handler. */
	public void b(org.andengine.b.b.c pHandler) {
		handlers.remove(pHandler);
	}

	/** Runs pRunnable at the start of the next frame. */
	public void a(Runnable pRunnable) {
		queue.add(pRunnable);
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastFrame) / 1000f;
		lastFrame = now;
		ArrayList<Runnable> runnables = new ArrayList<>(queue);
		queue.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (org.andengine.b.b.c updateHandler : new ArrayList<>(handlers)) {
			updateHandler.a_(seconds);
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(seconds);
		}
		camera.a_(seconds);
		if (running) {
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	/**
	 * A touch at a camera point (y up; action 0 down, 1 up, 2 move): to the HUD in camera
	 * coordinates, then, if the HUD does not take it, to the scene in scene coordinates.
	 */
	public boolean onTouch(int pAction, float pX, float pY) {
		org.andengine.b.a.a.a_2 hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new org.andengine.e.b.a_2(pAction, pX, pY))) {
			return true;
		}
		return scene != null && scene.onSceneTouchEvent(
				new org.andengine.e.b.a_2(pAction, pX + camera.getXMin(), pY + camera.getYMin()));
	}
}
