// Stand-in for Google Play Billing: the library's fixed billing results (renamed here app.badge.BillingResponseCode).
package app.badge;

import com.android.billingclient.api.BillingResult;

public final class BillingResponseCode {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult CONNECTING =
            new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult FEATURE_NOT_SUPPORTED =
            new BillingResult(-2, "Client does not support the feature.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult DEVELOPER_ERROR = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult ITEM_UNAVAILABLE = new BillingResult(4, "The list of SKUs can't be empty.");
    public static final BillingResult NETWORK_ERROR = new BillingResult(12, "A network error occurred.");
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6, "An internal error occurred.");

    private BillingResponseCode() {
    }
}
