package engine.core.kit.sprite;

import engine.core.kit.math.Fixed;

/** TODO(engine) */
public class Easing {
    public static Fixed apply(int timer, Fixed from, Fixed to) { return new Fixed(); }
}
