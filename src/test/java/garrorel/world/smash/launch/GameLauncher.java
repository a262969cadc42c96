/*
 * Drives the game from a line of steps read from the launcher.args system property and prints a
 * text view of the screen after each step. The words are consumed left to right. A prefs step
 * writes SharedPreferences without starting anything, and the first other step starts the activity
 * once through start(); all later steps share it through the activity field. Touch steps call
 * onTouch on the activity's j field and idle the main looper after each event. print() walks the
 * scene's child chain and the camera's HUD. It lists texts by recursion and lists touch areas by
 * reading the scene's private touchAreas list through reflection.
 */
package garrorel.world.smash.launch;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import garrorel.world.smash.GameActivity;
import garrorel.world.smash.core.GameResources;

/**
 * Not a test: the README's start command. Starts GameActivity under Robolectric, runs the steps in
 * -Dlauncher.args (tap X Y, hold X Y, release X Y, drag X1 Y1 X2 Y2, wait MS, back, prefs FILE KEY
 * VALUE; x and y in camera coordinates, y up) and prints the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	private GameActivity activity;

	@Test
	public void launch() throws Exception {
		// An unset or blank property splits to one empty string, which stops the loop at once, so
		// the run only starts the game and prints the end state.
		String[] w = System.getProperty("launcher.args", "").trim().split("\\s+");
		// The header never advances i; each step advances it by its own word count, and a step
		// short of arguments fails with ArrayIndexOutOfBoundsException.
		for (int i = 0; i < w.length && !w[i].isEmpty(); ) {
			int from = i;
			String step = w[i++];
			if (step.equals("prefs")) {
				// before the first other step, so they are seeded before the game starts
				SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences(w[i], 0).edit();
				String key = w[i + 1], v = w[i + 2];
				i += 3;
				// The value's form picks the type: "true" is stored as a boolean, "-3" as an int,
				// "0.5" or ".5" as a float, and "1." or "abc" as a string.
				if (v.equals("true") || v.equals("false")) e.putBoolean(key, Boolean.parseBoolean(v));
				else if (v.matches("-?\\d+")) e.putInt(key, Integer.parseInt(v));
				else if (v.matches("-?\\d*\\.\\d+")) e.putFloat(key, Float.parseFloat(v));
				else e.putString(key, v);
				// commit writes synchronously, so the values are in place before start() builds
				// the activity.
				e.commit();
			} else {
				start();
				if (step.equals("wait")) {
					ShadowLooper.idleMainLooper(Long.parseLong(w[i++]), TimeUnit.MILLISECONDS);
				} else if (step.equals("back")) {
					activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				} else if (step.matches("tap|hold|release|drag")) {
					// drag 0 0 100 40 sends action 0 at (0,0), action 2 at (25,10), (50,20),
					// (75,30) and (100,40), then action 1 at (100,40); tap sends 0 then 1 at one
					// point, hold sends only 0, and release sends only 1.
					int n = step.equals("drag") ? 4 : 2;
					float[] p = new float[n];
					for (int k = 0; k < n; k++) p[k] = Float.parseFloat(w[i++]);
					if (!step.equals("release")) touch(0, p[0], p[1]);
					if (n == 4) for (int k = 1; k <= 4; k++) touch(2, p[0] + (p[2] - p[0]) * k / 4, p[1] + (p[3] - p[1]) * k / 4);
					if (!step.equals("hold")) touch(1, p[n - 2], p[n - 1]);
				} else {
					throw new IllegalArgumentException("unknown step " + step);
				}
			}
			// Echoes exactly the words this step consumed, from its name through its last
			// argument.
			System.out.println("== " + String.join(" ", Arrays.copyOfRange(w, from, i)));
			// Nothing is printed after a prefs step that comes before the game has started.
			if (activity != null) print();
		}
		// Starts the game if the steps were only prefs steps or none at all.
		start();
		System.out.println("== end");
		print();
	}

	/**
	 * Builds the activity only on the first call and prints the screen as it stands right after
	 * setup; later calls do nothing.
	 */
	private void start() {
		if (activity == null) {
			activity = Robolectric.buildActivity(GameActivity.class).setup().get();
			System.out.println("== start");
			print();
		}
	}

	private void touch(int action, float x, float y) {
		activity.j.onTouch(action, x, y);
		// Runs the work posted by the event before the next event is sent.
		ShadowLooper.idleMainLooper();
	}

	private void print() {
		org.andengine.c.c.e scene = activity.j.getScene();
		org.andengine.b.a.b camera = activity.j.getCamera();
		StringBuilder chain = new StringBuilder("scene " + name(scene));
		// Follows getChildScene() until null, so nested child scenes print as a chain such as
		// "scene A > child B > child C".
		for (org.andengine.c.c.e s = scene.getChildScene(); s != null; s = s.getChildScene()) chain.append(" > child " + name(s));
		System.out.println(chain + String.format(Locale.ROOT, "  hud %s  camera (%.0f,%.0f)", camera.getHUD() != null ? "yes" : "no", camera.getXMin(), camera.getYMin()));
		if (scene instanceof garrorel.world.smash.level.GameScene) {
			garrorel.world.smash.level.GameScene g = (garrorel.world.smash.level.GameScene) scene;
			// The position printed is the player's z() and A() minus the camera's minimum corner,
			// with the form, the lives and " hidden" when isHidden is set.
			System.out.println(String.format(Locale.ROOT, "  player at (%.0f,%.0f) form %d lives %d%s", g.player.z() - camera.getXMin(),
					g.player.A() - camera.getYMin(), g.player.form, g.lives, g.player.isHidden ? " hidden" : ""));
		}
		// Scenes are shown with camera offsets; the HUD is shown last with hud true, so its
		// coordinates are printed without the camera's minimum subtracted.
		for (org.andengine.c.c.e s = scene; s != null; s = s.getChildScene()) show(s, camera, false);
		if (camera.getHUD() != null) show(camera.getHUD(), camera, true);
	}

	/** The visible texts and touch areas of a scene, at camera coordinates. */
	@SuppressWarnings("unchecked")
	private void show(org.andengine.c.c.e scene, org.andengine.b.a.b camera, boolean hud) {
		texts(scene, camera, hud);
		try {
			// The touch areas are kept in a private field of the scene class, so they are read
			// through reflection.
			Field f = org.andengine.c.c.e.class.getDeclaredField("touchAreas");
			f.setAccessible(true);
			for (Object area : (List<Object>) f.get(scene)) {
				org.andengine.c.a_2 e = (org.andengine.c.a_2) area;
				float[] c = e.convertLocalToScene(e.B() / 2, e.D() / 2);
				// An area is listed only if its own centre lies inside it, and on a non-HUD scene
				// only when a(camera) is false for it.
				if (e.contains(c[0], c[1]) && (hud || !e.a(camera)))
					System.out.println(String.format(Locale.ROOT, "  area %s%s at (%.0f,%.0f) %.0fx%.0f%s", name(e), region(e), c[0] - (hud ? 0 : camera.getXMin()),
							c[1] - (hud ? 0 : camera.getYMin()), e.C(), e.E(), e instanceof org.andengine.c.e.f ? " tile " + ((org.andengine.c.e.f) e).aL : ""));
			}
		} catch (ReflectiveOperationException ex) {
			// Also catches the IllegalAccessException that region() can throw, so any reflection
			// failure fails the run.
			throw new IllegalStateException(ex);
		}
	}

	private void texts(org.andengine.c.a_2 e, org.andengine.b.a.b camera, boolean hud) {
		// Returning here also skips the entity's children, so nothing under an invisible parent is
		// listed.
		if (!e.isVisible()) return;
		if (e instanceof org.andengine.c.f.b_2 && (hud || !e.a(camera))) {
			float[] c = e.convertLocalToScene(e.B() / 2, e.D() / 2);
			System.out.println(String.format(Locale.ROOT, "  text \"%s\" at (%.0f,%.0f)", ((org.andengine.c.f.b_2) e).getText().replace("\n", "\\n"),
					c[0] - (hud ? 0 : camera.getXMin()), c[1] - (hud ? 0 : camera.getYMin())));
		}
		// Recurses through every child the entity reports, depth first.
		for (int i = 0; i < e.M(); i++) texts((org.andengine.c.a_2) e.c(i), camera, hud);
	}

	/** The GameResources field that holds the area's picture, to tell the buttons apart. */
	private static String region(Object area) throws IllegalAccessException {
		// Matches by identity: the first public GameResources field, read on the singleton, that
		// holds the very texture region of the sprite names the area; otherwise it returns an
		// empty string.
		if (area instanceof org.andengine.c.e.e)
			for (Field f : GameResources.class.getFields())
				if (f.get(GameResources.getInstance()) == ((org.andengine.c.e.e) area).getTextureRegion()) return " " + f.getName();
		return "";
	}

	private static String name(Object o) {
		// A null scene prints as "-"; otherwise the game's package prefix is stripped from the
		// class name.
		return o == null ? "-" : o.getClass().getName().replaceFirst("^garrorel\\.world\\.smash\\.", "");
	}
}
