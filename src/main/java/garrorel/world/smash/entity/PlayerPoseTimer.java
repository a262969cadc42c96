/*
 * Timer callback that chooses the player's frame from the body's velocity and its stored state.
 * With a nonzero x velocity, it restarts the foot animation when the y velocity is exactly 0 and
 * shows the air pose otherwise. With zero x velocity, state 21 or 10, or a zero y velocity, gives
 * the stand frame (11 for form 2, 0 otherwise); any other case writes state into aL.
 */
package garrorel.world.smash.entity;

import org.andengine.b.b.b.b;

public final class PlayerPoseTimer implements org.andengine.b.b.b.a_2 {

	final Player player;

	final int state;

	public PlayerPoseTimer(Player player1, int i) {
		this.player = player1;
		this.state = i;
	}

	//set animation
	@Override
	public final void a(b timer) {
		
			if (this.player.body.getLinearVelocity().x != 0) {
				
				if (this.player.body.getLinearVelocity().y == 0) {
					
					this.player.startFootAnimation();
				
				} else {
						this.player.updateAirPose();
				}
		
			} else {
				
				if (this.state == 21 || this.state == 10) {
					
					if (this.player.form == 2) {
						this.player.aL = 11;
					} else {
						this.player.aL = 0;
					}
						
				} else {
					
					if (this.player.body.getLinearVelocity().y == 0) {
							
						if (this.player.form == 2) {
							this.player.aL = 11;
						} else {
							this.player.aL = 0;
						}
								
					} else {
						this.player.aL = this.state;
					}
				}
			}
	}

}
