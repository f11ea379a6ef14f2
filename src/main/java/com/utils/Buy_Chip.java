/*
 * Wraps the anjlab in-app billing library for one activity. SetBilling stores the activity and
 * builds a BillingProcessor whose handler reacts to purchases. When a purchase arrives, the
 * handler maps the product id to a chip amount and adds it to the shared AppData chip count. It
 * then saves that count through PreferenceManager, syncs with the server when a network is
 * available and shows a result dialog on the UI thread. Callers must call SetBilling before using
 * bp, and Release when done.
 */
package com.utils;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseState;
import com.anjlab.android.iab.v3.TransactionDetails;

public class Buy_Chip {

    private Activity activity;
    /**
     * Set to true only by onBillingInitialized, so callers can check it before starting a
     * purchase.
     */
    public boolean readyToPurchase = false;
    public BillingProcessor bp;
    private AppData myData = AppData.getInstance();
    /**
     * Makes the four chip packs be consumed together only on the first purchase callback this
     * instance handles.
     */
    private boolean first=true;
    /**
     * When the service is unavailable this only shows a dialog, then still goes on to construct
     * the processor.
     */
    private void GETSKU() {
        if (!BillingProcessor.isIabServiceAvailable(activity)) {
            // Dialogs are always posted through runOnUiThread so they can be shown from whatever
            // thread runs this code.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    myData.AlertDialog(activity, false, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16.", "Purchase Failed");
                }
            });
        }
        bp = new BillingProcessor(activity, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;

            }

            @Override
            public void onProductPurchased(final String sku, TransactionDetails details) {
                Logger.Print("11111 hello going to success inapp");
                // These defaults stay when no branch below changes them, so an unknown or
                // unsuccessful sku reports 0 chips.
                String st = "0 Chips Credited in your account", st2 = "Purchase Chips";
                // For the remove-ads product the flag is set only for a successful state, but the
                // message is replaced whatever the state.
                if(sku.equalsIgnoreCase("mindiofflineremoveads"))
                {
                    myData.firebaseEvents("remove ads purchase pack");
                    if (details != null) {
                        if (details.purchaseInfo.purchaseData.purchaseState.equals(PurchaseState.PurchasedSuccessfully)) {
                            PreferenceManager.SetIsPurchaseRemoveADS(true);
                        } else if (details.purchaseInfo.purchaseData.purchaseState.equals(PurchaseState.Canceled)) {
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    myData.AlertDialog(activity, false, "There is some problem to initialize Billing process.", "Purchase Failed");
                                }
                            });
                        }
                    }

                    st = "Remove Ad Successfully..!!"; st2="Purchase Successful";
                }

                // Consume all chip packs once so they can be bought again
                if(first)
                {
                    bp.consumePurchase("mindiofflinechipspack4");
                    bp.consumePurchase("mindiofflinechipspack3");
                    bp.consumePurchase("mindiofflinechipspack2");
                    bp.consumePurchase("mindiofflinechipspack8");
                    first=false;
                }

                long add = 0;
                // Each level is null-checked, so a missing details object leaves purchased false
                // and add at 0.
                boolean purchased = details != null
                        && details.purchaseInfo != null
                        && details.purchaseInfo.purchaseData != null
                        && PurchaseState.PurchasedSuccessfully.equals(details.purchaseInfo.purchaseData.purchaseState);
                if (purchased) {
                    // Each pack maps to a fixed amount. For example, pack3 adds 1000000, so a
                    // balance of 200000 becomes 1200000. Packs 4 and 3 also set the remove-ads
                    // flag, while packs 2 and 8 do not. Consuming the sku lets the same pack be
                    // bought again.
                    if (sku.equalsIgnoreCase("mindiofflinechipspack4")) {
                        add = 2500000;
                        st = PreferenceManager.GetNumberFormat(add + "") + " Chips Credited in your account";
                        PreferenceManager.SetIsPurchaseRemoveADS(true);
                        bp.consumePurchase(sku);
                    } else if (sku.equalsIgnoreCase("mindiofflinechipspack3")) {
                        add = 1000000;
                        st = PreferenceManager.GetNumberFormat(add + "") + " Chips Credited in your account";
                        PreferenceManager.SetIsPurchaseRemoveADS(true);
                        bp.consumePurchase(sku);
                    } else if (sku.equalsIgnoreCase("mindiofflinechipspack2")) {
                        add = 500000;
                        st = PreferenceManager.GetNumberFormat(add + "") + " Chips Credited in your account";
                        bp.consumePurchase(sku);
                    }

                    else if (sku.equalsIgnoreCase("mindiofflinechipspack8"))
                    {
                        add = 100000;
                        st = PreferenceManager.GetNumberFormat(add + "") + " Chips Credited in your account";
                        bp.consumePurchase(sku);
                    }
                }
                Logger.Print("2222 hello going to success inapp");
                // Runs on every purchase callback, including remove-ads where add stays 0, so the
                // saved chip count is always rewritten.
                myData.Chips += add;
                PreferenceManager.SetChips(myData.Chips);
                // Syncs only when online; otherwise only the local preference value is updated
                // here.
                if(myData.isNetworkAvailable(activity))
                    ApiCall.syncDataToServer();
                // Final copies are needed so the anonymous Runnable can capture the message and
                // title.
                final String finalSt = st;
                final String finalSt1 = st2;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        myData.AlertDialog(activity, false, finalSt, finalSt1);
                    }
                });
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            // Every error gets the same generic dialog; errorCode and error are not inspected.
            @Override
            public void onBillingError(int errorCode, Throwable error) {

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        myData.AlertDialog(activity, false, "There is some problem to initialize Billing process.", "Purchase Error");
                    }
                });


            }

        });

    }

    /**
     * The null check lets Release be called even before SetBilling.
     */
    public void Release() {
        if (bp != null)
            bp.release();
    }

    /**
     * Must run before bp is used; each call builds a new BillingProcessor into bp for the given
     * activity.
     */
    public void SetBilling(Activity a) {
        activity = a;
        GETSKU();
    }
}
