/*
 * Single-method hook that a dialog runs when its button is pressed.
 */
package game.dialog;

public interface Callback {
    public abstract void invoke();
}
