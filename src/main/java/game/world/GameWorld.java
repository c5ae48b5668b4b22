package game.world;

import engine.core.kit.display.Screen;

import game.SaveManager;
import game.actor.Actor;
import game.actor.Poolable;
import game.sprite.Creature;
import game.sprite.RewardPickup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The world of scene 8: hero, NPC, the other actors, gold. */
public class GameWorld {
    /** gold of a new game: enough to try the paid game (3000) once */
    public static final int START_GOLD = 5000;
    private static GameWorld instance;
    public Hero player;
    public Creature npc;
    public Counter gold = new Counter();
    public Counter counter = new Counter();
    public WorldData stateData = new WorldData();
    public WorldData extraData = new WorldData();
    /** top-left of the view in the world; the blank map is one screen, so it stays at 0, 0 */
    public int cameraX;
    public int cameraY;
    /** the actors updated and painted, in painting order */
    public Vector actors = new Vector();
    /** used reward pickups, ready again */
    private Vector pickups = new Vector();

    public static GameWorld getInstance() {
        if (instance == null) {
            initWorld();
        }
        return instance;
    }

    /** a new world with the start gold; reset and initLevel put hero and NPC in it */
    public static void initWorld() {
        instance = new GameWorld();
        instance.resetDefaults();
    }

    /** new hero and NPC, on the preloaded sprites */
    public void reset() {
        player = new Hero();
        npc = new Npc();
    }

    /** only hero and NPC, at their start */
    public void initLevel() {
        actors.removeAllElements();
        player.setPosition(120, 260);
        // drops a walk still under way: the hero stands where it is put
        player.moveTo(120, 260);
        npc.setPosition(160, 120);
        addActor(npc);
        addActor(player);
    }

    public void resetDefaults() {
        gold.value = START_GOLD;
    }

    public void clearData() {
        stateData.clear();
    }

    public void clearState() {
        extraData.clear();
        counter.value = 0;
    }

    public void readFrom(DataInputStream in) throws IOException {
        gold.value = in.readInt();
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(gold.value);
    }

    public void addActor(Actor actor) {
        actors.addElement(actor);
    }

    /** a reward pickup from the pool, or a new one */
    public RewardPickup takePickup() {
        if (pickups.isEmpty()) {
            return new RewardPickup();
        }
        RewardPickup pickup = (RewardPickup) pickups.lastElement();
        pickups.removeElement(pickup);
        return pickup;
    }

    /** who an item is used on and by, for Creature.useItem / applyItem: the hero */
    public Actor getUseTarget() {
        return player;
    }

    public Actor getUseSource() {
        return player;
    }

    public Actor getEffectTarget() {
        return player;
    }

    public Actor getEffectSource() {
        return player;
    }

    /** copies the hero's position into SaveManager.player */
    public void storePlayer() {
        SaveManager.player.posX = player.getX();
        SaveManager.player.posY = player.getY();
    }

    /** updates the actors and drops the removed ones; used pickups go back to the pool */
    public void update() {
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).update();
        }
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor actor = (Actor) actors.elementAt(i);
            if (actor.isRemoved()) {
                actors.removeElementAt(i);
                if (actor instanceof RewardPickup) {
                    ((Poolable) actor).deactivate();
                    pickups.addElement(actor);
                }
            }
        }
    }

    /** a blank map, then the actors */
    public void paint(Graphics g) {
        g.setColor(0x305828);
        g.fillRect(0, 0, Screen.width, Screen.height);
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).paint(g);
        }
    }
}
