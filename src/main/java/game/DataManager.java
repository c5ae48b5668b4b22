package game;

import engine.core.kit.sprite.Sprite;
import engine.core.kit.sprite.SpriteImage;

/**
 * Sprite cache: images and frame data by sprite id. TODO(shell)
 */
public class DataManager {
    public static Sprite loadSprite(String pack, int id) { return null; }
    public static SpriteImage[] loadSprites(String pack, int[] ids) { return null; }
    public static void preloadAssets(String pack, int[] ids, int[][] frames, boolean keep) { }
    public static void preloadAssets(String pack, int[] ids, int[][] frames, byte variant, boolean keep) { }
    public static void preloadAssets(String pack, int id, int[][] frames, boolean keep) { }
    /** a new Sprite on the cached image and data */
    public static Sprite getSprite(int id) { return null; }
}
