package garrorel.world.smash.level;

/**
 * Type of GameResources.levelSettings; nothing reads a member of it yet.
 */
public final class LevelSettings {
}
