/*
 * Completion listener for the balloon's 2 second l modifier; its start hook does nothing, and at
 * the end it attaches a OneShotBlockBalloonBoarding to the balloon.
 */
package garrorel.world.smash.level;

final class OneShotBlockBalloonArrival implements org.andengine.c.a.h.a_2
{
	final OneShotBlock owner;

	final org.andengine.c.e.e balloon;

	OneShotBlockBalloonArrival(final OneShotBlock mPS, final org.andengine.c.e.e balloon)
	{
		super();
		this.owner = mPS;
		this.balloon = balloon;
	}

	@Override
	public void a(Object mPojo)
	{

	}

	@Override
	public void a(org.andengine.g.g.g mB, Object mPojo)
	{
		balloon.a(new OneShotBlockBalloonBoarding(this));
	}
}
