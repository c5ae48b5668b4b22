/*
 * Lazily created single holder of the open dialogs; the game loop calls updateDialogs and
 * paintDialogs to drive each one, and closed dialogs are dropped.
 */
package game.dialog;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class DialogManager {

    private static DialogManager instance;

    private Vector dialogs = new Vector();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void addDialog(Dialog dialog) {
        dialogs.addElement(dialog);
    }

    /**
     * Walking backwards lets removeElementAt(i) skip nothing, and dialogs appended by callbacks
     * during the pass wait for the next pass. Returns true whenever the list was non-empty on
     * entry, even if every dialog closed.
     */
    public boolean updateDialogs() {
        if (!hasDialogs()) {
            return false;
        }
        int i = dialogs.size();
        while (--i >= 0) {
            Dialog dialog = (Dialog) dialogs.elementAt(i);
            dialog.update();
            if (!dialog.active) {
                dialogs.removeElementAt(i);
            }
        }
        return true;
    }

    public boolean hasDialogs() {
        return (dialogs.size() != 0);
    }

    /**
     * Painting runs from last to first, so the earliest-added dialog is drawn last and ends up on
     * top.
     */
    public void paintDialogs(Graphics g) {
        int i = dialogs.size();
        while (--i >= 0) {
            Dialog dialog = (Dialog) dialogs.elementAt(i);
            dialog.paint(g);
        }
    }

}
