package game.item;

import data.GameData;

import inventory.ItemInfo;

import java.util.Hashtable;
import java.util.Vector;

/** Item definitions, by id, from /data/items.txt (id name kind power grade a line). */
public class WeaponTable {
    private static Hashtable table = new Hashtable();
    /** every definition, in the order of the file */
    public static Vector all = new Vector();

    public static void init() {
        table = new Hashtable();
        all = new Vector();
        Vector rows = GameData.readTable("items.txt", 5);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);
            ItemInfo info = new ItemInfo(Integer.parseInt(row[0]), row[1],
                Integer.parseInt(row[2]), Integer.parseInt(row[3]), Integer.parseInt(row[4]));
            table.put(new Integer(info.id), info);
            all.addElement(info);
        }
    }

    public static ItemInfo get(int id) {
        return (ItemInfo) table.get(new Integer(id));
    }
}
