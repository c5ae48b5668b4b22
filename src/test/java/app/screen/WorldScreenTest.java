/*
 * Plays a new game through MainCanvas and TestHost: each test deletes three record stores, loads
 * to the title, triggers its action, then drives frames and key presses and checks the hero's
 * position, the gold and the prompt on ScreenManager's stack.
 */
package app.screen;

import static org.junit.Assert.*;

import engine.core.kit.display.Input;
import engine.core.kit.input.KeyCodes;

import game.MainCanvas;
import game.SaveManager;
import game.ScreenManager;
import game.TestHost;
import game.sprite.ActorPartsTest;
import game.world.GameWorld;
import game.world.Hero;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class WorldScreenTest {
    private ScreenManager screens = ScreenManager.getInstance();
    private GameWorld world;
    private Hero hero;

    @Before
    public void newGame() {
        TestHost.start();
        // A store that does not exist throws, which is ignored, so no save from an earlier test
        // carries over.
        for (String store : new String[]{ "bag", "playerData", "hasRecord" }) {
            try {
                RecordStore.deleteRecordStore(store);
            } catch (Exception notThere) {
            }
        }
        load();
        MainCanvas.getInstance().triggerAction();
        world = GameWorld.getInstance();
        hero = world.player;
    }

    /** a started game: loading, then the title */
    private static void load() {
        new MainCanvas();
        TestHost.frames(12);
    }

    @Test
    public void plotWalksTheHeroAndTheSkipPromptEndsIt() {
        TestHost.frames(5);
        // The plot walks the hero up from its start y of 260; skipping puts it at 160, 150.
        assertTrue(hero.getY() < 260);
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertTrue(screens.getTop() instanceof SkipPlotPrompt);
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertNull(screens.getTop());
        assertEquals(160, hero.getX());
        assertEquals(150, hero.getY());
    }

    @Test
    public void heroWalksWithTheKeysAndTurns() {
        MainCanvas.unloadLevel();
        Input.keys.keyDown(KeyCodes.LEFT);
        TestHost.frames(3);
        Input.keys.keyUp(KeyCodes.LEFT);
        TestHost.frames(2);
        // From 160, 150, three held frames at 5 pixels each give x 145; after the release the hero
        // stands with action 1, facing 3.
        assertEquals(145, hero.getX());
        assertEquals(3, hero.direction);
        assertEquals(1, hero.action);
        TestHost.press(KeyCodes.DOWN_ALT);
        // One press of the second down key moves 5 pixels and turns the hero to direction 2.
        assertEquals(155, hero.getY());
        assertEquals(2, hero.direction);
    }

    @Test
    public void paidGameTakes3000AndAPickupPaysOut() {
        MainCanvas.unloadLevel();
        int items = ActorPartsTest.bagTotal();
        TestHost.press(KeyCodes.FIRE);
        TestHost.press(KeyCodes.SOFT_LEFT);
        // The start gold of 5000 less the game's price of 3000.
        assertEquals(2000, world.gold.getValue());
        TestHost.frames(70);
        // Within 70 frames a pickup pays out, either in gold or in items.
        assertTrue(world.gold.getValue() > 2000 || ActorPartsTest.bagTotal() > items);
        world.gold.setValue(2999);
        TestHost.press(KeyCodes.FIRE_ALT);
        TestHost.press(KeyCodes.SOFT_LEFT);
        TestHost.press(KeyCodes.SOFT_RIGHT);
        assertTrue(screens.getTop() instanceof PurchasePrompt);
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertNull(screens.getTop());
        // At 2999, one short of 3000, after these presses a purchase prompt is on top, and closing
        // it leaves the gold as it was.
        assertEquals(2999, world.gold.getValue());
    }

    @Test
    public void pauseShowsOnceDuringPlayAndTheMenuKeyResumes() {
        WorldScreen scene = MainCanvas.getInstance().getWorld();
        scene.pause();
        scene.pause();
        assertTrue(screens.getTop() instanceof PauseScreen);
        // The second pause pushed nothing, since one SOFT_LEFT empties the stack; in scene 5,
        // pause pushes no screen.
        TestHost.press(KeyCodes.SOFT_LEFT);
        assertNull(screens.getTop());
        MainCanvas.getInstance().setScene((byte) 5);
        scene.pause();
        assertNull(screens.getTop());
    }

    @Test
    public void continueAfterARestartPutsTheHeroBackWithItsGold() {
        MainCanvas.unloadLevel();
        TestHost.press(KeyCodes.LEFT);
        world.gold.setValue(4321);
        world.storePlayer();
        SaveManager.savePlayerData();
        load();
        MainCanvas.getInstance().setPopup((byte) 7);
        hero = GameWorld.getInstance().player;
        assertSame(MainCanvas.getInstance().getWorld(), screens.getScene());
        // load starts a fresh canvas, so the hero is read again; 155 is 160 less one 5-pixel step
        // left, stored and saved before the restart.
        assertEquals(155, hero.getX());
        assertEquals(150, hero.getY());
        assertEquals(4321, GameWorld.getInstance().gold.getValue());
    }
}
