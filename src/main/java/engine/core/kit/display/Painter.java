package engine.core.kit.display;

import engine.core.kit.geom.Rect;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Drawing helpers shared by the scenes and dialogs.
 */
public class Painter {
    /** TODO(engine) fill the whole screen black */
    public static void clear(Graphics g) { }
    /** TODO(engine) push the current clip */
    public static void saveClip(Graphics g) { }
    /** TODO(engine) pop the clip pushed by saveClip */
    public static void restoreClip(Graphics g) { }
    /** TODO(engine) g.setClip to the rect */
    public static void setClip(Graphics g, Rect r) { }
    /** TODO(engine) text with a one pixel outline; anchor as in Graphics.drawString */
    public static void drawOutlinedText(Graphics g, String text, int x, int y, int color, int outline, int anchor) { }
    /** TODO(engine) background of the payment dialog (whole screen) */
    public static void drawBackground(Graphics g) { }
    /** TODO(engine) the game's font */
    public static Font getFont() { return Font.getDefaultFont(); }
    /** TODO(engine) one line under another, font height + 2 apart, starting at y */
    public static void drawLines(Graphics g, String[] lines, int x, int y, int anchor) { }
}
