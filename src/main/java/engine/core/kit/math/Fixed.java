package engine.core.kit.math;

/**
 * Fixed-point number. TODO(engine)
 */
public class Fixed {
    public Fixed() { }
    public Fixed(int whole) { }
    /** whole + thousandths / 1000: Fixed(0, 400) is 0.4 */
    public Fixed(int whole, int thousandths) { }
    public Fixed(Fixed other) { }
    public void set(Fixed other) { }
    public int toInt() { return 0; }
    public boolean greaterThan(Fixed other) { return false; }
}
