package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import org.andengine.c.b_2;

/**
 * Stand-in for the engine's physics factory (plain replacement, see README): bodies and fixture
 * definitions in a Box2D world; positions in pixels, 32 pixels to a metre.
 */
public final class d {
	private static final float M = e.PIXELS_PER_METER;

	private d() {
	}

	/** Polygon body at the entity's centre; the vertices are in metres, relative to it. */
	public static Body a(e world, b_2 entity, Vector2[] vertices, BodyDef.BodyType type, FixtureDef fd) {
		PolygonShape shape = new PolygonShape();
		shape.set(vertices);
		return body(world, entity.z() / M, entity.A() / M, type, shape, fd);
	}

	/** Static line (edge) body from (x1, y1) to (x2, y2) in pixels; the body sits at the origin. */
	public static Body a(e world, float x1, float y1, float x2, float y2, FixtureDef fd) {
		EdgeShape shape = new EdgeShape();
		shape.set(x1 / M, y1 / M, x2 / M, y2 / M);
		return body(world, 0, 0, BodyDef.BodyType.StaticBody, shape, fd);
	}

	/** Box body of w x h pixels centred at (x, y) pixels. */
	public static Body a(e world, float x, float y, float w, float h, BodyDef.BodyType type, FixtureDef fd) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(w / 2 / M, h / 2 / M);
		return body(world, x / M, y / M, type, shape, fd);
	}

	public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask) {
		FixtureDef fd = new FixtureDef();
		fd.density = density;
		fd.restitution = elasticity;
		fd.friction = friction;
		fd.isSensor = sensor;
		fd.filter.categoryBits = category;
		fd.filter.maskBits = mask;
		return fd;
	}

	private static Body body(e world, float x, float y, BodyDef.BodyType type, Shape shape, FixtureDef fd) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		Body body = world.getWorld().createBody(def);
		Shape old = fd.shape;
		fd.shape = shape;
		body.createFixture(fd);
		fd.shape = old;
		shape.dispose();
		return body;
	}
}
