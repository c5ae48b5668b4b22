package data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Saved progress. TODO(world) */
public class DataManager {
    public static DataManager getInstance() { return null; }
    public void readFrom(DataInputStream in) throws IOException { }
    public void writeTo(DataOutputStream out) throws IOException { }
    public void reset() { }
}
