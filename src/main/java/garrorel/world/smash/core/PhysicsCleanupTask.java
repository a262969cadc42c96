/*
 * Passes every body from world.e() to world.a, then calls c, b, b_ and d on world and requests
 * garbage collection.
 */
package garrorel.world.smash.core;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.d.a.a.e;

public final class PhysicsCleanupTask implements Runnable {
	final GameResources resources;
	final e world;

	public PhysicsCleanupTask(GameResources resources, e world) {
		this.resources = resources;
		this.world = world;
	}

	@Override
	public void run() {
		Iterator<Body> physicsIterator = world.e();
		while (physicsIterator.hasNext()) {
			Body body = physicsIterator.next();
			try {
				// Each body has its own try, so one failure still lets the remaining bodies be
				// processed.
				world.a(body);
			} catch (Exception ex) {
			}
		}
		world.c();
		world.b();
		world.b_();
		world.d();
		System.gc();
	}
}
