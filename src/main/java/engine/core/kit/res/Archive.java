package engine.core.kit.res;

/**
 * A resource pack such as "/r2": a folder of entries "ID.png" and "ID.sprite". TODO(engine)
 */
public class Archive {
    public Archive(String pack) { }
    /** entries in the order of the names */
    public ArchiveEntry[] load(String[] names) { return new ArchiveEntry[names.length]; }
}
