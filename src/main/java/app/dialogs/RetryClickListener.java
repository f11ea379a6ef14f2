package app.dialogs;

import com.utils.ApiCall;
import com.welritia.mindioffline.VipStoreActivity;

/**
 * The button of the VIP store's no-internet dialog: it closes the dialog, and when reset is set
 * (the store list could not be fetched) asks for the list again.
 */
public final class RetryClickListener implements com.utils.OnDialogClick {
    public final VipStoreActivity activity;
    public final boolean reset;

    public RetryClickListener(VipStoreActivity activity, boolean reset) {
        this.activity = activity;
        this.reset = reset;
    }

    @Override
    public void onClick() {
        if (activity.commonDialog != null && activity.commonDialog.isShowing()) {
            activity.commonDialog.dismiss();
        }
        if (reset) {
            ApiCall.getVipStore(new com.facebook.internal.g_2(activity, 20));
        }
    }
}
