/*
 * Drives the ring menu frame by frame: setUp empties the screen stack and the keys and plays the
 * 12-frame slide-in, then each test holds a direction and presses OK, expecting the menu to finish
 * with the chosen screen on top of ScreenManager.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.Scene;

import engine.core.kit.display.Input;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;

import game.ScreenManager;
import game.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ui.AttributeScreen;
import ui.SkillScreen;

public class MainMenuTest {
    private MainMenu menu;

    @Before
    public void setUp() {
        TestHost.start();
        ScreenManager.getInstance().clear();
        Input.keys.clear();
        menu = new MainMenu();
        menu.enter();
        frames(-1, 12); // the slide-in
    }

    @After
    public void tearDown() {
        // the pushed screens would take the keys of later tests
        ScreenManager.getInstance().clear();
    }

    // n frames of the menu with key held (-1 none)
    private void frames(int key, int n) {
        for (int i = 0; i < n; i++) {
            if (key >= 0) {
                Input.keys.keyDown(key);
            }
            // poll comes after keyDown so that this frame's update sees the key held; the key is
            // released only once, after the loop.
            Input.keys.poll();
            menu.update();
        }
        if (key >= 0) {
            Input.keys.keyUp(key);
        }
    }

    // holds key for n frames, then OK: the screen pushed
    private Scene open(int key, int n) {
        frames(key, n);
        frames(KeyCodes.FIRE, 1);
        assertTrue(menu.isFinished());
        return ScreenManager.getInstance().getTop();
    }

    @Test
    public void theSlideInEndsWithTheFirstEntryInFrontOfTheCentre() throws Exception {
        // items is private, so reflection reads it; entry 0's posX must sit at the screen's centre
        // x.
        java.lang.reflect.Field f = MainMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        assertEquals(Screen.centerX, ((MenuItem[]) f.get(menu))[0].posX.toInt());
    }

    @Test
    public void fiveStepsRightWrapToTheFirstEntry() {
        // At six frames a step, as the left test shows, 30 held frames make five steps and come
        // back round to the first entry.
        assertTrue(open(KeyCodes.RIGHT, 30) instanceof AttributeScreen);
    }

    @Test
    public void leftFromTheFirstEntryWrapsToTheLast() {
        assertTrue(open(KeyCodes.LEFT, 6) instanceof SkillScreen);
    }

    @Test
    public void cancelClosesWithoutAScreen() {
        frames(KeyCodes.SOFT_RIGHT, 1);
        assertTrue(menu.isFinished());
        assertNull(ScreenManager.getInstance().getTop());
    }
}
