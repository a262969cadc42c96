/*
 * Draws layers of repeated sprites that scroll by a constant speed and, when built with a camera,
 * shift by a fraction of the camera's movement. The update method adds speed × seconds to offsetX
 * and camera change × followFactor to offsetY. The draw method hands one of these offsets to each
 * entry's drawTiled. That wraps the scaled offset into one tile length and repeats the sprite
 * until segmentLength, or the camera extent when it is 0, is covered.
 */
package garrorel.world.smash.options;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ParallaxBackground extends org.andengine.c.a_2
{
	protected float offsetX;
	protected float offsetY;
	protected float speed;
	/**
	 * Kept equal to entries.size() by addEntry; the draw loop iterates up to this count.
	 */
	private int entryCount;

	/**
	 * Static, so it is shared by every background and entry. ParallaxEntity reads it at
	 * construction to choose its tile length, so it must be set before entries are built.
	 */
	private static boolean horizontalMode = true;
	
	private float delta;

	private final ArrayList<ParallaxEntity> entries = new ArrayList<ParallaxEntity>();

	protected float followFactor= 0.2f;
	/**
	 * Zero means drawTiled falls back to the camera's extent as the length to cover.
	 */
	private float segmentLength = 0;
	
	public ParallaxBackground()
	{
		
	}

	private boolean followsCamera = false;
	private org.andengine.b.a.b camera;
	private float lastCameraY;
	public ParallaxBackground(org.andengine.b.a.b cam, int segmentLength)
	{
		camera = cam;
		followsCamera = true;
		this.segmentLength = segmentLength;
		horizontalMode = true;
		lastCameraY = camera.m();
	}
	
	@SuppressLint("WrongCall")
	@Override
	public final void a_(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);

		final float sx = this.offsetX;
		final float sy = this.offsetY;

		final ArrayList<ParallaxEntity> entries = this.entries;
		for(int i = 0; i < this.entryCount; i++) {
			// Every ParallaxEntity constructor sets horizontal to true, so entries take this
			// branch and are drawn with offsetY.
			if(entries.get(i).horizontal)
			{
				entries.get(i).drawTiled(pGLState, pCamera, sy, segmentLength, horizontalMode);
			}
			else
			{
				entries.get(i).drawTiled(pGLState, pCamera, sx, segmentLength, horizontalMode);
			}
		}
	}

	@Override
	protected final void a(final float pSecondsElapsed) {

		
		
		float currentY = 0;
		// a background built without a camera has none to follow: the layers only move by speed
		if(followsCamera && horizontalMode)
		{
			currentY = camera.m();
		}
		else if(followsCamera)
		{
			currentY = camera.n();
		}
		
		
		// shift the layers by a fraction of the camera movement
		if(followsCamera)
		if(lastCameraY!=currentY)
		{
			// For example, lastCameraY 500 and current 450 give delta 50, and offsetY grows by 50
			// × 0.2 = 10.
			delta = lastCameraY - currentY;
			lastCameraY = currentY;
			offsetY += delta*followFactor;
			delta = 0;
		}

		this.offsetX += this.speed * pSecondsElapsed;
		super.a(pSecondsElapsed);
	}

	/**
	 * Entries are drawn in insertion order.
	 */
	public final void addEntry(final ParallaxEntity sps) {
		this.entries.add(sps);
		this.entryCount++;
	}

	public static final class ParallaxEntity {
		final float offset;

		final org.andengine.c.d.a_2 sprite;
		final boolean horizontal;
		final float tileLength;
		public ParallaxEntity(final float pOffset, final org.andengine.c.d.a_2 pSprite) {
			this.offset = pOffset;
			this.sprite = pSprite;
			this.horizontal = true;
			if(horizontalMode)
			{
				tileLength = pSprite.C() * 1;
			}
			else
			{
				tileLength = pSprite.E() * 1;
			}
		}

		public final void drawTiled(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera, final float pOffset, float length, boolean horizontal) {
			pGLState.v.b();
			float offset;
			float tileLength = this.tileLength;
			if(length==0)
			{
				if(horizontal)
				{
					length = pCamera.i();
				}
				else
				{
					length = pCamera.j();
				}
			}
			
			// The product is reduced modulo one tile and then shifted to the range (-tileLength,
			// 0]. For example, with an entity offset of 0.5, pOffset 30 and tile length 100, 15
			// becomes -85, while -250 gives -50 and is left as is.
			offset = (this.offset * pOffset) % tileLength;
			
			while(offset > 0) {
				offset -= tileLength;
			}
			
			
			if(horizontal)
				pGLState.a(offset, 0);
			else
				pGLState.a(0, offset);

			// repeat the sprite until the visible length is covered
			do {
				this.sprite.a(pGLState, pCamera);
				if(horizontal)
					pGLState.a(tileLength-1, 0);
				else
					pGLState.a(0, tileLength-1);

				// With offset -85, tile length 100 and length 300, copies are drawn at -85, 15,
				// 115 and 215, making 4 copies. The do-while always draws at least one copy, even
				// when length is 0 or negative.
				offset += tileLength;
			} while(offset < length);
			pGLState.v.c();
		}

	}
}
