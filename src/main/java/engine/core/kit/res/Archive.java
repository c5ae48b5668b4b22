package engine.core.kit.res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A resource pack such as "/r2": a folder of entries "ID.png" and "ID.sprite".
 */
public class Archive {
    private final String pack;

    public Archive(String pack) {
        this.pack = pack;
    }

    /** entries in the order of the names; null for an entry that cannot be read */
    public ArchiveEntry[] load(String[] names) {
        ArchiveEntry[] entries = new ArchiveEntry[names.length];
        for (int i = 0; i < names.length; i++) {
            InputStream in = getClass().getResourceAsStream(pack + "/" + names[i]);
            if (in == null) {
                continue;
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                entries[i] = new ArchiveEntry(names[i], out.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return entries;
    }
}
