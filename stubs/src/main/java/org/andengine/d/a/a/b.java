package org.andengine.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.c.b_2;

/**
 * Stand-in for the engine's physics connector (plain replacement, see README): each frame it
 * moves an entity to its Box2D body (metres x 32 = pixels).
 */
public class b implements org.andengine.b.b.c {
	final b_2 entity;
	final Body body;
	private final boolean updatePosition, updateRotation;

	public b(b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
		this.entity = entity;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	@Override
	public void a_(float secondsElapsed) {
		if (updatePosition) {
			Vector2 p = body.getPosition();
			entity.b(p.x * e.PIXELS_PER_METER, p.y * e.PIXELS_PER_METER);
		}
		// Box2D turns counter-clockwise in radians; the entity clockwise in degrees.
		if (updateRotation) entity.setRotation(-body.getAngle() * MathUtils.radiansToDegrees);
	}

	@Override
	public void b_() {
	}
}
