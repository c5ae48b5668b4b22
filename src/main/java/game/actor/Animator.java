package game.actor;

import javax.microedition.lcdui.Graphics;

/** TODO(world) */
public class Animator {
    public Animator(Actor owner) { }
    public void paint(Graphics g) { }
}
