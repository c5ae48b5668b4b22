package app.screen;

import app.Scene;

import game.SaveManager;
import game.ScreenManager;
import game.hud.ButtonBar;
import game.hud.TextPanel;

import javax.microedition.lcdui.Graphics;

/**
 * 继续游戏场景。
 * <ul>
 *   <li>若存档记录存在，跳转到存档中保存的位置</li>
 *   <li>若无存档记录，显示"开始游戏后才能继续游戏"提示，等待玩家按确定键结束场景</li>
 * </ul>
 *
 * @see Scene
 */
public class ContinuePrompt implements Scene {

    /** finished: 场景完成标志 */
    private boolean finished = true;

    /**
     * 进入场景时的初始化方法。
     * <ul>
     *   <li>无存档：显示提示，场景不会立即完成</li>
     *   <li>有存档：以存档中保存的坐标调用 {@link ScreenManager#jumpTo(int, int)}</li>
     * </ul>
     */
    public void enter() {
        // finished is cleared only on this path, so with a record the scene reports finished
        // right after jumpTo.
        if (!SaveManager.getRecordExists()) {
            TextPanel.getDialog().setText("开始游戏后才能继续游戏");
            this.finished = false;
        } else {
            // The jump uses the position stored in the saved player data.
            ScreenManager.getInstance().jumpTo(SaveManager.player.posX, SaveManager.player.posY);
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
     * 每帧更新方法，按确定键时结束场景。
     *
     * @see ButtonBar#okKey
     */
    public void update() {
        // Only OK closes the notice; cancel is ignored.
        if (ButtonBar.okKey.isPressed()) {
            this.finished = true;
        }
    }

    /**
     * 绘制提示画面。
     * <p>若场景已完成则不绘制；否则绘制对话框和按钮 1。</p>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        // Also covers the record path, where no dialog text was set.
        if (this.finished) {
            return;
        }
        TextPanel.getDialog().draw(g);
        ButtonBar.drawButton(g, (byte) 1);
    }
}
