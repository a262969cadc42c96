package org.andengine.c.c;

import java.util.ArrayList;

/**
 * Stand-in for the engine's scene (plain replacement, see README): an entity with touch areas and
 * an optional child scene, which is updated after the scene and touched before it.
 */
public class e extends org.andengine.c.a_2 {
	/** Background enabled. */
	public boolean aL = true;
	/** Touch-area binding: after a taken down, the move and up events go to the same area. */
	public boolean aM;
	private final ArrayList<d> touchAreas = new ArrayList<>();
	private d boundArea;
	private e childScene;
	private boolean modalUpdate, modalTouch;

	/** Registers a touch area. */
	public void a(d pArea) {
		touchAreas.add(pArea);
	}

	public void unregisterTouchArea(d pArea) {
		touchAreas.remove(pArea);
		if (boundArea == pArea) {
			boundArea = null;
		}
	}

	/** Clears the touch areas. */
	public void o() {
		touchAreas.clear();
		boundArea = null;
	}

	/** Sets the child scene. */
	public void a(e pChildScene) {
		a(pChildScene, false, false, false);
	}

	/** Sets the child scene; a modal update stops this scene's own update, a modal touch its touch areas. */
	public void a(e pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		childScene = pChildScene;
		modalUpdate = pModalUpdate;
		modalTouch = pModalTouch;
	}

	public e getChildScene() {
		return childScene;
	}

	/** Clears the child scene. */
	public void p() {
		childScene = null;
	}

	/** Resets visibility, scale, rotation and alpha. */
	public void q() {
		b(true);
		g(1);
		setRotation(0);
		h(1);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		if (childScene == null || !modalUpdate) {
			super.a(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** A touch at its scene point: the child scene first, then the areas from last to first. */
	public boolean onSceneTouchEvent(org.andengine.e.b.a_2 pEvent) {
		if (childScene != null && (childScene.onSceneTouchEvent(pEvent) || modalTouch)) {
			return true;
		}
		if (aM && boundArea != null && !pEvent.e()) {
			d area = boundArea;
			if (pEvent.f()) {
				boundArea = null;
			}
			return touch(area, pEvent);
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			d area = touchAreas.get(i);
			if (area.contains(pEvent.a(), pEvent.getY()) && touch(area, pEvent)) {
				if (aM && pEvent.e()) {
					boundArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(d pArea, org.andengine.e.b.a_2 pEvent) {
		float[] local = pArea.convertSceneToLocal(pEvent.a(), pEvent.getY());
		return pArea.a(pEvent, local[0], local[1]);
	}
}
