package data;

/** TODO(items) */
public class GameData {
    public static GameData getInstance() { return null; }
    public void init() { }
}
