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
    /** the current scene (not a popup) */
    public Scene getScene() { return null; }
    /** the popup on top, or null */
    public Scene getTop() { return null; }
    public void jumpTo(int x, int y) { }
    public void update() { }
    public void draw(Graphics g) { }
}
