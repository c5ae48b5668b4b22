/*
 * Draws HeroStats.portrait centred 24 pixels under TOP, then five label and value lines of the
 * world's hero, one line height apart, starting at TOP + 64.
 */
package ui;

import engine.core.kit.display.Screen;

import game.panel.HeroStats;
import game.world.GameWorld;
import game.world.Hero;

import javax.microedition.lcdui.Graphics;

/** 属性: the hero's portrait and stats. */
public class AttributeScreen extends MenuScreen {
    public AttributeScreen() {
        super("属性");
    }

    protected void drawContent(Graphics g) {
        Hero hero = GameWorld.getInstance().player;
        // setPortrait must have run before the first draw, since the portrait is read here on
        // every frame.
        HeroStats.portrait.drawAt(g, Screen.centerX, TOP + 24);
        String[] lines = {
            "名字  " + hero.name,
            "等级  " + hero.level,
            "生命  " + hero.hp + "/" + hero.maxHp,
            "攻击  " + hero.attack,
            "防御  " + hero.defence
        };
        for (int i = 0; i < lines.length; i++) {
            text(g, lines[i], 0xffffff, 60, TOP + 64 + i * lineHeight());
        }
    }
}
