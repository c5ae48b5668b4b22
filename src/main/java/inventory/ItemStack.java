package inventory;

/** A number of one item (same id and level) in the bag. */
public class ItemStack {
    Item item;
    int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /** the name, then "+level" when the level is above 0, then "xcount" when the count is above 1 */
    public String getLabel() {
        StringBuffer label = new StringBuffer(item.info.name);
        if (item.level > 0) {
            label.append('+').append(item.level);
        }
        if (count > 1) {
            label.append('x').append(count);
        }
        return label.toString();
    }
}
