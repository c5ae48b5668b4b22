package engine.core.kit.math;

/**
 * Arithmetic on Fixed; each call returns a new Fixed. TODO(engine)
 */
public class FixedMath {
    public static Fixed add(Fixed a, Fixed b) { return new Fixed(); }
    public static Fixed sub(Fixed a, Fixed b) { return new Fixed(); }
    public static Fixed mul(Fixed a, Fixed b) { return new Fixed(); }
    public static Fixed div(Fixed a, Fixed b) { return new Fixed(); }
    public static Fixed abs(Fixed a) { return new Fixed(); }
    /** sine of an angle in degrees */
    public static Fixed sin(Fixed degrees) { return new Fixed(); }
}
