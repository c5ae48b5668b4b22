/*
 * Holds one PaymentDialog, created on first use and sized to the screen, and forwards update and
 * render to it. While active is true, a FIRE press checked after the dialog's own update dismisses
 * it as confirmed. active starts false.
 */
package game.dialog2;

import engine.core.kit.display.Input;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;

import javax.microedition.lcdui.Graphics;

public class DialogManager {
    private static DialogManager instance;
    private AbstractDialog dialog;

    private boolean active = false;

    private DialogManager() {
        initDialog();
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public AbstractDialog getDialog() {
        return dialog;
    }

    private void initDialog() {
        // If creating or sizing the dialog throws, the trace is printed, and dialog stays null or
        // keeps whatever size it reached.
        try {
            dialog = new PaymentDialog();
            dialog.resize(Screen.width, Screen.height, Screen.swapSoftKeys);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void resetDialog() {
        dialog.resetToFirst();
    }

    public void update() {
        dialog.update();
        // The dialog handles its own keys first, so the same FIRE frame can also move it to state
        // 4 through dismiss.
        if (active && Input.keys.isPressed(KeyCodes.FIRE)) {
            dialog.dismiss(true);
        }
    }

    public void render(Graphics g) {
        dialog.render(g);
    }
}
