package engine.core.kit.display;

import engine.core.kit.input.KeyCodes;

/**
 * Key state of the game keys. The canvas reports key events; poll() once a frame makes the keys
 * pressed since the last frame the pressed ones of this frame.
 */
public class Input {
    public static final Input keys = new Input();
    public static final Key leftKey = new Key(KeyCodes.SOFT_LEFT, -1);
    public static final Key rightKey = new Key(KeyCodes.SOFT_RIGHT, -1);

    private int held;
    private int pressed;
    private int pending;

    public synchronized void keyDown(int code) {
        held |= 1 << code;
        pending |= 1 << code;
    }

    public synchronized void keyUp(int code) {
        held &= ~(1 << code);
    }

    public synchronized void poll() {
        pressed = pending;
        pending = 0;
    }

    /** A key pressed and released within one frame counts as held in that frame. */
    public boolean isHeld(int code) {
        return ((held | pressed) & (1 << code)) != 0;
    }

    public boolean isPressed(int code) {
        return (pressed & (1 << code)) != 0;
    }

    public synchronized void release(int code) {
        pressed &= ~(1 << code);
    }

    public synchronized void clear() {
        held = 0;
        pressed = 0;
        pending = 0;
    }

    /**
     * One key of the game, answering to one or two key codes (-1 for none).
     */
    public static class Key {
        private final int code;
        private final int other;

        public Key(int code, int other) {
            this.code = code;
            this.other = other;
        }

        public boolean isPressed() {
            return keys.isPressed(code) || (other >= 0 && keys.isPressed(other));
        }

        public void reset() {
            keys.release(code);
            if (other >= 0) {
                keys.release(other);
            }
        }
    }
}
