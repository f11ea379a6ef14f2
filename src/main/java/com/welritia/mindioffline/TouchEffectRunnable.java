/*
 * Runs deferred work for a ButtonTouchListener on a VIP store screen, with taskId choosing the
 * action. Ids 0 and 1 only play the touch-up effect on the pressed view. Any other id handles the
 * press according to which dialog view it came from. The watch-video button stores the pending
 * purchase on the activity and shows a rewarded ad. The apply button spends chips or hands off to
 * checkNetworkAndLoad, and the close button dismisses the dialog and reports a cancel.
 */
package com.welritia.mindioffline;

import android.view.View;

import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.PreferenceManager;

import com.welritia.mindioffline.databinding.VipStoreDialogBinding;

public final class TouchEffectRunnable implements Runnable {
    public final int taskId;
    public final ButtonTouchListener data;
    public final View view;

    public TouchEffectRunnable(ButtonTouchListener vipPurchaseData, View view, int i) {
        this.taskId = i;
        this.data = vipPurchaseData;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        View view = this.view;
        ButtonTouchListener vipPurchaseData = this.data;
        switch (i) {
            case 0:
                vipPurchaseData.activity.appData.touchUpEffect(view);
                return;
            case 1:
                vipPurchaseData.activity.appData.touchUpEffect(view);
                return;
            default:
                VipStoreActivity vipStoreActivity = vipPurchaseData.activity;
                VipStoreDialogBinding vipStoreViews = vipStoreActivity.dialogBinding;
                MagicTextView magicTextView = vipStoreViews.watchVideoButton;
                String str = vipPurchaseData.tagName;
                Callback listener1Ref = vipPurchaseData.callback;
                // Views are matched by identity, so a view that is none of the three dialog
                // buttons does nothing.
                if (view == magicTextView) {
                    // The event name joins label, key and "watchvideo" with underscores. The
                    // purchase details are stored on the activity before the ad is requested.
                    vipStoreActivity.appData.firebaseEvents(vipPurchaseData.label + "_" + vipPurchaseData.key + "_watchvideo");
                    vipStoreActivity.appData.isVideoclicknew = true;
                    vipStoreActivity.tabIndex = vipPurchaseData.requestCode;
                    vipStoreActivity.lastTime = vipPurchaseData.delayMs;
                    vipStoreActivity.selectedAvatar = str;
                    vipStoreActivity.selectedItem = listener1Ref;
                    vipStoreActivity.selectedBadge = vipPurchaseData.label;
                    vipStoreActivity.selectedCard = vipPurchaseData.key;
                    GoogleAdsManager.getInstance().ShowRewardedAd(vipStoreActivity);
                } else if (view == vipStoreViews.applyLocalBadge5M) {
                    // startTime is used as the chip price here, and the test is strict. For
                    // example, with 5000 chips and a price of 5000, the out-of-chips alert shows.
                    if (PreferenceManager.GetChips() > vipPurchaseData.startTime) {
                        // With requestCode -1 the price is taken on the spot. Any other value
                        // hands the purchase to checkNetworkAndLoad.
                        if (vipPurchaseData.requestCode != -1) {
                            VipStoreActivity.checkNetworkAndLoad(vipPurchaseData.requestCode, vipPurchaseData.startTime, vipPurchaseData.callback, vipPurchaseData.activity, vipPurchaseData.tagName, vipPurchaseData.key, true, false);
                        } else {
                            VipStoreActivity vipStoreActivity2 = vipStoreActivity;
                            AppData.dismissDialog(vipStoreActivity2, vipStoreActivity2.vipDialog);
                            // The label and the saved balance use the same difference. For
                            // example, 12000 chips and a price of 5000 both show and store 7000,
                            // with the label formatted by numDifferentiation.
                            vipStoreActivity.binding.chipsText.setText(vipStoreActivity.appData.numDifferentiation(PreferenceManager.GetChips() - vipPurchaseData.startTime));
                            PreferenceManager.SetChips(PreferenceManager.GetChips() - vipPurchaseData.startTime);
                            // If callback is null, the chips are still spent but no alert is
                            // shown.
                            if (listener1Ref != null) {
                                listener1Ref.showAlert("", str, true);
                            }
                        }
                    } else {
                        vipStoreActivity.appData.AlertDialog(vipStoreActivity, true, "You have not enough chips to play game.", "Out Of Chips");
                    }
                } else if (view == vipStoreViews.closeButton) {
                    VipStoreActivity vipStoreActivity3 = vipStoreActivity;
                    // The dialog is dismissed before onCancel runs, and onCancel is skipped when
                    // callback is null.
                    AppData.dismissDialog(vipStoreActivity3, vipStoreActivity3.vipDialog);
                    if (listener1Ref != null) {
                        listener1Ref.onCancel();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
