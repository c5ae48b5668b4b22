package data;

/** Prices of the shop's items. TODO(items) */
public class ShopTables {
    public static void loadShops() { }
    public static int priceOf(int id) { return 0; }
}
