package engine.core.kit.display;

import engine.core.kit.geom.Rect;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Drawing helpers shared by the scenes and dialogs.
 */
public class Painter {
    private static Font font;
    // clips pushed by saveClip: x, y, width, height each
    private static final int[] clips = new int[4 * 8];
    private static int depth;

    /** fills the whole screen black */
    public static void clear(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.width, Screen.height);
    }

    public static void saveClip(Graphics g) {
        clips[depth++] = g.getClipX();
        clips[depth++] = g.getClipY();
        clips[depth++] = g.getClipWidth();
        clips[depth++] = g.getClipHeight();
    }

    /** pops the clip pushed by saveClip */
    public static void restoreClip(Graphics g) {
        depth -= 4;
        g.setClip(clips[depth], clips[depth + 1], clips[depth + 2], clips[depth + 3]);
    }

    public static void setClip(Graphics g, Rect r) {
        g.setClip(r.x, r.y, r.width, r.height);
    }

    /** text with a one pixel outline; anchor as in Graphics.drawString */
    public static void drawOutlinedText(Graphics g, String text, int x, int y, int color, int outline, int anchor) {
        g.setFont(getFont());
        g.setColor(outline);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /** background of the payment dialog (whole screen) */
    public static void drawBackground(Graphics g) {
        g.setColor(0x101828);
        g.fillRect(0, 0, Screen.width, Screen.height);
    }

    /** the game's font */
    public static Font getFont() {
        if (font == null) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        }
        return font;
    }

    /** the step from one line of text to the next: font height + 2 */
    public static int lineHeight() {
        return getFont().getHeight() + 2;
    }

    /** one line under another, lineHeight() apart, starting at y */
    public static void drawLines(Graphics g, String[] lines, int x, int y, int anchor) {
        g.setFont(getFont());
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], x, y + i * lineHeight(), anchor);
        }
    }
}
