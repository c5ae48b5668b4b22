package ui;

import game.SoundManager;

/** Sound data kept by the screens. */
public class AudioCache {
    private static AudioCache instance = new AudioCache();

    public static AudioCache getInstance() {
        return instance;
    }

    /** releases the cached sound data */
    public void flush() {
        SoundManager.getInstance().releaseAll();
    }
}
