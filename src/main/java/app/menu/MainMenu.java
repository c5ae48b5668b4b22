package app.menu;

import app.Scene;

import engine.core.kit.display.Input;
import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;
import engine.core.kit.math.Fixed;
import engine.core.kit.math.FixedMath;
import engine.core.kit.sprite.Easing;
import engine.core.kit.sprite.Sprite;
import engine.core.kit.sprite.SpriteImage;

import game.DataManager;
import game.ScreenManager;
import game.hud.ButtonBar;
import game.hud.TextPanel;

import ui.AttributeScreen;
import ui.BagScreen;
import ui.ShopScreen;
import ui.SkillScreen;
import ui.TaskScreen;

import javax.microedition.lcdui.Graphics;

/**
 * Ring menu with five entries (属性, 背包, 任务, 随身商店, 技能).
 *
 * The ring slides in when the menu is entered, rotates one step on left/right,
 * and OK opens the screen of the selected entry and closes the menu.
 *
 * States: 3 = slide in, 1 = waiting for input, 2 = rotating one step.
 */
public class MainMenu implements Scene {
    // center X of the ring
    private int originX = Screen.centerX;
    // center Y of the ring
    private int originY = Screen.centerY;
    // the five ring entries
    private MenuItem[] items;
    // selection indicator sprite; its animation follows the selected index
    private Sprite indicator;
    /**
     * State values are 3 slide-in, 1 waiting for input and 2 rotating. Before enter() it is 0, so
     * update does nothing and draw shows only the info layer and the soft keys.
     */
    private byte state;
    /**
     * Starts true, so the menu counts as finished until enter() clears it.
     */
    private boolean finished = true;
    // current rotation of the ring
    private Fixed currentPos = new Fixed();
    // rotation of one step = -360 / 5
    private Fixed stepOffset;
    // selected entry (0=属性, 1=背包, 2=任务, 3=随身商店, 4=技能)
    private int selectedIndex;
    // rotation at the start of a step
    private Fixed startPos = new Fixed();
    // rotation at the end of a step
    private Fixed targetPos = new Fixed();
    // remaining frames of the current animation
    private int frameCounter;
    // scale factor used for the indicator offset and the item layout
    private static final Fixed SCALE = new Fixed(0, 400);
    // right boundary = originX + 100
    private Fixed rightBound = new Fixed(originX + 100);
    // left boundary = originX - 150
    private Fixed leftBound = new Fixed(originX - 100 - 50);
    // action key of each entry = { 1, 2, 3, 4, 5 }
    private byte[] itemKeys;
    // label shown above the selected entry
    private static final String[] labels = { "属性", "背包", "任务", "随身商店", "技能" };

    // rotation at which the slide-in starts and ends
    private Fixed slideStart = new Fixed(-270);
    /**
     * Example: the slide-in turns the ring 360 degrees, from -270 to 90. With 12 frames that is 30
     * degrees per frame.
     */
    private Fixed slideEnd = new Fixed(90);
    // number of frames of the slide-in
    private int slideFrames = 12;

    public MainMenu() {
        this.indicator = DataManager.loadSprite("/r12", 1299001);

        // icons of the five entries
        SpriteImage[] sprites = DataManager.loadSprites("/r12", new int[]{
            1299010, 1299011, 1299012, 1299013, 1299014
        });

        // selectedIndex wraps within 0..MAX_ITEMS-1 and indexes items, itemKeys and labels. All
        // three therefore need MAX_ITEMS elements.
        this.items = new MenuItem[MAX_ITEMS];
        for (int i = 0; i < MAX_ITEMS; i++) {
            this.items[i] = new MenuItem();
            this.items[i].setSprite(sprites[i]);
            // phase of entry i = i * 360 / 5
            this.items[i].setPhase(FixedMath.mul(new Fixed(i),
                FixedMath.div(new Fixed(360), new Fixed(MAX_ITEMS))));
            this.items[i].setSpacing(100);
            this.items[i].setOrigin(this.originX, this.originY);
        }

        // itemKeys[selectedIndex] is the case value given to runAction, so entry 0 maps to 1 (属性)
        // and entry 4 maps to 5 (技能).
        this.itemKeys = new byte[]{ 1, 2, 3, 4, 5 };
    }

    public void enter() {
        // Cleared so the menu stays open until OK or cancel sets it again.
        this.finished = false;
        // the ring slides in with entry 0 in front, so the selection starts there too
        this.selectedIndex = 0;
        // one rotation step = -360 / 5
        this.stepOffset = FixedMath.div(
            new Fixed(-360), new Fixed(MAX_ITEMS));
        // place the selection indicator relative to the ring center
        this.indicator.setPosition(this.originX,
            this.originY + FixedMath.mul(new Fixed(100), SCALE).toInt());
        // start the slide-in
        this.setState((byte) 3);
        // compute item positions
        this.layoutItems();
    }

    public void update() {
        switch (this.state) {
        case 3: // slide-in
            // setState(3) set frameCounter to slideFrames. The first frame therefore uses the
            // factor 1/12 and the last uses 12/12.
            this.frameCounter--;
            // interpolate from slideStart to slideEnd
            this.currentPos = FixedMath.add(FixedMath.div(FixedMath.mul(FixedMath.sub(this.slideEnd, this.slideStart),
                new Fixed(this.slideFrames - this.frameCounter)), new Fixed(this.slideFrames)),
                this.slideStart);
            if (this.frameCounter == 0) {
                // Snap to the exact end value so fixed-point rounding in the division cannot leave
                // the ring short of 90.
                this.currentPos.set(this.slideEnd);
                this.setState((byte) 1);
            }
            this.layoutItems();
            break;
        case 1: // waiting for input
            // isHeld, not a single press: holding a direction starts a new step as soon as the
            // state returns to 1. Keys are read only in state 1, so input during a rotation or the
            // slide-in is dropped.
            if (Input.keys.isHeld(KeyCodes.LEFT)) {
                // setState(2) only stores the state. moveSelection then sets frameCounter,
                // startPos and targetPos, which state 2 reads on the next frame.
                this.setState((byte) 2);
                this.moveSelection(-1); // rotate left
            } else if (Input.keys.isHeld(KeyCodes.RIGHT)) {
                this.setState((byte) 2);
                this.moveSelection(1); // rotate right
            } else if (ButtonBar.okKey.isPressed()) {
                // execute the selected item's action
                this.runAction(this.itemKeys[this.selectedIndex]);
            } else if (ButtonBar.cancelKey.isPressed()) {
                this.finished = true;
            } else {
                // The indicator animates only on frames where no key is acted on.
                this.indicator.nextFrame(); // advance the selection indicator animation
            }
            break;
        case 2: // rotating
            // Example: with ROTATION_FRAMES 5 and a 72 degree step, the factor goes 1/5 to 5/5,
            // moving 14.4 degrees per frame.
            this.frameCounter--;
            // interpolate from startPos to targetPos
            this.currentPos = FixedMath.add(FixedMath.div(FixedMath.mul(
                FixedMath.sub(this.targetPos, this.startPos),
                new Fixed(ROTATION_FRAMES - this.frameCounter)),
                new Fixed(ROTATION_FRAMES)),
                this.startPos);
            if (this.frameCounter == 0) {
                // Snap to targetPos so the next step starts from an exact multiple of the step.
                this.currentPos.set(this.targetPos);
                // back to waiting for input
                this.setState((byte) 1);
            }
            this.layoutItems();
            break;
        }
    }

    /**
     * A value with no case pushes nothing, but the menu still closes.
     */
    private void runAction(byte action) {
        switch (action) {
        case 1: // 属性
            ScreenManager.getInstance().push(new AttributeScreen());
            break;
        case 2: // 背包
            ScreenManager.getInstance().push(BagScreen.create());
            break;
        case 3: // 任务
            ScreenManager.getInstance().push(new TaskScreen());
            break;
        case 4: // 随身商店 with a fixed list of item ids
            ShopScreen shop = ShopScreen.create();
            shop.setItemIds(new short[]{ 7001, 7002, 7003, 7004, 7005, 7006, 8101, 8102 });
            ScreenManager.getInstance().push(shop);
            break;
        case 5: // 技能
            ScreenManager.getInstance().push(new SkillScreen());
            break;
        }
        // close the menu after launching the action
        this.finished = true;
    }

    // updates every entry for the current ring rotation
    private void layoutItems() {
        // width between the two boundaries
        Fixed span = FixedMath.sub(this.rightBound, this.leftBound);
        Fixed centerX = new Fixed(this.originX);
        // Runs after every change of currentPos, including each slide-in and rotation frame. Each
        // entry's phase offsets it by i * 72 degrees.
        for (int i = 0; i < this.items.length; i++) {
            this.items[i].setTarget(this.currentPos);
            this.items[i].step();
            // position of the entry relative to the span
            Fixed ratio = FixedMath.div(
                FixedMath.sub(this.items[i].posX, this.leftBound), span);
            Fixed depth = FixedMath.abs(
                FixedMath.mul(ratio,
                    FixedMath.sin(this.items[i].phase)));
            this.items[i].tween = Easing.apply(this.items[i].timer, depth, ratio);
            this.items[i].posX = FixedMath.add(
                FixedMath.mul(SCALE,
                    FixedMath.sub(this.items[i].posX, centerX)),
                centerX);
        }
    }

    public void draw(Graphics graphics) {
        TextPanel.drawInfo(graphics, 0, 50);
        switch (this.state) {
        case 1: // waiting for input: ring, indicator and label
            for (int i = 0; i < this.items.length; i++) {
                // The indicator sprite and the label, drawn after this loop, take the selected
                // entry's place.
                if (i != this.selectedIndex) { // the selected entry is not drawn
                    this.items[i].draw(graphics);
                }
            }
            this.indicator.draw(graphics);
            Painter.drawOutlinedText(graphics, labels[this.selectedIndex],
                this.originX, this.originY - 12,
                0xffff00, 0xff, Graphics.HCENTER | Graphics.TOP);
            break;
        case 2: // rotating: all entries
            for (int i = 0; i < this.items.length; i++) {
                this.items[i].draw(graphics);
            }
            break;
        case 3: // slide-in: only entries whose phase is past -90
            Fixed threshold = new Fixed(-90);
            for (int i = 0; i < this.items.length; i++) {
                if (this.items[i].phase.greaterThan(threshold)) {
                    this.items[i].draw(graphics);
                }
            }
            break;
        }
        // draw the two soft keys
        ButtonBar.drawButton(graphics, (byte) 1);
        ButtonBar.drawButton(graphics, (byte) 2);
    }

    // number of menu entries
    private static final int MAX_ITEMS = 5;
    // number of frames of one rotation step
    private static final int ROTATION_FRAMES = 5;

    // switch to a new state and start its animation
    private void setState(byte newState) {
        this.state = newState;
        switch (this.state) {
        case 1: // waiting for input
            // The animation index equals selectedIndex, so the indicator sprite needs at least
            // MAX_ITEMS animations.
            this.indicator.setAnimation(this.selectedIndex);
            break;
        case 3: // slide-in
            // frameCounter counts down from slideFrames to 0
            this.frameCounter = this.slideFrames;
            // Resetting here means the first draw after enter() already shows the ring at -270.
            this.currentPos.set(this.slideStart);
            break;
        }
    }

    public boolean isOverlay() {
        return true;
    }
    public boolean isFinished() {
        return this.finished;
    }

    // starts a rotation step in direction dir and returns the new selected index
    private int moveSelection(int dir) {
        this.startPos.set(this.currentPos);
        this.frameCounter = ROTATION_FRAMES;
        // dir > 0 adds one step, otherwise one step is subtracted
        if (dir > 0) {
            // stepOffset is -72. So dir > 0 lowers the rotation by 72 degrees and dir < 0 raises
            // it, while selectedIndex moves by +dir.
            this.targetPos = FixedMath.add(this.startPos, this.stepOffset);
        } else {
            this.targetPos = FixedMath.sub(this.startPos, this.stepOffset);
        }
        // The wrap handles only one step past either end, so dir must be -1 or 1.
        this.selectedIndex += dir;
        // wrap around
        if (this.selectedIndex >= MAX_ITEMS) {
            this.selectedIndex = 0;
        } else if (this.selectedIndex < 0) {
            this.selectedIndex = MAX_ITEMS - 1;
        }
        // update the selection indicator
        this.indicator.setAnimation(this.selectedIndex);
        return this.selectedIndex;
    }
}
