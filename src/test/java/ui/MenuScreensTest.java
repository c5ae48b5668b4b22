/*
 * Drives the bag and shop screens directly, polling one key per scene update. It checks the bag's
 * rows and its clamped cursor, and whether the shop lets a purchase through for the gold held.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.Scene;

import data.ShopTables;

import engine.core.kit.display.Input;
import engine.core.kit.input.KeyCodes;

import game.ItemFactory;
import game.SaveManager;
import game.TestHost;
import game.item.WeaponTable;
import game.world.GameWorld;

import inventory.InventoryHolder;
import inventory.Item;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.Before;
import org.junit.Test;

public class MenuScreensTest {
    private final InventoryHolder bag = InventoryHolder.getInstance();

    @Before
    public void setUp() {
        TestHost.start();
        WeaponTable.init();
        ShopTables.loadShops();
        bag.clear();
        Input.keys.clear();
    }

    /**
     * Each press is polled before update so the scene sees it, and released before the next one.
     */
    private static void press(Scene scene, int key, int times) {
        for (int i = 0; i < times; i++) {
            Input.keys.keyDown(key);
            Input.keys.poll();
            scene.update();
            Input.keys.keyUp(key);
        }
    }

    @Test
    public void bagListsItsStacksAndTheCursorStaysOnThem() throws Exception {
        try {
            RecordStore.deleteRecordStore("bag");
        } catch (RecordStoreException ex) {
            // not there
        }
        // With no bag store, loading gives a starting bag of two stacks, the first holding 50, so
        // the added sword makes the third row.
        SaveManager.loadBag();
        Item sword = ItemFactory.create(8101);
        sword.level = 2;
        bag.addItem(sword, 1);
        BagScreen screen = BagScreen.create();
        screen.enter();
        assertEquals(3, screen.rows());
        assertEquals("小红药x50", bag.stackAt(0).getLabel());
        assertEquals("铁剑+2", bag.stackAt(2).getLabel());
        // Three DOWN presses stop at the last row, 2, and three UP presses stop at 0, so the
        // cursor does not wrap.
        press(screen, KeyCodes.DOWN, 3);
        assertEquals(2, screen.cursor);
        press(screen, KeyCodes.UP, 3);
        assertEquals(0, screen.cursor);
        screen.draw(Image.createImage(240, 320).getGraphics());
        press(screen, KeyCodes.SOFT_RIGHT, 1);
        assertTrue(screen.isFinished());
    }

    @Test
    public void shopSellsForGoldAndRefusesWithoutEnough() {
        GameWorld.getInstance().gold.setValue(100);
        ShopScreen shop = ShopScreen.create();
        shop.setItemIds(new short[]{ 7001, 8101 });
        shop.enter();
        // With 100 gold, one 7001 at 20 leaves 80.
        press(shop, KeyCodes.FIRE, 1); // 7001 costs 20
        assertEquals(80, GameWorld.getInstance().gold.getValue());
        assertEquals(1, bag.count(7001));
        press(shop, KeyCodes.DOWN, 1);
        // 300 is more than the 80 left, so neither the gold nor the bag changes.
        press(shop, KeyCodes.FIRE, 1); // 8101 costs 300
        assertEquals(80, GameWorld.getInstance().gold.getValue());
        assertEquals(0, bag.count(8101));
    }
}
