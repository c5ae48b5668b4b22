package game;

import app.Scene;

import javax.microedition.lcdui.Graphics;

/**
 * The current scene and the stack of popups over it. TODO(shell)
 */
public class ScreenManager {
    public static ScreenManager getInstance() { return null; }
    public void setScene(Scene scene) { }
    public void push(Scene scene) { }
    public void clear() { }
    public void jumpTo(int x, int y) { }
    public void update() { }
    public void draw(Graphics g) { }
}
