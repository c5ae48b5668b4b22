package net.online.client;

import engine.core.storage.rms.SaveStorage;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the game's online server, which is not rebuilt: it answers in this process, ranks
 * the scores uploaded in this run, and keeps the local best score in RMS.
 */
public class OnlineClient {
    /** what register and report were last given */
    public static int registeredScore;
    public static String nickname;
    public static String serverUrl;
    public static int reportCode;
    public static int reportValue;
    /** the URL openPage last handed to the phone */
    public static String openedPage;

    private static final String STORE = "onlinebest";
    private static boolean connected;
    private static Vector scores = new Vector();
    private static int lastScore;
    private static int best;

    public static void register(int score, String nick, String url) {
        registeredScore = score;
        nickname = nick;
        serverUrl = url;
    }

    public static void report(int code, int value) {
        reportCode = code;
        reportValue = value;
    }

    public static void connect() {
        connected = true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void request(MIDlet midlet, ResultListener listener) {
        listener.onResult("0");
    }

    public static void openPage(MIDlet midlet) {
        openedPage = System.getProperty("online.page.url", "http://localhost/game");
        try {
            midlet.platformRequest(openedPage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** {code, text}: "0" and the score's rank among the uploaded scores, else the refusal */
    public static String[] uploadScore(int score) {
        lastScore = score;
        if (!connected) {
            return new String[]{"1", "未联网，积分上传失败！"};
        }
        if (score < 0) {
            return new String[]{"2", "积分无效，积分上传失败！"};
        }
        int rank = 1;
        for (int i = 0; i < scores.size(); i++) {
            if (((Integer) scores.elementAt(i)).intValue() > score) {
                rank++;
            }
        }
        scores.addElement(new Integer(score));
        return new String[]{"0", "积分上传成功！当前排名第" + rank + "名"};
    }

    /** true when the last uploaded score beats the local best */
    public static boolean needsLocalSave() {
        byte[] data = SaveStorage.load(STORE);
        return lastScore > (data == null ? 0 : Integer.parseInt(new String(data)));
    }

    public static void saveScore(int score) {
        best = score;
    }

    public static void commit() {
        SaveStorage.save(STORE, String.valueOf(best).getBytes());
    }
}
