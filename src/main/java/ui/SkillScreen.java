package ui;

import data.GameData;

import javax.microedition.lcdui.Graphics;

/** 技能: the hero's skills from GameData with their level. */
public class SkillScreen extends MenuScreen {
    public SkillScreen() {
        super("技能");
    }

    protected void drawContent(Graphics g) {
        drawEntries(g, GameData.getInstance().skills, "Lv");
    }
}
