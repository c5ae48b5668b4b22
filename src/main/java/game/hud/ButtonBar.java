package game.hud;

import engine.core.kit.display.Input;
import engine.core.kit.input.KeyCodes;
import engine.core.kit.sprite.Sprite;

import javax.microedition.lcdui.Graphics;

/** Soft key labels and the keys of the prompts. TODO(shell) */
public class ButtonBar {
    public static final Input.Key okKey = new Input.Key(KeyCodes.SOFT_LEFT, KeyCodes.FIRE);
    public static final Input.Key cancelKey = new Input.Key(KeyCodes.SOFT_RIGHT, -1);
    public static final Input.Key menuKey = new Input.Key(KeyCodes.SOFT_LEFT, -1);
    public static void setIcon(Sprite icon) { }
    /** 1 确定, 2 返回, 4 继续 */
    public static void drawButton(Graphics g, byte button) { }
    public static void reset() { }
}
