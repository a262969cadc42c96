/*
 * Abstract boss enemy whose attackType, fixed at construction, selects its size, collision
 * polygon, body type changes and attack pattern. The constructor builds a static, inactive,
 * fixed-rotation polygon body. startBattle activates the body, swaps to the boss music and
 * schedules AttackPatternTimer, whose helper classes read player and attackType through the static
 * accessors. onHit either flickers the enemy or, once health is zero or below, sets dead and
 * starts a final sequence whose CompletionListener calls onAttackEnd. Subclasses supply
 * performAttack, which the type 7 and 8 timers call, and onAttackEnd.
 */
package garrorel.world.smash.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import garrorel.world.smash.options.SaveRecord;
import garrorel.world.smash.entity.Player;
import garrorel.world.smash.core.GameResources;
import garrorel.world.smash.level.GameScene;

/**
 * Represents a Smash boss enemy
 */
public abstract class SmashEnemy extends PhysicsActor { 
	
	public SmashEnemy(float pTiledLocationX,
			float pTiledLocationY, org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e PhysicsWorld, BodyDef.BodyType BodyType,
			FixtureDef FixtureDef, org.andengine.b.a.a_2 Engine, int attack, Player playerRef, GameScene Stage) {
		super(pTiledLocationX, pTiledLocationY, pTiledTextureRegion, pVertexBufferObjectManager,
				5, PhysicsWorld, BodyType, FixtureDef, Engine);
		
		stage = Stage;
		player = playerRef;
		attackType = attack;
		flashOnHit = true;
		
		J();
		
		// Types 2 and 4 are scaled by 1.2 and types 7 and 8 by 0.8 before B() and D() are read for
		// the shape.
		if(attackType==2 || attackType==4){
			//larger than normal
			g(1.2F);
		}else if(attackType==7 || attackType==8){
			g(0.8F);	//smaller than normal
		}
		
		// Sizes are divided by 32, the same factor PositionSync uses. Example: B() 128 and D() 96
		// give halfWidth 2 and halfHeight 1.5.
		final float halfWidth = (B()*0.5f) / 32;
		final float halfHeight = (D()*0.5f) / 32;
		
		/**
		 * Shape points
		 * 
		 * These should make a rectangle that is just under the width/height of
		 * the main animated sprite
		 */
		final float pointHeightTop = 3f*halfHeight/5f;
		// With halfHeight 1.5 the top is 0.9 and the bottom -1.32, so the box extends further
		// below the centre than above; the sides sit at plus or minus 0.6 times halfWidth, 1.2 for
		// halfWidth 2.
		final float pointHeightBot = -4.4f*halfHeight/5f;
		final float pointWidthLef = -3f*halfWidth/5f;
		final float pointWidthRgt = 3f*halfWidth/5f;
		
		
		com.badlogic.gdx.math.Vector2[] Vertices;

		// Types 1 and 2 widen the sides by 6/5 and lower the top to 0.7 of its value: plus or
		// minus 1.44 and top 0.63 in the example.
		if(attackType == 1 || attackType == 2)  {
			// Every branch lists bottom-right, top-right, top-left, bottom-left, a
			// counter-clockwise order with y up.
			Vertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(pointWidthRgt*6/5, pointHeightBot),
				new com.badlogic.gdx.math.Vector2(pointWidthRgt*6/5, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef*6/5, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef*6/5, pointHeightBot)
			};
		}else if(attackType == 3 || attackType == 4)  {
			Vertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightBot),
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightBot)
			};
		}else if(attackType == 5)  {
			// Type 5 doubles the bottom, reaching -2.64 in the example, while the top stays at
			// 0.9.
			Vertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightBot*2),
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightTop),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightTop),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightBot*2)
			};
		}else if(attackType == 6)  {
			// Type 6 shrinks top and bottom by 0.9: 0.81 and -1.188 in the example.
			Vertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightBot*0.9f),
				new com.badlogic.gdx.math.Vector2(pointWidthRgt, pointHeightTop*0.9f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightTop*0.9f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef, pointHeightBot*0.9f)
			};
		}else {
			// Types 7, 8 and any other value narrow the sides to 4/5 (plus or minus 0.96) and
			// extend the bottom to -1.386, with the top at 0.63.
			Vertices = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(pointWidthRgt*4/5, pointHeightBot*1.05f),
				new com.badlogic.gdx.math.Vector2(pointWidthRgt*4/5, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef*4/5, pointHeightTop*0.7f),
				new com.badlogic.gdx.math.Vector2(pointWidthLef*4/5, pointHeightBot*1.05f)
			};
		}
		
		// The body is created as StaticBody whatever BodyType was passed; startBattle switches
		// type 6 to kinematic, and onHit switches types 5 and 6 to dynamic at defeat.
		body = org.andengine.d.a.a.d.a(PhysicsWorld, this, Vertices, BodyDef.BodyType.StaticBody, FixtureDef);
		
		PhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		
		body.setUserData(new SaveRecord("enemy", this));
		
		body.setActive(false); //not active until the boss fight begins
		
		body.setFixedRotation(true); //never rotate
	}

	@Override
	public final void buildBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		//nothing, the body is built in the constructor
	}

	@Override
	public final void startBattle(){
		if(attackType == 6){
			//this attack type is moved by setting its transform
			body.setType(BodyDef.BodyType.KinematicBody);
		}
		body.setActive(true);
		GameResources.getInstance().bossBattleActive = true;
		// currentMusic must be non-null here, since f() is called on it without the check the
		// delayed callback below makes.
		GameResources.getInstance().gameData.currentMusic.f();
		GameResources.getInstance().gameData.currentMusic = GameResources.getInstance().bossMusic; //switch to the boss track
		GameResources.getInstance().bossMusic.k();
		// The callback reads currentMusic when it fires after 0.6, so it calls e() on bossMusic
		// unless currentMusic has been reassigned in between.
		a(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				if(GameResources.getInstance().gameData.currentMusic != null){
					GameResources.getInstance().gameData.currentMusic.e();
				}
			}
		
		}));
		// Set at battle start and again at defeat in onHit.
		stage.enemyStateChanged = true;
		//start the attack pattern after a brief delay
		a(new org.andengine.b.b.b.b(0.8f, new AttackPatternTimer(this)));
	}
	
	@Override
	public final void onHit(){
		// super.onHit() runs first, so the health check below sees any change it makes.
		super.onHit();
		
		// h() is skipped while an earlier hit's flicker is still running, because flashing is
		// cleared only by that flicker's listener.
		if(!flashing){
			h();
		}
		
		if(health <= 0){
			//defeated: stop the current attack sound and play the final animation
			if(GameResources.getInstance().activeAttackSound != null){
				GameResources.getInstance().activeAttackSound.f();
			}
			// dashSound.h() has no null check here, so types 1 and 2 need dashSound present at
			// defeat; the walkSound call for types 3 and 4 swallows any exception instead.
			if(attackType ==1 || attackType == 2){
				GameResources.getInstance().dashSound.h();	
				// Lengths differ by type: 10 entries for types 1 and 2, 8 for types 3 to 6 and 13
				// for types 7 and 8, each ending with 2000. For any other type phaseTimes keeps
				// its previous value, which is null on a first defeat.
				phaseTimes = new long[]{0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
			}else if(attackType ==3 || attackType ==4){
				try{
					GameResources.getInstance().walkSound.h();
				} catch(Exception err){};
				
				phaseTimes = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
			}else if(attackType == 5 || attackType == 6){
				// Types 5 and 6 become dynamic bodies here, so the world's forces act on them from
				// now on.
				body.setType(BodyDef.BodyType.DynamicBody);
				phaseTimes = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
			}else if(attackType == 7 || attackType == 8){
				phaseTimes = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
			}
			
			// Setting dead stops PositionSync from overwriting the body's position during the
			// defeat sequence.
			dead = true;
			
			// Only horizontal speed is zeroed; the vertical component is kept.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
		
			R();
			
			Q();
			
			h(1.0f);
			
			stage.enemyStateChanged = true;
			grounded = false;
			
			// When CompletionListener's c() runs it calls onAttackEnd; its other callbacks do
			// nothing.
			b(phaseTimes, new CompletionListener(this));
		}else{
			if(flashOnHit){
				//flicker while invulnerable
				flashing = true;
				// Two 0.1 entries, 1 to 0 and then 0 to 1, are given a count of 5, and their first
				// arguments total 1.0 across the five; the listener's two-argument a() clears
				// flashing so a later hit calls h() again.
				a(new org.andengine.c.a.i(new org.andengine.c.a.p(
					new org.andengine.c.a.a_2(0.1f, 1, 0),	
					new org.andengine.c.a.a_2(0.1f, 0, 1)
					)
				, 5, new org.andengine.c.a.h.a_2(){

					@Override
					public void a(Object pItem) {
						//nothing
					}

					@Override
					public void a(org.andengine.g.g.g pItem,
							Object pItem_2) {
						flashing = false;
					}
					
				}));
			}
		}
	}
	
	
	/**********************************************************************************************************
	 * Attack type / state           
	 * 
	 * variable determined upon creation, used to determine enemy behavior
	 **********************************************************************************************************/
	private GameScene stage;
	/**
	 * Read through getPlayer by the helpers, which check isHidden to hold back attacks and compare
	 * z() to choose the jump direction.
	 */
	private Player player;
	/**
	 * Only assigned in the constructor; it picks the scale, polygon, body type changes,
	 * AttackPatternTimer's case and the defeat phase times.
	 */
	private int attackType;
	/**
	 * Set true in the constructor; when false, non-lethal hits skip the flicker.
	 */
	private boolean flashOnHit;
	private long[] phaseTimes;
	/**
	 * Package-visible so AttackPatternTimer can set it and IdleWatch and IdleWatchRetry can
	 * reapply it after a landing.
	 */
	long[] frameDurations;
	Random random = new Random();
	/**
	 * Either -1 or 1, set by the jump attacks from the player's position and used by the landing
	 * callbacks to sign the launch speed; the landing watchers call d(true) when it is 1.
	 */
	int direction = 1;
	boolean charging = false;		//true while a jump is being prepared
	
	// accessors for the attack helper classes
	static int getAttackType(SmashEnemy enemy) {
		return enemy.attackType;
	}
	
	static Player getPlayer(SmashEnemy enemy) {
		return enemy.player;
	}
	
	
	/**
	 * Called by RecoverAfterHit for type 7 and by DelayedRecoverStep for type 8.
	 */
	public abstract void performAttack();
	
	/**
	 * Called when the final animation after defeat has completed
	 */
	public abstract void onAttackEnd();
	
}
