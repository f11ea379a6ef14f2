package settings;

/**
 * The table setting sent with an online ludo move ("kukari" rules); the offline board leaves it
 * at 0.
 */
public final class GameSettings {
    public static int value;
}
