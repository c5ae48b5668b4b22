package motion;

/** A path of points. TODO(world) */
public class Trajectory {
    public void advance() { }
    public int getX() { return 0; }
    public int getY() { return 0; }
    public boolean isFinished() { return true; }
}
