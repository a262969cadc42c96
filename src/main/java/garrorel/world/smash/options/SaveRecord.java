/*
 * Serializable pairing of a name with a PhysicsActor; the no-argument constructor leaves both
 * null.
 */
package garrorel.world.smash.options;

import java.io.Serializable;

import garrorel.world.smash.enemy.PhysicsActor;

public final class SaveRecord implements Serializable {

	public SaveRecord(String name, PhysicsActor value) {
		this.name = name;
		this.value = value;
	}

	public SaveRecord() {
	}

	String name;
	public PhysicsActor value;

}
