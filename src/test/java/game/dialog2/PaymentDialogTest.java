/*
 * Opens the store dialog with a stub billing service whose pay call blocks on a semaphore, so the
 * test sees the waiting state before it lets the worker answer paid or unpaid. The dialog's state
 * and text are read from private fields. State 1 shows the price, 3 shows the waiting text, 4
 * shows success and 5 allows a retry.
 */
package game.dialog2;

import static org.junit.Assert.*;

import app.screen.WorldScreen;
import engine.core.kit.input.KeyCodes;
import engine.core.lib.service.PayService;
import engine.core.storage.rms.SaveStorage;
import game.GameInfo;
import game.GameService;
import game.MainCanvas;
import game.ScreenManager;
import game.TestHost;

import java.lang.reflect.Field;
import java.util.concurrent.Semaphore;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PaymentDialogTest {
    /**
     * It starts with no permits, so each pay call waits for one release.
     */
    private final Semaphore answers = new Semaphore(0);
    private int asked;
    private boolean paid;

    @Before
    public void setUp() {
        TestHost.start();
        new MainCanvas();
        // Phase 3 is one of the two phases in which the store opens.
        GameInfo.phase = 3;
        // the billing answer, held until the test lets the worker go on
        PaymentConfig.payService = new PayService() {
            public boolean pay(String productCode) {
                asked++;
                answers.acquireUninterruptibly();
                return paid;
            }
        };
    }

    @After
    public void tearDown() {
        // Restores a plain PayService so later tests don't meet the blocking stub.
        PaymentConfig.payService = new PayService();
        GameService.getInstance().refresh();
    }

    private static Object field(String name) throws Exception {
        Field f = AbstractDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(DialogManager.getInstance().getDialog());
    }

    private static int state() throws Exception {
        return ((Byte) field("state")).intValue();
    }

    private static String shown() throws Exception {
        StringBuffer b = new StringBuffer();
        String[] lines = (String[]) field("wrappedLines");
        for (int i = 0; i < lines.length; i++) {
            b.append(lines[i]);
        }
        return b.toString();
    }

    /** confirms twice, sees the waiting state, then lets the worker answer */
    private void buy(int expected) throws Exception {
        TestHost.press(KeyCodes.SOFT_LEFT);
        // A second confirmation is pressed only when the dialog stops in state 2.
        if (state() == 2) {
            TestHost.press(KeyCodes.SOFT_LEFT);
        }
        assertEquals(3, state());
        assertEquals("请等待……", shown());
        answers.release();
        // Runs frames for up to 250 × 20 ms until the worker's answer moves the dialog out of
        // waiting.
        for (int i = 0; i < 250 && state() == 3; i++) {
            Thread.sleep(20);
            TestHost.frames(1);
        }
        assertEquals(expected, state());
    }

    @Test
    public void unpaidAnswerOffersRetryAndCancelReturnsToPlay() throws Exception {
        PaymentConfig.openStore();
        assertTrue(ScreenManager.getInstance().getScene() instanceof WorldScreen);
        assertTrue(GameService.getInstance().isShowing());
        assertEquals(1, state());
        assertTrue(shown().indexOf("400点（折合人民币4元）") >= 0);
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertEquals(2, state());
        buy(5);
        assertEquals(1, asked);
        // From the failure state, OK retries, and pay is called a second time.
        buy(5); // 重试
        assertEquals(2, asked);
        TestHost.press(KeyCodes.SOFT_RIGHT); // 取消
        assertFalse(GameService.getInstance().isShowing());
    }

    @Test
    public void paidShowsSuccessAndSavesRecord() throws Exception {
        // The store name is read from the current dialog's text field and the store is deleted, so
        // the saved byte 1 can come only from this purchase.
        String record = (String) field("text");
        try {
            RecordStore.deleteRecordStore(record);
        } catch (Exception ex) {
        }
        paid = true;
        PaymentConfig.openStore();
        buy(4);
        assertEquals("您已成功购买：关卡激活", shown());
        assertTrue(DialogManager.getInstance().getDialog().isClosed());
        assertEquals(1, SaveStorage.load(record)[0]);
    }

    @Test
    public void storeOpensOnlyInPhase3Or4AndBackReturns() throws Exception {
        GameInfo.phase = 2;
        PaymentConfig.openStore();
        assertFalse(GameService.getInstance().isShowing());
        GameInfo.phase = 4;
        PaymentConfig.openStore();
        assertTrue(GameService.getInstance().isShowing());
        TestHost.press(KeyCodes.SOFT_RIGHT); // 返回
        assertFalse(GameService.getInstance().isShowing());
    }
}
