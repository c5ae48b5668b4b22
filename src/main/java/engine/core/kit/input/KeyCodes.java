package engine.core.kit.input;

/**
 * Game key codes: the digit keys are their own digits, the others follow them.
 */
public class KeyCodes {
    public static final int UP_ALT = 2;
    public static final int LEFT_ALT = 4;
    public static final int FIRE_ALT = 5;
    public static final int RIGHT_ALT = 6;
    public static final int DOWN_ALT = 8;
    public static final int UP = 10;
    public static final int DOWN = 11;
    public static final int LEFT = 12;
    public static final int RIGHT = 13;
    public static final int FIRE = 14;
    public static final int SOFT_LEFT = 15;
    public static final int SOFT_RIGHT = 16;

    private KeyCodes() {
    }
}
