/*
 * Loads id and price pairs from shop.txt through GameData.readTable into a table keyed by Integer
 * id.
 */
package data;

import java.util.Hashtable;
import java.util.Vector;

/** Prices of the shop's items, from /data/shop.txt (id price a line). */
public class ShopTables {
    private static Hashtable prices = new Hashtable();

    public static void loadShops() {
        Vector rows = GameData.readTable("shop.txt", 2);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.elementAt(i);
            // A later row with the same id replaces the earlier price.
            prices.put(Integer.valueOf(row[0]), Integer.valueOf(row[1]));
        }
    }

    public static int priceOf(int id) {
        return ((Integer) prices.get(new Integer(id))).intValue();
    }
}
