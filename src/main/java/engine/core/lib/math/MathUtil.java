/*
 * Returns the magnitude of an int by negating negative values.
 */
package engine.core.lib.math;

public class MathUtil {
    private MathUtil() {
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }
}
