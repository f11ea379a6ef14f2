// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClient). There is no Play Store billing
// service here, so it acts as the library does on a device without one: setup answers
// BILLING_UNAVAILABLE, the client never becomes ready, and every call answers SERVICE_DISCONNECTED.
// Nothing is ever bought, owned or consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
    private static final BillingResult DISCONNECTED =
            new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    private final PurchasesUpdatedListener listener;

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the library's builder keeps it to bind the Play Store
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing in this stub, and build never checks for it, whereas the library's build
         * throws unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Binds no service and reports BILLING_UNAVAILABLE at once on the caller's thread, unlike
        // the library, which first tries to bind the Play Store's billing service.
        stateListener.onBillingSetupFinished(
                new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
    }

    /**
     * Always false here, so a caller that waits to be ready never goes on, whereas the library
     * answers true once connected.
     */
    public boolean isReady() {
        return false;
    }

    public void endConnection() {
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(DISCONNECTED, null);
        return DISCONNECTED;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(DISCONNECTED, null);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(DISCONNECTED, new ArrayList<>());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(DISCONNECTED, params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(DISCONNECTED);
    }
}
