// Stand-in for Google Play Billing: the library's product-details query, run on the client's worker
// thread (renamed here app.badge.QueryTask). It asks the bound store's billing service; with none bound
// the answer is SERVICE_DISCONNECTED with no details.
package app.badge;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Void> {
    private final BillingClient client;
    private final String skuType;
    private final List<String> skus;
    private final SkuDetailsResponseListener listener;

    public QueryTask(BillingClient client, String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> details = client.isReady() ? ((StoreService) client.service).getSkuDetails(skuType, skus) : null;
        BillingResult result = client.isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        client.responseHandler().post(() -> listener.onSkuDetailsResponse(result, details));
        return null;
    }
}
