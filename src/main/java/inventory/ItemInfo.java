package inventory;

/** Definition of an item, a line of /data/items.txt. */
public class ItemInfo {
    public int id;
    public String name;
    /** 1 potion (heals power hp), 2 weapon (adds power attack), 3 material */
    public int kind;
    public int power;
    /** quality 0..4, for ItemColors */
    public int grade;

    public ItemInfo(int id, String name, int kind, int power, int grade) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.power = power;
        this.grade = grade;
    }
}
