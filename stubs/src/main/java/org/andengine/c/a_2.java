package org.andengine.c;

import java.util.ArrayList;

import org.andengine.c.a.h;

/**
 * Stand-in for the engine's Entity (plain replacement, see README): a node of the scene tree. The
 * position is the centre, relative to the parent's bottom-left corner; scale works around the
 * centre. Nothing is drawn.
 */
public class a_2 implements b_2 {
	private float x, y, width, height, scaleX = 1, scaleY = 1, rotation;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true, disposed;
	private int zIndex;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<org.andengine.b.b.c> handlers = new ArrayList<>();
	private final ArrayList<h> modifiers = new ArrayList<>();

	public a_2() {
	}

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	@Override
	public float z() {
		return x;
	}

	@Override
	public float A() {
		return y;
	}

	public void b(float pX) {
		x = pX;
	}

	public void c(float pY) {
		y = pY;
	}

	@Override
	public void b(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public float B() {
		return width;
	}

	public float D() {
		return height;
	}

	/** Width with the scale applied. */
	public float C() {
		return width * scaleX;
	}

	/** Height with the scale applied. */
	public float E() {
		return height * scaleY;
	}

	protected void setSize(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public void e(float pScaleX) {
		scaleX = pScaleX;
	}

	public void f(float pScaleY) {
		scaleY = pScaleY;
	}

	public void g(float pScale) {
		scaleX = pScale;
		scaleY = pScale;
	}

	public float getScaleX() {
		return scaleX;
	}

	/** Scale on y. */
	public float I() {
		return scaleY;
	}

	@Override
	public void setRotation(float pRotation) {
		rotation = pRotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void h(float pAlpha) {
		alpha = pAlpha;
	}

	public float getAlpha() {
		return alpha;
	}

	/** Sets red, green, blue and alpha. */
	public void a(org.andengine.g.a.c.a_2 pColor) {
		red = pColor.getRed();
		green = pColor.getGreen();
		blue = pColor.getBlue();
		alpha = pColor.getAlpha();
	}

	public org.andengine.g.a.c.a_2 L() {
		return new org.andengine.g.a.c.a_2(red, green, blue, alpha);
	}

	public void b(boolean pVisible) {
		visible = pVisible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setZIndex(int pZIndex) {
		zIndex = pZIndex;
	}

	public int getZIndex() {
		return zIndex;
	}

	public a_2 getParent() {
		return parent;
	}

	/** Attaches a child; an entity that already has a parent is refused, as on a device. */
	public void c(b_2 pChild) {
		a_2 child = (a_2) pChild;
		if (child.parent != null) {
			throw new IllegalStateException("entity already has a parent");
		}
		child.parent = this;
		children.add(child);
	}

	public boolean d(b_2 pChild) {
		if (!children.remove(pChild)) {
			return false;
		}
		((a_2) pChild).parent = null;
		return true;
	}

	@Override
	public void N() {
		if (parent != null) {
			parent.d(this);
		}
	}

	public void O() {
		for (a_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public int M() {
		return children.size();
	}

	public b_2 c(int pIndex) {
		return children.get(pIndex);
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void P() {
		children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
	}

	public void a(org.andengine.b.b.c pHandler) {
		handlers.add(pHandler);
	}

	public void Q() {
		handlers.clear();
	}

	public void a(h pModifier) {
		modifiers.add(pModifier);
	}

	public void R() {
		modifiers.clear();
	}

	@Override
	public void V() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** One frame for this entity and its subtree. */
	public void onUpdate(float pSecondsElapsed) {
		a(pSecondsElapsed);
	}

	/** Runs the modifiers, the update handlers and then the children. */
	protected void a(float pSecondsElapsed) {
		for (h modifier : new ArrayList<>(modifiers)) {
			if (!modifier.isFinished()) {
				modifier.onUpdate(pSecondsElapsed, this);
			}
			if (modifier.isFinished()) {
				modifiers.remove(modifier);
			}
		}
		for (org.andengine.b.b.c handler : new ArrayList<>(handlers)) {
			handler.a_(pSecondsElapsed);
		}
		for (a_2 child : new ArrayList<>(children)) {
			if (child.parent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Draw hook; nothing is drawn. */
	public void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
	}

	/** Pre-draw hook; nothing is drawn. */
	protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
	}

	/** A point in this entity's local space (from its bottom-left corner) in scene space. */
	public float[] convertLocalToScene(float pX, float pY) {
		float px = x + (pX - width / 2) * scaleX;
		float py = y + (pY - height / 2) * scaleY;
		return parent == null ? new float[] { px, py } : parent.convertLocalToScene(px, py);
	}

	public float[] convertSceneToLocal(float pX, float pY) {
		float[] p = parent == null ? new float[] { pX, pY } : parent.convertSceneToLocal(pX, pY);
		return new float[] { (p[0] - x) / scaleX + width / 2, (p[1] - y) / scaleY + height / 2 };
	}

	/** Scene box as {minX, minY, maxX, maxY}. */
	private float[] sceneBox() {
		float[] a = convertLocalToScene(0, 0);
		float[] b = convertLocalToScene(width, height);
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	/** True when the scene point lies in the scene box and this entity and its ancestors are visible. */
	public boolean contains(float pX, float pY) {
		for (a_2 e = this; e != null; e = e.parent) {
			if (!e.visible) {
				return false;
			}
		}
		float[] box = sceneBox();
		return pX >= box[0] && pX <= box[2] && pY >= box[1] && pY <= box[3];
	}

	/** Collides-with: the scene boxes overlap. */
	public boolean a(b_2 pOther) {
		float[] a = sceneBox();
		float[] b = ((a_2) pOther).sceneBox();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	/** Culled: the scene box lies wholly outside the camera's view. */
	public boolean a(org.andengine.b.a.b pCamera) {
		float[] box = sceneBox();
		float left = pCamera.getXMin();
		float bottom = pCamera.getYMin();
		return box[2] < left || box[0] > left + pCamera.i() || box[3] < bottom || box[1] > bottom + pCamera.j();
	}
}
