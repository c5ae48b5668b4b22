/*
 * Checks fixed-point arithmetic and sine on the values a ring of five entries uses, which are
 * 72-degree steps offset by 90, with sine read back in thousandths.
 */
package engine.core.kit.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FixedMathTest {
    private static int thousandths(Fixed f) {
        // Scales by 1000 before toInt so three decimals survive, e.g. sin(162) ≈ 0.309 gives 309.
        return FixedMath.mul(f, new Fixed(1000)).toInt();
    }

    /** angles and factors of the ring menu: entries 72 degrees apart, front at 90 */
    @Test
    public void ringValues() {
        Fixed step = FixedMath.div(new Fixed(360), new Fixed(5));
        assertEquals(72, step.toInt());
        assertEquals(162, FixedMath.add(FixedMath.mul(new Fixed(1), step), new Fixed(90)).toInt());
        assertEquals(-72, FixedMath.div(new Fixed(-360), new Fixed(5)).toInt());
        assertEquals(1000, thousandths(FixedMath.sin(new Fixed(90))));
        assertEquals(1000, thousandths(FixedMath.sin(new Fixed(-270))));
        assertEquals(309, thousandths(FixedMath.sin(new Fixed(162))));
        assertEquals(-809, thousandths(FixedMath.sin(new Fixed(234))));
        assertEquals(40, FixedMath.mul(new Fixed(100), new Fixed(0, 400)).toInt());
        // 0.4 minus 1 is a negative fraction, and toInt must give -1 here, not 0.
        assertEquals(-1, FixedMath.sub(new Fixed(0, 400), new Fixed(1)).toInt());
    }
}
