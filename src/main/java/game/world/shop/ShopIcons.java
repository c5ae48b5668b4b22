package game.world.shop;

import engine.core.kit.sprite.Sprite;

/** Icon of the shop screen. */
public class ShopIcons {
    public static Sprite icon;
}
