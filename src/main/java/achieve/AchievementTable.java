package achieve;

/** Achievements reached in this game. */
public class AchievementTable {
    private static boolean[] achieved = new boolean[8];

    /** clears every achieved flag */
    public static void init() {
        achieved = new boolean[8];
    }
}
