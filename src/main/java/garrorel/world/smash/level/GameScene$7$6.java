package garrorel.world.smash.level;

/**
 * Passed as the last argument to the balloon's rising l modifier in GameScene$7. The boarding
 * check is attached only when that modifier calls back.
 */
final class GameScene$7$6
  implements org.andengine.c.a.h.a_2
{
  final GameScene$7 this$1;
  
  @Override
  public final void a(Object arg0) {
    
  }
  
  @Override
  public final void a(org.andengine.g.g.g arg0, Object arg1) {
    // Each callback adds a new GameScene$7$6$1, with its own fired flag.
    this.balloon.a(new GameScene$7$6$1(this));
  }
  
  final org.andengine.c.e.e balloon;
  
  GameScene$7$6
    (GameScene$7 paramGameScene$7, org.andengine.c.e.e parame)
  {
    this$1 = paramGameScene$7;
    balloon = parame;
  }
}
