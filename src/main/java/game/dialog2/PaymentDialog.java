package game.dialog2;

/** The payment dialog. TODO(pay) */
public class PaymentDialog extends AbstractDialog {
    public void run() { }
}
