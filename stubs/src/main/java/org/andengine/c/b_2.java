package org.andengine.c;

/**
 * Stand-in for the engine's entity interface (plain replacement, see README). Positions are the
 * entity's centre, relative to its parent's bottom-left corner.
 */
public interface b_2 {
	/** x of the centre. */
	float z();

	/** y of the centre. */
	float A();

	/** Sets the centre. */
	void b(float pX, float pY);

	/** Rotation in degrees, clockwise. */
	void setRotation(float pRotation);

	/** Detaches this entity from its parent. */
	void N();

	/** Disposes this entity. */
	void V();
}
