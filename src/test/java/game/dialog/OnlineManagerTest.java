/*
 * Drives the online dialogs without the canvas loop: keys are polled and the dialog manager is
 * updated by hand, while each request answers from its own thread. Dialog messages are read from
 * private fields to check the network prompts and each score-upload outcome.
 */
package game.dialog;

import static org.junit.Assert.*;

import app.screen.PauseScreen;
import app.screen.WorldScreen;
import engine.core.kit.display.Input;
import engine.core.kit.input.KeyCodes;
import game.GameApp;
import game.MainCanvas;
import game.ScreenManager;
import game.TestHost;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import net.online.client.OnlineClient;

import org.junit.Before;
import org.junit.Test;

public class OnlineManagerTest {
    private final OnlineManager online = OnlineManager.getInstance();
    private final DialogManager dialogs = DialogManager.getInstance();

    @Before
    public void setUp() {
        TestHost.start();
        new MainCanvas();
        // One GameApp serves all tests and is created only the first time.
        if (GameApp.getInstance() == null) {
            new GameApp();
        }
    }

    /** the messages of the open dialogs, the one shown last first */
    private String[] shown() throws Exception {
        Field f = DialogManager.class.getDeclaredField("dialogs");
        f.setAccessible(true);
        Vector v = (Vector) f.get(dialogs);
        Field m = Dialog.class.getDeclaredField("message");
        m.setAccessible(true);
        String[] messages = new String[v.size()];
        for (int i = 0; i < messages.length; i++) {
            // Reverses the stored order so that index 0 is the dialog shown last.
            messages[i] = (String) m.get(v.elementAt(messages.length - 1 - i));
        }
        return messages;
    }

    /** the message of the dialog shown last, or null */
    private String top() throws Exception {
        String[] messages = shown();
        return messages.length == 0 ? null : messages[0];
    }

    private void press(int key) {
        Input.keys.keyDown(key);
        // Polls with the key down and again after updateDialogs, so each call is one full press
        // and release.
        Input.keys.poll();
        Input.keys.keyUp(key);
        dialogs.updateDialogs();
        Input.keys.poll();
    }

    /** OK, then frames until the waiting dialog has closed by itself */
    private void confirmAndWait() throws Exception {
        press(KeyCodes.SOFT_LEFT);
        // the request's thread may already have shown its answer above the waiting dialog
        assertTrue(Arrays.asList(shown()).toString().indexOf("请等待") > 0);
        // Waits up to 250 × 20 ms, about five seconds, for the waiting dialog to leave the top.
        for (int i = 0; i < 250 && top() != null && top().indexOf("请等待") > 0; i++) {
            Thread.sleep(20);
            dialogs.updateDialogs();
        }
    }

    @Test
    public void networkRequestsCloseTheirWaitingDialog() throws Exception {
        online.requireNetworkToContinue();
        assertEquals("您将使用的互动功能需要联网，是否继续？", top());
        confirmAndWait();
        assertNull(top());
        assertTrue(OnlineClient.isConnected());
        // Cleared so the assert shows that this request opened the page.
        OnlineClient.openedPage = null;
        online.requireNetworkAndRun();
        confirmAndWait();
        assertNull(top());
        assertEquals("http://localhost/game", OnlineClient.openedPage);
    }

    @Test
    public void uploadGivesRankAndRefusalOffersReupload() throws Exception {
        online.askUploadScore(700);
        confirmAndWait();
        press(KeyCodes.SOFT_LEFT);
        online.askUploadScore(300);
        confirmAndWait();
        // After 700 was uploaded, 300 is expected to rank second.
        assertEquals("积分上传成功！当前排名第2名", top());
        // With a pause screen under the result, OK returns play to the world screen.
        ScreenManager.getInstance().setScene(new PauseScreen());
        press(KeyCodes.SOFT_LEFT);
        assertNull(top());
        assertTrue(ScreenManager.getInstance().getScene() instanceof WorldScreen);
        online.askUploadScore(-5);
        confirmAndWait();
        // A negative score is refused, OK then offers a new upload, and SOFT_RIGHT declines it,
        // again ending on the world screen.
        assertEquals("积分无效，积分上传失败！", top());
        press(KeyCodes.SOFT_LEFT);
        assertEquals("是否重新上传积分？", top());
        ScreenManager.getInstance().setScene(new PauseScreen());
        press(KeyCodes.SOFT_RIGHT);
        assertNull(top());
        assertTrue(ScreenManager.getInstance().getScene() instanceof WorldScreen);
    }
}
