package game.actor;

import engine.core.kit.geom.Rect;
import engine.core.kit.sprite.Sprite;

import game.item.WeaponTable;
import game.script.ScriptCommand;
import game.sprite.Creature;
import game.world.GameWorld;
import game.world.Hero;

import inventory.InventoryHolder;
import inventory.ItemInfo;

import javax.microedition.lcdui.Graphics;

/**
 * Everything that stands in the world: a position in world pixels, drawn at that position less
 * the world's camera.
 */
public abstract class Actor {
    public Sprite animation;
    public boolean visible = true;
    /** 1 up, 2 down, 3 left, 4 right */
    public byte direction = 2;
    /** 1 standing, 2 walking */
    public byte action = 1;
    public byte mode = 1;
    public AreaQueue areaQueue = new AreaQueue();
    /** the world, which names who an item is used on */
    protected GameWorld battle = GameWorld.getInstance();
    private int x;
    private int y;
    private boolean removed;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getScreenX() {
        return x - battle.cameraX;
    }

    public int getScreenY() {
        return y - battle.cameraY;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /** Stores both; onMotion hears only real changes, so an animation is not restarted each step. */
    public void setMotion(byte action, byte direction) {
        if (action == this.action && direction == this.direction) {
            return;
        }
        this.action = action;
        this.direction = direction;
        onMotion(action, direction);
    }

    public void setAction(byte action) {
        setMotion(action, direction);
    }

    protected abstract void onMotion(byte action, byte direction);

    public void update() {
    }

    public void paint(Graphics g) {
        if (visible && !removed) {
            animation.drawAt(g, getScreenX(), getScreenY());
        }
    }

    public void execute(ScriptCommand command) {
    }

    public boolean isDone(ScriptCommand command) {
        return true;
    }

    public static int distanceSquared(Actor a, Actor b) {
        int dx = a.x - b.x;
        int dy = a.y - b.y;
        return dx * dx + dy * dy;
    }

    /** A potion in the bag can be used on a target still in the world. */
    public boolean canUse(int itemId, Actor target, Actor source) {
        return InventoryHolder.getInstance().count(itemId) > 0 && WeaponTable.get(itemId).kind == 1
            && !target.isRemoved();
    }

    /** Takes one potion from the bag; it heals a hero target by its power, up to maxHp. */
    public void applyEffect(int itemId, Actor target, Actor source) {
        InventoryHolder.getInstance().remove(itemId, 1);
        if (target instanceof Hero) {
            Hero hero = (Hero) target;
            ItemInfo info = WeaponTable.get(itemId);
            hero.hp = Math.min(hero.maxHp, hero.hp + info.power);
        }
    }

    /** A hero standing in area (x, and y as given) takes a hit of a hero source's attack. */
    public void applyEffect(Actor source, Rect area, int y) {
        if (this instanceof Hero && source instanceof Hero && x >= area.x && x < area.x + area.width
            && y >= area.y && y < area.y + area.height) {
            ((Hero) this).hp -= ((Hero) source).attack;
        }
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    /** Actors keep no effects of their own, so there is nothing of source's to drop. */
    public void removeEffect(Creature source) {
    }
}
