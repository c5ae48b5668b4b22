package game.actor;

import engine.core.kit.geom.Rect;
import engine.core.kit.sprite.Sprite;

import game.script.ScriptCommand;
import game.sprite.Creature;
import game.world.GameWorld;

import javax.microedition.lcdui.Graphics;

/** Everything that stands in the world. TODO(world) */
public abstract class Actor {
    public Sprite animation;
    public boolean visible = true;
    /** 1 up, 2 down, 3 left, 4 right */
    public byte direction = 2;
    /** 1 standing, 2 walking */
    public byte action = 1;
    public byte mode = 1;
    public AreaQueue areaQueue = new AreaQueue();
    protected GameWorld battle;
    public int getX() { return 0; }
    public int getY() { return 0; }
    public void setX(int x) { }
    public void setY(int y) { }
    public void setPosition(int x, int y) { }
    public int getScreenX() { return 0; }
    public int getScreenY() { return 0; }
    public boolean isRemoved() { return false; }
    public void setRemoved(boolean removed) { }
    public void setMotion(byte action, byte direction) { }
    public void setAction(byte action) { }
    protected abstract void onMotion(byte action, byte direction);
    public void update() { }
    public void paint(Graphics g) { }
    public void execute(ScriptCommand command) { }
    public boolean isDone(ScriptCommand command) { return true; }
    public static int distanceSquared(Actor a, Actor b) { return 0; }
    public boolean canUse(int itemId, Actor target, Actor source) { return false; }
    public void applyEffect(int itemId, Actor target, Actor source) { }
    public void applyEffect(Actor source, Rect area, int y) { }
    public void setMode(byte mode) { }
    public void removeEffect(Creature source) { }
}
