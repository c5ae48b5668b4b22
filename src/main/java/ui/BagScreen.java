/*
 * Shows the bag's stacks as the menu's rows, scrolled between TOP and 30 pixels above the screen's
 * bottom, each drawn as its label in its grade colour.
 */
package ui;

import engine.core.kit.display.Screen;

import inventory.InventoryHolder;
import inventory.ItemColors;
import inventory.ItemStack;

import javax.microedition.lcdui.Graphics;

/** 背包: the bag's stacks, coloured by grade; up/down move the cursor. */
public class BagScreen extends MenuScreen {
    public static BagScreen create() {
        return new BagScreen();
    }

    public BagScreen() {
        super("背包");
    }

    protected int rows() {
        // Read on each call, so the cursor range follows the bag; an empty bag keeps the cursor at
        // 0.
        return InventoryHolder.getInstance().size();
    }

    protected void drawContent(Graphics g) {
        drawRows(g, Screen.height - 30);
    }

    protected void drawRow(Graphics g, int index, int y) {
        ItemStack stack = InventoryHolder.getInstance().stackAt(index);
        text(g, stack.getLabel(), ItemColors.colorOf(stack.getItem()), 16, y);
    }
}
