package inventory;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/** The bag. TODO(items) */
public class InventoryHolder {
    public static InventoryHolder getInstance() { return null; }
    public void clear() { }
    public void refresh() { }
    public void addItem(Item item, int count) { }
    public void addItems(Vector stacks) { }
    public int size() { return 0; }
    /** how many of item id the bag holds */
    public int count(int id) { return 0; }
    /** takes n of item id out of the bag */
    public void remove(int id, int n) { }
    public ItemStack stackAt(int index) { return null; }
    public void readFrom(DataInputStream in) throws IOException { }
    public void writeTo(DataOutputStream out) throws IOException { }
}
