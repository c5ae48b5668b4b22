package engine.core.kit.res;

import engine.core.kit.sprite.SpriteImage;

/** TODO(engine) */
public class ArchiveEntry {
    public SpriteImage toImage() { return null; }
}
