package inventory;

import game.item.WeaponTable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/** The bag: stacks of items, one stack for each id and level. */
public class InventoryHolder {
    private static InventoryHolder instance = new InventoryHolder();

    private Vector stacks = new Vector();

    public static InventoryHolder getInstance() {
        return instance;
    }

    public void clear() {
        stacks.removeAllElements();
    }

    /** takes each stack's definition again from WeaponTable */
    public void refresh() {
        for (int i = 0; i < stacks.size(); i++) {
            Item item = stackAt(i).item;
            item.info = WeaponTable.get(item.info.id);
        }
    }

    /** adds count of item to the stack of the same id and level, or to a new stack */
    public void addItem(Item item, int count) {
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stackAt(i);
            if (stack.item.info.id == item.info.id && stack.item.level == item.level) {
                stack.count += count;
                return;
            }
        }
        stacks.addElement(new ItemStack(item, count));
    }

    /** adds every ItemStack of the vector */
    public void addItems(Vector items) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = (ItemStack) items.elementAt(i);
            addItem(stack.item, stack.count);
        }
    }

    public int size() {
        return stacks.size();
    }

    /** how many of item id the bag holds */
    public int count(int id) {
        int n = 0;
        for (int i = 0; i < stacks.size(); i++) {
            if (stackAt(i).item.info.id == id) {
                n += stackAt(i).count;
            }
        }
        return n;
    }

    /** takes n of item id out of the bag; stacks left empty are dropped */
    public void remove(int id, int n) {
        int i = 0;
        while (n > 0 && i < stacks.size()) {
            ItemStack stack = stackAt(i);
            if (stack.item.info.id == id) {
                int taken = Math.min(n, stack.count);
                stack.count -= taken;
                n -= taken;
                if (stack.count == 0) {
                    stacks.removeElementAt(i);
                    continue;
                }
            }
            i++;
        }
    }

    public ItemStack stackAt(int index) {
        return (ItemStack) stacks.elementAt(index);
    }

    /** replaces the bag with the stacks written by writeTo */
    public void readFrom(DataInputStream in) throws IOException {
        clear();
        int n = in.readShort();
        for (int i = 0; i < n; i++) {
            Item item = new Item(WeaponTable.get(in.readInt()));
            item.level = in.readByte();
            stacks.addElement(new ItemStack(item, in.readInt()));
        }
    }

    /** the number of stacks, then id, level and count of each */
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeShort(stacks.size());
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stackAt(i);
            out.writeInt(stack.item.info.id);
            out.writeByte(stack.item.level);
            out.writeInt(stack.count);
        }
    }
}
