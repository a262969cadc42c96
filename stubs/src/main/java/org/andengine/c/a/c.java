package org.andengine.c.a;

/** Stand-in for the engine's delay modifier (plain replacement, see README). */
public class c extends TimedModifier {
	public c(float pDuration, h.a_2 pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
	}
}
