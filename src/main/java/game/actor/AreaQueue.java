package game.actor;

import engine.core.kit.geom.Rect;

/** Areas queued on an actor. TODO(world) */
public class AreaQueue {
    public boolean hasArea() { return false; }
    public Rect getArea(int index) { return null; }
}
