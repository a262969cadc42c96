package org.andengine.c.a;

/**
 * Stand-in for the engine's colour modifier (plain replacement, see README): tweens red, green and
 * blue in DURATION seconds, keeping the entity's alpha.
 */
public class b extends TimedModifier {
	public static final float DURATION = 0.1f;
	private final org.andengine.g.a.c.a_2 from, to;

	public b(org.andengine.g.a.c.a_2 pFrom, org.andengine.g.a.c.a_2 pTo) {
		super(DURATION, null);
		from = pFrom;
		to = pTo;
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		pEntity.a(new org.andengine.g.a.c.a_2(from.getRed() + (to.getRed() - from.getRed()) * pProgress,
				from.getGreen() + (to.getGreen() - from.getGreen()) * pProgress,
				from.getBlue() + (to.getBlue() - from.getBlue()) * pProgress, pEntity.getAlpha()));
	}
}
