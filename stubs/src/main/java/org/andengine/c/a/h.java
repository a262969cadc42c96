package org.andengine.c.a;

/** Stand-in for the engine's entity modifier (plain replacement, see README). */
public interface h extends org.andengine.g.g.g {
	/** Runs the modifier for up to pSeconds on pEntity; returns the seconds it used. */
	float onUpdate(float pSeconds, org.andengine.c.a_2 pEntity);

	/** Modifier listener; the item is the entity. */
	interface a_2 {
		/** Started. */
		void a(Object pItem);

		/** Finished. */
		void a(org.andengine.g.g.g pModifier, Object pItem);
	}
}
