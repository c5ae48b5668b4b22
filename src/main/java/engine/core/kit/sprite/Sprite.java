package engine.core.kit.sprite;

import engine.core.kit.geom.Rect;

import javax.microedition.lcdui.Graphics;

/**
 * Animated sprite: an image, its frame data, a position and the current animation. TODO(engine)
 */
public class Sprite {
    public Sprite(SpriteImage image, SpriteData data) { }
    public void setPosition(int x, int y) { }
    public int getX() { return 0; }
    public int getY() { return 0; }
    public void setAnimation(int animation) { }
    public void nextFrame() { }
    /** current frame at the sprite's position */
    public void draw(Graphics g) { }
    /** current frame at x, y */
    public void drawAt(Graphics g, int x, int y) { }
    /** frame number frame (of the frame list, not the animation) at x, y */
    public void drawFrame(Graphics g, int frame, int transform, int x, int y) { }
    /** new Rect: where frame covers the screen at the sprite's position */
    public Rect getFrameRect(int frame) { return new Rect(0, 0, 0, 0); }
}
