package game;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Music through javax.microedition.media. Without a sound device (or with a file it cannot play)
 * the game stays silent: the failure is not an error.
 */
public class SoundManager {
    private static SoundManager instance;
    private Player player;
    // the pack of loadMusic and the file playing
    private String pack;
    private String current;
    private int volume = -1;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void releaseAll() {
        if (player != null) {
            player.close();
            player = null;
        }
        current = null;
    }

    /** Plays pack/name, loops times (-1 for ever); the pack is kept for playMusic. */
    public void loadMusic(String pack, String name, int loops) {
        this.pack = pack;
        start(name, loops);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        if (player != null) {
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(volume);
            }
        }
    }

    public boolean isMusicPlaying() {
        return player != null && player.getState() == Player.STARTED;
    }

    /** Plays name of the last pack; the same music already playing goes on. */
    public void playMusic(String name, int loops) {
        if (!name.equals(current) || !isMusicPlaying()) {
            start(name, loops);
        }
    }

    public void stopMusic() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
            }
        }
    }

    private void start(String name, int loops) {
        releaseAll();
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(pack + "/" + name), "audio/midi");
            player.realize();
            player.setLoopCount(loops);
            current = name;
            if (volume >= 0) {
                setVolume(volume);
            }
            player.start();
        } catch (Exception e) {
            // no sound device or no player for the file: silent
            player = null;
        }
    }
}
