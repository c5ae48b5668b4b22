/*
 * Base for moving characters: it turns the bit flags from its MoveController into walk or idle
 * motions and facings, tracks a byte state with its previous value, and lets script commands move
 * it. moveTo sets moving, updateMoving clears it on arrival, and while it is set isDone holds back
 * a move command. Painting layers the shared renderer, the actor's animation and the Animator.
 */
package game.sprite;

import engine.core.kit.sprite.Sprite;

import game.actor.Actor;
import game.actor.Animator;
import game.script.ScriptCommand;

import javax.microedition.lcdui.Graphics;

public abstract class Creature extends Actor {

    /**
     * Static, so one sprite is shared by every creature and drawn beneath each one.
     */
    public static Sprite renderer;

    public String name = "null";

    protected byte state;

    private byte prevState;

    public int alpha;

    protected Animator animator;
    public MoveController moveController;
    protected boolean moving;
    protected byte speed;
    private short lastX;
    private short lastY;

    /**
     * Maps facing 1, 2, 3 and 4 to index 2, 0, 1 and 3; any other value gives 0.
     */
    public static int directionIndex(byte facing) {
        int index = 0;
        switch (facing) {
            case 1:
                index = 2;
            break;
            case 2:
                index = 0;
            break;
            case 3:
                index = 1;
            break;
            case 4:
                index = 3;
            break;
        }
        return index;
    }

    public Creature() {
        alpha = 255;
        moving = false;
        speed = 5;
        animator = new Animator(this);
        moveController = new MoveController(this);
    }

    /**
     * Setting the current value again changes nothing and skips onStateChanged, so prevState keeps
     * the last real change.
     */
    protected final void setState(byte newState) {
        if (state == newState) {
            return;
        }
        prevState = state;
        state = newState;
        onStateChanged(newState);
    }

    protected byte getState() {
        return state;
    }

    protected byte getPreviousState() {
        return prevState;
    }

    protected void onStateChanged(byte state) {
    }

    /**
     * The arrival bit is tested first, so a value such as 0x11 counts as arrival and idles in the
     * current facing. Bits 1, 2, 4 and 8 walk with facing 3, 4, 1 and 2, and 0x20 walks on in the
     * current facing.
     */
    protected byte updateDirection() {
        byte b = moveController.step();
        // 0x10: destination reached, the remaining bits give the walking direction
        if ((b & 0x10) != 0) {
            setMotion((byte) 1, direction);
        } else if ((b & 1) != 0) {
            setMotion((byte) 2, (byte) 3);
        } else if ((b & 2) != 0) {
            setMotion((byte) 2, (byte) 4);
        } else if ((b & 4) != 0) {
            setMotion((byte) 2, (byte) 1);
        } else if ((b & 8) != 0) {
            setMotion((byte) 2, (byte) 2);
        } else if ((b & 0x20) != 0) {
            setMotion((byte) 2, direction);
        }
        return b;
    }

    protected void updateMoving() {
        byte b = updateDirection();
        if ((b & 0x10) != 0) {
            moving = false;
        }
    }

    public void moveTo(int x, int y) {
        moveController.setDestination(x, y);
        moving = true;
    }

    /**
     * Both axis gaps must be within distance, inclusive, so the test is a square: offsets 10 and
     * 10 with distance 10 count as near, while 11 and 0 do not.
     */
    public final boolean isNear(Actor target, int distance) {
        int horizontalDelta = Math.abs(getX() - target.getX());
        if (horizontalDelta > distance) {
            return false;
        }
        int verticalDelta = Math.abs(getY() - target.getY());
        if (verticalDelta > distance) {
            return false;
        }
        return true;
    }

    protected void updateStateFor(Actor target) {
        byte b = moveController.step();
        // On arrival, start walking towards the target again
        if ((b & 0x10) != 0) {
            setMotion((byte) 1, direction);
            // With a null target the creature just goes idle where it arrived.
            if (target != null) {
                moveTo(target.getX(), target.getY());
            }
        } else if ((b & 1) != 0) {
            setMotion((byte) 2, (byte) 3);
        } else if ((b & 2) != 0) {
            setMotion((byte) 2, (byte) 4);
        } else if ((b & 4) != 0) {
            setMotion((byte) 2, (byte) 1);
        } else if ((b & 8) != 0) {
            setMotion((byte) 2, (byte) 2);
        } else if ((b & 0x20) != 0) {
            setMotion((byte) 2, direction);
        }
    }

    /**
     * Id 0 means no item and yields false; other ids are checked against the battle's use target
     * and source.
     */
    public boolean useItem(int id) {
        if (id != 0) {
            return canUse(id, battle.getUseTarget(), battle.getUseSource());
        }
        return false;
    }

    public void applyItem(int id) {
        if (id != 0) {
            applyEffect(id, battle.getEffectTarget(), battle.getEffectSource());
        }
    }

    /**
     * args 0 and 1 are the destination and args 2 the speed, narrowed to a byte, so 200 becomes
     * -56.
     */
    public void readPosition(ScriptCommand pkt) {
        moveTo(pkt.args[0], pkt.args[1]);
        speed = (byte) pkt.args[2];
    }

    public boolean canInteract(ScriptCommand pkt) {
        if (moving) {
            return false;
        }
        return true;
    }

    /**
     * The base class handles the command first; opcode 133 then starts a move.
     */
    public void execute(ScriptCommand pkt) {
        super.execute(pkt);
        switch (pkt.opcode) {
            case 133:
                readPosition(pkt);
            break;
        }
    }

    /**
     * For opcode 133 the command counts as done only when the base class agrees and the creature
     * is no longer moving.
     */
    public boolean isDone(ScriptCommand pkt) {
        boolean valid = super.isDone(pkt);
        boolean allow = true;
        switch (pkt.opcode) {
            case 133:
                allow = canInteract(pkt);
            break;
        }
        return (valid && allow);
    }

    public Animator getAnimator() {
        return animator;
    }

    /**
     * Replaces the animator, dropping whatever state it held.
     */
    public void resetAnimator() {
        animator = new Animator(this);
    }

    public void paint(Graphics g) {
        if (isRemoved()) {
            return;
        }
        if (!visible) {
            return;
        }
        // Drawing order sets the layering: shared renderer first, then this actor's animation,
        // then the animator on top.
        renderer.drawAt(g, getScreenX(), getScreenY());
        if (animation != null) {
            animation.drawAt(g, getScreenX(), getScreenY());
        }
        animator.paint(g);
    }

    public int getSpeed() {
        return speed;
    }

    public int getMoveSpeed() {
        return speed;
    }

    /**
     * Compares with the position stored on the previous call, kept as shorts and starting at 0,0.
     * Ties go to the vertical axis: a move of 3,-5 gives facing 1 and 4,4 gives facing 2.
     */
    protected void updateDirectionFromMove(byte directionGroup) {
        int x = getX();
        int y = getY();
        int deltaX = x - lastX;
        int deltaY = y - lastY;
        lastX = (short) x;
        lastY = (short) y;
        if (deltaX == 0 && deltaY == 0) {
            setAction((byte) 1);
            return;
        }
        // Face along the dominant axis of the last movement
        int dir;
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            if (deltaX > 0) {
                dir = 4;
            } else {
                dir = 3;
            }
        } else {
            if (deltaY > 0) {
                dir = 2;
            } else {
                dir = 1;
            }
        }
        setMotion(directionGroup, (byte) dir);
    }

}
