package inventory;

/** One item: its definition and its level. */
public class Item {
    public ItemInfo info;
    public int level;

    public Item(ItemInfo info) {
        this.info = info;
    }
}
