package ui;

/** TODO(items) */
public class AudioCache {
    public static AudioCache getInstance() { return null; }
    public void flush() { }
}
