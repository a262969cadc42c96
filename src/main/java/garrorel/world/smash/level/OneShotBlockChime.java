/*
 * Timer callback for a OneShotBlock coin hit; it plays checkpointSound when it fires, if that
 * sound is loaded.
 */
package garrorel.world.smash.level;

final class OneShotBlockChime implements org.andengine.b.b.b.a_2
{
	final OneShotBlock owner;

	OneShotBlockChime(final OneShotBlock mPS)
	{
		this.owner = mPS;
	}

	@Override
	public void a(org.andengine.b.b.b.b arg0)
	{
		if(owner.scene.resources.checkpointSound != null)
			owner.scene.resources.checkpointSound.e();
	}
}
