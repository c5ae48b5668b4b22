package game;

import game.world.GameWorld;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates MainCanvas once, shows it and runs its game loop.
 */
public class GameApp extends MIDlet {
    private static GameApp instance;
    private MainCanvas canvas;

    public GameApp() {
        instance = this;
    }

    public static GameApp getInstance() {
        return instance;
    }

    protected void startApp() {
        // A later startApp is a resume: the same canvas is shown again and its loop goes on.
        if (canvas == null) {
            // The canvas goes full screen and starts at scene 1 (loading) when it is made.
            canvas = new MainCanvas();
            new Thread(canvas).start();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
        canvas.pauseWorld();
    }

    protected void destroyApp(boolean unconditional) {
        save();
    }

    /** Saves the hero's place, the player data, the bag and the options. */
    private static void save() {
        GameWorld.getInstance().storePlayer();
        SaveManager.savePlayerData();
        SaveManager.saveBag();
        SaveManager.saveOptions();
    }

    /** Exit of the title menu: saves, then ends the MIDlet. */
    static void quit() {
        save();
        MainCanvas.getInstance().stop();
        instance.notifyDestroyed();
    }
}
