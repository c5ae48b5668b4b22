package app.menu;

import engine.core.kit.math.Fixed;
import engine.core.kit.sprite.SpriteImage;

import javax.microedition.lcdui.Graphics;

/**
 * An icon on the ring menu at angle phase + target. TODO(engine)
 */
public class MenuItem {
    public Fixed posX = new Fixed();
    public Fixed phase = new Fixed();
    public int timer;
    public Fixed tween = new Fixed();
    public void setSprite(SpriteImage sprite) { }
    public void setPhase(Fixed phase) { }
    public void setSpacing(int spacing) { }
    public void setOrigin(int x, int y) { }
    public void setTarget(Fixed target) { }
    public void step() { }
    public void draw(Graphics g) { }
}
