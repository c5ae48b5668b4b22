/*
 * Loads game data in stages spread over successive frames, so the progress bar can redraw between
 * them. Each update runs the stage for the current progressStep and then adds 10. Work happens at
 * steps 10 to 70, while steps 0, 80 and 90 do nothing. At 100, update calls finishLoading, which
 * loads menu music when sound is on and switches the canvas to scene 5. The stage order sets what
 * is ready when: audio is released, then tables and sprites are loaded, the world and menus are
 * set up, and the game panel is built. Only after that are the record flag and player data read.
 */
package app.screen;

import app.Scene;

import achieve.AchievementTable;

import data.GameData;
import data.ShopTables;

import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.geom.Rect;
import engine.core.kit.sprite.Sprite;

import game.DataManager;
import game.GameInfo;
import game.MainCanvas;
import game.SaveManager;
import game.ScreenEffect;
import game.ScreenManager;
import game.SoundManager;
import game.sprite.Creature;
import game.hud.ButtonBar;
import game.hud.TextPanel;
import game.item.WeaponTable;
import game.panel.HeroStats;
import game.world.GameWorld;
import game.world.shop.ShopIcons;

import quest.QuestTable;

import ui.AudioCache;
import inventory.InventoryHolder;

import javax.microedition.lcdui.Graphics;

/**
 * 加载界面场景，分步加载游戏资源并显示进度条。
 * <p>
 * 加载过程使用步进式进度控制：progressStep 从 0 开始，每帧累加 10，
 * 在 10~70 各步执行一段加载工作，到 100 后结束并切换场景。
 * </p>
 *
 * @see Scene
 */
public class LoadingScreen implements Scene {

    /** progressSprite: 进度条精灵 */
    private Sprite progressSprite;
    /** finished: 加载完成标志 */
    private boolean finished;
    /** progressStep: 加载进度，范围 0~100，每步累加 10 */
    private byte progressStep;

    /** initialAssetsLoaded: 初始资产是否已加载 */
    private boolean initialAssetsLoaded = false;
    /** menuAssetsLoaded: 菜单资产是否已加载 */
    private boolean menuAssetsLoaded = false;
    /** postLoadDone: 加载后初始化是否已完成 */
    private boolean postLoadDone = false;

    /**
     * 进入场景时的初始化方法。
     * <p>
     * 重置加载进度和完成标志，加载进度条精灵，
     * 并将其放在水平居中、距底部 60 像素处。
     * </p>
     */
    public void enter() {
        // progressStep restarts at 0, but the three once-flags are not reset, so a second enter on
        // the same instance skips the stages they guard.
        this.progressStep = 0;
        this.finished = false;
        this.progressSprite = DataManager.loadSprite("/r12", 1201001);
        this.progressSprite.setPosition(Screen.centerX, Screen.height - 60);
        this.progressSprite.setAnimation(0);
    }

    /**
     * 判断当前场景是否为覆盖式（overlay）场景。
     *
     * @return false，表示该场景不是覆盖式场景
     */
    public boolean isOverlay() {
        return false;
    }

    /**
     * 检查加载流程是否已完成。
     *
     * @return true 表示加载已完成
     */
    public boolean isFinished() {
        return this.finished;
    }

    /**
     * 每帧更新方法，驱动加载流水线。
     * <p>根据当前 progressStep 值执行对应的加载阶段，每完成一步后自增 10。
     * 当 progressStep 达到 100 时调用 {@link #finishLoading()} 结束加载流程。</p>
     *
     * @see #loadInitialAssets()
     * @see #loadMenuAssets()
     * @see #runPostLoad()
     * @see #finishLoading()
     */
    public void update() {
        // Steps 0 through 90 take ten updates and the eleventh, at 100, finishes; 100 still fits
        // in the byte.
        if (this.progressStep != 100) {
            switch (this.progressStep) {
                // Step 10 releases loaded audio before anything new is loaded.
                case 10:
                    // 释放已加载的音频资源
                    SoundManager.getInstance().releaseAll();
                    break;
                case 20:
                    // Stage 20 loads tables and stage sprites, stage 30 loads core sprites and the
                    // world, and stage 40 runs the one-time post-load setup.
                    this.loadInitialAssets();
                    break;
                case 30:
                    this.loadMenuAssets();
                    break;
                case 40:
                    this.runPostLoad();
                    break;
                case 50:
                    MainCanvas.getInstance().initGamePanel();
                    break;
                case 60:
                    // The record flag is read at step 60, one stage before player data and bag at
                    // 70.
                    SaveManager.loadRecordFlag();
                    break;
                case 70:
                    SaveManager.loadPlayerData();
                    SaveManager.loadBag();
                    break;
            }
            // The increment follows every step, including the empty steps 0, 80 and 90.
            this.progressStep += 10;
        } else {
            this.finishLoading();
        }
    }

    /**
     * 绘制加载界面画面。
     * <p>清屏后绘制进度条精灵；若进度未满 100，只在按进度比例裁剪出的区域内再绘制一次。</p>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        Painter.clear(g);
        this.progressSprite.nextFrame();
        // Frame 1 is drawn first at the sprite's position. The animated sprite is then drawn over
        // it, clipped to the share of progress.
        this.progressSprite.drawFrame(g, 1, 0, this.progressSprite.getX(),
            this.progressSprite.getY());
        if (this.progressStep < 100) {
            // 索引为 1 的矩形区域（进度条区域）
            Rect rect = this.progressSprite.getFrameRect(1);
            // 按当前进度比例缩放宽度
            int filled = rect.width * this.progressStep / 100;
            // 右侧对齐
            rect.x += rect.width - filled;
            // For example, a rect 200 wide at step 30 gives filled = 60 and moves x right by 140,
            // so only the rightmost 60 pixels show. At step 0 the clip is empty.
            rect.width = filled;
            // The previous clip is saved and restored so that the narrowed clip does not affect
            // later drawing.
            Painter.saveClip(g);
            Painter.setClip(g, rect);
            this.progressSprite.draw(g);
            Painter.restoreClip(g);
        } else {
            // At 100 the whole sprite is drawn without a clip.
            this.progressSprite.draw(g);
        }
    }

    /**
     * 初始化文本颜色。
     * <p>清空对话框文本后，为 y1~y5 五个标记设置颜色。</p>
     */
    private void initPalette() {
        // Clearing the dialog before setting colors means no earlier text is left in it.
        TextPanel.getDialog().clear();
        String[] keys = { "y1", "y2", "y3", "y4", "y5" };
        int[] colors = { 16770462, 9568140, 13213439, 10420206, 16740207 };
        // Colors pair with tags by index, so the two arrays must have the same length.
        TextPanel.setColors(colors, keys);
    }

    /**
     * 加载后一次性初始化，仅在 postLoadDone 为 false 时执行。
     */
    private void runPostLoad() {
        if (!this.postLoadDone) {
            ScreenEffect.getInstance().initShadow();
            GameData.getInstance().init();
            // The world is reset before its level is initialized.
            GameWorld.getInstance().reset();
            GameWorld.getInstance().initLevel();
            // The flag is set before the inventory and menu calls, so a later call to this method
            // skips the whole block, including the calls below.
            this.postLoadDone = true;
            // The inventory is cleared before the audio cache flush and refreshed after it.
            InventoryHolder.getInstance().clear();
            AudioCache.getInstance().flush();
            InventoryHolder.getInstance().refresh();
            // Menus are built before the scene stack is cleared at the end of the block.
            MainCanvas.getInstance().initMenus();
            // 清空场景栈
            ScreenManager.getInstance().clear();
        }
    }

    /**
     * 完成加载流程。
     * <p>若开启声音则加载菜单音乐并设置音量，释放进度条精灵，然后切换至场景 5。</p>
     *
     * @see MainCanvas#setScene(byte)
     */
    private void finishLoading() {
        if (GameInfo.soundOn) {
            // Menu music is loaded only when sound is on, and the volume then comes from the saved
            // value.
            SoundManager.getInstance().loadMusic("/r4", "menu.mid", 1);
            // 使用存档中的音量
            SoundManager.getInstance().setVolume(SaveManager.volume);
        }
        // The bar sprite is dropped and finished is set before the canvas is told to switch to
        // scene 5.
        this.progressSprite = null;
        this.finished = true;
        MainCanvas.getInstance().setScene((byte) 5);
    }

    /**
     * 加载菜单资产，仅执行一次。
     *
     * @see #loadCoreAssets()
     * @see #initPalette()
     */
    private void loadMenuAssets() {
        if (!this.menuAssetsLoaded) {
            // Core sprites load before initWorld and the palette; this runs at step 30, after the
            // tables from step 20.
            this.loadCoreAssets();
            GameWorld.initWorld();
            this.initPalette();
            this.menuAssetsLoaded = true;
        }
    }

    /**
     * 加载初始资产，仅执行一次。
     *
     * @see #loadStageAssets()
     */
    private void loadInitialAssets() {
        if (!this.initialAssetsLoaded) {
            // Stage sprites and shop tables come first, then canvas data, then the weapon, quest
            // and achievement tables.
            this.loadStageAssets();
            MainCanvas.getInstance().initData();
            WeaponTable.init();
            QuestTable.getInstance().loadAll();
            AchievementTable.init();
            this.initialAssetsLoaded = true;
        }
    }

    /**
     * 从 /r1、/r11、/r10 资源包加载精灵，并设置按钮栏图标、头像和 Creature 使用的精灵。
     */
    private void loadCoreAssets() {
        DataManager.preloadAssets("/r1", new int[]{
            100005, 100002, 100003, 100004,
            103001, 103002, 108001,
            5003003, 5003004, 5003007,
            5010001, 5010002, 5010004, 5010005, 5010006, 5010008
        }, null, true);
        // Id 100001 is loaded through the overload that also takes byte 1.
        DataManager.preloadAssets("/r1", new int[]{ 100001 }, null, (byte) 1, true);
        // Each getSprite follows the preload that listed its id: 5003004 and 5010008 come from the
        // first /r1 batch, and 1100010 from /r10.
        ButtonBar.setIcon(DataManager.getSprite(5003004));
        DataManager.preloadAssets("/r11", new int[]{ 701001 }, null, true);
        HeroStats.setPortrait(DataManager.getSprite(5010008));
        DataManager.preloadAssets("/r10", 1100010, null, true);
        Creature.renderer = DataManager.getSprite(1100010);
    }

    /**
     * 从 /r16、/r22 资源包加载精灵，并加载商店表。
     */
    private void loadStageAssets() {
        DataManager.preloadAssets("/r16", new int[]{
            1600001, 1600002, 5005001, 5005002, 5004003, 5004004, 5004005,
            5004006, 5004007, 5004009, 5004013, 5004015, 5004017, 5004018,
            310013, 310015, 310004, 310005, 310003, 310008,
            5004019, 5004020, 5004021, 5004022
        }, null, (byte) 1, true);
        // The second /r16 pass, with byte 2, lists only ids that also appear in the first pass.
        DataManager.preloadAssets("/r16", new int[]{
            1600001, 1600002, 5005001, 5005002, 5004003, 5004004, 5004013,
            310003, 310015, 310004, 310005, 5004015, 5004017, 5004018,
            5004020, 5004021
        }, null, (byte) 2, true);
        // Shop tables load between the /r16 batches and the /r22 batches.
        ShopTables.loadShops();
        DataManager.preloadAssets("/r22", new int[]{ 2200001, 2200002, 2200003 }, null, (byte) 1, true);
        DataManager.preloadAssets("/r22", new int[]{ 2200001, 2200002 }, null, (byte) 2, true);
        // Id 5004013 appears in both /r16 passes above.
        ShopIcons.icon = DataManager.getSprite(5004013);
    }
}
