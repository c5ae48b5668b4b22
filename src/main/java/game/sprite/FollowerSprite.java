package game.sprite;

import game.actor.Actor;

import motion.Trajectory;

/**
 * Actor whose position is driven by a Trajectory. Without a trajectory it stays put.
 */
public class FollowerSprite extends Actor {

    private Trajectory trajectory;

    protected void onMotion(byte key, byte type) {}

    public void setTrajectory(Trajectory trajectory) {
        this.trajectory = trajectory;
    }

    public void update() {
        if (isRemoved()) {
            return;
        }
        if (trajectory == null) {
            return;
        }
        // Advances before reading, so the final position is applied before the sprite is marked
        // removed.
        trajectory.advance();
        setPosition(trajectory.getX(), trajectory.getY());
        if (trajectory.isFinished()) {
            setRemoved(true);
        }
    }

}
