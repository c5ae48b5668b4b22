/*
 * Does 16.16 fixed-point arithmetic on the raw ints of Fixed, each result wrapped by of() in a new
 * Fixed.
 */
package engine.core.kit.math;

/**
 * Arithmetic on Fixed; each call returns a new Fixed.
 */
public class FixedMath {
    private static Fixed of(int value) {
        Fixed f = new Fixed();
        f.value = value;
        return f;
    }

    public static Fixed add(Fixed a, Fixed b) {
        return of(a.value + b.value);
    }

    public static Fixed sub(Fixed a, Fixed b) {
        return of(a.value - b.value);
    }

    /**
     * The long product has 32 fraction bits; shifting by 16 restores 16.16, so 2.0 times 3.0 gives
     * 6.0.
     */
    public static Fixed mul(Fixed a, Fixed b) {
        return of((int) (((long) a.value * b.value) >> 16));
    }

    /**
     * A zero b throws ArithmeticException.
     */
    public static Fixed div(Fixed a, Fixed b) {
        return of((int) (((long) a.value << 16) / b.value));
    }

    public static Fixed abs(Fixed a) {
        return of(a.value < 0 ? -a.value : a.value);
    }

    /** sine of an angle in degrees */
    public static Fixed sin(Fixed degrees) {
        // Rounds to the nearest raw unit.
        double radians = Math.toRadians(degrees.value / (double) Fixed.ONE);
        return of((int) Math.floor(Math.sin(radians) * Fixed.ONE + 0.5));
    }
}
