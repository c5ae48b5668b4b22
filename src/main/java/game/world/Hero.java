/*
 * A creature whose animation follows its facing, offset by four while action is 2, and whose
 * update only advances a walk already under way; money it gains is added to the world's shared
 * gold counter.
 */
package game.world;

import game.DataManager;
import game.sprite.Creature;

/** The hero: the creature the player walks (sprite 701001: 0-3 standing, 4-7 walking). */
public class Hero extends Creature {
    public int level = 1;
    public int hp = 100;
    public int maxHp = 100;
    public int attack = 10;
    public int defence = 5;

    public Hero() {
        name = "勇者";
        animation = DataManager.getSprite(701001);
    }

    protected void onMotion(byte action, byte direction) {
        animation.setAnimation(directionIndex(direction) + (action == 2 ? 4 : 0));
    }

    public void addMoney(int amount) {
        GameWorld.getInstance().gold.value += amount;
    }

    public void update() {
        if (moving) {
            updateMoving();
        }
    }
}
