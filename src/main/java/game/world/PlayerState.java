package game.world;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Saved state of the player. TODO(world) */
public class PlayerState {
    public int posX;
    public int posY;
    public int stateIndex;
    public int stateTimer;
    public void readFrom(DataInputStream in) throws IOException { }
    public void writeTo(DataOutputStream out) throws IOException { }
}
