/*
 * Confirms a 3000-gold charge. enter shows the cost text and clears finished. With enough gold, OK
 * deducts the gold, opens popup 10 and ends the scene. With too little gold, a notice replaces the
 * text and only OK dismisses it. Cancel ends the prompt without any charge.
 */
package app.screen;

import app.Scene;

import game.MainCanvas;
import game.hud.ButtonBar;
import game.hud.TextPanel;
import game.world.GameWorld;

import javax.microedition.lcdui.Graphics;

/**
 * 花费 3000 金钱参与游戏的确认弹窗场景。
 * <ul>
 *   <li>显示花费提示和确定/取消按钮</li>
 *   <li>按确定键后若金钱足够，扣除 3000 金钱并显示弹窗 10</li>
 *   <li>金钱不足时提示玩家，仅保留确定按钮</li>
 * </ul>
 */
public class PurchasePrompt implements Scene {

    /** finished: 场景完成标志 */
    private boolean finished = true;

    /** insufficientFunds: 金钱不足标志，为 true 时显示金钱不足提示 */
    private boolean insufficientFunds;

    /**
     * 进入场景时的初始化方法。
     * <p>重置金钱不足标志和按钮栏，显示花费提示文本，并等待玩家操作。</p>
     */
    public void enter() {
        this.insufficientFunds = false;
        ButtonBar.reset();
        TextPanel.getDialog().setText("您需花费3000金钱进行游戏！精彩游戏是否参与？");
        this.finished = false;
    }

    /**
     * 每帧更新方法，处理键盘输入。
     * <ul>
     *   <li>金钱不足提示显示时：按确定结束场景</li>
     *   <li>否则按确定：金钱少于 3000 时显示不足提示，否则扣除金钱、显示弹窗 10 并结束场景；
     *       按取消：结束场景</li>
     * </ul>
     */
    public void update() {
        // In the notice phase cancel is ignored, and only OK closes the scene.
        if (this.insufficientFunds) {
            if (ButtonBar.okKey.isPressed()) {
                this.finished = true;
            }
        } else if (ButtonBar.okKey.isPressed()) {
            // A balance of exactly 3000 passes and leaves 0; 2999 shows the notice.
            if (GameWorld.getInstance().gold.getValue() < 3000) {
                TextPanel.getDialog().setText("您没有足够的金钱");
                this.insufficientFunds = true;
            } else {
                // The balance is read, reduced and written back in one step, and popup 10 is
                // requested after the deduction.
                GameWorld.getInstance().gold.setValue(GameWorld.getInstance().gold.getValue() - 3000);
                MainCanvas.getInstance().setPopup((byte) 10);
                this.finished = true;
            }
        } else if (ButtonBar.cancelKey.isPressed()) {
            this.finished = true;
        }
    }

    /**
     * 绘制对话框；金钱不足时只绘制确定按钮，否则绘制确定和取消按钮。
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        TextPanel.getDialog().draw(g);
        if (this.insufficientFunds) {
            ButtonBar.drawButton(g, (byte) 1);
        } else {
            ButtonBar.drawButton(g, (byte) 1);
            ButtonBar.drawButton(g, (byte) 2);
        }
    }

    public boolean isOverlay() {
        return true;
    }

    public boolean isFinished() {
        return this.finished;
    }
}
