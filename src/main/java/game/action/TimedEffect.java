/*
 * Effect that, once started, counts three updates and then hands the target back to a stored mode
 * and removes itself from the source creature.
 */
package game.action;

import engine.core.kit.geom.Rect;

import game.sprite.Creature;

public class TimedEffect extends Effect {
    private byte targetMode;
    private int ticks;

    @Override
    protected void reset() {
        this.ticks = 3;
    }

    @Override
    public void update() {
        // With ticks reset to 3, the first two updates do nothing and the third restores
        // targetMode and removes the effect. Updates after that apply the first queued area, then
        // finish and set mode 1 while an area is still queued.
        this.ticks--;
        if (this.ticks == 0) {
            this.target.setMode(this.targetMode);
            this.target.removeEffect((Creature) this.source);
        } else if (this.ticks <= 0) {
            applyToTarget();
            if (this.target.areaQueue.hasArea()) {
                finish();
                this.target.setMode((byte) 1);
            }
        }
    }

    @Override
    protected void setParams(int[] values) {
        // values needs at least one element; the first becomes the mode restored on the target.
        this.targetMode = (byte) values[0];
    }

    @Override
    public boolean isReady() {
        if (this.remaining > 0 || !isInRange()) {
            return false;
        }
        return true;
    }

    private void applyToTarget() {
        Rect area = target.areaQueue.getArea(0);

        if (area != null) {
            target.applyEffect(source, area, target.getY());
        }
    }
}
