// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3.PurchaseState).
package com.anjlab.android.iab.v3;

public enum PurchaseState {
    PurchasedSuccessfully, Canceled, Refunded, SubscriptionExpired
}
