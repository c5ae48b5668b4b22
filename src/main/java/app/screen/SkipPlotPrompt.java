/*
 * Asks before skipping the story. enter resets the button bar and shows the question. OK calls
 * MainCanvas.unloadLevel and ends the scene, and cancel just ends it. draw always paints the info
 * layer, the dialog and both buttons.
 */
package app.screen;

import app.Scene;

import game.MainCanvas;
import game.hud.ButtonBar;
import game.hud.TextPanel;

import javax.microedition.lcdui.Graphics;

/**
 * 跳过剧情确认弹窗场景。
 * <ul>
 *   <li>显示确认跳过剧情对话框和确定/取消按钮</li>
 *   <li>按确定键后跳过剧情</li>
 *   <li>按取消键后关闭对话框</li>
 * </ul>
 *
 * @see MainCanvas#unloadLevel()
 */
public class SkipPlotPrompt implements Scene {

    /** finished: 场景完成标志 */
    private boolean finished = true;

    /**
     * 进入场景时的初始化方法。
     * <p>重置按钮栏并显示确认文本。</p>
     */
    public void enter() {
        ButtonBar.reset();
        TextPanel.getDialog().setText("精彩剧情怎能错过？是否确认跳过剧情？");
        this.finished = false;
    }

    /**
     * 每帧更新方法，处理键盘输入。
     * <p>按确定键：跳过剧情并结束场景。按取消键：结束场景。</p>
     */
    public void update() {
        if (ButtonBar.okKey.isPressed()) {
            // unloadLevel is a static call and runs before finished is set.
            MainCanvas.unloadLevel();
            this.finished = true;
        } else if (ButtonBar.cancelKey.isPressed()) {
            this.finished = true;
        }
    }

    /**
     * 绘制跳过剧情确认画面。
     * <p>先绘制信息层，再绘制对话框和确定/取消按钮。</p>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        // The info layer is drawn under the dialog, with 60 as its third argument.
        TextPanel.drawInfo(g, 0, 60);
        TextPanel.getDialog().draw(g);
        ButtonBar.drawButton(g, (byte) 1);
        ButtonBar.drawButton(g, (byte) 2);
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
     * @return true 表示场景已完成
     */
    public boolean isFinished() {
        return this.finished;
    }
}
