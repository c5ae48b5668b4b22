package ui;

import quest.QuestTable;

import javax.microedition.lcdui.Graphics;

/** 任务: the quests of QuestTable with their state. */
public class TaskScreen extends MenuScreen {
    public TaskScreen() {
        super("任务");
    }

    protected void drawContent(Graphics g) {
        drawEntries(g, QuestTable.getInstance().quests, "");
    }
}
