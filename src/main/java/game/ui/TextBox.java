package game.ui;

import engine.core.kit.geom.Rect;
import engine.core.lib.text.TextBlock;

import javax.microedition.lcdui.Graphics;

/** The message box of the prompts, and text blocks of the dialogs. TODO(shell) */
public class TextBox {
    public static TextBox getInstance() { return null; }
    public void reset() { }
    public void setText(String text) { }
    public void clear() { }
    public void draw(Graphics g) { }
    public static TextBlock createBlock(String text, Rect bounds, byte style) { return null; }
    public static void updateBlock(TextBlock block) { }
    /** draws the block between top and bottom */
    public static void drawBlock(Graphics g, TextBlock block, int top, int bottom) { }
}
