package quest;

/** TODO(items) */
public class QuestTable {
    public static QuestTable getInstance() { return null; }
    public void loadAll() { }
}
