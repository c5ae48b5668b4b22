package engine.core.kit.sprite;

import engine.core.kit.res.ArchiveEntry;

/**
 * Frames and animations of a sprite, read from its ".sprite" entry. TODO(engine)
 */
public class SpriteData {
    public SpriteData(ArchiveEntry entry) { }
}
