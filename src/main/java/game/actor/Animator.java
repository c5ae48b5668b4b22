package game.actor;

import javax.microedition.lcdui.Graphics;

/** Steps its owner's animation one frame each time the owner is painted. */
public class Animator {
    private Actor owner;

    public Animator(Actor owner) {
        this.owner = owner;
    }

    public void paint(Graphics g) {
        owner.animation.nextFrame();
    }
}
