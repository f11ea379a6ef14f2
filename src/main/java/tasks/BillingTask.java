package tasks;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import app.network.events.PurchaseHandler;

/**
 * A billing step run once the PurchaseHandler is connected; kind 8 starts the purchase of one
 * product: it launches the billing flow through the handler's client. A flow that does not start
 * answers at once, and the handler reports that answer to its listener.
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
            BillingResult result = handler.billingClient.launchBillingFlow(handler.activity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
            if (result.getResponseCode() != 0) {
                handler.handlePurchases(result, null);
            }
        }
    }
}
