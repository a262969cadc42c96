package org.andengine.e.b;

/** Stand-in for the engine's touch event (plain replacement, see README). */
public class a_2 {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
	private final int action;
	private final float x, y;

	public a_2(int pAction, float pX, float pY) {
		action = pAction;
		x = pX;
		y = pY;
	}

	/** x. */
	public float a() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** Action. */
	public int d() {
		return action;
	}

	/** Down. */
	public boolean e() {
		return action == ACTION_DOWN;
	}

	/** Up. */
	public boolean f() {
		return action == ACTION_UP;
	}

	/** Move. */
	public boolean g() {
		return action == ACTION_MOVE;
	}
}
