// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3.BillingProcessor). There is no Play Store billing service
// here: the service is reported unavailable, initialization ends with the library's
// BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE error (3), nothing is ever purchased or consumed.
package com.anjlab.android.iab.v3;

import android.content.Context;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        if (handler != null) handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
    }

    public static boolean isIabServiceAvailable(Context context) {
        return false;
    }

    /** false: nothing is owned, so nothing is consumed */
    public boolean consumePurchase(String productId) {
        return false;
    }

    public void release() {
        handler = null;
    }
}
