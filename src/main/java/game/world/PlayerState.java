package game.world;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Saved state of the player: the hero's position (stateIndex and stateTimer are not saved). */
public class PlayerState {
    public int posX;
    public int posY;
    public int stateIndex;
    public int stateTimer;

    public void readFrom(DataInputStream in) throws IOException {
        posX = in.readInt();
        posY = in.readInt();
    }

    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(posX);
        out.writeInt(posY);
    }
}
