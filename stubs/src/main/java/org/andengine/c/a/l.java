package org.andengine.c.a;

/** Stand-in for the engine's move-y modifier (plain replacement, see README). */
public class l extends TimedModifier {
	private final float from, to;

	public l(float pDuration, float pFrom, float pTo, h.a_2 pListener) {
		super(pDuration, pListener);
		from = pFrom;
		to = pTo;
	}

	public l(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		pEntity.c(from + (to - from) * pProgress);
	}
}
