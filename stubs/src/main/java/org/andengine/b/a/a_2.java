package org.andengine.b.a;

/**
 * Stand-in for the engine's bound camera (plain replacement, see README): once bounds are set,
 * every centre is clamped so the view stays between xMin and xMax and between 0 and yMax (centred
 * when the bounds are smaller than the view).
 */
public class a_2 extends b {
	private boolean bounded;
	private float xMin, xMax, yMax;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** Sets the bounds (the bottom is 0) and turns them on. */
	public void a(float pXMin, float pXMax, float pYMax) {
		xMin = pXMin;
		xMax = pXMax;
		yMax = pYMax;
		bounded = true;
		setCenter(m(), n());
	}

	/** xMin. */
	public float b() {
		return xMin;
	}

	/** xMax. */
	public float c() {
		return xMax;
	}

	/** yMax. */
	public float d() {
		return yMax;
	}

	@Override
	public void setCenter(float pX, float pY) {
		if (bounded) {
			pX = clamp(pX, xMin, xMax, i());
			pY = clamp(pY, 0, yMax, j());
		}
		super.setCenter(pX, pY);
	}

	private static float clamp(float pValue, float pMin, float pMax, float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pValue));
	}
}
