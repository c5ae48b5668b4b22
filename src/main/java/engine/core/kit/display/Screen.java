/*
 * Holds the screen size as static fields with 240 by 320 defaults; setSize overwrites them and
 * derives canvasHeight and the centre from them.
 */
package engine.core.kit.display;

/**
 * Size and abilities of the phone's screen, set by the canvas.
 */
public class Screen {
    public static int width = 240;
    public static int height = 320;
    public static int centerX = 120;
    public static int centerY = 160;
    public static int canvasHeight = 320;
    public static boolean audioAvailable = true;
    public static boolean introEnabled = true;
    public static boolean swapSoftKeys = false;

    private Screen() {
    }

    public static void setSize(int w, int h) {
        width = w;
        height = h;
        canvasHeight = h;
        // Integer halves, so width 241 gives centerX 120.
        centerX = w / 2;
        centerY = h / 2;
    }
}
