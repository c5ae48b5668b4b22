package game.sprite;

/** Walks a creature towards its destination, getMoveSpeed() pixels a step on each axis. */
public class MoveController {
    private Creature owner;
    private int destX;
    private int destY;
    private boolean arrived = true;

    public MoveController(Creature owner) {
        this.owner = owner;
    }

    public void setDestination(int x, int y) {
        destX = x;
        destY = y;
        arrived = false;
    }

    /**
     * bits: 1 left, 2 right, 4 up, 8 down, 0x10 arrived, 0x20 keep facing. Arrival is reported by
     * the step after the one that reaches the destination, so the last step still sets the facing.
     */
    public byte step() {
        int dx = destX - owner.getX();
        int dy = destY - owner.getY();
        if (arrived || (dx == 0 && dy == 0)) {
            arrived = true;
            return 0x10;
        }
        int speed = owner.getMoveSpeed();
        owner.setPosition(owner.getX() + Math.max(-speed, Math.min(speed, dx)),
            owner.getY() + Math.max(-speed, Math.min(speed, dy)));
        int bits = (dx < 0 ? 1 : 0) | (dx > 0 ? 2 : 0) | (dy < 0 ? 4 : 0) | (dy > 0 ? 8 : 0);
        return (byte) bits;
    }
}
