package garrorel.world.smash.entity.item;

import org.andengine.c.a.l;

/** Weapon item base: it rises out of its block and waits on top, animated. */
public abstract class BaseSprite extends org.andengine.c.e.a_2 {

	public BaseSprite(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVbo) {
		super(pX, pY, pRegion, pVbo);
		a(new long[] { 100, 100, 100, 100 }, null);
		a(new l(0.8f, pY, pY + D()));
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
