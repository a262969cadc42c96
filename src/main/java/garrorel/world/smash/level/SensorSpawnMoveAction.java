/*
 * Handler whose a_ checks whether a player who is not hidden touches the sensor with A() above the
 * sensor's A() minus half its D(); then it passes the sensor a new l built from 2f, its A() and
 * 900.0f and calls player.endHere with the scene's pipe exit values.
 */
package garrorel.world.smash.level;

import org.andengine.c.a.l;

final class SensorSpawnMoveAction implements org.andengine.b.b.c{
    final SensorSpawnAction action;
    boolean done;
    SensorSpawnMoveAction(SensorSpawnAction action){
        this.action = action;
        done = false;
    }
    @Override public void b_() {}
    @Override
    public void a_(float pSecondsElapsed) {
        if(!done && action.sensor.a(action.setup.scene.player) &&
                action.setup.scene.player.A() > action.sensor.A() - action.sensor.D()/2 &&
                !action.setup.scene.player.isHidden) {
            // done makes every later call do nothing, so endHere runs at most once per handler.
            done = true;
            action.sensor.a(new l(2f, action.sensor.A(), 900.0f));
            action.setup.scene.player.endHere(action.sensor, action.setup.scene.pipeExit, action.setup.scene.pipeExitX, action.setup.scene.pipeExitY);
        }
    }
}
