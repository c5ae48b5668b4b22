package engine.core.kit.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The image of a sprite. TODO(engine)
 */
public class SpriteImage {
    public Image image;
    public SpriteImage(Image image) { this.image = image; }
    /** draws the whole image centred on x, y */
    public void draw(Graphics g, int x, int y) { }
}
