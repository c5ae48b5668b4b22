package game.action;

import game.actor.Actor;

public class EffectFactory {
    /**
     * Only kind 1 builds an effect, and other kinds return null. level becomes the effect's kind
     * and amount its range.
     */
    public static Effect create(Actor target, ActionData data) {
        Effect te = null;
        switch (data.kind) {
            case 1:
                te = new TimedEffect();
                te.setTarget(target);
                te.setDuration(data.duration);
                te.setKind(data.level);
                te.setStrength(data.amount);
                te.setParams(data.values);
                break;
        }
        return te;
    }
}
