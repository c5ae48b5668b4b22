package achieve;

/** TODO(items) */
public class AchievementTable {
    public static void init() { }
}
