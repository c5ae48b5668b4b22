package game.hud;

import engine.core.lib.text.TextBlock;

import game.ScreenEffect;
import game.ui.TextBox;

import javax.microedition.lcdui.Graphics;

/** The translucent layer, the prompts' message box and the text colours. */
public class TextPanel {
    /** colour over the whole screen, percent opaque */
    public static void drawInfo(Graphics g, int colour, int percent) {
        ScreenEffect.getInstance().draw(g, colour, percent);
    }

    public static TextBox getDialog() {
        return TextBox.getInstance();
    }

    /** the colours of the "\\yN" marks: keys[i] chooses colors[i] */
    public static void setColors(int[] colors, String[] keys) {
        TextBlock.setColors(colors, keys);
    }
}
