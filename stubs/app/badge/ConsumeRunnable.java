// Stand-in for Google Play Billing: the library's consume call, run on the client's worker thread (renamed here
// app.badge.ConsumeRunnable). There is no billing service to consume from, so the answer is
// SERVICE_DISCONNECTED and nothing is consumed.
package app.badge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.concurrent.Callable;

public final class ConsumeRunnable implements Callable<Void> {
    private final BillingClient client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public ConsumeRunnable(BillingClient client, ConsumeParams params, ConsumeResponseListener listener, int operation) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.isReady() ? BillingResponseCode.INTERNAL_ERROR : BillingResponseCode.SERVICE_DISCONNECTED;
        client.responseHandler().post(() -> listener.onConsumeResponse(result, params.purchaseToken));
        return null;
    }
}
