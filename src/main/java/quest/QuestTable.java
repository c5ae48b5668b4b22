package quest;

import data.GameData;

import java.util.Vector;

/** The quests of the task screen, from /data/quests.txt. */
public class QuestTable {
    private static QuestTable instance = new QuestTable();

    /** quests: each a String[] of name, state, text */
    public Vector quests = new Vector();

    public static QuestTable getInstance() {
        return instance;
    }

    public void loadAll() {
        quests = GameData.readTable("quests.txt", 3);
    }
}
