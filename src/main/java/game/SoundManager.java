package game;

/** Music through javax.microedition.media. TODO(shell) */
public class SoundManager {
    public static SoundManager getInstance() { return null; }
    public void releaseAll() { }
    public void loadMusic(String pack, String name, int loops) { }
    public void setVolume(int volume) { }
    public boolean isMusicPlaying() { return false; }
    public void playMusic(String name, int loops) { }
    public void stopMusic() { }
}
