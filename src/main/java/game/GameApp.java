package game;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates MainCanvas once and runs its game loop. TODO(shell)
 */
public class GameApp extends MIDlet {
    private static GameApp instance;
    public GameApp() { instance = this; }
    public static GameApp getInstance() { return instance; }
    protected void startApp() { }
    protected void pauseApp() { }
    protected void destroyApp(boolean unconditional) { }
}
