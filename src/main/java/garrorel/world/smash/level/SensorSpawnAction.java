/*
 * Modifier listener whose one-argument a() does nothing and whose two-argument a() attaches a
 * SensorSpawnMoveAction to the sensor, which then watches for the player.
 */
package garrorel.world.smash.level;

final class SensorSpawnAction implements org.andengine.c.a.h.a_2{
    final BrickBlock setup;
    final org.andengine.c.e.e sensor;
    SensorSpawnAction(BrickBlock setup, org.andengine.c.e.e sensor){
        this.setup = setup;
        this.sensor = sensor;
    }

    @Override public void a(Object pReason) {}
    @Override
    public void a(org.andengine.g.g.g modifier, Object o) {
        sensor.a(new SensorSpawnMoveAction(this));
    }
}
