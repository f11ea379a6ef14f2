// Stand-in for Google Play Billing: the library's product-details query, run on the client's worker
// thread (renamed here app.badge.QueryTask). There is no billing service to ask, so the answer is
// SERVICE_DISCONNECTED with no details.
package app.badge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Void> {
    private final BillingClient client;
    private final SkuDetailsResponseListener listener;

    public QueryTask(BillingClient client, String skuType, List<?> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.isReady() ? BillingResponseCode.INTERNAL_ERROR : BillingResponseCode.SERVICE_DISCONNECTED;
        client.responseHandler().post(() -> listener.onSkuDetailsResponse(result, null));
        return null;
    }
}
