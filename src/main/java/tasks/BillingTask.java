package tasks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import app.badge.BillingResponseCode;
import app.network.events.PurchaseHandler;

/**
 * A billing step run once the PurchaseHandler is connected; kind 8 starts the purchase of one
 * product. The Play Billing stand-in has no purchase screen: a client that is not ready answers
 * SERVICE_DISCONNECTED and a ready one BILLING_UNAVAILABLE, so the handler reports the error to its
 * listener and nothing is bought.
 */
public final class BillingTask implements Runnable {
    public final PurchaseHandler handler;
    public final int kind;
    public final SkuDetails skuDetails;
    public final boolean subscription;

    public BillingTask(PurchaseHandler handler, int kind, SkuDetails skuDetails, boolean subscription) {
        this.handler = handler;
        this.kind = kind;
        this.skuDetails = skuDetails;
        this.subscription = subscription;
    }

    @Override
    public void run() {
        if (kind == 8) {
            BillingResult result = handler.billingClient != null && handler.billingClient.isReady()
                    ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.SERVICE_DISCONNECTED;
            handler.handlePurchases(result, null);
        }
    }
}
