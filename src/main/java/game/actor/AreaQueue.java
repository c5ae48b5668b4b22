package game.actor;

import engine.core.kit.geom.Rect;

import java.util.Vector;

/** Areas (Rect) queued on an actor, such as the hit areas that reach it. */
public class AreaQueue {
    private Vector areas = new Vector();

    public void add(Rect area) {
        areas.addElement(area);
    }

    public boolean hasArea() {
        return !areas.isEmpty();
    }

    /** the area at index, or null */
    public Rect getArea(int index) {
        return index < areas.size() ? (Rect) areas.elementAt(index) : null;
    }
}
