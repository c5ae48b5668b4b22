package engine.core.kit.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.core.kit.geom.Rect;
import engine.core.kit.res.Archive;
import engine.core.kit.res.ArchiveEntry;

import game.TestHost;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SpriteTest {
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** the loading bar of /r12: each frame lands on its rect and shows its own region */
    @Test
    public void drawsFrameWhereFrameRectSays() {
        TestHost.start();
        ArchiveEntry[] entries = new Archive("/r12").load(new String[]{ "1201001.png", "1201001.sprite" });
        SpriteImage image = entries[0].toImage();
        Sprite sprite = new Sprite(image, new SpriteData(entries[1]));
        sprite.setPosition(120, 260);
        Image screen = Image.createImage(240, 320);
        Graphics g = screen.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);

        Rect r = sprite.getFrameRect(1);
        assertEquals(20, r.x);
        assertEquals(254, r.y);
        sprite.drawFrame(g, 1, 0, sprite.getX(), sprite.getY());
        // frame 1 is the second region of the image (x 200 on)
        int empty = pixel(image.image, 200, 0);
        assertEquals(empty, pixel(screen, r.x, r.y));
        assertEquals(empty, pixel(screen, r.x + r.width - 1, r.y + r.height - 1));
        assertEquals(0, pixel(screen, r.x - 1, r.y));
        assertEquals(0, pixel(screen, r.x, r.y + r.height));

        // animation 0 is frame 0, the full bar, over the same rect
        sprite.draw(g);
        int full = pixel(image.image, 0, 0);
        assertTrue(full != empty);
        assertEquals(full, pixel(screen, r.x + r.width - 1, r.y));
    }
}
