package game.dialog2;

/**
 * The payment dialog: buys the first product of PaymentConfig through its PayService.
 */
public class PaymentDialog extends AbstractDialog {

    public PaymentDialog() {
        String[] product = PaymentConfig.productTable[0];
        setTexts(product[0],
                "《" + PaymentConfig.gameTitle + "》\n" + product[0] + "\n资费：" + product[1],
                "确认购买" + product[0] + "？\n将扣除" + PaymentConfig.priceText + "。",
                product[2],
                "购买未成功，是否重试？");
    }

    /** Runs on the worker of state 3. */
    public void run() {
        if (PaymentConfig.payService.pay(PaymentConfig.productCodeA)) {
            dismiss(true);
        } else {
            setState((byte) 5);
        }
    }
}
