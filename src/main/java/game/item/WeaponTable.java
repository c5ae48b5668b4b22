package game.item;

import inventory.ItemInfo;

/** Item definitions, by id. TODO(items) */
public class WeaponTable {
    public static void init() { }
    public static ItemInfo get(int id) { return null; }
}
