package inventory;

/** TODO(items) */
public class ItemColors {
    public static int colorOf(Item item) { return 0xffffff; }
}
