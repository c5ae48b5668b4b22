package inventory;

/** TODO(items) */
public class ItemStack {
    public ItemStack(Item item, int count) { }
    public Item getItem() { return null; }
    public int getCount() { return 0; }
}
