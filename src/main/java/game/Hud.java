/*
 * Draws the gold and a list of timed text lines over play. A shared Hud owns one Messages queue:
 * messages.show adds a line, update (once a frame) counts each line down and removes expired ones,
 * and draw paints the gold, then the remaining lines in the order they were shown.
 */
package game;

import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;

import game.world.GameWorld;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Messages over play and the gold. */
public class Hud {
    private static Hud instance;
    public final Messages messages = new Messages();

    public static Hud getInstance() {
        if (instance == null) {
            instance = new Hud();
        }
        return instance;
    }

    public void update() {
        messages.update();
    }

    /** the gold at the top left, the messages under it, centred */
    public void draw(Graphics g) {
        Painter.drawOutlinedText(g, "金钱 " + GameWorld.getInstance().gold.getValue(), 2, 2,
            0xffff00, 0, Graphics.TOP | Graphics.LEFT);
        int lineHeight = Painter.lineHeight();
        for (int i = 0; i < messages.texts.size(); i++) {
            // Line i starts 24 pixels plus i line heights down; with a 16-pixel line height, the
            // third line (i = 2) starts at 56.
            Painter.drawOutlinedText(g, (String) messages.texts.elementAt(i), Screen.centerX,
                24 + i * lineHeight, ((Integer) messages.colours.elementAt(i)).intValue(), 0,
                Graphics.TOP | Graphics.HCENTER);
        }
    }

    /** Lines shown for 40 frames (about 2 s) each. */
    public static class Messages {
        private static final int FRAMES = 40;
        /**
         * The three vectors are parallel, so every add or removal must touch all three at the same
         * index.
         */
        private final Vector texts = new Vector();
        private final Vector colours = new Vector();
        private final Vector timers = new Vector();

        public void show(String text, int colour) {
            texts.addElement(text);
            colours.addElement(new Integer(colour));
            timers.addElement(new Integer(FRAMES));
        }

        private void update() {
            // Walking backwards keeps the indexes still to visit valid after a removal; a new line
            // starting at 40 survives 39 updates and is removed on the 40th.
            for (int i = texts.size() - 1; i >= 0; i--) {
                int left = ((Integer) timers.elementAt(i)).intValue() - 1;
                if (left <= 0) {
                    texts.removeElementAt(i);
                    colours.removeElementAt(i);
                    timers.removeElementAt(i);
                } else {
                    timers.setElementAt(new Integer(left), i);
                }
            }
        }
    }
}
