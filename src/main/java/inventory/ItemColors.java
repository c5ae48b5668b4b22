package inventory;

/** Text colour of an item by its grade. */
public class ItemColors {
    // grade 0 white, 1 green, 2 blue, 3 purple, 4 orange
    private static final int[] COLORS = { 0xffffff, 0x40e040, 0x4090ff, 0xc060ff, 0xff9020 };

    public static int colorOf(Item item) {
        return COLORS[item.info.grade];
    }
}
