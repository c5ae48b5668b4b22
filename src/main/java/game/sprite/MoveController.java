package game.sprite;

/** Walks a creature towards its destination. TODO(world) */
public class MoveController {
    public MoveController(Creature owner) { }
    public void setDestination(int x, int y) { }
    /** bits: 1 left, 2 right, 4 up, 8 down, 0x10 arrived, 0x20 keep facing */
    public byte step() { return 0x10; }
}
