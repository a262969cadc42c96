package org.andengine.c.a;

/**
 * Stand-in for the engine's path modifier (plain replacement, see README): moves the entity along
 * the path's points at an even speed, the whole path taking DURATION seconds.
 */
public class m extends TimedModifier {
	/** Seconds for a whole path; a boss sweep ends before the next one starts 4 s later. */
	public static final float DURATION = 3f;
	private final b path;

	public m(b pPath, h.a_2 pListener) {
		super(DURATION, pListener);
		path = pPath;
	}

	@Override
	protected void apply(org.andengine.c.a_2 pEntity, float pProgress) {
		float total = 0;
		for (int i = 1; i < path.count; i++) {
			total += path.length(i);
		}
		float left = total * pProgress;
		for (int i = 1; i < path.count; i++) {
			float length = path.length(i);
			if (left <= length && length > 0) {
				float t = left / length;
				pEntity.b(path.a[i - 1] + (path.a[i] - path.a[i - 1]) * t, path.b[i - 1] + (path.b[i] - path.b[i - 1]) * t);
				return;
			}
			left -= length;
		}
		if (path.count > 0) {
			pEntity.b(path.a[path.count - 1], path.b[path.count - 1]);
		}
	}

	/** A path of up to capacity points; a holds the xs and b the ys. */
	public static class b {
		public final float[] a;
		public final float[] b;
		private int count;

		public b(int pCapacity) {
			a = new float[pCapacity];
			b = new float[pCapacity];
		}

		/** Adds a point. */
		public b a(float pX, float pY) {
			a[count] = pX;
			b[count] = pY;
			count++;
			return this;
		}

		private float length(int pTo) {
			return (float) Math.hypot(a[pTo] - a[pTo - 1], b[pTo] - b[pTo - 1]);
		}
	}
}
