package garrorel.world.smash.entity.item;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * Star item base: it rises out of its block, then bounces along to the right. onTouchPlayer runs
 * every frame until remove().
 */
public abstract class Coin extends org.andengine.c.e.a_2 {

	public Coin(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
		a(new long[] { 100, 100, 100, 100 }, null);
		final float top = pY + D();
		a(new p(new l(0.5f, pY, top), new i(new p(new l(0.4f, top, top + 96), new l(0.4f, top + 96, top)))));
		a(new org.andengine.b.b.c() {
			float risen;

			@Override
			public void a_(float pSecondsElapsed) {
				risen += pSecondsElapsed;
				if (risen < 0.5f) return;
				b(z() + 150 * pSecondsElapsed);
				onTouchPlayer();
			}

			@Override
			public void b_() {
			}
		});
	}

	public abstract void onTouchPlayer();

	/** Taken: hidden and detached, so it stops. */
	public void remove() {
		b(false);
		N();
	}
}
