package inventory;

/** Definition of an item. TODO(items) */
public class ItemInfo {
    public int id;
    public String name;
}
