// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3.TransactionDetails): what a completed purchase carries.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(PurchaseInfo info) {
        this.purchaseInfo = info;
    }
}
