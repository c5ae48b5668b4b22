package ui;

import data.ShopTables;

import engine.core.kit.display.Screen;
import engine.core.lib.text.TextBlock;

import game.GameInfo;
import game.ItemFactory;
import game.hud.ButtonBar;
import game.world.Counter;
import game.world.GameWorld;
import game.world.shop.ShopIcons;

import inventory.InventoryHolder;
import inventory.Item;
import inventory.ItemInfo;
import inventory.ItemColors;

import javax.microedition.lcdui.Graphics;

/**
 * 随身商店: the given items with their prices; OK buys one of the selected item with gold into
 * the bag. Each opening shows the next of GameInfo.shopTips.
 */
public class ShopScreen extends MenuScreen {
    // the tip of the next opening
    private static int nextTip;
    // the items on sale
    private Item[] items;
    private TextBlock tip;
    // the answer to the last OK, or null
    private String notice;

    public static ShopScreen create() {
        return new ShopScreen();
    }

    public ShopScreen() {
        super("随身商店");
    }

    public void setItemIds(short[] ids) {
        this.items = new Item[ids.length];
        for (int i = 0; i < ids.length; i++) {
            this.items[i] = ItemFactory.create(ids[i]);
        }
    }

    public void enter() {
        super.enter();
        this.notice = null;
        this.tip = new TextBlock(GameInfo.shopTips[nextTip], Screen.width - 32);
        nextTip = (nextTip + 1) % GameInfo.shopTips.length;
    }

    public void update() {
        if (ButtonBar.okKey.isPressed()) {
            buy(this.items[this.cursor].info);
        } else {
            super.update();
        }
    }

    // one of the item for its price; without enough gold nothing is bought
    private void buy(ItemInfo info) {
        Counter gold = GameWorld.getInstance().gold;
        int price = ShopTables.priceOf(info.id);
        if (gold.getValue() < price) {
            this.notice = "金钱不足";
            return;
        }
        gold.setValue(gold.getValue() - price);
        InventoryHolder.getInstance().addItem(ItemFactory.create(info.id), 1);
        this.notice = "购买了" + info.name;
    }

    protected int rows() {
        return this.items.length;
    }

    protected void drawContent(Graphics g) {
        ShopIcons.icon.drawAt(g, 24, 20);
        drawRows(g, Screen.height - 100);
        text(g, "金钱  " + GameWorld.getInstance().gold.getValue(), 0xffff00, 16, Screen.height - 96);
        if (this.notice != null) {
            text(g, this.notice, 0xff6060, Screen.centerX, Screen.height - 96);
        }
        this.tip.draw(g, 16, Screen.height - 74, Screen.height - 28);
        ButtonBar.drawButton(g, (byte) 1);
    }

    protected void drawRow(Graphics g, int index, int y) {
        Item item = this.items[index];
        text(g, item.info.name, ItemColors.colorOf(item), 16, y);
        g.setColor(0xffffff);
        g.drawString(ShopTables.priceOf(item.info.id) + "金", Screen.width - 16, y,
            Graphics.TOP | Graphics.RIGHT);
    }
}
