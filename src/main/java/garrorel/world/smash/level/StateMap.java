/*
 * Gives GameScene.State values case numbers 1 to 3 in switchMap, indexed by value minus 1; unset
 * entries stay 0.
 */
package garrorel.world.smash.level;

final class StateMap
{
	static final int[] switchMap = new int[GameScene.State.values().length];
	static
	{
		// A NoSuchFieldError for a missing constant is swallowed, so that entry stays 0.
		try
		{
			switchMap[GameScene.State.THIRD - 1] = 1;
		}
		catch (NoSuchFieldError e)
		{}
		try
		{
			switchMap[GameScene.State.FIRST - 1] = 2;
		}
		catch (NoSuchFieldError e)
		{}
		try
		{
			switchMap[GameScene.State.SECOND - 1] = 3;
		}
		catch (NoSuchFieldError e)
		{}
	}
}
