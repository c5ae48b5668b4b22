/*
 * Starts the game fresh with or without a saved record and picks each title entry by its action
 * number. It checks which screen, prompt or dialog follows each choice and what gets stored.
 */
package game;

import app.screen.BattleScreen;
import app.screen.ContinuePrompt;
import app.screen.ResetRecordPrompt;
import app.screen.WorldScreen;

import engine.core.kit.input.KeyCodes;
import engine.core.storage.rms.SaveStorage;

import game.dialog.DialogManager;

import org.junit.Test;

import static org.junit.Assert.*;

/** The title's entries (BattleScreen action numbers). */
public class TitleEntriesTest {
    private static boolean dialogOpen() {
        return DialogManager.getInstance().hasDialogs();
    }

    @Test
    public void newGameAsksOnlyWithARecord() throws Exception {
        TestHost.title(false);
        // Without a record, new game goes straight to the world and stores the record flag, which
        // loadRecordFlag then reads back.
        TestHost.choose(0);
        assertTrue(TestHost.scene() instanceof WorldScreen);
        SaveManager.loadRecordFlag();
        assertTrue(SaveManager.getRecordExists());

        TestHost.title(true);
        TestHost.choose(0);
        assertTrue(ScreenManager.getInstance().getTop() instanceof ResetRecordPrompt);
        // SOFT_RIGHT declines the reset prompt and leaves the title in place.
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertNull(ScreenManager.getInstance().getTop());
        assertTrue(TestHost.scene() instanceof BattleScreen);
        TestHost.choose(0);
        // only the flag is stored (the game was left without saving), and gold was spent
        game.world.GameWorld.getInstance().gold.value = 1;
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertNull(ScreenManager.getInstance().getTop());
        assertTrue(TestHost.scene() instanceof WorldScreen);
        assertEquals(game.world.GameWorld.START_GOLD, game.world.GameWorld.getInstance().gold.value);
    }

    @Test
    public void continueJumpsWithARecordAndTellsWithout() throws Exception {
        TestHost.title(false);
        TestHost.choose(1);
        assertTrue(ScreenManager.getInstance().getTop() instanceof ContinuePrompt);
        // Here SOFT_RIGHT leaves the prompt open, and only FIRE closes it.
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertNotNull(ScreenManager.getInstance().getTop());
        TestHost.press(KeyCodes.FIRE);
        assertNull(ScreenManager.getInstance().getTop());

        // With a record, continue skips the prompt and opens the world at once.
        TestHost.title(true);
        TestHost.choose(1);
        assertNull(ScreenManager.getInstance().getTop());
        assertTrue(TestHost.scene() instanceof WorldScreen);
    }

    @Test
    public void soundChoiceIsSavedAndLoadedAtStart() throws Exception {
        TestHost.title(false);
        TestHost.choose(2);
        assertTrue(dialogOpen());
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertFalse(dialogOpen());
        assertFalse(GameInfo.soundOn);
        // soundOn is set back only in memory, so the new canvas's eleven loading frames must
        // restore the stored off value.
        GameInfo.soundOn = true;
        new MainCanvas();
        TestHost.frames(11);
        assertFalse(GameInfo.soundOn);

        TestHost.frames(1);
        TestHost.choose(2);
        // SOFT_LEFT picks sound on, and loadOptions must read musicOn as true after it was set
        // false in memory.
        TestHost.press(KeyCodes.SOFT_LEFT);
        SaveManager.musicOn = false;
        SaveManager.loadOptions();
        assertTrue(SaveManager.musicOn);
        assertTrue(GameInfo.soundOn);
    }

    @Test
    public void helpAndAboutOpenAndCloseWithOk() throws Exception {
        TestHost.title(false);
        // Actions 3 and 4 each open a dialog that DOWN and SOFT_RIGHT leave open and that only
        // SOFT_LEFT closes.
        for (int action = 3; action <= 4; action++) {
            TestHost.choose(action);
            assertTrue(dialogOpen());
            TestHost.press(KeyCodes.DOWN);
            TestHost.press(KeyCodes.SOFT_RIGHT); // no cancel here
            assertTrue(dialogOpen());
            TestHost.press(KeyCodes.SOFT_LEFT);
            assertFalse(dialogOpen());
        }
    }

    @Test
    public void exitSavesOnOkAndCancelReturns() throws Exception {
        TestHost.title(false);
        new GameApp();
        TestHost.choose(5);
        // Cancelling saves nothing, so the bag store deleted by title() is still absent.
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertFalse(dialogOpen());
        assertNull(SaveStorage.load("bag"));
        TestHost.choose(5);
        // OK on exit writes both the bag and the player data.
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertFalse(dialogOpen());
        assertNotNull(SaveStorage.load("bag"));
        assertNotNull(SaveStorage.load("playerData"));
    }
}
