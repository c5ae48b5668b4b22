package game.world;

import game.actor.Actor;
import game.sprite.Creature;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/** The world of scene 8: hero, NPC, actors, gold. TODO(world) */
public class GameWorld {
    public Hero player;
    public Creature npc;
    public Counter gold = new Counter();
    public Counter counter = new Counter();
    public PlayerState stateData = new PlayerState(); // TODO(world) its own type
    public PlayerState extraData = new PlayerState(); // TODO(world) its own type
    public static GameWorld getInstance() { return null; }
    public static void initWorld() { }
    public void reset() { }
    public void initLevel() { }
    public void resetDefaults() { }
    public void clearData() { }
    public void clearState() { }
    public void readFrom(DataInputStream in) throws IOException { }
    public void writeTo(DataOutputStream out) throws IOException { }
    public void addActor(Actor actor) { }
    /** who an item is used on and by, for Creature.useItem / applyItem */
    public Actor getUseTarget() { return null; }
    public Actor getUseSource() { return null; }
    public Actor getEffectTarget() { return null; }
    public Actor getEffectSource() { return null; }
    /** copies the hero's position into SaveManager.player */
    public void storePlayer() { }
    public void update() { }
    public void paint(Graphics g) { }
}
