/*
 * Keeps the one progress flag, set true when WorldScreen ends the opening plot and cleared by
 * reset, and moves it through data streams as a single boolean.
 */
package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Saved progress: whether the opening plot has been seen. */
public class DataManager {
    private static DataManager instance;
    public boolean plotSeen;

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Must read in the same order writeTo writes.
     */
    public void readFrom(DataInputStream in) throws IOException {
        plotSeen = in.readBoolean();
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeBoolean(plotSeen);
    }

    public void reset() {
        plotSeen = false;
    }
}
