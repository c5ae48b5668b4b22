package game;

import javax.microedition.lcdui.Graphics;

/** Messages over play and the gold. TODO(shell) */
public class Hud {
    public final Messages messages = new Messages();
    public static Hud getInstance() { return null; }
    public void update() { }
    public void draw(Graphics g) { }

    public static class Messages {
        public void show(String text, int colour) { }
    }
}
