package engine.core.kit.sprite;

import engine.core.kit.math.Fixed;
import engine.core.kit.math.FixedMath;

/** Tweening between two values. */
public class Easing {
    /** linear from -> to; timer is the percent done (0..100) */
    public static Fixed apply(int timer, Fixed from, Fixed to) {
        return FixedMath.add(from, FixedMath.div(FixedMath.mul(FixedMath.sub(to, from), new Fixed(timer)), new Fixed(100)));
    }
}
