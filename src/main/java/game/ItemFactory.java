package game;

import inventory.Item;

import java.util.Vector;

/** TODO(items) */
public class ItemFactory {
    public static Item create(int id) { return null; }
    /** count random rewards as ItemStacks into items */
    public static void createItems(int count, Vector items) { }
}
