package app.screen;

import app.Scene;

import data.DataManager;

import engine.core.kit.display.Input;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;

import game.GameService;
import game.Hud;
import game.MainCanvas;
import game.ScreenManager;
import game.hud.ButtonBar;
import game.script.ScriptCommand;
import game.sprite.RewardPickup;
import game.world.GameWorld;
import game.world.Hero;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import ui.BagScreen;

/** Scene 8, the game world: the opening plot, then the hero walked by the keys. */
public class WorldScreen implements Scene {
    /** the opening plot: the hero walks up to the NPC (opcode 133: x, y, speed) */
    private static final ScriptCommand[] PLOT = {
        new ScriptCommand(133, new int[]{ 120, 200, 2 }),
        new ScriptCommand(133, new int[]{ 160, 200, 2 }),
        // the last speed is the walking speed of play
        new ScriptCommand(133, new int[]{ 160, 150, 5 })
    };
    /** the plot command running, -1 when no plot runs */
    private int plotIndex = -1;
    private Random random = new Random();

    /** The world keeps its state, so coming back from payment or ranking goes on where it was. */
    public void enter() {
    }

    public void update() {
        Hud.getInstance().update();
        if (GameService.getInstance().isShowing()) {
            game.dialog2.DialogManager.getInstance().update();
            return;
        }
        GameWorld world = GameWorld.getInstance();
        Hero hero = world.player;
        ScreenManager screens = ScreenManager.getInstance();
        if (plotIndex >= 0) {
            if (hero.isDone(PLOT[plotIndex])) {
                if (++plotIndex == PLOT.length) {
                    endPlot();
                } else {
                    hero.execute(PLOT[plotIndex]);
                }
            }
            if (ButtonBar.cancelKey.isPressed()) {
                screens.push(new SkipPlotPrompt());
            }
        } else {
            int dx = held(KeyCodes.RIGHT, KeyCodes.RIGHT_ALT) - held(KeyCodes.LEFT, KeyCodes.LEFT_ALT);
            int dy = held(KeyCodes.DOWN, KeyCodes.DOWN_ALT) - held(KeyCodes.UP, KeyCodes.UP_ALT);
            if (dx != 0 || dy != 0) {
                // a short step ahead, kept on the screen (the hero stands 8 wide, 24 high)
                int step = hero.getMoveSpeed();
                hero.moveTo(Math.max(8, Math.min(Screen.width - 8, hero.getX() + dx * step)),
                    Math.max(24, Math.min(Screen.height, hero.getY() + dy * step)));
            }
            if (ButtonBar.menuKey.isPressed()) {
                screens.push(MainCanvas.getInstance().getMenu());
            } else if (ButtonBar.cancelKey.isPressed()) {
                screens.push(BagScreen.create());
            } else if ((Input.keys.isPressed(KeyCodes.FIRE) || Input.keys.isPressed(KeyCodes.FIRE_ALT))
                && hero.isNear(world.npc, 32)) {
                screens.push(new PurchasePrompt());
            }
        }
        world.update();
    }

    /** 1 when one of the two keys is held */
    private static int held(int key, int other) {
        return Input.keys.isHeld(key) || Input.keys.isHeld(other) ? 1 : 0;
    }

    public void draw(Graphics g) {
        GameWorld.getInstance().paint(g);
        Hud.getInstance().draw(g);
        if (GameService.getInstance().isShowing()) {
            game.dialog2.DialogManager.getInstance().render(g);
        }
    }

    public boolean isOverlay() {
        return false;
    }

    public boolean isFinished() {
        return false;
    }

    /** new game: start position and the opening plot */
    public void startNewGame() {
        GameWorld.getInstance().initLevel();
        plotIndex = 0;
        GameWorld.getInstance().player.execute(PLOT[0]);
    }

    /** continue: the hero at x, y, no plot */
    public void resume(int x, int y) {
        plotIndex = -1;
        Hero hero = GameWorld.getInstance().player;
        hero.setPosition(x, y);
        // drops a walk still under way
        hero.moveTo(x, y);
    }

    /** ends the opening plot at once, the hero at its last point */
    public void endPlot() {
        ScriptCommand last = PLOT[PLOT.length - 1];
        Hero hero = GameWorld.getInstance().player;
        hero.execute(last);
        hero.setPosition(last.args[0], last.args[1]);
        plotIndex = -1;
        DataManager.getInstance().plotSeen = true;
    }

    /** popup 10: a reward pickup (money or a few items) flies from the screen edge to the hero */
    public void sendReward() {
        GameWorld world = GameWorld.getInstance();
        RewardPickup pickup = world.takePickup();
        if (random.nextInt(2) == 0) {
            pickup.setMode((byte) 1);
            pickup.setAmount(100 * (1 + random.nextInt(60)));
        } else {
            pickup.setMode((byte) 2);
            pickup.setAmount(1 + random.nextInt(3));
        }
        pickup.setPosition(world.cameraX + random.nextInt(2) * Screen.width,
            world.cameraY + random.nextInt(Screen.height));
        pickup.setMoveTarget(world.player);
        world.addActor(pickup);
    }

    /** pushes PauseScreen when the world is being played */
    public void pause() {
        ScreenManager screens = ScreenManager.getInstance();
        if (screens.getScene() == this && !(screens.getTop() instanceof PauseScreen)) {
            screens.push(new PauseScreen());
        }
    }
}
