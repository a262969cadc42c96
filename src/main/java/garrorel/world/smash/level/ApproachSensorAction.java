/*
 * Callback that decides whether an ApproachSensor stays triggered: if the player touches the
 * enemy, has A() beyond the enemy's A() plus D(), and is within 50 on z(), it starts a wrapped
 * EnemyAction and an EnemyAnimation on the sensor; otherwise it clears triggered so checkApproach
 * can fire again.
 */
package garrorel.world.smash.level;

import garrorel.world.smash.entity.Enemy;
import garrorel.world.smash.entity.EnemyAction;
import garrorel.world.smash.entity.EnemyAnimation;
import garrorel.world.smash.entity.Player;

final class ApproachSensorAction implements org.andengine.b.b.b.a_2{
    final ApproachSensor sensor;
    final Enemy enemy;
    ApproachSensorAction(ApproachSensor sensor, Enemy enemy){
        this.sensor = sensor;
        this.enemy = enemy;
    }
    @Override
    public void a(org.andengine.b.b.b.b b) {
        if(sensor.scene.player.a(enemy) && sensor.scene.player.A() >
                enemy.A() + enemy.D() && Math.abs(sensor.scene.player.z() - enemy.z()) < 50){
            sensor.triggered = true;
            // ApproachSensor passes itself as both sensor and enemy, so shaking and enemy are the
            // same object in that case.
            Enemy shaking = sensor;
            Player player = sensor.scene.player;
            // -99 marks a resting height that has not been stored yet
            if (shaking.originY == -99.0F) {
                // Only the first trigger stores the height, so later triggers keep the value
                // captured before any movement.
                shaking.originY = shaking.body.getPosition().y;
            }
            shaking.a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.05F, new EnemyAction(shaking)), 5));
            shaking.b(new long[]{0L, 50L, 200L}, new EnemyAnimation(shaking, player));
        }else{
            // Clearing the flag lets the next checkApproach call schedule this callback again.
            sensor.triggered = false;
        }
    }
}
