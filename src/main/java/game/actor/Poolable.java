package game.actor;

/**
 * Object kept in a pool: newInstance makes another one, deactivate readies a used one again.
 */
public interface Poolable {
    Poolable newInstance();

    void deactivate();
}
