/*
 * Builds an effect for a target from an action record. Only kind 1 is handled, giving a
 * TimedEffect, and every other kind returns null.
 */
package game.action;

import game.actor.Actor;

public class EffectFactory {
    public static Effect create(Actor target, ActionData data) {
        Effect effect = null;
        switch (data.kind) {
            case 1:
                effect = new TimedEffect();
                effect.setTarget(target);
                effect.setDuration(data.duration);
                // The effect's kind is taken from the record's level byte, not from its kind byte.
                effect.setKind(data.level);
                effect.setStrength(data.amount);
                effect.setParams(data.values);
                break;
        }
        return effect;
    }
}
