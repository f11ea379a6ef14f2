// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3.PurchaseInfo).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
