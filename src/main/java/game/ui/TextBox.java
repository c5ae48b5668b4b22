package game.ui;

import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.geom.Rect;
import engine.core.lib.text.TextBlock;

import game.MainCanvas;

import javax.microedition.lcdui.Graphics;

/** The message box of the prompts, and text blocks of the dialogs. */
public class TextBox {
    /** space between a box's edge and its text */
    private static final int MARGIN = 8;
    private static TextBox instance;
    // height of the text area of the last drawBlock, the view that updateBlock scrolls
    private static int visibleHeight;
    private TextBlock block;

    public static TextBox getInstance() {
        if (instance == null) {
            instance = new TextBox();
        }
        return instance;
    }

    /** back to the top of the text */
    public void reset() {
        if (block != null) {
            block.scroll(-block.getHeight(), 0);
        }
    }

    public void setText(String text) {
        block = new TextBlock(text, Screen.width - 4 * MARGIN);
    }

    public void clear() {
        block = null;
    }

    /** the text in a box across the lower part of the screen, above the soft key labels */
    public void draw(Graphics g) {
        if (block == null) {
            return;
        }
        int height = block.getHeight() + 2 * MARGIN;
        int y = Screen.height - Painter.getFont().getHeight() - 8 - height;
        g.setColor(0x182848);
        g.fillRect(MARGIN, y, Screen.width - 2 * MARGIN, height);
        g.setColor(0xc0c0c0);
        g.drawRect(MARGIN, y, Screen.width - 2 * MARGIN - 1, height - 1);
        block.draw(g, 2 * MARGIN, y + MARGIN, y + height - MARGIN);
    }

    public static TextBlock createBlock(String text, Rect bounds, byte style) {
        return new TextBlock(text, bounds.width - 2 * MARGIN);
    }

    /** scrolls the block one line with down and up */
    public static void updateBlock(TextBlock block) {
        int line = Painter.lineHeight();
        if (MainCanvas.isDownPressed()) {
            block.scroll(line, visibleHeight);
        } else if (MainCanvas.isBackPressed()) {
            block.scroll(-line, visibleHeight);
        }
    }

    /** draws the block between top and bottom */
    public static void drawBlock(Graphics g, TextBlock block, int top, int bottom) {
        visibleHeight = bottom - top - 2 * MARGIN;
        block.draw(g, MARGIN, top + MARGIN, bottom - MARGIN);
    }
}
