package engine.core.kit.sprite;

import engine.core.kit.res.ArchiveEntry;

import java.util.Vector;

/**
 * Frames and animations of a sprite, read from its ".sprite" entry: one item a line,
 * "f x y w h dx dy" a frame (image region and offset from the sprite's position),
 * "a i j k ..." an animation (the frame numbers it cycles through).
 */
public class SpriteData {
    /** per frame: x, y, w, h, dx, dy */
    int[][] frames;
    /** per animation: its frame numbers */
    int[][] animations;

    public SpriteData(ArchiveEntry entry) {
        Vector frameList = new Vector();
        Vector animList = new Vector();
        // The text is ASCII (a subset of UTF-8), so the bytes are read as characters.
        byte[] text = entry.data;
        int[] numbers = new int[64];
        int count = 0;
        int kind = 0;
        int value = 0;
        boolean inNumber = false;
        boolean negative = false;
        for (int i = 0; i <= text.length; i++) {
            int c = i < text.length ? text[i] : '\n';
            if (c >= '0' && c <= '9') {
                value = value * 10 + c - '0';
                inNumber = true;
                continue;
            }
            if (inNumber) {
                numbers[count++] = negative ? -value : value;
                value = 0;
                inNumber = false;
                negative = false;
            }
            if (c == '-') {
                negative = true;
            } else if (c == 'f' || c == 'a') {
                kind = c;
            } else if (c == '\n') {
                int[] item = new int[count];
                System.arraycopy(numbers, 0, item, 0, count);
                if (kind == 'f') {
                    frameList.addElement(item);
                } else if (kind == 'a') {
                    animList.addElement(item);
                }
                count = 0;
                kind = 0;
            }
        }
        frames = new int[frameList.size()][];
        frameList.copyInto(frames);
        animations = new int[animList.size()][];
        animList.copyInto(animations);
    }
}
