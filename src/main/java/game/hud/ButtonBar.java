package game.hud;

import engine.core.kit.display.Input;
import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;
import engine.core.kit.sprite.Sprite;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Soft key labels and the keys of the prompts. */
public class ButtonBar {
    public static final Input.Key okKey = new Input.Key(KeyCodes.SOFT_LEFT, KeyCodes.FIRE);
    public static final Input.Key cancelKey = new Input.Key(KeyCodes.SOFT_RIGHT, -1);
    public static final Input.Key menuKey = new Input.Key(KeyCodes.SOFT_LEFT, -1);
    private static Sprite icon;

    /** the backdrop drawn under each label */
    public static void setIcon(Sprite sprite) {
        icon = sprite;
    }

    /** 1 确定 and 4 继续 on the left soft key, 2 返回 on the right; swapped with Screen.swapSoftKeys */
    public static void drawButton(Graphics g, byte button) {
        String label = button == 2 ? "返回" : button == 4 ? "继续" : "确定";
        boolean right = (button == 2) != Screen.swapSoftKeys;
        Font font = Painter.getFont();
        int half = font.stringWidth(label) / 2;
        int x = right ? Screen.width - 2 - half : 2 + half;
        int y = Screen.height - 2 - font.getHeight();
        if (icon != null) {
            icon.drawAt(g, x, y + font.getHeight() / 2);
        }
        Painter.drawOutlinedText(g, label, x, y, 0xffffff, 0, Graphics.TOP | Graphics.HCENTER);
    }

    /** drops this frame's presses of the soft keys and fire */
    public static void reset() {
        okKey.reset();
        cancelKey.reset();
    }
}
