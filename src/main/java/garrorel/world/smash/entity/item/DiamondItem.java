/*
 * An animated item that makes one short hop and calls onTouchPlayer every frame until remove().
 */
package garrorel.world.smash.entity.item;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/** Diamond item base: it pops up above its block and waits there, animated. */
public abstract class DiamondItem extends org.andengine.c.e.a_2 {

	public DiamondItem(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
		a(new long[] { 150, 150 }, null);
		// It goes up 32 px in 0.15 s and back; unlike Coin's bounce there is no loop wrapper, so
		// it runs once.
		a(new p(new l(0.15f, pY, pY + 32), new l(0.15f, pY + 32, pY)));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(float pSecondsElapsed) {
				onTouchPlayer();
			}

			@Override
			public void b_() {
			}
		});
	}

	public abstract void onTouchPlayer();

	public void remove() {
		b(false);
		N();
	}
}
