/*
 * Holds one action record read from a data stream. read takes a kind byte, duration and amount
 * shorts, a level byte and then an int array, in that fixed order.
 */
package game.action;

import game.data.DataBlock;

import java.io.DataInputStream;

public class ActionData extends DataBlock {
    public byte kind;
    public short duration;
    public short amount;
    public byte level;
    public int[] values;

    @Override
    public DataBlock create() {
        return new ActionData();
    }

    @Override
    public void read(DataInputStream dataInputStream) throws Exception {
        this.kind = dataInputStream.readByte();
        this.duration = dataInputStream.readShort();
        this.amount = dataInputStream.readShort();
        this.level = dataInputStream.readByte();
        this.values = DataBlock.readIntArray(dataInputStream);
    }
}
