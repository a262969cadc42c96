package org.andengine.b.a;

/**
 * Stand-in for the engine's camera (plain replacement, see README): a view of a size around a
 * centre, which follows the chase entity p on each update.
 */
public class b implements org.andengine.b.b.c {
	/** Chase entity. */
	public org.andengine.c.b_2 p;
	private final float width, height;
	private float centerX, centerY;
	private org.andengine.b.a.a.a_2 hud;

	public b(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
		centerX = pX + pWidth / 2;
		centerY = pY + pHeight / 2;
	}

	/** Centre x. */
	public float m() {
		return centerX;
	}

	/** Centre y. */
	public float n() {
		return centerY;
	}

	/** Width. */
	public float i() {
		return width;
	}

	/** Height. */
	public float j() {
		return height;
	}

	/** Left edge of the view. */
	public float getXMin() {
		return centerX - width / 2;
	}

	/** Bottom edge of the view. */
	public float getYMin() {
		return centerY - height / 2;
	}

	public void setCenter(float pX, float pY) {
		centerX = pX;
		centerY = pY;
	}

	/** Sets the centre. */
	public void a(float pX, float pY) {
		setCenter(pX, pY);
	}

	/** Sets the HUD. */
	public void a(org.andengine.b.a.a.a_2 pHud) {
		hud = pHud;
	}

	public org.andengine.b.a.a.a_2 getHUD() {
		return hud;
	}

	/** Update: centres on the chase entity's scene position. */
	@Override
	public void a_(float pSecondsElapsed) {
		if (p instanceof org.andengine.c.a_2) {
			org.andengine.c.a_2 entity = (org.andengine.c.a_2) p;
			float[] center = entity.convertLocalToScene(entity.B() / 2, entity.D() / 2);
			setCenter(center[0], center[1]);
		} else if (p != null) {
			setCenter(p.z(), p.A());
		}
	}

	@Override
	public void b_() {
	}
}
