package app;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game: the scene that MainCanvas shows, or an overlay that ScreenManager
 * pushes over it.
 */
public interface Scene {
    void enter();

    void update();

    void draw(Graphics g);

    boolean isOverlay();

    boolean isFinished();
}
