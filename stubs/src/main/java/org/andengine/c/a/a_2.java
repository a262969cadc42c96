package org.andengine.c.a;

/** Stand-in for the engine's alpha modifier (plain replacement, see README). */
public class a_2 extends TimedModifier {
	private final float from, to;

	public a_2(float pDuration, float pFrom, float pTo) {
		super(pDuration, null);
		from = pFrom;
		to = pTo;
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		pEntity.h(from + (to - from) * pProgress);
	}
}
