package garrorel.world.smash.objects.items;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/** The coin a block pays: it pops up, spinning, falls back and is gone. */
public class CoinPopup extends org.andengine.c.e.a_2 {

	public CoinPopup(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
		a(new long[] { 50, 50, 50, 50 }, null);
		a(new p(new l(0.25f, pY, pY + 64), new l(0.25f, pY + 64, pY, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
			}

			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				b(false);
				N();
			}
		})));
	}
}
