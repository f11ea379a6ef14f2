package billingevents;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.utils.Logger;
import com.welritia.mindioffline.BuyChips;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.badge.QueryTask;
import app.network.events.PurchaseHandler;

/**
 * The billing events of a screen's PurchaseHandler; kind 21 is the chips store (owner = BuyChips):
 * once billing is connected its packs' product details are asked for, and the store takes
 * purchases only after they have come (busy); each purchase that arrives credits its pack.
 */
public final class BillingEventListener implements app.network.events.PurchaseListener, SkuDetailsResponseListener {
    public final Object owner;
    public final int kind;

    public BillingEventListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConnected() {
        BuyChips buyChips = (BuyChips) owner;
        PurchaseHandler handler = buyChips.billingProcessor;
        if (handler == null || handler.billingClient == null) {
            return;
        }
        List<String> skus = new ArrayList<>(Arrays.asList(buyChips.Sku));
        handler.billingClient.executeAsync(new QueryTask(handler.billingClient, "inapp", skus, this), 30000L, null,
                handler.billingClient.responseHandler());
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        BuyChips buyChips = (BuyChips) owner;
        if (billingResult.getResponseCode() != 0 || list == null) {
            Logger.Print("BuyChips: product details not available, code " + billingResult.getResponseCode());
            return;
        }
        // The store reads the details by the position of its pack, so they are kept in Sku order.
        ArrayList<SkuDetails> ordered = new ArrayList<>();
        for (String sku : buyChips.Sku) {
            for (SkuDetails details : list) {
                if (details.getSku().equals(sku)) {
                    ordered.add(details);
                    break;
                }
            }
        }
        buyChips.SkuListResponse = ordered;
        buyChips.busy = true;
        buyChips.chipsStoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPurchasesUpdated(List list) {
        if (list == null) {
            return;
        }
        for (Object item : list) {
            Purchase purchase = (Purchase) item;
            for (Object sku : purchase.getProducts()) {
                BuyChips.chipAddedDialog((BuyChips) owner, (String) sku);
            }
        }
    }

    @Override
    public void onError(int responseCode) {
        Logger.Print("BuyChips: purchase not completed, code " + responseCode);
    }

    @Override
    public void onDisconnected() {
        ((BuyChips) owner).busy = false;
    }
}
