/*
 * Listener whose two-argument callback calls b(false) on the target given to the constructor; its
 * one-argument callback does nothing.
 */
package garrorel.world.smash.entity;

public final class EntityHideListener implements org.andengine.c.a.h.a_2 {

	final Player player;

	final org.andengine.c.e.e target;

	public EntityHideListener(Player Player, org.andengine.c.e.e target) {
		this.player = Player;
		this.target = target;
	}

	@Override
	public final void a(Object pItem) {

	}

	//hide the target once the modifier ends
	@Override
	public final void a(org.andengine.g.g.g pEntity, Object pObject) {
		this.target.b(false);
		}

}
