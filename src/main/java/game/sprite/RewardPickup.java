/*
 * A pooled pickup that glides to a target actor and, on arriving, gives the player money or items
 * according to its mode. Callers set mode, amount and target before update runs, since update
 * reads the target every frame, and setMoveTarget fixes how many frames the trip takes.
 */
package game.sprite;

import engine.core.lib.math.MathUtil;

import game.DataManager;
import game.Hud;
import game.ItemFactory;
import game.actor.Actor;
import game.actor.Poolable;
import game.world.GameWorld;

import inventory.InventoryHolder;
import inventory.ItemColors;
import inventory.ItemStack;

import java.util.Vector;

public class RewardPickup extends Actor implements Poolable {

    private byte mode;
    private Actor moveTarget;
    private int stepsLeft;
    private int amount;

    public RewardPickup() {
        animation = DataManager.getSprite(103001);
    }

    /**
     * Mode 1 is money with animation 0 and mode 2 is items with animation 1; other values leave
     * the animation unchanged and grant nothing.
     */
    public void setMode(byte mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                animation.setAnimation(0);
            break;
            case 2:
                animation.setAnimation(1);
            break;
        }
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMoveTarget(Actor target) {
        moveTarget = target;
        // Uses (|dx| + |dy|) / 5, so dx 30 and dy -30 give 12 steps.
        stepsLeft = (MathUtil.abs(moveTarget.getX() - getX()) + MathUtil.abs(moveTarget.getY() - getY())) / 5;
    }

    /**
     * Each frame covers the remaining gap divided by the frames left, truncated, so dx 30 with 12
     * steps first moves 2; at one step or fewer it snaps to the target, is removed and grants the
     * reward. A target whose dx and dy sum to under 10 gives 0 or 1 steps and arrives on the first
     * update.
     */
    public void update() {
        int dx = moveTarget.getX() - getX();
        int dy = moveTarget.getY() - getY();
        int xStep = 0;
        int yStep = 0;
        if (stepsLeft > 1) {
            xStep = dx / stepsLeft;
            yStep = dy / stepsLeft;
            setX(getX() + xStep);
            setY(getY() + yStep);
        } else {
            setX(moveTarget.getX());
            setY(moveTarget.getY());
            setRemoved(true);
            grantReward();
        }
        stepsLeft--;
    }

    public Poolable newInstance() {
        return new RewardPickup();
    }

    /**
     * Clears the removed flag so a reused pooled instance is live again.
     */
    public void deactivate() {
        setRemoved(false);
    }

    protected void grantReward() {
        switch (mode) {
            case 1:
                GameWorld.getInstance().player.addMoney(amount);
                Hud.getInstance().messages.show("金钱" + amount, 16776960);
            break;
            case 2:
                Vector items = new Vector();
                // amount is passed to the item factory; each stack is announced as its name plus
                // "+level" when level is above 0 and "x count" when count is above 1, e.g.
                // "Sword+2x3", before all are added to the inventory in one call.
                ItemFactory.createItems(amount, items);
                for (int i = 0; i < items.size(); i++) {
                    ItemStack stack = (ItemStack) items.elementAt(i);
                    String name = stack.getItem().info.name;
                    if (stack.getItem().level > 0) {
                        name = name + "+" + stack.getItem().level;
                    }
                    if (stack.getCount() > 1) {
                        name = name + "x" + stack.getCount();
                    }
                    Hud.getInstance().messages.show(name, ItemColors.colorOf(stack.getItem()));
                }
                InventoryHolder.getInstance().addItems(items);
            break;
        }
    }

    protected void onMotion(byte key, byte type) {}

    public boolean isRewardable() {
        return true;
    }

}
