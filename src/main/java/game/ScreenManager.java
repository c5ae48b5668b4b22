package game;

import app.Scene;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The current scene and the stack of popups over it.
 */
public class ScreenManager {
    private static ScreenManager instance;
    private Scene scene;
    private final Vector popups = new Vector();

    public static ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /** Replaces the scene and enters it; the popups stay. */
    public void setScene(Scene scene) {
        this.scene = scene;
        scene.enter();
    }

    /** Enters the popup; one that is finished by its enter() (it did its work there) is not kept. */
    public void push(Scene scene) {
        scene.enter();
        if (!scene.isFinished()) {
            popups.addElement(scene);
        }
    }

    /** drops the popups */
    public void clear() {
        popups.removeAllElements();
    }

    /** the current scene (not a popup) */
    public Scene getScene() {
        return scene;
    }

    /** the popup on top, or null */
    public Scene getTop() {
        return popups.isEmpty() ? null : (Scene) popups.lastElement();
    }

    /** Hero at x, y in the world scene, no plot. */
    public void jumpTo(int x, int y) {
        MainCanvas.getInstance().getWorld().resume(x, y);
        MainCanvas.getInstance().setScene((byte) 8);
    }

    /** Updates the top popup, or the scene when there is none; drops the popup once finished. */
    public void update() {
        Scene top = getTop();
        if (top == null) {
            scene.update();
        } else {
            top.update();
            // It may have pushed another popup over itself, so it is removed by identity.
            if (top.isFinished()) {
                popups.removeElement(top);
            }
        }
    }

    /** the scene, then the popups from the bottom up */
    public void draw(Graphics g) {
        scene.draw(g);
        for (int i = 0; i < popups.size(); i++) {
            ((Scene) popups.elementAt(i)).draw(g);
        }
    }
}
