/*
 * For attack type 6, each a_ call copies the entity's z() and A() into the body divided by 32, the
 * constructor's scale, with angle 0, until dead is set. Example: z() 320 becomes 10.
 */
package garrorel.world.smash.enemy;

final class PositionSync implements org.andengine.b.b.c {
	final AttackPatternTimer pattern;
	PositionSync(AttackPatternTimer owner) {
		pattern = owner;
	}
	@Override
	public void b_() {
		//nothing
	}

	@Override
	public void a_(float pSecondsElapsed) {
		if(!pattern.enemy.dead){
			pattern.enemy.body.setTransform(
				pattern.enemy.z()/32.0F, 
				pattern.enemy.A()/32.0F, 0);
		}
	}
}
