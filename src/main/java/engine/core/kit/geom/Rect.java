/*
 * Holds a rectangle's corner and size; the centre getters halve with integer division, so x 10 and
 * width 5 give centre 12.
 */
package engine.core.kit.geom;

/**
 * Rectangle in screen pixels.
 */
public class Rect {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getCenterX() {
        return x + width / 2;
    }

    public int getCenterY() {
        return y + height / 2;
    }
}
