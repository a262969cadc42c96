package garrorel.world.smash.level;

/**
 * Passed as the last argument to the balloon's rising l modifier in HiddenBlock. The boarding
 * check is attached only when that modifier calls back.
 */
final class HiddenBlockBalloonArrival
  implements org.andengine.c.a.h.a_2
{
  final HiddenBlock this$1;
  
  @Override
  public final void a(Object arg0) {
    
  }
  
  @Override
  public final void a(org.andengine.g.g.g arg0, Object arg1) {
    // Each callback adds a new HiddenBlockBalloonBoarding, with its own fired flag.
    this.balloon.a(new HiddenBlockBalloonBoarding(this));
  }
  
  final org.andengine.c.e.e balloon;
  
  HiddenBlockBalloonArrival
    (HiddenBlock paramHiddenBlock, org.andengine.c.e.e parame)
  {
    this$1 = paramHiddenBlock;
    balloon = parame;
  }
}
