package game;

import game.item.WeaponTable;

import inventory.Item;
import inventory.ItemInfo;
import inventory.ItemStack;

import java.util.Random;
import java.util.Vector;

/** Makes items from their definitions. */
public class ItemFactory {
    private static Random random = new Random();

    public static Item create(int id) {
        return new Item(WeaponTable.get(id));
    }

    /**
     * count random rewards as ItemStacks into items: a potion or material 1..3 times, a weapon
     * once with a level 0..2
     */
    public static void createItems(int count, Vector items) {
        for (int i = 0; i < count; i++) {
            ItemInfo info = (ItemInfo) WeaponTable.all.elementAt(random.nextInt(WeaponTable.all.size()));
            Item item = new Item(info);
            int n = 1;
            if (info.kind == 2) {
                item.level = random.nextInt(3);
            } else {
                n = 1 + random.nextInt(3);
            }
            items.addElement(new ItemStack(item, n));
        }
    }
}
