package engine.core.kit.res;

import engine.core.kit.sprite.SpriteImage;

import javax.microedition.lcdui.Image;

/** One file of a pack: its name and bytes. */
public class ArchiveEntry {
    public final String name;
    public final byte[] data;

    public ArchiveEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    /** the bytes as a PNG image */
    public SpriteImage toImage() {
        return new SpriteImage(Image.createImage(data, 0, data.length));
    }
}
