package net.online.client;

import javax.microedition.midlet.MIDlet;

/** Stand-in for the game's online service. TODO(pay) */
public class OnlineClient {
    public static void register(int score, String nickname, String serverUrl) { }
    public static void report(int code, int value) { }
    public static void connect() { }
    public static boolean isConnected() { return false; }
    public static void request(MIDlet midlet, ResultListener listener) { }
    public static void openPage(MIDlet midlet) { }
    public static String[] uploadScore(int score) { return new String[]{ "1", "" }; }
    public static boolean needsLocalSave() { return false; }
    public static void saveScore(int score) { }
    public static void commit() { }
}
