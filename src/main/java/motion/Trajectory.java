package motion;

/** A straight path from x0, y0 to x1, y1 in a number of steps. */
public class Trajectory {
    private int x0;
    private int y0;
    private int x1;
    private int y1;
    private int steps;
    private int step;

    public Trajectory(int x0, int y0, int x1, int y1, int steps) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.steps = steps;
    }

    public void advance() {
        step++;
    }

    public int getX() {
        return x0 + (x1 - x0) * step / steps;
    }

    public int getY() {
        return y0 + (y1 - y0) * step / steps;
    }

    /** after the last step, when the path's end is reached */
    public boolean isFinished() {
        return step >= steps;
    }
}
