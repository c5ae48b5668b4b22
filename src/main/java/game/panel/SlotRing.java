package game.panel;

/**
 * Cursor over n slots that wraps at both ends.
 */
public class SlotRing {
    private final int count;
    private int index;

    public SlotRing(int count) {
        this.count = count;
    }

    /** Selects slot mode. */
    public void setMode(int mode) {
        index = mode;
    }

    public int getIndex() {
        return index;
    }

    public void moveNext(int steps) {
        index = (index + steps) % count;
    }

    public void movePrev(int steps) {
        index = ((index - steps) % count + count) % count;
    }
}
