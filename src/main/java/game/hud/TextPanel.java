package game.hud;

import game.ui.TextBox;

import javax.microedition.lcdui.Graphics;

/** TODO(shell) */
public class TextPanel {
    public static void drawInfo(Graphics g, int colour, int percent) { }
    public static TextBox getDialog() { return TextBox.getInstance(); }
    public static void setColors(int[] colors, String[] keys) { }
}
