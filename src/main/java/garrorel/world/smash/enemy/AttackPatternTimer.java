/*
 * Scheduled by startBattle after its 0.8 delay, this callback sets the enemy up for its attack
 * type. It sets health, stores frame durations on the enemy for later reuse and sets the body's
 * velocity. It also records which sound onHit acts on at defeat, and for types 3, 4, 6, 7 and 8 it
 * adds the helper objects that keep the attack going. Types 3 and 4 get a landing watcher plus a
 * repeating jump timer, type 6 chains left and right sweeps along a computed arc and keeps the
 * body synced to the entity, and types 7 and 8 call performAttack from a timer. A type outside 1
 * to 8 matches no case, so nothing is set up.
 */
package garrorel.world.smash.enemy;

import garrorel.world.smash.core.GameResources;

/**
 * Starts the attack pattern that matches the enemy's attack type
 */
final class AttackPatternTimer implements org.andengine.b.b.b.a_2 {
	final SmashEnemy enemy;
	AttackPatternTimer(SmashEnemy owner) {
		enemy = owner;
	}
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
        // getAttackType reads the private attackType, which is only assigned in the SmashEnemy
        // constructor, so the branch taken does not change for a given enemy.
        switch(SmashEnemy.getAttackType(enemy)){
        case 1:
        	// Types 1 and 2 only move left, at -9 and -13 on x with y zeroed. activeAttackSound is
        	// assigned even when dashSound is null, and onHit checks for null before using it.
        	enemy.health = 7;
        	// frameDurations is kept on the enemy rather than in a local because IdleWatch and
        	// IdleWatchRetry pass the same array to enemy.a again after each landing.
        	enemy.frameDurations = new long[]{100, 100, 100, 100, 100};
        	enemy.a(enemy.frameDurations, null);
        	enemy.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-9F, 0));
        	
        	GameResources.getInstance().activeAttackSound = GameResources.getInstance().dashSound;
			if(GameResources.getInstance().dashSound != null){
				GameResources.getInstance().dashSound.a(true);
				GameResources.getInstance().dashSound.e();
			}
        	break;
        case 2:
        	enemy.health = 10;
        	enemy.frameDurations = new long[]{100, 100, 100, 100, 100};
        	enemy.a(enemy.frameDurations, null);
        	enemy.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-13F, 0));
        	
        	GameResources.getInstance().activeAttackSound = GameResources.getInstance().dashSound;
			if(GameResources.getInstance().dashSound != null){
				GameResources.getInstance().dashSound.a(true);
				GameResources.getInstance().dashSound.e();
			}
        	break;
        case 3:
        	enemy.health = 8;
        	enemy.frameDurations = new long[]{80, 80, 80, 80};
        	enemy.a(enemy.frameDurations, null);
        	enemy.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8F, 0));
        	
        	// walkSound is recorded so onHit acts on it at defeat; the jump attacks call h() on
        	// walkSound when a jump starts, and the landing watchers call e() on it again after
        	// landing.
        	GameResources.getInstance().activeAttackSound = GameResources.getInstance().walkSound;
			if(GameResources.getInstance().walkSound != null){
				GameResources.getInstance().walkSound.e();
			}
			
			/**
			 * Additional attack timing
			 */
			enemy.a(new IdleWatch(this));
			
			// ShortJumpAttack runs on this handler created with 1.5; each firing with the player
			// visible starts a 0.5 charge that ShortJumpLanding ends with a launch, and IdleWatch
			// then detects the landing.
			enemy.a(new org.andengine.b.b.b.b(1.5f, true, new ShortJumpAttack(this)));
        	
        	break;
        case 4:
        	enemy.health = 12;
        	enemy.frameDurations = new long[]{80, 80, 80, 80};
        	enemy.a(enemy.frameDurations, null);
        	
        	GameResources.getInstance().activeAttackSound = GameResources.getInstance().walkSound;
			if(GameResources.getInstance().walkSound != null){
				GameResources.getInstance().walkSound.e();
			}
        	enemy.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8F, 0));
        	
        	enemy.a(new IdleWatchRetry(this));
			
			// Case 4 mirrors case 3 with health 12, IdleWatchRetry and HighJumpAttack, whose
			// launch is 26 upward instead of 20 and which sets a to 3.5 instead of 4.5.
			enemy.a(new org.andengine.b.b.b.b(1.5f, true, new HighJumpAttack(this)));
        	break;
        case 5:
        	enemy.health = 8;
			GameResources.getInstance().activeAttackSound = GameResources.getInstance().flySound;
			if(GameResources.getInstance().flySound != null){
				GameResources.getInstance().flySound.a(true);
				GameResources.getInstance().flySound.e();
			}
			enemy.frameDurations = new long[]{60, 60, 60, 60, 60};
			// Unlike the dash types, case 5 keeps the body's current y velocity, so only the
			// horizontal part becomes -8.
			enemy.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-8F, enemy.body.getLinearVelocity().y));
			enemy.a(enemy.frameDurations, null);
			
        	break;
        case 6: //sweeps once to each side
        {
        	enemy.health = 8;
        	enemy.frameDurations = new long[]{80, 80, 80, 80};
        	
			// Only recorded here; e() on sweepSound is called by LeftSweepStep and RightSweepStep
			// at the start of each sweep.
			GameResources.getInstance().activeAttackSound = GameResources.getInstance().sweepSound;
			
			//Determine the points of the arc
        	final float initial_x = enemy.z();
        	final float initial_y = enemy.A();
        	// Nine points arc leftward: x falls by 50, 50, 100, 150, 150, 100, 50, 50 to end 700
        	// left of the start, while y reaches start minus 350 at x minus 350 and returns to the
        	// start height. Example with start (800, 400): the middle point is (450, 50) and the
        	// last is (100, 400).
        	final org.andengine.c.a.m.b pPath = new org.andengine.c.a.m.b(9).a(initial_x , initial_y).a(initial_x -50, initial_y-100).a(initial_x -100, initial_y -200).a(initial_x -200, initial_y -300)
        			  .a(initial_x -350, initial_y -350).a(initial_x -500, initial_y -300).a(initial_x -600, initial_y -200).a(initial_x -650, initial_y -100)
        			  .a(initial_x -700, initial_y);
			final org.andengine.c.a.m.b pPathReversed = new org.andengine.c.a.m.b(pPath.a.length);
			// Copies the points from index 8 down to 0, so the right sweep retraces the arc from x
			// minus 700 back to the start; the fixed 8 matches the nine points added above and
			// must change with that count.
			for(int i=8; i>=0; i--){
				pPathReversed.a(pPath.a[i], pPath.b[i]);
			}
			// The two entries, each given 4, hold LeftSweepAttack and then RightSweepAttack, whose
			// two-argument a() starts the sweep along pPath or pPathReversed only when the player
			// is not hidden.
			enemy.a(new org.andengine.c.a.i(new org.andengine.c.a.p(
					new org.andengine.c.a.c(4, new LeftSweepAttack(this, pPath)),	
					new org.andengine.c.a.c(4, new RightSweepAttack(this, pPathReversed))
					
					)
				));
			
			/**
			 * Additional attack timing
			 */
			enemy.a(new PositionSync(this));
			
			enemy.a(enemy.frameDurations, null);
			break;
        }
        case 7:
        	// Types 7 and 8 set no velocity and no activeAttackSound, so at defeat onHit acts on
        	// whichever sound GameResources last recorded, if any.
        	enemy.frameDurations = new long[]{160, 160};
        	enemy.a(enemy.frameDurations, null);
        	enemy.health = 8;
        	
        	/**
			 * Additional attack timing
			 */
			enemy.a(new org.andengine.b.b.b.b(1.5f, true, new RecoverAfterHit(this)));
        	
        	break;
        case 8:
        	// Case 8 differs from case 7 in health (10) and in using DelayedRecover, which sets a
        	// to 4.8 and calls performAttack through a 0.8 step with a count of 3.
        	enemy.frameDurations = new long[]{160, 160};
        	enemy.a(enemy.frameDurations, null);
        	enemy.health = 10;
        	
        	/**
			 * Additional attack timing
			 */
			enemy.a(new org.andengine.b.b.b.b(1.5f, true, new DelayedRecover(this)));
        	
        	break;
        }
	}
}
