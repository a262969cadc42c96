package garrorel.world.smash.level;

/**
 * Type of GameResources.soundManager; nothing reads a member of it yet.
 */
public final class SoundManager {
}
