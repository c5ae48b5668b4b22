package ui;

import app.Scene;

import engine.core.kit.display.Input;
import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;

import game.hud.ButtonBar;
import game.hud.TextPanel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the ring menu, over the world: a dark layer, its title, its content and 返回.
 * Up/down move the cursor through rows(); the right soft key closes the screen.
 */
abstract class MenuScreen implements Scene {
    /** top of the content, under the title */
    static final int TOP = 40;

    protected boolean finished = true;
    protected int cursor;
    private String title;

    MenuScreen(String title) {
        this.title = title;
    }

    public void enter() {
        this.finished = false;
        this.cursor = 0;
    }

    public void update() {
        if (ButtonBar.cancelKey.isPressed()) {
            this.finished = true;
        } else if (Input.keys.isPressed(KeyCodes.UP) && this.cursor > 0) {
            this.cursor--;
        } else if (Input.keys.isPressed(KeyCodes.DOWN) && this.cursor < rows() - 1) {
            this.cursor++;
        }
    }

    public void draw(Graphics g) {
        TextPanel.drawInfo(g, 0, 80);
        g.setFont(Painter.getFont());
        Painter.drawOutlinedText(g, this.title, Screen.centerX, 12, 0xffff00, 0xff,
            Graphics.TOP | Graphics.HCENTER);
        drawContent(g);
        ButtonBar.drawButton(g, (byte) 2);
    }

    public boolean isOverlay() {
        return true;
    }

    public boolean isFinished() {
        return this.finished;
    }

    protected abstract void drawContent(Graphics g);

    /** rows the cursor moves through; none unless the screen has a list */
    protected int rows() {
        return 0;
    }

    /** draws row index of the list with its top at y */
    protected void drawRow(Graphics g, int index, int y) {
    }

    /** the rows that fit between TOP and bottom, scrolled to keep the cursor's row in view */
    protected void drawRows(Graphics g, int bottom) {
        int h = lineHeight();
        int shown = (bottom - TOP) / h;
        int first = this.cursor < shown ? 0 : this.cursor - shown + 1;
        for (int i = first; i < rows() && i < first + shown; i++) {
            int y = TOP + (i - first) * h;
            if (i == this.cursor) {
                g.setColor(0x304890);
                g.fillRect(8, y, Screen.width - 16, h);
            }
            drawRow(g, i, y + 2);
        }
    }

    /** entries of name, value and text (String[3]), two lines each; value shown after prefix */
    static void drawEntries(Graphics g, Vector entries, String prefix) {
        int h = lineHeight();
        for (int i = 0; i < entries.size(); i++) {
            String[] entry = (String[]) entries.elementAt(i);
            int y = TOP + i * (2 * h + 6);
            text(g, entry[0], 0xffff00, 16, y);
            g.setColor(0xffffff);
            g.drawString(prefix + entry[1], Screen.width - 16, y, Graphics.TOP | Graphics.RIGHT);
            text(g, entry[2], 0xc0c0c0, 28, y + h);
        }
    }

    static int lineHeight() {
        return Painter.getFont().getHeight() + 4;
    }

    /** text in a colour, its top left at x, y */
    static void text(Graphics g, String s, int colour, int x, int y) {
        g.setColor(colour);
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
