package ui;

import app.Scene;

import javax.microedition.lcdui.Graphics;

/** TODO(items) */
public class BagScreen implements Scene {
    public static BagScreen create() { return new BagScreen(); }
    public void enter() { }
    public void update() { }
    public void draw(Graphics g) { }
    public boolean isOverlay() { return true; }
    public boolean isFinished() { return true; }
}
