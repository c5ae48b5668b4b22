/*
 * Shows a modal text message with optional OK and Cancel soft-key labels and runs a callback when
 * the matching key is pressed. show builds the dialog, lays it out over the whole screen, wraps
 * the message into a text block and registers it with DialogManager, which then calls update and
 * paint each frame. A dialog stays up while active is true; a button press or outside code
 * clearing the flag ends it, and the manager drops it on its next update.
 */
package game.dialog;

import engine.core.kit.display.Input;
import engine.core.lib.base.Platform;
import engine.core.kit.display.Screen;
import engine.core.kit.geom.Rect;
import engine.core.lib.text.TextBlock;

import game.MainCanvas;
import game.ui.TextBox;

import javax.microedition.lcdui.Graphics;

public class Dialog {

    private int width;
    private int height;
    private int okX;
    private int okY;
    private int cancelX;
    private int cancelY;
    private Rect bounds;
    private String message;
    private TextBlock textBlock;
    /**
     * Nonzero means the OK label is drawn and the left key is accepted; with both flags zero the
     * dialog ignores keys, and only code that clears active can close it.
     */
    private byte hasOk;
    private byte hasCancel;
    private Callback okCallback;
    private Callback cancelCallback;

    public boolean active = false;

    /**
     * Sizing to the screen makes bounds start at 0,0 and cover the full canvas, so bounds already
     * exist when show builds the text block from them.
     */
    private Dialog() {
        setPosition(Screen.width, Screen.height);
        TextBox.getInstance().reset();
    }

    public static Dialog show(String message, byte hasOk, byte hasCancel, Callback okCallback, Callback cancelCallback) {
        Dialog dialog = new Dialog();
        dialog.message = message;
        dialog.hasOk = hasOk;
        dialog.hasCancel = hasCancel;
        dialog.okCallback = okCallback;
        dialog.cancelCallback = cancelCallback;
        dialog.textBlock = TextBox.createBlock(dialog.message, dialog.bounds, (byte) 1);
        dialog.active = true;
        DialogManager.getInstance().addDialog(dialog);
        return dialog;
    }

    /**
     * Centers a dialog of the given size: a 200x100 dialog on a 240x320 screen gets x 20 and y
     * 110, so both labels anchor at y 210.
     */
    public void setPosition(int screenWidth, int screenHeight) {
        width = screenWidth;
        height = screenHeight;
        computeBounds();
        computeButtons();
    }

    private void computeBounds() {
        int x = (Screen.width - width) / 2;
        int y = (Screen.height - height) / 2;
        bounds = new Rect(x, y, width, height);
    }

    private void computeButtons() {
        int x = (Screen.width - width) / 2;
        int y = (Screen.height - height) / 2;
        // Soft key labels swap sides when the device's soft keys are swapped
        if (Screen.swapSoftKeys) {
            okX = x + width;
            okY = y + height;
            cancelX = x;
            cancelY = y + height;
        } else {
            okX = x;
            okY = y + height;
            cancelX = x + width;
            cancelY = y + height;
        }
    }

    public void update() {
        if (!active) {
            return;
        }
        TextBox.updateBlock(textBlock);
        // OK is checked before Cancel, and each callback runs while this dialog is still active,
        // so any dialog it shows is added to the manager after this one. The key state is cleared
        // before the dialog closes.
        if (hasOk != 0 && MainCanvas.isLeftPressed()) {
            if (okCallback != null) {
                okCallback.invoke();
            }
            Input.leftKey.reset();
            Input.rightKey.reset();
            Input.keys.clear();
            active = false;
        }
        if (hasCancel != 0 && MainCanvas.isRightPressed()) {
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
            Input.leftKey.reset();
            Input.rightKey.reset();
            Input.keys.clear();
            active = false;
        }
    }

    public void paint(Graphics g) {
        if (!active) {
            return;
        }
        Platform.drawOverlay(g);
        // The message block is drawn at x 0 and 20 pixels above the canvas bottom, not inside
        // bounds.
        TextBox.drawBlock(g, textBlock, 0, Screen.canvasHeight - 20);
        if (hasOk != 0) {
            g.setColor(255, 255, 255);
            if (Screen.swapSoftKeys) {
                // Each label hangs up and inward from its bottom corner.
                g.drawString("确定", okX, okY, Graphics.RIGHT | Graphics.BOTTOM);
            } else {
                g.drawString("确定", okX, okY, Graphics.LEFT | Graphics.BOTTOM);
            }
        }
        if (hasCancel != 0) {
            g.setColor(255, 255, 255);
            if (Screen.swapSoftKeys) {
                g.drawString("取消", cancelX, cancelY, Graphics.LEFT | Graphics.BOTTOM);
            } else {
                g.drawString("取消", cancelX, cancelY, Graphics.RIGHT | Graphics.BOTTOM);
            }
        }
    }

}
