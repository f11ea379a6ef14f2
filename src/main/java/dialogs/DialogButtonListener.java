package dialogs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;
import com.utils.OnDialogClick;

import java.util.List;

/**
 * A listener picked by kind. Kind 3 is the purchases-updated listener that PurchaseHandler gives
 * its billing client: it holds nothing, the purchases reach the PurchaseHandler itself (the
 * client's purchases listener), so it ignores them. Kind 22 is the answer to RateAppClickListener's
 * tracking request, which nobody waits on. Other kinds are dialog buttons.
 */
public final class DialogButtonListener implements OnDialogClick, PurchasesUpdatedListener, c1.c_2 {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
    }
}
