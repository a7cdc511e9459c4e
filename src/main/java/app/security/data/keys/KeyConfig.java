package app.security.data.keys;

/**
 * The key that MyWallpaperService sets before the scene is built.
 */
public class KeyConfig {
    /**
     * Static and not final, so one value is shared by the whole process.
     */
    public static String key;
}
