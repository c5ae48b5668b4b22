package game;

import app.menu.MainMenu;
import app.screen.BattleScreen;
import app.screen.ContinuePrompt;
import app.screen.LoadingScreen;
import app.screen.ResetRecordPrompt;
import app.screen.WorldScreen;

import engine.core.kit.display.Input;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;

import game.dialog.Callback;
import game.dialog.Dialog;
import game.dialog.DialogManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas: game loop, key state, scenes and popups.
 */
public class MainCanvas extends Canvas implements Runnable {
    /** frame time of the loop, about 20 frames a second */
    private static final int FRAME_MS = 50;

    private static MainCanvas instance;
    private volatile boolean running = true;
    private WorldScreen world;
    private MainMenu menu;

    public static MainCanvas getInstance() {
        return instance;
    }

    /** Sets instance, goes full screen and shows scene 1; starts no thread. */
    public MainCanvas() {
        instance = this;
        setFullScreenMode(true);
        Screen.setSize(getWidth(), getHeight());
        setScene((byte) 1);
    }

    /** the loop: tick, repaint, sleep, until stopped */
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            long rest = FRAME_MS - (System.currentTimeMillis() - start);
            if (rest > 0) {
                try {
                    Thread.sleep(rest);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    void stop() {
        running = false;
    }

    /** one frame: poll the keys, update the dialogs or the scenes */
    public void tick() {
        Input.keys.poll();
        // While a dialog is open it takes the keys and the scenes wait.
        if (!DialogManager.getInstance().updateDialogs()) {
            ScreenManager.getInstance().update();
        }
    }

    protected void paint(Graphics g) {
        paintFrame(g);
    }

    /** draws the scene, popups and dialogs of this frame */
    public void paintFrame(Graphics g) {
        ScreenManager.getInstance().draw(g);
        DialogManager.getInstance().paintDialogs(g);
    }

    protected void sizeChanged(int w, int h) {
        Screen.setSize(w, h);
    }

    protected void keyPressed(int keyCode) {
        int code = toGameKey(keyCode);
        if (code >= 0) {
            Input.keys.keyDown(code);
        }
    }

    protected void keyReleased(int keyCode) {
        int code = toGameKey(keyCode);
        if (code >= 0) {
            Input.keys.keyUp(code);
        }
    }

    protected void hideNotify() {
        pauseWorld();
    }

    /** Pauses play (PauseScreen) when the world exists. */
    void pauseWorld() {
        if (world != null) {
            world.pause();
        }
    }

    /** MIDP key code to KeyCodes; -1 for a key the game does not use. */
    private int toGameKey(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        // MicroEmulator's soft keys
        if (keyCode == -6) {
            return KeyCodes.SOFT_LEFT;
        }
        if (keyCode == -7) {
            return KeyCodes.SOFT_RIGHT;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return KeyCodes.UP;
            case DOWN:
                return KeyCodes.DOWN;
            case LEFT:
                return KeyCodes.LEFT;
            case RIGHT:
                return KeyCodes.RIGHT;
            case FIRE:
                return KeyCodes.FIRE;
        }
        return -1;
    }

    /** 1 loading, 5 title, 8 world */
    public void setScene(byte id) {
        switch (id) {
            case 1:
                ScreenManager.getInstance().setScene(new LoadingScreen());
                break;
            case 5:
                // The title's sprites are loaded before ScreenManager enters it.
                BattleScreen title = new BattleScreen();
                title.loadAssets();
                ScreenManager.getInstance().setScene(title);
                break;
            case 8:
                initGamePanel();
                ScreenManager.getInstance().setScene(world);
                break;
        }
    }

    /** 1 sound, 2 about, 3 help, 4 exit, 6 new game, 7 continue, 10 reward */
    public void setPopup(byte id) {
        switch (id) {
            case 1:
                Dialog.show("是否开启声音？", (byte) 1, (byte) 1, new Answer(1), new Answer(0));
                break;
            case 2:
                Dialog.show(lines(GameInfo.infoTexts, new StringBuffer()), (byte) 1, (byte) 0, null, null);
                break;
            case 3:
                StringBuffer help = new StringBuffer();
                for (int i = 0; i < GameInfo.helpTexts.length; i++) {
                    lines(GameInfo.helpTexts[i], help);
                }
                Dialog.show(help.toString(), (byte) 1, (byte) 0, null, null);
                break;
            case 4:
                Dialog.show("是否退出游戏？", (byte) 1, (byte) 1, new Answer(2), null);
                break;
            case 6:
                ScreenManager.getInstance().push(new ResetRecordPrompt());
                break;
            case 7:
                ScreenManager.getInstance().push(new ContinuePrompt());
                break;
            case 10:
                getWorld().sendReward();
                break;
        }
    }

    /** appends the texts to buf, one line each */
    private static String lines(String[] texts, StringBuffer buf) {
        for (int i = 0; i < texts.length; i++) {
            buf.append(texts[i]).append('\n');
        }
        return buf.toString();
    }

    /** Turns the menu music on or off and keeps the choice. */
    static void setSound(boolean on) {
        GameInfo.soundOn = on;
        SaveManager.musicOn = on;
        SaveManager.saveOptions();
        if (on) {
            SoundManager.getInstance().loadMusic("/r4", "menu.mid", -1);
            SoundManager.getInstance().setVolume(SaveManager.volume);
        } else {
            SoundManager.getInstance().stopMusic();
        }
    }

    public void initData() {
        SaveManager.loadOptions();
        GameInfo.soundOn = SaveManager.musicOn;
    }

    public void initGamePanel() {
        if (world == null) {
            world = new WorldScreen();
        }
    }

    public void initMenus() {
        if (menu == null) {
            menu = new MainMenu();
        }
    }

    /** Starts a new game: record flag saved, opening plot, world scene. */
    public void triggerAction() {
        GameInfo.resetMode();
        SaveManager.setRecordExists(true);
        SaveManager.saveRecordFlag();
        getWorld().startNewGame();
        setScene((byte) 8);
    }

    /** Opens the game's download page, a setting with a local default. */
    public void openPurchaseUrl() {
        try {
            GameApp.getInstance().platformRequest(
                System.getProperty("game.download.url", "http://localhost:8080/download"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ends the opening plot at once */
    public static void unloadLevel() {
        getInstance().getWorld().endPlot();
    }

    /** the ring menu made by initMenus */
    public MainMenu getMenu() {
        return menu;
    }

    /** the world scene made by initGamePanel */
    public WorldScreen getWorld() {
        return world;
    }

    public static boolean isLeftPressed() {
        return Input.leftKey.isPressed();
    }

    public static boolean isRightPressed() {
        return Input.rightKey.isPressed();
    }

    public static boolean isDownPressed() {
        return Input.keys.isPressed(KeyCodes.DOWN) || Input.keys.isPressed(KeyCodes.DOWN_ALT);
    }

    public static boolean isBackPressed() {
        return Input.keys.isPressed(KeyCodes.UP) || Input.keys.isPressed(KeyCodes.UP_ALT);
    }

    /** The answers of the title's dialogs: 0 sound off, 1 sound on, 2 exit. */
    private static class Answer implements Callback {
        private final int answer;

        Answer(int answer) {
            this.answer = answer;
        }

        public void invoke() {
            if (answer == 2) {
                GameApp.quit();
            } else {
                setSound(answer == 1);
            }
        }
    }
}
