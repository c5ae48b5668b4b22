package engine.core.storage.rms;

/**
 * RMS store: one record store a name, holding one record. TODO(engine)
 */
public class SaveStorage {
    /** the saved bytes, or null when nothing is saved under name */
    public static byte[] load(String name) { return null; }
    public static void save(String name, byte[] data) { }
}
