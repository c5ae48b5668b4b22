/*
 * Drives the start from a new canvas through loading to the title, checking the stored options,
 * the record flag and the new bag, then the title cursor's start and wrapping.
 */
package game;

import app.screen.BattleScreen;
import app.screen.LoadingScreen;

import engine.core.kit.input.KeyCodes;

import inventory.InventoryHolder;

import org.junit.Test;

import static org.junit.Assert.*;

/** Start, loading and the title's cursor. */
public class StartTest {
    @Test
    public void loadingRunsEveryStepThenShowsTheTitle() throws Exception {
        TestHost.reset();
        TestHost.deleteStores(new String[]{ "hasRecord", "playerData", "bag" });
        // The options and flag are written to storage and then changed in memory, so the asserts
        // after loading show they were read back.
        SaveManager.volume = 30;
        SaveManager.musicOn = false;
        SaveManager.saveOptions();
        SaveManager.setRecordExists(true);
        SaveManager.saveRecordFlag();
        SaveManager.setRecordExists(false);
        SaveManager.volume = 0;

        new MainCanvas();
        // Loading lasts ten frames, and the eleventh shows the title.
        TestHost.frames(10);
        assertTrue(TestHost.scene() instanceof LoadingScreen);
        TestHost.frames(1);
        assertTrue(TestHost.scene() instanceof BattleScreen);
        TestHost.frames(50);

        assertEquals(30, SaveManager.volume);
        assertFalse(GameInfo.soundOn);
        assertTrue(SaveManager.getRecordExists());
        assertEquals(50, InventoryHolder.getInstance().count(7001));
        assertNotNull(MainCanvas.getInstance().getWorld());
        assertNotNull(MainCanvas.getInstance().getMenu());
    }

    @Test
    public void titleCursorWrapsAndStartsOnContinueWithARecord() throws Exception {
        TestHost.title(false);
        assertEquals(0, TestHost.cursor());
        TestHost.title(true);
        assertEquals(1, TestHost.cursor());
        // Both RIGHT keys move the cursor from 1 to 3, then four LEFT presses go 3, 2, 1, 0 and
        // wrap to the last entry, from which RIGHT wraps to 0.
        TestHost.press(KeyCodes.RIGHT);
        TestHost.press(KeyCodes.RIGHT_ALT);
        assertEquals(3, TestHost.cursor());
        TestHost.press(KeyCodes.LEFT);
        TestHost.press(KeyCodes.LEFT_ALT);
        TestHost.press(KeyCodes.LEFT);
        TestHost.press(KeyCodes.LEFT);
        int last = TestHost.cursor();
        assertTrue(last > 3);
        TestHost.press(KeyCodes.RIGHT);
        assertEquals(0, TestHost.cursor());
    }
}
