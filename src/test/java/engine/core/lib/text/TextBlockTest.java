/*
 * Builds text blocks with two colour marks and checks that marks add no width and that lines wrap
 * at the given width and at a newline. It then draws one block and checks each lit pixel's colour
 * by its column.
 */
package engine.core.lib.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import engine.core.kit.display.Painter;

import game.TestHost;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TextBlockTest {
    /** marks take no width and switch colour; lines wrap at the width and at "\n" */
    @Test
    public void marksAndWrapping() {
        TestHost.start();
        TextBlock.setColors(new int[]{ 0xff0000, 0x00ff00 }, new String[]{ "y1", "y2" });
        Font font = Painter.getFont();
        // Each line takes the font height plus a 2-pixel gap, and no gap follows the last line,
        // hence line - 2 for one line and 3 * line - 2 for three.
        int line = font.getHeight() + 2;
        int half = font.charWidth('M') * 2;
        assertEquals(line - 2, new TextBlock("\\y1MM\\y2MM", half * 2).getHeight());
        assertEquals(3 * line - 2, new TextBlock("MMMMM\nM", half * 2).getHeight());

        Image image = Image.createImage(240, 60);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 240, 60);
        new TextBlock("\\y1MM\\y2MM", 240).draw(g, 0, 0, 60);
        int[] rgb = new int[240 * 60];
        image.getRGB(rgb, 0, 240, 0, 0, 240, 60);
        int red = 0;
        int green = 0;
        for (int i = 0; i < rgb.length; i++) {
            int c = rgb[i] & 0xffffff;
            // The first "MM" spans half pixels and follows \y1, so lit pixels there must be pure
            // red, and the rest pure green.
            if (c != 0 && i % 240 < half) {
                assertEquals(0, c & 0x00ffff);
                red++;
            } else if (c != 0) {
                assertEquals(0, c & 0xff00ff);
                green++;
            }
        }
        assertTrue(red > 0 && green > 0);
    }
}
