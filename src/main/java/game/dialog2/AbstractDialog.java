/*
 * Runs a small dialog screen driven by a state byte from 1 to 5. resize fixes the content and clip
 * rectangles, setTexts supplies the per-state texts, and setState wraps the chosen text into lines
 * that render draws in a clipped area with soft-key labels. update reads keys each frame to move
 * between states, and in state 3 it starts a thread running this object's run. dismiss stores a
 * confirmed close. resize has to run before any setState, because wrapping needs the content
 * width.
 */
package game.dialog2;

import engine.core.kit.display.Painter;
import engine.core.kit.geom.Rect;
import engine.core.storage.rms.SaveStorage;
import game.MainCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class AbstractDialog implements Runnable {
    private String backLabel;
    private String cancelLabel;
    private boolean closed;
    /**
     * Drawing clip around the content area, rebuilt by computeLayout.
     */
    private Rect textClip;
    /**
     * Text box inset 5 pixels from the left and top, rebuilt by computeLayout.
     */
    private Rect contentArea;
    private boolean layoutRightAlign;
    /**
     * Top y where the wrapped lines are drawn. Scrolling keeps it between the content bottom minus
     * textHeight and the content top.
     */
    private int scrollY;
    /**
     * Set only when the wrapped text is taller than the content area; autoScroll does nothing
     * otherwise.
     */
    private boolean scrollable;
    private byte state;
    private int textHeight;
    private String[] wrappedLines;
    private String secondLabel;
    private int width;
    private String text;
    private int height;
    private String confirmLabel;
    /**
     * Text wrapped for state 3, while the worker thread runs.
     */
    private static final String loadingText = "请等待……";

    public void resize(int width, int height, boolean rightAlign) {
        this.width = width;
        this.height = height;
        this.layoutRightAlign = rightAlign;
        // Lines already wrapped are not redone here, so a new width only shows after the next
        // setState.
        computeLayout();
    }

    /**
     * text names the saved record; the labels are the texts of states 1, 2, 4 and 5.
     */
    protected void setTexts(String text, String confirmLabel, String cancelLabel, String secondLabel, String backLabel) {
        this.text = text;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.secondLabel = secondLabel;
        this.backLabel = backLabel;
    }

    /**
     * Returns to state 1, which re-wraps that state's label.
     */
    public void resetToFirst() {
        setState((byte) 1);
    }

    protected void setState(byte newState) {
        // The text for the new state is wrapped before the state is stored. Values outside 1 to 5
        // keep the previous lines, and the label used must be non-null, because wrapping reads its
        // length.
        switch (newState) {
            case 1:
                wrapText(this.confirmLabel);
                break;
            case 2:
                wrapText(this.cancelLabel);
                break;
            case 3:
                wrapText(loadingText);
                break;
            case 4:
                wrapText(this.secondLabel);
                break;
            case 5:
                wrapText(this.backLabel);
                break;
        }
        this.state = newState;
    }

    public void update() {
        switch (this.state) {
            case 1:
                autoScroll();
                // In state 1, left moves to state 2 and right calls openStore, which goes to
                // PaymentConfig.refreshStore.
                if (MainCanvas.isLeftPressed()) {
                    setState((byte) 2);
                    return;
                } else if (MainCanvas.isRightPressed()) {
                    openStore();
                    return;
                } else {
                    return;
                }
            case 2:
                autoScroll();
                if (MainCanvas.isLeftPressed()) {
                    // The state is set to 3 before the thread starts, so the waiting text is
                    // already wrapped when the worker begins.
                    setState((byte) 3);
                    startWorker();
                    return;
                } else if (MainCanvas.isRightPressed()) {
                    setState((byte) 1);
                    return;
                } else {
                    return;
                }
            case 4:
                autoScroll();
                // State 4 reacts only to left, which goes through openMenu to
                // PaymentConfig.openStore.
                if (MainCanvas.isLeftPressed()) {
                    openMenu();
                    return;
                }
                return;
            case 5:
                autoScroll();
                // State 5 retries on left just as state 2 does, and on right takes the same path
                // as state 1.
                if (MainCanvas.isLeftPressed()) {
                    setState((byte) 3);
                    startWorker();
                    return;
                } else if (MainCanvas.isRightPressed()) {
                    openStore();
                    return;
                } else {
                    return;
                }
            // State 3 and unknown values handle no input, so leaving state 3 needs a call to
            // setState, resetToFirst or dismiss.
            default:
                return;
        }
    }

    public void render(Graphics g) {
        Painter.drawBackground(g);
        switch (this.state) {
            // States 1 and 2 left-align the text and the other states centre it. Each state draws
            // only the soft-key labels listed here.
            case 1:
            case 2:
                drawText(g, Graphics.TOP | Graphics.LEFT);
                drawButton(g, (byte) 7, (byte) 1);
                drawButton(g, (byte) 5, (byte) 2);
                return;
            case 3:
                drawText(g, Graphics.TOP | Graphics.HCENTER);
                return;
            case 4:
                drawText(g, Graphics.TOP | Graphics.HCENTER);
                drawButton(g, (byte) 1, (byte) 1);
                return;
            case 5:
                drawText(g, Graphics.TOP | Graphics.HCENTER);
                drawButton(g, (byte) 6, (byte) 1);
                drawButton(g, (byte) 2, (byte) 2);
                return;
            default:
                return;
        }
    }

    /**
     * Position 1 is bottom-left and position 2 bottom-right, swapped when layoutRightAlign is set.
     * Unknown values draw nothing.
     */
    private void drawButton(Graphics g, byte button, byte position) {
        int tx;
        int anchor;
        // Labels sit 2 pixels above the bottom edge, anchored by their bottom.
        int ty = this.height - 2;
        switch (position) {
            case 1:
                if (this.layoutRightAlign) {
                    tx = this.width - 2;
                    anchor = Graphics.BOTTOM | Graphics.RIGHT;
                    break;
                } else {
                    tx = 2;
                    anchor = Graphics.BOTTOM | Graphics.LEFT;
                    break;
                }
            case 2:
                if (this.layoutRightAlign) {
                    tx = 2;
                    anchor = Graphics.BOTTOM | Graphics.LEFT;
                    break;
                }
                tx = this.width - 2;
                anchor = Graphics.BOTTOM | Graphics.RIGHT;
                break;
            default:
                return;
        }
        String label;
        switch (button) {
            case 1:
                label = "确定";
                break;
            case 2:
                label = "取消";
                break;
            case 3:
                label = "是";
                break;
            case 4:
                label = "否";
                break;
            case 5:
                label = "返回";
                break;
            case 6:
                label = "重试";
                break;
            case 7:
                label = "确认";
                break;
            default:
                return;
        }
        g.setColor(16766720);
        g.drawString(label, tx, ty, anchor);
    }

    private void computeLayout() {
        int lineHeight = Painter.lineHeight();
        // 5 * 3 / 2 is 7 in integer arithmetic. With height 320 and line height 16 the content is
        // 320 - 16 - 7 = 297 pixels tall, which keeps one line free at the bottom for the labels.
        int contentHeight = (this.height - lineHeight) - 5 * 3 / 2;
        this.contentArea = new Rect(5, 5, this.width - 10, contentHeight);
        // The clip spans the full screen width and starts one pixel above the content, with its
        // height grown by one to match.
        this.textClip = new Rect(0, this.contentArea.y - 1, this.width, this.contentArea.height + 1);
    }

    private void wrapText(String text) {
        Font font = Painter.getFont();
        this.wrappedLines = wrapLines(text, this.contentArea.width, font, 0);
        // Height is the line count times the line height, less 2; 3 lines at 16 give 46.
        // checkOverflow then picks the starting scrollY.
        this.textHeight = this.wrappedLines.length * Painter.lineHeight() - 2;
        this.scrollable = checkOverflow();
    }

    /**
     * Splits text at each newline and wherever the next character would pass maxWidth, measuring
     * one char at a time with extraSpacing added after each. With 10-pixel chars and maxWidth 25,
     * "abcd" gives "ab" and "cd", and "ab\ncd" gives the same two lines with the newline dropped.
     * Empty text gives no lines, and a trailing newline adds no empty line.
     */
    private static String[] wrapLines(String text, int maxWidth, Font font, int extraSpacing) {
        int x = 0;
        int charStart = 0;
        int i = 0;
        int length = text.length();
        // The total width divided by maxWidth only sizes the Vector's initial capacity; it grows
        // by 4 as needed.
        Vector lines = new Vector(font.stringWidth(text) / maxWidth, 4);
        while (i < length) {
            while (i < length) {
                char c = text.charAt(i);
                if (c == '\n') {
                    break;
                }
                int width = font.charWidth(c);
                if (x + width > maxWidth) {
                    break;
                }
                x += width + extraSpacing;
                i++;
            }
            boolean wrapped = false;
            if (i < length) {
                switch (text.charAt(i)) {
                    case '\n':
                        break;
                    default:
                        wrapped = true;
                        break;
                }
            }
            // Two newlines in a row store an empty line, because i has not moved past charStart.
            lines.addElement(i <= charStart ? "" : text.substring(charStart, i));
            charStart = i + 1;
            i++;
            // a line broken by width starts again at the character that did not fit
            if (!wrapped) {
                x = 0;
            } else {
                charStart--;
                i--;
                x = 0;
            }
        }
        String[] result = new String[lines.size()];
        for (int i2 = 0; i2 < result.length; i2++) {
            result[i2] = (String) lines.elementAt(i2);
        }
        return result;
    }

    private void autoScroll() {
        if (this.scrollable) {
            int delta = 0;
            // Down adds 4 to scrollY and back subtracts 4, on each frame the key reads as pressed.
            if (MainCanvas.isDownPressed()) {
                delta = 4;
            } else if (MainCanvas.isBackPressed()) {
                delta = -4;
            }
            if (delta != 0) {
                scroll(delta, true);
            }
        }
    }

    private void drawText(Graphics g, int anchor) {
        // The clip is saved before narrowing to textClip and restored afterwards, so the labels
        // drawn next in render are not cut off.
        Painter.saveClip(g);
        Painter.setClip(g, this.textClip);
        g.setColor(16766720);
        int textX = this.contentArea.x;
        // centred text is placed at the content's middle
        if ((anchor & Graphics.HCENTER) != 0) {
            textX = this.contentArea.getCenterX();
        }
        Painter.drawLines(g, this.wrappedLines, textX, this.scrollY, anchor);
        Painter.restoreClip(g);
    }

    /**
     * Besides its answer, this sets the starting scrollY: the content top when the text is taller
     * than the area, or otherwise a y that centres the text height in the area.
     */
    private boolean checkOverflow() {
        if (this.textHeight > this.contentArea.height) {
            this.scrollY = this.contentArea.y;
            return true;
        }
        this.scrollY = this.contentArea.getCenterY() - (this.textHeight / 2);
        return false;
    }

    private void scroll(int delta, boolean clamp) {
        this.scrollY += delta;
        if (clamp) {
            // Raising scrollY stops at the content top, and lowering it stops once the text bottom
            // reaches the content bottom. With top 5, height 297 and text 400 tall, the range is
            // -98 to 5.
            if (delta > 0) {
                if (this.scrollY > this.contentArea.y) {
                    this.scrollY = this.contentArea.y;
                }
            } else if (delta < 0 && this.scrollY + this.textHeight < this.contentArea.y + this.contentArea.height) {
                this.scrollY = (this.contentArea.y + this.contentArea.height) - this.textHeight;
            }
        }
    }

    public boolean isClosed() {
        return this.closed;
    }

    protected void dismiss(boolean confirmed) {
        // Only a confirmed dismiss marks the dialog closed and saves it; in either case the screen
        // moves to state 4.
        if (confirmed) {
            this.closed = true;
            saveState();
        }
        setState((byte) 4);
    }

    private void saveState() {
        byte[] buffer = new byte[1];
        // Writes a single byte under the record named by text. dismiss only calls this after
        // closed is set, so from there the byte is 1.
        buffer[0] = (byte) (this.closed ? 1 : 0);
        SaveStorage.save(this.text, buffer);
    }

    private void startWorker() {
        // Each call starts a new thread on this dialog's run, so every retry from state 2 or 5
        // starts another one.
        new Thread(this).start();
    }

    private void openMenu() {
        // PaymentConfig.openStore changes the scene only in game phases 3 and 4.
        PaymentConfig.openStore();
    }

    private void openStore() {
        PaymentConfig.refreshStore();
    }
}
