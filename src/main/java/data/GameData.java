package data;

import engine.core.kit.res.Archive;

import java.io.IOException;
import java.util.Vector;

/** The hero's skills, and the reader of the plain text tables under /data. */
public class GameData {
    private static GameData instance = new GameData();

    /** skills: each a String[] of name, level, text */
    public Vector skills = new Vector();

    public static GameData getInstance() {
        return instance;
    }

    public void init() {
        skills = readTable("skills.txt", 3);
    }

    /**
     * Reads the UTF-8 entry name of the pack "/data", one row a line; each row is split at spaces
     * into fields strings, the last field taking the rest of the line. Empty lines are skipped.
     */
    public static Vector readTable(String name, int fields) {
        Vector rows = new Vector();
        try {
            String text = new String(new Archive("/data").load(new String[]{ name })[0].data, "UTF-8");
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf('\n', start);
                if (end < 0) {
                    end = text.length();
                }
                String line = text.substring(start, end).trim();
                start = end + 1;
                if (line.length() == 0) {
                    continue;
                }
                String[] row = new String[fields];
                for (int i = 0; i < fields - 1; i++) {
                    int space = line.indexOf(' ');
                    row[i] = line.substring(0, space);
                    line = line.substring(space + 1).trim();
                }
                row[fields - 1] = line;
                rows.addElement(row);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return rows;
    }
}
