package engine.core.kit.math;

/**
 * Fixed-point number: 16.16 in an int.
 */
public class Fixed {
    static final int ONE = 1 << 16;

    int value;

    public Fixed() {
    }

    public Fixed(int whole) {
        value = whole << 16;
    }

    /** whole + thousandths / 1000: Fixed(0, 400) is 0.4 */
    public Fixed(int whole, int thousandths) {
        value = (whole << 16) + (int) (((long) thousandths << 16) / 1000);
    }

    public Fixed(Fixed other) {
        value = other.value;
    }

    public void set(Fixed other) {
        value = other.value;
    }

    /** the nearest whole number (0.4 is not exact: 100 * 0.4 gives 39.9994, which is 40) */
    public int toInt() {
        return (value + ONE / 2) >> 16;
    }

    public boolean greaterThan(Fixed other) {
        return value > other.value;
    }
}
