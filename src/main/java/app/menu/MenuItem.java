package app.menu;

import engine.core.kit.math.Fixed;
import engine.core.kit.math.FixedMath;
import engine.core.kit.sprite.SpriteImage;

import javax.microedition.lcdui.Graphics;

/**
 * An icon on the ring menu at angle phase + target. The ring is seen from above at a slant, so
 * its height is 0.4 of its width.
 */
public class MenuItem {
    private static final Fixed SLANT = new Fixed(0, 400);
    private static final Fixed QUARTER = new Fixed(90);

    public Fixed posX = new Fixed();
    public Fixed phase = new Fixed();
    /** step() calls so far, at most 100 */
    public int timer;
    public Fixed tween = new Fixed();
    private SpriteImage sprite;
    private Fixed basePhase = new Fixed();
    private Fixed target = new Fixed();
    private Fixed spacing = new Fixed();
    private Fixed originX = new Fixed();
    private Fixed originY = new Fixed();
    private int posY;

    public void setSprite(SpriteImage sprite) {
        this.sprite = sprite;
    }

    /** the item's own angle on the ring, in degrees */
    public void setPhase(Fixed phase) {
        basePhase = new Fixed(phase);
    }

    /** radius of the ring */
    public void setSpacing(int spacing) {
        this.spacing = new Fixed(spacing);
    }

    public void setOrigin(int x, int y) {
        originX = new Fixed(x);
        originY = new Fixed(y);
    }

    /** rotation of the whole ring, in degrees */
    public void setTarget(Fixed target) {
        this.target = new Fixed(target);
    }

    /** places the item at its angle; phase 90 is the front of the ring */
    public void step() {
        phase = FixedMath.add(basePhase, target);
        Fixed cos = FixedMath.sin(FixedMath.add(phase, QUARTER));
        posX = FixedMath.add(originX, FixedMath.mul(spacing, cos));
        posY = FixedMath.add(originY, FixedMath.mul(FixedMath.mul(spacing, FixedMath.sin(phase)), SLANT)).toInt();
        if (timer < 100) {
            timer++;
        }
    }

    public void draw(Graphics g) {
        sprite.draw(g, posX.toInt(), posY);
    }
}
