package org.andengine.c.a;

/** Stand-in for the engine's move-x modifier (plain replacement, see README). */
public class k extends TimedModifier {
	/** Duration of the form without one. */
	public static final float DURATION = 0.5f;
	private final float from, to;

	public k(float pDuration, float pFrom, float pTo, h.a_2 pListener) {
		super(pDuration, pListener);
		from = pFrom;
		to = pTo;
	}

	public k(float pFrom, float pTo, org.andengine.g.g.a.d pEase) {
		this(DURATION, pFrom, pTo, null);
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		pEntity.b(from + (to - from) * pProgress);
	}
}
