package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas: game loop, key state, scenes and popups. TODO(shell)
 */
public class MainCanvas extends Canvas implements Runnable {
    private static MainCanvas instance;
    public static MainCanvas getInstance() { return instance; }
    /** sets instance; starts no thread */
    public MainCanvas() { instance = this; }
    /** the loop: tick, repaint, sleep, until stopped */
    public void run() { }
    /** one frame: poll the keys, update the dialogs or the scenes */
    public void tick() { }
    protected void paint(Graphics g) { paintFrame(g); }
    /** draws the scene, popups and dialogs of this frame */
    public void paintFrame(Graphics g) { }
    public void setScene(byte id) { }
    public void setPopup(byte id) { }
    public void initData() { }
    public void initGamePanel() { }
    public void initMenus() { }
    public void triggerAction() { }
    public void openPurchaseUrl() { }
    public static void unloadLevel() { }
    /** the ring menu made by initMenus */
    public app.menu.MainMenu getMenu() { return null; }
    /** the world scene made by initGamePanel */
    public app.screen.WorldScreen getWorld() { return null; }
    public static boolean isLeftPressed() { return false; }
    public static boolean isRightPressed() { return false; }
    public static boolean isDownPressed() { return false; }
    public static boolean isBackPressed() { return false; }
}
