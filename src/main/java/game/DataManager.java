package game;

import engine.core.kit.res.Archive;
import engine.core.kit.res.ArchiveEntry;
import engine.core.kit.sprite.Sprite;
import engine.core.kit.sprite.SpriteData;
import engine.core.kit.sprite.SpriteImage;

import java.util.Hashtable;

/**
 * Sprite cache: the image and frame data of each loaded sprite id. The frame tables, variants and
 * keep flags of the preload calls carry nothing here: every id is cached, and a later load of the
 * same id replaces it.
 */
public class DataManager {
    // Integer id -> Object[] { SpriteImage, SpriteData }
    private static final Hashtable cache = new Hashtable();

    public static Sprite loadSprite(String pack, int id) {
        preloadAssets(pack, id, null, false);
        return getSprite(id);
    }

    /** the images only, in the order of ids */
    public static SpriteImage[] loadSprites(String pack, int[] ids) {
        String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            names[i] = ids[i] + ".png";
        }
        ArchiveEntry[] entries = new Archive(pack).load(names);
        SpriteImage[] images = new SpriteImage[ids.length];
        for (int i = 0; i < ids.length; i++) {
            images[i] = entries[i].toImage();
        }
        return images;
    }

    public static void preloadAssets(String pack, int[] ids, int[][] frames, boolean keep) {
        Archive archive = new Archive(pack);
        for (int i = 0; i < ids.length; i++) {
            ArchiveEntry[] entries = archive.load(new String[]{ ids[i] + ".png", ids[i] + ".sprite" });
            cache.put(new Integer(ids[i]), new Object[]{ entries[0].toImage(), new SpriteData(entries[1]) });
        }
    }

    public static void preloadAssets(String pack, int[] ids, int[][] frames, byte variant, boolean keep) {
        preloadAssets(pack, ids, frames, keep);
    }

    public static void preloadAssets(String pack, int id, int[][] frames, boolean keep) {
        preloadAssets(pack, new int[]{ id }, frames, keep);
    }

    /** a new Sprite on the cached image and data */
    public static Sprite getSprite(int id) {
        Object[] pair = (Object[]) cache.get(new Integer(id));
        return new Sprite((SpriteImage) pair[0], (SpriteData) pair[1]);
    }
}
