package inventory;

/** Definition of an item. TODO(items) */
public class ItemInfo {
    public int id;
    public String name;
    /** 1 potion (heals power hp), 2 weapon (adds power attack), 3 material */
    public int kind;
    public int power;
    /** quality 0..4, for ItemColors */
    public int grade;
}
