package game.world;

/** A number of the world, such as its gold. */
public class Counter {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
