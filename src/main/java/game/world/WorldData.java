/*
 * Keeps eight flag bytes; clear swaps in a zeroed array, and the streams read and write exactly
 * flags.length bytes with no length written before them.
 */
package game.world;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Flags of the world kept in the save. */
public class WorldData {
    public byte[] flags = new byte[8];

    public void clear() {
        flags = new byte[8];
    }

    public void readFrom(DataInputStream in) throws IOException {
        in.readFully(flags);
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.write(flags);
    }
}
