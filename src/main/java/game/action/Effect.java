/*
 * Base for effects that one actor places on another. start arms the countdown from the set
 * duration, clears finished and lets the subclass reset its own state. tick counts the countdown
 * down, and subclasses decide readiness in isReady and per-frame behaviour in update, calling
 * finish when they are done.
 */
package game.action;

import game.actor.Actor;

public abstract class Effect {
    protected Actor source;
    protected Actor target;
    private boolean finished;
    private int duration;
    protected int remaining;
    private byte kind;
    private int strength;

    public void setTarget(Actor target) {
        this.target = target;
    }

    public void setSource(Actor source) {
        this.source = source;
    }

    // stored squared so it can be compared with squared distances
    public void setStrength(int strength) {
        this.strength = strength * strength;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setKind(int kind) {
        this.kind = (byte) kind;
    }

    public int getKind() {
        return this.kind;
    }

    protected abstract void reset();

    public abstract boolean isReady();

    public abstract void update();

    public void start() {
        this.finished = false;
        this.remaining = this.duration;
        reset();
    }

    public boolean isFinished() {
        return this.finished;
    }

    protected void finish() {
        this.finished = true;
    }

    /**
     * Only decrements, so remaining can go below zero; TimedEffect treats any value at or below
     * zero as expired.
     */
    public void tick() {
        this.remaining--;
    }

    protected boolean isInRange() {
        if (this.source == null) {
            return true;
        }
        // A null source always counts as in range. Otherwise the squared distance is compared with
        // the squared strength, so an amount of 5 reaches up to distance 5 (squared 25).
        return Actor.distanceSquared(this.source, this.target) <= this.strength;
    }

    protected void setParams(int[] values) {
    }
}
