package org.andengine.c.a;

/** Stand-in for the engine's sequence modifier (plain replacement, see README). */
public class p implements h {
	private final h[] modifiers;
	private int index;

	/**
	 * Accepts an empty array, finished at once, unlike AndEngine, which throws.
	 */
	public p(h... pModifiers) {
		modifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSeconds, org.andengine.c.a_2 pEntity) {
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].onUpdate(pSeconds - used, pEntity);
			if (!modifiers[index].isFinished()) {
				break;
			}
			index++;
			if (used >= pSeconds) {
				break;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return index >= modifiers.length;
	}

	@Override
	public void reset() {
		for (h modifier : modifiers) {
			modifier.reset();
		}
		index = 0;
	}
}
