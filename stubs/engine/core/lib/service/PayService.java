package engine.core.lib.service;

/**
 * Stand-in for the billing service, which is not rebuilt: it always answers unpaid, so nothing
 * passes the purchase check.
 */
public class PayService {
    /** true when the product was paid */
    public boolean pay(String productCode) {
        return false;
    }
}
