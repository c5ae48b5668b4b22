package engine.core.lib.service;

/** Stand-in for the billing service. TODO(pay) */
public class PayService {
    public boolean pay(String productCode) { return false; }
}
