package app.screen;

import app.Scene;

import javax.microedition.lcdui.Graphics;

/** Scene 8, the game world. TODO(world) */
public class WorldScreen implements Scene {
    public void enter() { }
    public void update() { }
    public void draw(Graphics g) { }
    public boolean isOverlay() { return false; }
    public boolean isFinished() { return false; }
    /** new game: start position and the opening plot */
    public void startNewGame() { }
    /** continue: the hero at x, y, no plot */
    public void resume(int x, int y) { }
    /** ends the opening plot at once */
    public void endPlot() { }
    /** popup 10: a reward pickup flies to the hero */
    public void sendReward() { }
    /** pushes PauseScreen when the world is being played */
    public void pause() { }
}
