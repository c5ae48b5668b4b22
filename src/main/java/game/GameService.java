package game;

import game.dialog2.DialogManager;

/** Shows the payment dialog of game.dialog2 over scene 8. */
public class GameService {
    private static GameService instance;
    private boolean showing;

    public static GameService getInstance() {
        if (instance == null) {
            instance = new GameService();
        }
        return instance;
    }

    /** the dialog from its first state, updated and drawn by scene 8 */
    public void startPayment() {
        DialogManager.getInstance().resetDialog();
        showing = true;
    }

    /** back to play */
    public void refresh() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
