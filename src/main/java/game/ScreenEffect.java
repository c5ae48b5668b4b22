package game;

import engine.core.kit.display.Screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The translucent layers over the whole screen. */
public class ScreenEffect {
    private static ScreenEffect instance;
    private Image shadow;
    // the layer of the last draw(g, colour, percent), kept while the two stay the same
    private Image layer;
    private int layerColour;
    private int layerPercent;

    public static ScreenEffect getInstance() {
        if (instance == null) {
            instance = new ScreenEffect();
        }
        return instance;
    }

    /** half transparent black */
    public void initShadow() {
        shadow = createLayer(0, 50);
    }

    /** the layer made by initShadow over the whole screen */
    public void drawShadow(Graphics g) {
        g.drawImage(shadow, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /** colour over the whole screen, percent opaque */
    public void draw(Graphics g, int colour, int percent) {
        if (percent <= 0) {
            return;
        }
        if (layer == null || colour != layerColour || percent != layerPercent) {
            layer = createLayer(colour, percent);
            layerColour = colour;
            layerPercent = percent;
        }
        g.drawImage(layer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    private static Image createLayer(int colour, int percent) {
        int[] argb = new int[Screen.width * Screen.height];
        int pixel = ((percent * 255 / 100) << 24) | (colour & 0xffffff);
        for (int i = 0; i < argb.length; i++) {
            argb[i] = pixel;
        }
        return Image.createRGBImage(argb, Screen.width, Screen.height, true);
    }
}
