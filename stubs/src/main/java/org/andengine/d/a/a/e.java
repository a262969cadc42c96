package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Stand-in for the engine's physics world (plain replacement, see README): a real Box2D World,
 * 32 pixels to a metre, stepped in fixed 1/60 s steps by the engine's update loop.
 */
public class e implements org.andengine.b.b.c {
	public static final float PIXELS_PER_METER = 32;
	private static final float STEP = 1 / 60f;
	private final World world;
	private final ArrayList<b> connectors = new ArrayList<>();
	private float pending;
	private boolean disposed;

	public e(Vector2 gravity, boolean allowSleep) {
		Box2D.init();
		world = new World(gravity, allowSleep);
	}

	public World getWorld() {
		return world;
	}

	public void setContactListener(ContactListener listener) {
		world.setContactListener(listener);
	}

	/** Steps the world as many fixed steps as the time covers (at most 4), then runs the connectors. */
	@Override
	public void a_(float secondsElapsed) {
		if (disposed) return;
		pending += secondsElapsed;
		for (int n = 0; pending >= STEP / 2; n++) {
			if (n == 4) { pending = 0; break; }
			world.step(STEP, 8, 3);
			pending -= STEP;
		}
		for (int i = 0; i < connectors.size(); i++) connectors.get(i).a_(secondsElapsed);
	}

	/** Reset: drops the time not yet stepped. */
	@Override
	public void b_() {
		pending = 0;
	}

	/** Registers a physics connector. */
	public void a(b connector) {
		connectors.add(connector);
	}

	/** Destroys a body, and drops the connectors bound to it (Box2D reuses the Body object). */
	public void a(Body body) {
		connectors.removeIf(k -> k.body == body);
		world.destroyBody(body);
	}

	/** The bodies, copied first, so destroying them while iterating is safe. */
	public Iterator<Body> e() {
		Array<Body> bodies = new Array<>(Body.class);
		world.getBodies(bodies);
		return Arrays.asList(bodies.toArray()).iterator();
	}

	/** Clears the physics connectors. */
	public void c() {
		connectors.clear();
	}

	/** Clears the forces on all bodies. */
	public void b() {
		world.clearForces();
	}

	/** Disposes the Box2D world; later steps do nothing. */
	public void d() {
		disposed = true;
		world.dispose();
	}
}
