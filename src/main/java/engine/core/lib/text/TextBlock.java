package engine.core.lib.text;

import engine.core.kit.display.Painter;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import java.util.Vector;

/**
 * Text wrapped to a width, with colour marks: a backslash and a key of setColors ("\\y2")
 * switches the colour, "\n" breaks the line. Lines wrap at any character (Chinese has no spaces).
 */
public class TextBlock {
    private static int[] colors = new int[0];
    private static String[] keys = new String[0];

    // runs of one colour: the text, and {colour, x, line} of each
    private final Vector texts = new Vector();
    private final Vector places = new Vector();
    private final int width;
    private int lines = 1;
    private int offset;

    /** the colours of the marks, keys[i] choosing colors[i] */
    public static void setColors(int[] colors, String[] keys) {
        TextBlock.colors = colors;
        TextBlock.keys = keys;
    }

    public TextBlock(String text, int width) {
        this.width = width;
        Font font = Painter.getFont();
        StringBuffer run = new StringBuffer();
        int color = 0xffffff;
        int x = 0;
        int runX = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int key = c == '\\' ? findKey(text, i + 1) : -1;
            int w = font.charWidth(c);
            boolean newLine = c == '\n' || (key < 0 && x > 0 && x + w > width);
            if (key >= 0 || newLine) {
                addRun(run, color, runX);
                if (newLine) {
                    lines++;
                    x = 0;
                }
                runX = x;
                if (key >= 0) {
                    color = colors[key];
                    i += keys[key].length();
                    continue;
                }
                if (c == '\n') {
                    continue;
                }
            }
            run.append(c);
            x += w;
        }
        addRun(run, color, runX);
    }

    private static int findKey(String text, int from) {
        for (int k = 0; k < keys.length; k++) {
            if (text.startsWith(keys[k], from)) {
                return k;
            }
        }
        return -1;
    }

    private void addRun(StringBuffer run, int color, int x) {
        if (run.length() > 0) {
            texts.addElement(run.toString());
            places.addElement(new int[]{ color, x, lines - 1 });
            run.setLength(0);
        }
    }

    /** height of all lines, Painter.lineHeight() apart */
    public int getHeight() {
        return lines * Painter.lineHeight() - 2;
    }

    /** moves the text by dy, keeping it in view of visibleHeight pixels */
    public void scroll(int dy, int visibleHeight) {
        offset = Math.max(0, Math.min(offset + dy, getHeight() - visibleHeight));
    }

    /** the lines from top (less the scroll offset), clipped to top..bottom */
    public void draw(Graphics g, int x, int top, int bottom) {
        Painter.saveClip(g);
        g.clipRect(x, top, width, bottom - top);
        g.setFont(Painter.getFont());
        for (int i = 0; i < texts.size(); i++) {
            int[] place = (int[]) places.elementAt(i);
            g.setColor(place[0]);
            g.drawString((String) texts.elementAt(i), x + place[1],
                top - offset + place[2] * Painter.lineHeight(), Graphics.TOP | Graphics.LEFT);
        }
        Painter.restoreClip(g);
    }
}
