/*
 * Static payment settings and store entry points for the dialogs. It holds fixed strings for
 * channel, product codes, titles and price, a table of product display texts, and reward lists.
 * openStore and refreshStore act only while GameInfo.phase is 3 or 4, while openMenu switches to
 * scene 8 in any phase.
 */
package game.dialog2;

import engine.core.lib.service.PayService;
import game.GameInfo;
import game.GameService;
import game.MainCanvas;

public class PaymentConfig {
    public static String channelId = "202";
    public static String productCodeA = "PRODUCT_CODE_A";
    public static String productCodeB = "PRODUCT_CODE_B";
    public static String productCodeC = "1000";
    public static String gameTitle = "冰雪之子";
    public static String partnerName = "示例门户";
    public static String priceText = "4元";
    public static String serviceNumber = "100000000";
    private static String shortCodePrefix = "12";
    private static String productCodeD = "PRODUCT_CODE_D";
    private static String productCodeE = "PRODUCT_CODE_E";
    private static String[] vipProductCodes = {"PRODUCT_CODE_VIP_1", "PRODUCT_CODE_VIP_2", "PRODUCT_CODE_VIP_3"};
    private static String productCodeF = "1000";
    private static String paddingCode = "000000000000";
    private static String studioCode = "STUDIO_CODE";
    private static String zeroCode = "0000000000000000";
    public static String authorName = "示例作者";
    public static String companyName = "示例公司";
    /**
     * Created when the class loads and shared within the package.
     */
    static PayService payService = new PayService();
    /**
     * Each row holds three display strings for one product, in the same column order.
     */
    static final String[][] productTable = {{"关卡激活", "400点（折合人民币4元）", "您已成功购买：\n关卡激活"}, {"复活购买", "200点（折合人民币2元）", "您已成功购买：\n关卡激活"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}, {"道具购买", "300点（折合人民币3元）", "您已成功购买：\n道具购买"}};
    public static int rewardLimit = 100;
    /**
     * Four ids, the same count as the bonusNames entries below.
     */
    public static final byte[] rewardIds = {2, 3, 4, 5};
    public static final String[] bonusNames = {"双倍经验", "10000金钱", "顶级武器", "强化套装"};

    public static void openStore() {
        // The scene is switched to 8 before startPayment runs; any other phase leaves everything
        // unchanged.
        switch (GameInfo.phase) {
            case 3:
            case 4:
                MainCanvas.getInstance().setScene((byte) 8);
                GameService.getInstance().startPayment();
                return;
            default:
                return;
        }
    }

    public static void refreshStore() {
        // Uses the same phase check as openStore but only refreshes the game service, with no
        // scene change.
        switch (GameInfo.phase) {
            case 3:
            case 4:
                GameService.getInstance().refresh();
                return;
            default:
                return;
        }
    }

    public static void openMenu() {
        MainCanvas.getInstance().setScene((byte) 8);
    }
}
