package engine.core.kit.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The image of a sprite.
 */
public class SpriteImage {
    public Image image;
    public SpriteImage(Image image) { this.image = image; }

    /** draws the whole image centred on x, y */
    public void draw(Graphics g, int x, int y) {
        g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    /** draws the region x, y, w, h of the image with its top-left at dx, dy */
    void drawRegion(Graphics g, int[] frame, int x, int y) {
        g.drawRegion(image, frame[0], frame[1], frame[2], frame[3], 0, x + frame[4], y + frame[5],
            Graphics.TOP | Graphics.LEFT);
    }
}
