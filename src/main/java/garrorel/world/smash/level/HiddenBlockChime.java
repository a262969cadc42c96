/*
 * Timer callback owned by a HiddenBlock; each time it fires it plays the owner scene's
 * checkpointSound, skipping it when that sound is null.
 */
package garrorel.world.smash.level;

final class HiddenBlockChime implements org.andengine.b.b.b.a_2
{
	final HiddenBlock owner;
	
	HiddenBlockChime(final HiddenBlock mPS) {
		super();
		owner = mPS;
	}

	@Override
	public void a(org.andengine.b.b.b.b mTimer) {
		if (owner.scene.resources.checkpointSound != null)
			owner.scene.resources.checkpointSound.e();
	}
}
