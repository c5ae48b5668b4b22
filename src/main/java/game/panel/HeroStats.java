/*
 * Holds the shared portrait sprite that setPortrait sets and the attribute screen draws.
 */
package game.panel;

import engine.core.kit.sprite.Sprite;

/** The hero's portrait. */
public class HeroStats {
    public static Sprite portrait;

    public static void setPortrait(Sprite sprite) {
        portrait = sprite;
    }
}
