package game;

/** Shows the payment dialog of game.dialog2 over scene 8. TODO(pay) */
public class GameService {
    public static GameService getInstance() { return null; }
    public void startPayment() { }
    public void refresh() { }
    public boolean isShowing() { return false; }
}
