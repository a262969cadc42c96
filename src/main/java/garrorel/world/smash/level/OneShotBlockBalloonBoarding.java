/*
 * Handler on the balloon that waits for a living player who touches it while the player's A() is
 * above balloon A() - D()/2. It then sets done, moves the balloon to 900 over 2 seconds and calls
 * player.endHere with the scene's pipe exit values.
 */
package garrorel.world.smash.level;

import org.andengine.c.a.l;

final class OneShotBlockBalloonBoarding implements org.andengine.b.b.c
{
	final OneShotBlockBalloonArrival owner;
	
	boolean done;

	OneShotBlockBalloonBoarding(final OneShotBlockBalloonArrival mPS)
	{
		super();
		owner = mPS;
		this.done = false;
	}

	@Override
	public void b_()
	{

	}

	@Override
	public void a_(float mSeconds)
	{
		// e.g. balloon A() 300 and D() 64 need player A() above 268; done makes this fire once.
		if (!done
				&& owner.balloon.a(owner.owner.scene.player)
				&& owner.owner.scene.player.A() > owner.balloon.A()
						- owner.balloon.D() / 2 && !owner.owner.scene.player.isHidden)
		{

			done = true;

			owner.balloon.a(new l(
					2, owner.balloon.A(), 900));
			owner.owner.scene.player.endHere(owner.balloon, owner.owner.scene.pipeExit,
					owner.owner.scene.pipeExitX, owner.owner.scene.pipeExitY);
		}
	}
}
