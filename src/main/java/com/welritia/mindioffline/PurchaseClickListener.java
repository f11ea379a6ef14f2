/*
 * Handles a tap on one chips-store row. It plays the click sound, then does nothing while
 * BuyChips' progress dialog is showing, shows an alert when offline, and shows a toast when
 * BuyChips.busy is false. Otherwise it records whether the row's store entry is a remove-ads item
 * and branches on position. Position 5 checks the stored remove-ads purchase, position 4 starts
 * the remove-ads purchase unless it was already bought, and every other position starts a purchase
 * directly. Any exception, including a bad JSON index or key, is printed and the click ends.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import org.json.JSONObject;

import app.network.events.PurchaseHandler;
import tasks.BillingTask;

public final class PurchaseClickListener implements View.OnClickListener {
    public final ChipsStoreAdapter owner;
    /**
     * Indexes both appData.chips_store_array and buyChips.SkuListResponse, so the two must hold
     * matching entries in the same order.
     */
    public final int position;

    public PurchaseClickListener(ChipsStoreAdapter chipsStoreAdapter, int i) {
        owner = chipsStoreAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = position;
        ChipsStoreAdapter chipsStoreAdapter = owner;
        BuyChips buyChips = chipsStoreAdapter.buyChips;
        BuyChips buyChips2 = chipsStoreAdapter.buyChips;
        buyChips.musicManager.buttonClick();
        try {
            // While the progress dialog is up, the tap is dropped after the click sound.
            if (!buyChips2.mProgressDialog.isShowing()) {
                boolean isNetworkAvailable = AppData.isNetworkAvailable(buyChips2);
                AppData appData = buyChips2.appData;
                if (isNetworkAvailable) {
                    if (!buyChips2.busy) {
                        // The toast shows for Toast.LENGTH_LONG, whose value is 1.
                        Toast.makeText(buyChips2, "Billing not initialized.", 1).show();
                        return;
                    }
                    StringBuilder removeAdsLog = new StringBuilder("11111 check remove ads or not >> ");
                    JSONObject jsonObject = appData.chips_store_array.getJSONObject(i);
                    removeAdsLog.append(jsonObject.getInt("remove_ads"));
                    Logger.Print(removeAdsLog.toString());
                    JSONObject storeItem = appData.chips_store_array.getJSONObject(i);
                    // A remove_ads value of 1 marks the item. getInt throws when the key is
                    // missing, and that lands in the catch below.
                    if (storeItem.getInt("remove_ads") == 1) {
                        Logger.Print("11111 check remove ads or not >> yes it's remove ads purchase ..................... ");
                        buyChips2.isPurchaseRemoveADS = true;
                    } else {
                        buyChips2.isPurchaseRemoveADS = false;
                    }
                    StringBuilder sb = new StringBuilder("check purchase 1 :: position : ");
                    sb.append(i);
                    Logger.Print(sb.toString());
                    StringBuilder skuLog = new StringBuilder("check purchase 1 :: skuDetails : ");
                    skuLog.append(buyChips2.SkuListResponse.get(i));
                    Logger.Print(skuLog.toString());
                    // Position 5 makes no billing call. It reads the stored remove-ads flag, saves
                    // it again as true when it is set, and shows either the already-purchased
                    // alert or the not-purchased alert.
                    if (i == 5) {
                        Logger.Print("check purchase start purchase ....... 1 ");
                        boolean GetCheckPurchaseRemoveADS = PreferenceManager.GetCheckPurchaseRemoveADS();
                        if (GetCheckPurchaseRemoveADS) {
                            PreferenceManager.SetIsPurchaseRemoveADS(true);
                            appData.AlertDialog(buyChips2, false, "Remove ads successfully", "Already Purchase");
                            Logger.Print(">>>>>>>  u already purchased this");
                            return;
                        }
                        appData.AlertDialog(buyChips2, false, "You have not purchased any pack", "Restore");
                        Logger.Print(">>>>>>>  u have not purchased any item");
                    } else if (i == 4) {
                        String str = "check purchase start purchase ....... 2 remove ads : ";
                        StringBuilder removeAdsStateLog = new StringBuilder(str);
                        removeAdsStateLog.append(PreferenceManager.GetCheckPurchaseRemoveADS());
                        Logger.Print(removeAdsStateLog.toString());
                        if (PreferenceManager.GetCheckPurchaseRemoveADS()) {
                            Logger.Print("check purchase start purchase ....... 3 ");
                            appData.AlertDialog(buyChips2, false, "You have already purchase this package\nPlease Press restore button", "Already Purchase");
                            return;
                        }
                        Logger.Print("check purchase start purchase ....... 4 ");
                        PurchaseHandler purchaseHandler = buyChips2.billingProcessor;
                        SkuDetails skuDetails = (SkuDetails) buyChips2.SkuListResponse.get(i);
                        BillingTask purchaseTask = new BillingTask(purchaseHandler, 8, skuDetails, false);
                        // When the billing connection is up, the task runs immediately on this
                        // thread; otherwise it is handed to startConnection.
                        if (purchaseHandler.connected) {
                            purchaseTask.run();
                        } else {
                            purchaseHandler.startConnection(purchaseTask);
                        }
                    } else {
                        Logger.Print("check purchase start purchase ....... 5 ");
                        PurchaseHandler purchaseHandler = buyChips2.billingProcessor;
                        SkuDetails skuDetails = (SkuDetails) buyChips2.SkuListResponse.get(i);
                        BillingTask purchaseTask = new BillingTask(purchaseHandler, 8, skuDetails, false);
                        if (purchaseHandler.connected) {
                            purchaseTask.run();
                        } else {
                            purchaseHandler.startConnection(purchaseTask);
                        }
                    }
                } else {
                    // An offline tap only gets an alert; nothing is stored or sent.
                    appData.AlertDialog(buyChips2, false, "No network is available. Please check your network connections.", "No Internet Available");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
