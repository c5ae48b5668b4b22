package game.data;

import java.io.DataInputStream;

/**
 * One record of a binary data table: create() makes an empty one, read() fills it.
 */
public abstract class DataBlock {
    public abstract DataBlock create();

    public abstract void read(DataInputStream dataInputStream) throws Exception;

    /** A short count, then that many ints. */
    public static int[] readIntArray(DataInputStream dataInputStream) throws Exception {
        int[] values = new int[dataInputStream.readShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = dataInputStream.readInt();
        }
        return values;
    }
}
