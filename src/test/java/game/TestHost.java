package game;

import app.Scene;
import app.screen.BattleScreen;

import engine.core.kit.display.Input;
import engine.core.kit.input.KeyCodes;

import game.panel.SlotRing;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * MicroEmulator's device in this process (lcdui, RMS in memory), and the game's canvas driven frame
 * by frame.
 */
public class TestHost {
    private static boolean started;
    private static Image screen;

    public static synchronized void start() {
        if (!started) {
            org.microemu.app.Headless.main(new String[]{ "--appclassloader", "system" });
            started = true;
            screen = Image.createImage(240, 320);
        }
    }

    /** runs n frames of the canvas, painting each into an off-screen image */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            MainCanvas.getInstance().tick();
            paint();
        }
    }

    public static Graphics paint() {
        Graphics g = screen.getGraphics();
        MainCanvas.getInstance().paintFrame(g);
        return g;
    }

    /** presses and releases a key over one frame */
    public static void press(int code) {
        Input.keys.keyDown(code);
        frames(1);
        Input.keys.keyUp(code);
    }

    /** deletes the record stores (absent ones are no error) */
    public static void deleteStores(String[] names) {
        for (int i = 0; i < names.length; i++) {
            try {
                RecordStore.deleteRecordStore(names[i]);
            } catch (Exception e) {
            }
        }
    }

    /** start(), and no dialog, popup or key left over from an earlier test */
    public static void reset() throws Exception {
        start();
        Field f = game.dialog.DialogManager.class.getDeclaredField("dialogs");
        f.setAccessible(true);
        ((java.util.Vector) f.get(game.dialog.DialogManager.getInstance())).removeAllElements();
        ScreenManager.getInstance().clear();
        Input.keys.clear();
    }

    /** A fresh start with or without a saved record: loading, then the title ready for keys. */
    public static void title(boolean record) throws Exception {
        reset();
        deleteStores(new String[]{ "option", "hasRecord", "playerData", "bag" });
        SaveManager.setRecordExists(record);
        SaveManager.saveRecordFlag();
        new MainCanvas();
        frames(11 + 41); // loading, then the title's first fade-in of the run
    }

    public static Scene scene() {
        return ScreenManager.getInstance().getScene();
    }

    /** the title's cursor position */
    public static int cursor() throws Exception {
        Field f = BattleScreen.class.getDeclaredField("cursor");
        f.setAccessible(true);
        return ((SlotRing) f.get(scene())).getIndex();
    }

    /** moves the title's cursor to the entry of action (BattleScreen's numbers) and presses OK */
    public static void choose(int action) throws Exception {
        Field f = BattleScreen.class.getDeclaredField("actionSlots");
        f.setAccessible(true);
        byte[] slots = (byte[]) f.get(null);
        for (int turns = 0; slots[cursor()] != action; turns++) {
            if (turns == slots.length) {
                throw new AssertionError("no title entry for action " + action);
            }
            press(KeyCodes.RIGHT);
        }
        press(KeyCodes.FIRE);
    }
}
