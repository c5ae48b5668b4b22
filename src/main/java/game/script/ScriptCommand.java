package game.script;

/**
 * One command of a plot script: an opcode and its arguments.
 */
public class ScriptCommand {
    public int opcode;
    public int[] args;

    public ScriptCommand(int opcode, int[] args) {
        this.opcode = opcode;
        this.args = args;
    }
}
