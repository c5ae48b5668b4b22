/*
 * Checks how the shared bag merges stacks, removes across stacks, and saves and reloads with level
 * and count shown in the labels.
 */
package inventory;

import static org.junit.Assert.assertEquals;

import game.ItemFactory;
import game.SaveManager;
import game.TestHost;
import game.item.WeaponTable;

import org.junit.Before;
import org.junit.Test;

public class InventoryHolderTest {
    private final InventoryHolder bag = InventoryHolder.getInstance();

    @Before
    public void setUp() {
        TestHost.start();
        WeaponTable.init();
        bag.clear();
    }

    @Test
    public void stacksBySameIdAndLevelAndDropsEmptyStacks() {
        bag.addItem(ItemFactory.create(7001), 5);
        bag.addItem(ItemFactory.create(8101), 1);
        bag.addItem(ItemFactory.create(7001), 3);
        Item sword = ItemFactory.create(8101);
        sword.level = 1;
        bag.addItem(sword, 1);
        // 7001 merges to 8 in one stack, while 8101 at level 0 and at level 1 stay apart, giving
        // three stacks.
        assertEquals(3, bag.size());
        assertEquals(8, bag.count(7001));
        // Removing 2 of 8101 empties both one-item stacks, and empty stacks are dropped.
        bag.remove(8101, 2);
        assertEquals(1, bag.size());
        assertEquals(0, bag.count(8101));
    }

    @Test
    public void savedBagLoadsBack() {
        Item sword = ItemFactory.create(8102);
        sword.level = 2;
        bag.addItem(sword, 1);
        bag.addItem(ItemFactory.create(7003), 7);
        SaveManager.saveBag();
        bag.clear();
        SaveManager.loadBag();
        // The order and the levels survive the store round trip.
        assertEquals(2, bag.size());
        assertEquals("屠龙剑+2", bag.stackAt(0).getLabel());
        assertEquals("回春药水x7", bag.stackAt(1).getLabel());
    }
}
