package game.world;

import game.DataManager;
import game.sprite.Creature;

/** The one NPC, who stands still and offers the paid game (sprite 108001). */
public class Npc extends Creature {
    public Npc() {
        animation = DataManager.getSprite(108001);
    }

    protected void onMotion(byte action, byte direction) {
    }
}
