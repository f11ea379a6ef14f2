// Stand-in for Google Play Billing: the Play Store's billing service as the stand-in client asks it once bound
// (the library's IInAppBillingService, found through the bound binder's local interface). No store on this
// device provides one, so the client never binds and billing stays unavailable; only a test's own call binds one.
package app.badge;

import android.app.Activity;
import android.os.IInterface;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface StoreService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** the store's details of those of skus it sells, of the type skuType */
    List<SkuDetails> getSkuDetails(String skuType, List<String> skus);

    /** the purchases of the type skuType that the player owns */
    List<Purchase> getPurchases(String skuType);

    /** opens the store's purchase screen for the product; OK when it opened */
    BillingResult launchPurchase(Activity activity, SkuDetails skuDetails);
}
