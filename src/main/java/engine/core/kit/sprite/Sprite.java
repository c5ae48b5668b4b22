package engine.core.kit.sprite;

import engine.core.kit.geom.Rect;

import javax.microedition.lcdui.Graphics;

/**
 * Animated sprite: an image, its frame data, a position and the current animation.
 */
public class Sprite {
    private final SpriteImage image;
    private final SpriteData data;
    private int x;
    private int y;
    private int animation;
    // index of the current frame within the animation
    private int index;

    public Sprite(SpriteImage image, SpriteData data) {
        this.image = image;
        this.data = data;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    /** a new animation starts at its first frame; the current one goes on */
    public void setAnimation(int animation) {
        if (animation != this.animation) {
            this.animation = animation;
            index = 0;
        }
    }

    /** the next frame of the animation, back to its first after the last */
    public void nextFrame() {
        index = (index + 1) % data.animations[animation].length;
    }

    /** current frame at the sprite's position */
    public void draw(Graphics g) {
        drawAt(g, x, y);
    }

    /** current frame at x, y */
    public void drawAt(Graphics g, int x, int y) {
        drawFrame(g, data.animations[animation][index], 0, x, y);
    }

    /** frame number frame (of the frame list, not the animation) at x, y */
    public void drawFrame(Graphics g, int frame, int transform, int x, int y) {
        image.drawRegion(g, data.frames[frame], x, y);
    }

    /** new Rect: where frame covers the screen at the sprite's position */
    public Rect getFrameRect(int frame) {
        int[] f = data.frames[frame];
        return new Rect(x + f[4], y + f[5], f[2], f[3]);
    }
}
