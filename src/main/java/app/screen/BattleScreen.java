/*
 * Runs a title-style menu. enter builds the static actionSlots list from audio availability,
 * GameInfo.phase and the online state, then makes a SlotRing cursor of that length. After that,
 * update either plays a 40-frame fade (state 0) or reads keys (state 1). On OK, the code stored at
 * the cursor's slot goes to performAction, which opens a popup through MainCanvas or sends an
 * OnlineManager request. loadAssets must run before draw, because draw uses the background, button
 * and cursor sprites it creates. enter must also run before a state-1 draw, because it supplies
 * iconSprite and actionSlots.
 */
package app.screen;

import app.Scene;

import engine.core.kit.display.Input;
import engine.core.kit.display.Painter;
import engine.core.kit.display.Screen;
import engine.core.kit.input.KeyCodes;
import engine.core.kit.res.Archive;
import engine.core.kit.res.ArchiveEntry;
import engine.core.kit.sprite.Sprite;
import engine.core.kit.sprite.SpriteData;
import engine.core.kit.sprite.SpriteImage;

import game.DataManager;
import game.GameInfo;
import game.MainCanvas;
import game.SaveManager;
import game.SoundManager;
import game.hud.ButtonBar;
import game.hud.TextPanel;
import game.dialog.OnlineManager;
import game.panel.SlotRing;

import javax.microedition.lcdui.Graphics;

/**
 * 主菜单场景。
 * <p>
 * 绘制菜单背景，通过左右键在菜单项之间切换，按确定键执行选中的菜单项。
 * 菜单项列表在 {@link #enter()} 中根据声音设置、{@link GameInfo#phase} 和在线状态构建。
 * </p>
 *
 * @see Scene
 */
public class BattleScreen implements Scene {

    // ─── 状态常量 ───────────────────────────────────────────────────────────
    /** STATE_APPEAR: 首次进入时的淡入状态 */
    private static final byte STATE_APPEAR  = 0;
    /** STATE_ACTIVE: 等待玩家按键操作 */
    private static final byte STATE_ACTIVE  = 1;

    // ─── 状态变量 ───────────────────────────────────────────────────────────
    /** firstRun: 是否为第一次进入主菜单 */
    private static boolean firstRun = true;

    /** frameTimer: 淡入状态的帧计数 */
    private int frameTimer;
    /** saveFlag: 有存档时为 1，无存档时为 0 */
    private int saveFlag;
    /** state: 当前状态 */
    private byte state;

    // ─── 精灵 ──────────────────────────────────────────────────────────────
    /** background: 背景精灵 (100000) */
    private Sprite background;
    /** headerBar: 精灵 100002 */
    private Sprite headerBar;
    /** buttonLeft: 精灵 100004 */
    private Sprite buttonLeft;
    /** buttonRight: 精灵 100003 */
    private Sprite buttonRight;
    /** cursorSprite: 菜单项光标精灵 (100101) */
    private Sprite cursorSprite;
    /** panelSprite: 精灵 109004，动画 1 */
    private Sprite panelSprite;
    /** panelOverlay: 精灵 109004 */
    private Sprite panelOverlay;
    /** heroSprite: 精灵 200001，仅在 GameInfo.phase != 1 时加载，否则为 null */
    private Sprite heroSprite;
    /** iconSprite: 菜单项图案精灵 (100002)，帧号为菜单项编号 */
    private Sprite iconSprite;

    // ─── 布局偏移 ────────────────────────────────────────────────────────────
    /** offsetX: 水平偏移量 ((屏幕宽 - 240) / 2) */
    private static int offsetX;
    /** offsetY: 垂直偏移量 ((屏幕高 - 320) / 2) */
    private static int offsetY;

    /** progressAlpha: 淡入遮罩的参数，从 100 降到 0 */
    private int progressAlpha = 100;

    // ─── 菜单项 ──────────────────────────────────────────────────────────────
    /**
     * actionSlots: 按显示顺序排列的菜单项编号，编号由 {@link #performAction(int)} 解释。
     */
    private static byte[] actionSlots;

    /** cursor: 菜单项光标，管理选中项的左右移动 */
    private SlotRing cursor;

    /**
     * 默认构造函数，调用 {@link #initEmpty()}。
     */
    public BattleScreen() {
        // The constructor does no setup of its own: sprites come from loadAssets, and the menu
        // list and cursor come from enter.
        this.initEmpty();
    }

    /**
     * 设置状态并执行进入该状态时的操作。
     * <ul>
     *   <li>{@link #STATE_APPEAR} (0): progressAlpha 设为 100</li>
     *   <li>{@link #STATE_ACTIVE} (1): 切换菜单音乐</li>
     * </ul>
     *
     * @param st 目标状态
     */
    private void setState(byte st) {
        // The state is stored before the switch, so a value other than 0 or 1 is kept without any
        // entry action.
        this.state = st;
        switch (this.state) {
            case STATE_APPEAR:
                // The fade starts at full cover. While state 0 lasts, update recomputes
                // progressAlpha from frameTimer on every frame.
                this.progressAlpha = 100;
                break;
            case STATE_ACTIVE:
                // Entering state 1 changes tracks only when music is already playing, so a game
                // with music stopped stays silent.
                this.playMenuMusic();
                break;
        }
    }

    /**
     * 进入场景时的初始化方法。
     * <ul>
     *   <li>构建菜单项列表（actionSlots）</li>
     *   <li>创建光标，并按是否有存档设置其初始值</li>
     *   <li>第一次进入且启用淡入时进入淡入状态，否则直接进入操作状态</li>
     * </ul>
     */
    public void enter() {
        // iconSprite is fetched on every enter rather than in loadAssets, so drawSlots depends on
        // enter having run first.
        this.iconSprite = DataManager.getSprite(100002);

        // ── 构建菜单项列表 ──────────────────
        if (Screen.audioAvailable || GameInfo.soundOn) {
            // 包含菜单项 2
            if (GameInfo.phase == 1) {
                // With sound and phase 1 the menu holds six entries, codes 0 to 5, and the cursor
                // is built with length 6.
                actionSlots = new byte[]{ 0, 1, 2, 3, 4, 5 };
            } else {
                if (OnlineManager.getInstance().getState() == 0) {
                    // Online state 0 adds codes 10 and 11 ahead of 8, giving nine entries; any
                    // other online state gives seven.
                    actionSlots = new byte[]{ 0, 1, 10, 11, 8, 2, 3, 4, 5 };
                } else {
                    actionSlots = new byte[]{ 0, 1, 8, 2, 3, 4, 5 };
                }
            }
        } else {
            // 不包含菜单项 2
            if (GameInfo.phase == 1) {
                // Without sound, code 2 is left out of every variant; for example, phase 1 gives
                // the five entries 0, 1, 3, 4, 5.
                actionSlots = new byte[]{ 0, 1, 3, 4, 5 };
            } else {
                if (OnlineManager.getInstance().getState() == 0) {
                    actionSlots = new byte[]{ 0, 1, 10, 11, 8, 3, 4, 5 };
                } else {
                    actionSlots = new byte[]{ 0, 1, 8, 3, 4, 5 };
                }
            }
        }

        // ── 构建光标 ───────────────────────────────────────────────
        this.cursor = new SlotRing(actionSlots.length);

        // saveFlag is 1 when a record is stored and 0 otherwise; here it is only handed on to
        // cursor.setMode.
        if (SaveManager.getRecordExists()) {
            this.saveFlag = 1;
        } else {
            this.saveFlag = 0;
        }
        // A new cursor object is made on each enter, so no earlier selection carries over.
        this.cursor.setMode(this.saveFlag);

        // ── 判断是否第一次进入 ──────────────────────────────────────────────
        if (firstRun) {
            // firstRun is static and is cleared before introEnabled is checked. The fade can
            // therefore play at most once across all instances, and never if the intro is disabled
            // on that first entry.
            firstRun = false;
            if (Screen.introEnabled) {
                this.setState(STATE_APPEAR);
            } else {
                this.setState(STATE_ACTIVE);
            }
        } else {
            // Every later entry goes straight to state 1, which also runs the music switch again.
            this.setState(STATE_ACTIVE);
        }
    }

    /**
     * 加载场景所需的精灵资源，并计算 offsetX 和 offsetY。
     */
    public void loadAssets() {
        // 将 240x320 的设计尺寸居中到实际屏幕
        offsetX = (Screen.width - 240) / 2;
        // The offsets center a 240x320 layout on the real screen. For example, a 360x640 screen
        // gives offsets 60 and 160, and a screen smaller than the layout gives negative offsets.
        offsetY = (Screen.height - 320) / 2;

        // 背景精灵组：100000 ~ 100004
        DataManager.preloadAssets("/r2", new int[]{ 100000, 100002, 100003, 100004 }, null, false);
        // The four background sprites all share one position, horizontally centered at the
        // screen's bottom edge, and all start at animation 0.
        this.background = DataManager.getSprite(100000);
        this.background.setPosition(Screen.centerX, Screen.height);
        this.background.setAnimation(0);

        // headerBar uses id 100002, the same id that enter loads into iconSprite.
        this.headerBar = DataManager.getSprite(100002);
        this.headerBar.setPosition(Screen.centerX, Screen.height);
        this.headerBar.setAnimation(0);

        this.buttonRight = DataManager.getSprite(100003);
        this.buttonRight.setPosition(Screen.centerX, Screen.height);
        this.buttonRight.setAnimation(0);

        this.buttonLeft = DataManager.getSprite(100004);
        this.buttonLeft.setPosition(Screen.centerX, Screen.height);
        this.buttonLeft.setAnimation(0);

        // ── 光标精灵 ───────────────────────────────
        DataManager.preloadAssets("/r2", new int[]{ 100101 }, null, false);
        // No position is set here because drawSlots places cursorSprite on every draw.
        this.cursorSprite = DataManager.getSprite(100101);

        DataManager.preloadAssets("/r1", new int[]{ 100002, 109004 }, null, false);
        this.panelSprite = DataManager.getSprite(109004);
        this.panelSprite.setAnimation(1);

        this.panelOverlay = DataManager.getSprite(109004);

        // ── 精灵 200001（仅 GameInfo.phase != 1 时）
        if (GameInfo.phase != 1) {
            // Index 0 is read as the image and index 1 as the frame data, matching the order of
            // the two requested names.
            ArchiveEntry[] foundResources = new Archive("/r2").load(new String[]{ "200001.png", "200001.sprite" });
            SpriteImage heroImg = foundResources[0].toImage();
            SpriteData heroFrames = new SpriteData(foundResources[1]);
            // heroSprite stays null when GameInfo.phase is 1 at load time; drawOverlay checks for
            // that before drawing.
            this.heroSprite = new Sprite(heroImg, heroFrames);
        }

        // This leaves the fade at no cover. While state 0 runs, update overwrites it from
        // frameTimer.
        this.progressAlpha = 0;
    }

    /**
     * 如果音乐正在播放，则切换为菜单音乐。
     */
    private void playMenuMusic() {
        // A track that is already playing is replaced by the menu track; nothing starts when no
        // music is playing.
        if (SoundManager.getInstance().isMusicPlaying()) {
            SoundManager.getInstance().playMusic("menu.mid", -1);
        }
    }

    /** initEmpty: 空实现，由 {@link #BattleScreen()} 调用 */
    private void initEmpty() {}

    /**
     * 每帧更新方法。
     * <ul>
     *   <li>STATE_APPEAR (0): progressAlpha 在 40 帧内从 100 降到 0，然后进入操作状态</li>
     *   <li>STATE_ACTIVE (1): 处理玩家按键</li>
     * </ul>
     *
     * @see #setState(byte)
     * @see #handleInput()
     */
    public void update() {
        switch (this.state) {
            case STATE_APPEAR:
                // frameTimer counts from 0 up to 40. The call that finds 40 resets it and switches
                // state, so the fade spans 41 updates before state 1 begins.
                if (this.frameTimer >= 40) {
                    this.frameTimer = 0;
                    this.progressAlpha = 0;
                    this.setState(STATE_ACTIVE);
                } else {
                    // Multiplying before dividing keeps integer precision. Frame 10 gives 100 -
                    // 1000/40 = 75, and frame 39 gives 100 - 97 = 3.
                    this.progressAlpha = 100 - 100 * this.frameTimer / 40;
                    this.frameTimer++;
                }
                break;
            case STATE_ACTIVE:
                // State 1 only reads input here; all sprite animation advances in draw.
                this.handleInput();
                break;
        }
    }

    /**
     * 处理玩家按键输入。
     * <ul>
     *   <li>左键：光标移到前一项</li>
     *   <li>右键：光标移到后一项</li>
     *   <li>确定键：执行当前选中的菜单项</li>
     * </ul>
     */
    private void handleInput() {
        // Left keys are checked first, then right keys, then OK. Only one action happens per
        // frame, and left wins when both directions are pressed together.
        if (!Input.keys.isPressed(KeyCodes.LEFT) && !Input.keys.isPressed(KeyCodes.LEFT_ALT)) {
            if (!Input.keys.isPressed(KeyCodes.RIGHT) && !Input.keys.isPressed(KeyCodes.RIGHT_ALT)) {
                if (ButtonBar.okKey.isPressed()) {
                    // The cursor gives a position in actionSlots, and the code stored there
                    // chooses the action. The same position can therefore mean different actions
                    // in different list variants.
                    int slotPos = this.cursor.getIndex();
                    this.performAction(actionSlots[slotPos]);
                }
            } else {
                this.cursor.moveNext(1);
            }
        } else {
            this.cursor.movePrev(1);
        }
    }

    /**
     * 绘制主菜单画面。
     * <ol>
     *   <li>清屏</li>
     *   <li>绘制背景精灵组</li>
     *   <li>STATE_APPEAR: 绘制淡入遮罩</li>
     *   <li>STATE_ACTIVE: 绘制 heroSprite（GameInfo.phase != 1 时）和菜单项</li>
     * </ol>
     *
     * @param g 游戏画面上下文
     */
    public void draw(Graphics g) {
        // After the clear, layers are drawn back to front: background, header, the two buttons,
        // then content for the current state.
        Painter.clear(g);
        this.background.draw(g);
        this.headerBar.draw(g);
        this.buttonLeft.draw(g);
        // nextFrame is called from draw, so these animations advance once per draw call, including
        // during the fade.
        this.buttonLeft.nextFrame();
        this.buttonRight.draw(g);
        this.buttonRight.nextFrame();

        switch (this.state) {
            case STATE_APPEAR:
                // During the fade only the info layer is drawn over the background, with
                // progressAlpha as its third argument; no menu entry is shown yet.
                TextPanel.drawInfo(g, 0, this.progressAlpha);
                break;
            case STATE_ACTIVE:
                // This is the same phase test loadAssets uses to load heroSprite; drawOverlay
                // still checks for null.
                if (GameInfo.phase != 1) {
                    this.drawOverlay(g);
                }
                this.drawSlots(g, actionSlots);
                break;
        }
    }

    /**
     * 在屏幕底部上方 15 像素处绘制光标，并绘制当前选中菜单项的图案。
     *
     * @param g     游戏画面上下文
     * @param slots 菜单项编号列表
     */
    private void drawSlots(Graphics g, byte[] slots) {
        // 当前选中的菜单项编号
        byte actionType = slots[this.cursor.getIndex()];

        // The cursor and the selected entry's icon share this point, 15 pixels above the bottom
        // edge.
        int highlightY = Screen.height - 15;
        this.cursorSprite.setPosition(Screen.centerX, highlightY);
        this.cursorSprite.draw(g);
        this.cursorSprite.nextFrame();

        // 以菜单项编号为帧号绘制图案
        this.iconSprite.drawFrame(g, actionType, 0, Screen.centerX, highlightY);
    }

    /**
     * 若 heroSprite 已加载，则在 (屏幕宽, 120) 处绘制它。
     *
     * @param g 游戏画面上下文
     */
    private void drawOverlay(Graphics g) {
        if (this.heroSprite != null) {
            // The hero is drawn with its x set to the full screen width and its y set to 120.
            this.heroSprite.drawAt(g, Screen.width, 120);
        }
    }

    /**
     * 判断当前场景是否为覆盖式（overlay）场景。
     *
     * @return true 表示该场景是覆盖式场景
     */
    public boolean isOverlay() {
        return true;
    }

    /**
     * 检查场景是否已完成。主菜单始终返回 false。
     *
     * @return false 表示场景永不自动完成
     */
    public boolean isFinished() {
        // This scene never reports itself finished; its actions open popups or online requests
        // instead.
        return false;
    }

    /**
     * 执行菜单项。
     * <ul>
     *   <li>0 ~ 5: 显示对应的弹窗场景</li>
     *   <li>8: {@link MainCanvas#openPurchaseUrl()}</li>
     *   <li>10, 11: 交给 {@link OnlineManager} 处理</li>
     * </ul>
     *
     * @param action 菜单项编号
     */
    private void performAction(int action) {
        // Menu codes map to popup ids that differ from the codes: 0→6, 1→7, 2→1, 3→3, 4→2, 5→4.
        // Codes without a case, such as 6, 7 or 9, do nothing.
        MainCanvas mc = MainCanvas.getInstance();
        switch (action) {
            case 0:
                mc.setPopup((byte) 6);
                break;
            case 1:
                mc.setPopup((byte) 7);
                break;
            case 2:
                mc.setPopup((byte) 1);
                break;
            case 3:
                mc.setPopup((byte) 3);
                break;
            case 4:
                mc.setPopup((byte) 2);
                break;
            case 5:
                mc.setPopup((byte) 4);
                break;
            case 8:
                // Code 8 calls openPurchaseUrl on the canvas instead of opening a popup.
                mc.openPurchaseUrl();
                break;
            case 10:
                // Codes 10 and 11 go to two different OnlineManager requests; no action changes
                // this scene's own state.
                OnlineManager.getInstance().requireNetworkToContinue();
                break;
            case 11:
                OnlineManager.getInstance().requireNetworkAndRun();
                break;
        }
    }
}
