package org.andengine.c.a;

/** Stand-in for the engine's scale modifier (plain replacement, see README). */
public class o extends TimedModifier {
	/** Duration of the form without one. */
	public static final float DURATION = 0.15f;
	private final float fromX, toX, fromY, toY;

	public o(float pDuration, float pFrom, float pTo) {
		super(pDuration, null);
		fromX = pFrom;
		toX = pTo;
		fromY = pFrom;
		toY = pTo;
	}

	public o(float pFromX, float pToX, float pFromY, float pToY) {
		super(DURATION, null);
		fromX = pFromX;
		toX = pToX;
		fromY = pFromY;
		toY = pToY;
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		pEntity.e(fromX + (toX - fromX) * pProgress);
		pEntity.f(fromY + (toY - fromY) * pProgress);
	}
}
