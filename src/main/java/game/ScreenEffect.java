package game;

import javax.microedition.lcdui.Graphics;

/** The translucent layer. TODO(shell) */
public class ScreenEffect {
    public static ScreenEffect getInstance() { return null; }
    public void initShadow() { }
    /** the layer made by initShadow over the whole screen */
    public void drawShadow(Graphics g) { }
    /** colour over the whole screen, percent opaque */
    public void draw(Graphics g, int colour, int percent) { }
}
