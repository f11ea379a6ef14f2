// Stand-in for Google Play Billing: the library's operation log records (renamed here app.badge.BillingLogger).
package app.badge;

import com.android.billingclient.api.BillingResult;

public final class BillingLogger {
    private final String text;

    private BillingLogger(String text) {
        this.text = text;
    }

    /** a successful operation of the given type */
    public static BillingLogger createSuccessLog(int operation) {
        return new BillingLogger("success operation=" + operation);
    }

    /** a failed operation: why it failed, which operation, and the result reported */
    public static BillingLogger createFailureLog(int reason, int operation, BillingResult result) {
        return new BillingLogger("failure reason=" + reason + " operation=" + operation + " result=" + result);
    }

    @Override
    public String toString() {
        return text;
    }
}
