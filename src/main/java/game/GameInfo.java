/*
 * Holds process-wide static session values (a phase byte, a marker string and three flags)
 * alongside the text arrays for the info, help, ending and shop-tip screens. Text entries begin
 * with, and may contain, a \y code plus a digit, which is kept here as plain string content.
 */
package game;

/**
 * Game session state constants and menu text data.
 */
public class GameInfo {
    /**
     * Starts at 0, the byte default, until resetMode sets it.
     */
    public static byte phase;
    public static String marker = "XX";
    public static boolean freshStart = false;
    public static boolean soundOn = true;
    public static boolean debugMode = false;

    public static String[] infoTexts = {"\\y2游戏名称", "\\y1斩龙战纪", "\\y2版本号", "\\y1V1.0.0", "", "\\y2版权说明", "\\y1星河工作室为斩龙战纪游戏的软件著作权人。星河工作室公司在中国大陆从事本游戏的商业运营。星河工作室公司同时负责处理本游戏运营的相关客户服务及技术支持。", "", "\\y2客服联系人:", "\\y1陈晓", "\\y2客服电话", "\\y14000000000", "\\y2email:", "\\y1support@company.example"};
    /**
     * Each inner array is one help section: a heading entry followed by its lines.
     */
    public static String[][] helpTexts = {{"\\y2【游戏描述】", "\\y1本作是全新的西式魔幻ARPG游戏，游戏以恶龙掳走美丽的少女作为开端，主角将扮演拯救少女，消灭恶龙，维护世界和平的勇者。在老勇者和炼金大师的帮助下，一步步成长，强大，最终面对恶龙...最终的结局如何，都要等待玩家在游戏中一一揭晓..."}, {"\\y2【使用规则】", "\\y1使用\\y2数字键盘\\y1或\\y2导航键盘\\y1进行游戏操作，根据屏幕中出现的\\y2按键提示\\y1进行游戏。"}, {"\\y2【菜单操作】", "\\y22：\\y1向上移动选项", "\\y28：\\y1向下移动选项", "\\y24：\\y1向左移动选项", "\\y26：\\y1向右移动选项", "\\y25：\\y1确定当前选项", "\\y2左软键：\\y1确定", "\\y2右软键：\\y1返回"}, {"\\y2【基本操作】", "\\y34键或导航左键\\y1：左移动", "\\y36键或导航右键\\y1：右移动", "\\y32键或导航上键\\y1：向上移动", "\\y38键或导航下键\\y1：向下移动", "\\y35键或导航中键\\y1：攻击"}, {"\\y2【其它操作】", "\\y2左软键：\\y1菜单", "\\y2右软键：\\y1背包"}, {"\\y2【分解】", "\\y1没用的物品可以在背包中分解成金币！"}};
    public static String[] endTexts = {"\\y1游戏结束"};
    /**
     * Only the reference is final; the array elements can still be reassigned.
     */
    public static final String[] shopTips = {"\\y3随身商店中会出售常用的物品。", "\\y3没用的物品可以分解成金币", "\\y3强化高级装备才能更顺利的进行游戏。", "\\y3装备升级后属性会有很大的提升。", "\\y3装备是会损坏的！需要用\\y4天堂之石\\y1复原！", "\\y3背包要经常进行清理。以免失去获得的物品。"};

    private GameInfo() {
    }

    public static void resetMode() {
        phase = 2;
    }
}
