package game.sprite;

import game.actor.Actor;

import motion.Trajectory;

/**
 * Actor whose position is driven by a Trajectory. Without a target it stays put.
 */
public class FollowerSprite extends Actor {

    private Trajectory target;

    protected void onMotion(byte key, byte type) {}

    public void setTarget(Trajectory target) {
        this.target = target;
    }

    public void update() {
        if (isRemoved()) {
            return;
        }
        if (target == null) {
            return;
        }
        // Advances before reading, so the final position is applied before the sprite is marked
        // removed.
        target.advance();
        setPosition(target.getX(), target.getY());
        if (target.isFinished()) {
            setRemoved(true);
        }
    }

}
