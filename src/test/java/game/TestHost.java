package game;

import engine.core.kit.display.Input;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
}
