package app.screen;

import app.Scene;

import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;

import game.hud.ButtonBar;

import javax.microedition.lcdui.Graphics;

/**
 * 暂停界面场景。
 * <ul>
 *   <li>在屏幕中央绘制"暂停"文字</li>
 *   <li>绘制按钮 4</li>
 *   <li>按菜单键后关闭暂停界面</li>
 * </ul>
 *
 * @see Scene
 */
public class PauseScreen implements Scene {

    /** finished: 完成标志，初始为 true，进入场景后为 false */
    private boolean finished = true;

    /**
     * 进入场景时的初始化方法。
     * <p>将完成标志设为 false，等待按键关闭。</p>
     */
    public void enter() {
        // finished starts true and only this method clears it.
        this.finished = false;
    }

    /**
     * 判断当前场景是否为覆盖式（overlay）场景。
     *
     * @return true，表示该场景是覆盖式场景
     */
    public boolean isOverlay() {
        return true;
    }

    /**
     * 检查场景是否已完成。
     *
     * @return true 表示场景已完成，false 表示场景仍在运行
     */
    public boolean isFinished() {
        return this.finished;
    }

    /**
     * 每帧更新方法，按菜单键时关闭暂停界面。
     *
     * @see ButtonBar#menuKey
     */
    public void update() {
        // Only the menu key closes the pause; OK and cancel are ignored.
        if (ButtonBar.menuKey.isPressed()) {
            this.finished = true;
        }
    }

    /**
     * 绘制暂停画面。
     * <p>先清屏，再在屏幕中央绘制带描边的"暂停"文字，最后绘制按钮 4。</p>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        // The whole screen is cleared, so although this is an overlay, nothing beneath it shows
        // through.
        Painter.clear(g);
        Painter.drawOutlinedText(g, "暂停",
            Screen.centerX, Screen.centerY,
            15790136, 8402984,
            Graphics.HCENTER | Graphics.BASELINE);
        ButtonBar.drawButton(g, (byte) 4);
    }
}
