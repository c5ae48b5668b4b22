package game.world;

import game.sprite.Creature;

/** The hero: the creature the player walks. TODO(world) */
public class Hero extends Creature {
    public int level = 1;
    public int hp = 100;
    public int maxHp = 100;
    public int attack = 10;
    public int defence = 5;
    protected void onMotion(byte action, byte direction) { }
    public void addMoney(int amount) { }
}
