/*
 * Guards a new game against stored progress. With no record, enter calls triggerAction at once and
 * finished stays true. With a record, the scene asks first. OK deletes every record, clears and
 * saves the record flag, and then triggers the action. Cancel only resets the button bar. Either
 * key ends the scene.
 */
package app.screen;

import app.Scene;

import game.MainCanvas;
import game.SaveManager;
import game.hud.ButtonBar;
import game.hud.TextPanel;

import javax.microedition.lcdui.Graphics;

/**
 * 新游戏清空记录确认弹窗场景。
 * <ul>
 *   <li>若不存在记录，直接触发后续动作，不显示弹窗</li>
 *   <li>若存在记录，显示确认对话框和确定/取消按钮</li>
 *   <li>按确定键后删除所有记录并触发后续动作</li>
 *   <li>按取消键后关闭对话框</li>
 * </ul>
 *
 * @see SaveManager#deleteAllRecords()
 * @see MainCanvas#triggerAction()
 */
public class ResetRecordPrompt implements Scene {

    /** finished: 完成标志，初始为 true */
    private boolean finished = true;

    /**
     * 进入场景时的初始化方法。
     * <ul>
     *   <li>若有记录，显示确认对话框，场景不会立即完成</li>
     *   <li>若无记录，直接触发后续动作</li>
     * </ul>
     */
    public void enter() {
        // On the no-record path finished is never cleared, so the scene ends right after
        // triggering.
        if (SaveManager.getRecordExists()) {
            TextPanel.getDialog().setText("新游戏会清空所有记录，是否继续？");
            this.finished = false;
        } else {
            MainCanvas.getInstance().triggerAction();
        }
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

    /**
     * 每帧更新方法，处理键盘输入。
     * <ul>
     *   <li>按确定：删除所有记录、清除并保存记录标志、触发动作、重置按钮栏、场景完成</li>
     *   <li>按取消：重置按钮栏、场景完成</li>
     * </ul>
     */
    public void update() {
        if (ButtonBar.okKey.isPressed()) {
            // Deletion, clearing the flag and saving it all complete before triggerAction is
            // called.
            SaveManager.deleteAllRecords();
            SaveManager.setRecordExists(false);
            SaveManager.saveRecordFlag();
            MainCanvas.getInstance().triggerAction();
            ButtonBar.reset();
            this.finished = true;
        } else if (ButtonBar.cancelKey.isPressed()) {
            ButtonBar.reset();
            this.finished = true;
        }
    }

    /**
     * 绘制删除记录确认画面。
     * <p>若场景未完成，绘制对话框和确定/取消按钮。</p>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        if (this.finished) {
            return;
        }
        TextPanel.getDialog().draw(g);
        ButtonBar.drawButton(g, (byte) 1);
        ButtonBar.drawButton(g, (byte) 2);
    }
}
