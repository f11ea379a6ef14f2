// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3.PurchaseData).
package com.anjlab.android.iab.v3;

public class PurchaseData {
    public PurchaseState purchaseState;
}
