/*
 * Chip store screen. onCreate builds the UI, overwrites the default prices and chip amounts with
 * the entries in appData.chips_store_array, gives a ChipsStoreAdapter to the grid, creates the
 * static handler and starts a PurchaseHandler for billing. After a purchase, chipAddedDialog
 * matches the SKU against SkuListResponse. It then either records ad removal or adds the pack's
 * chips to the stored balance, posts a PurchaseResultTask to the UI thread and syncs with the
 * server. The handler is published to appData in onResume and cleared in onDestroy. finish tears
 * down the billing client's receivers, service binding and executor before closing.
 */
package com.welritia.mindioffline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.welritia.andarbhar.DashboardActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.ProgressDialog2;

import anim.ScaleButtonEffect;
import app.badge.BillingReceiver;
import app.badge.BillingLogger;
import app.badge.BillingServiceConnection;
import app.badge.BillingClient;
import billingevents.BillingEventListener;
import app.handlers.MessageDispatcher;
import app.network.events.PurchaseHandler;
import receivers.BroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public class BuyChips extends BaseGameActivity implements View.OnClickListener {
    /**
     * Static so other code can post to this screen. It is set in onCreate, copied into
     * appData.handler in onResume and set to null in onDestroy.
     */
    public static Handler handler;
    public final AppData appData = AppData.getInstance();
    public ImageView coin_image;
    public GridView chips_store;
    public PurchaseHandler billingProcessor;
    public ProgressDialog2 mProgressDialog;
    public TextView txt_header;
    public AppFonts typeface;
    /**
     * Product details from billing. chipAddedDialog uses each match's position here to index
     * chips_store_amount and chips_store_array, so the orders must line up.
     */
    public ArrayList<SkuDetails> SkuListResponse;
    public MusicManager musicManager;
    public boolean back_Pressed = false;
    /**
     * These defaults are shown until onCreate copies server values over them, index by index. They
     * have six slots, like chips_store_price.
     */
    public final String[] chips_store_amount = {"2500000", "1000000", "500000", "100000",
            "Remove Ads", "Restore"};
    public final String[] chips_store_price = {"Rs. 600", "Rs. 300", "Rs. 180", "Rs. 60",
            "Rs. 200", "Rs. 315"};
    public boolean isPurchaseRemoveADS = false;
    public final String[] Sku = {"mindiofflinechipspack4", "mindiofflinechipspack3",
            "mindiofflinechipspack2", "mindiofflinechipspack8",
            "mindiofflineremoveads", "mindiofflineremoveads",};
    public boolean active = true;
    /** Set once the packs' product details have come from billing; purchases wait for it. */
    public boolean busy = false;
    public ChipsStoreAdapter chipsStoreAdapter;

    /**
     * Closes with the push-right transition. The finish override below releases billing first.
     */
    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        AppData.strictmode();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_chips);

        typeface = new AppFonts(getAssets());

        musicManager = MusicManager.getInstance(getApplicationContext());

        ImageView close = (ImageView) findViewById(R.id.img_close);
        txt_header = (TextView) findViewById(R.id.txt_menu);
        coin_image = (ImageView) findViewById(R.id.img_coin);

        chips_store = (GridView) findViewById(R.id.chips_store);

        txt_header.setTypeface(typeface.PSRegular);

        ScaleButtonEffect coinAnimator = ScaleButtonEffect.attach(coin_image);
        coinAnimator.enableCancelOnMove();
        coinAnimator.downDuration = 50L;
        coinAnimator.upDuration = 125L;
        coinAnimator.upInterpolator = coinAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        coinAnimator.setClickListener(new BuyChipsCloseClickListener(this));


        // On a fresh create the field is null, so a new dialog is built. The dismiss branch runs
        // only if a dialog is already held.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog2(BuyChips.this, this);
        } else {
            mProgressDialog.dismiss();
        }
        try {
            // Copies price and chips for each server entry in order. With more than six entries,
            // index 6 throws ArrayIndexOutOfBoundsException, which the catch logs, and the six
            // values already copied are kept. A JSON error stops the copy at that entry in the
            // same way.
            for (int code = 0; code < appData.chips_store_array.length(); code++) {
                chips_store_price[code] = appData.chips_store_array
                        .getJSONObject(code).getString("price");
                Logger.Print("buy chips update price "
                        + "........... chips :: "
                        + appData.chips_store_array.getJSONObject(code)
                        .getString("chips"));
                chips_store_amount[code] = appData.chips_store_array
                        .getJSONObject(code).getString("chips");
            }
            Logger.Print("buy chips update price ........... "
                    + Arrays.toString(chips_store_price));
        } catch (Exception error) {
            error.printStackTrace();
        }

        // The adapter is created after the copy, so the grid shows the server values.
        chipsStoreAdapter = new ChipsStoreAdapter(this);
        chips_store.setAdapter(chipsStoreAdapter);

        // Handler(Callback) binds to the looper of the thread running onCreate, so
        // MessageDispatcher handles the messages on the UI thread.
        handler = new Handler(new MessageDispatcher(this, 3));

        // initialize billing
        billingProcessor = new PurchaseHandler(this, new BillingEventListener(this, 21));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Finds the purchased sku in SkuListResponse and acts on the first match. For
     * mindiofflineremoveads it sets isPurchaseRemoveADS and both ad preferences. For any other
     * match it parses chips_store_amount at the same index and adds that to the stored balance: at
     * index 2 with "500000", for example, GetChips() plus 500000 is saved. If no entry matches,
     * chipvalue stays 0, yet PurchaseResultTask and syncDataToServer still run. A null
     * SkuListResponse is logged by the outer catch and both calls still run.
     */
    public static void chipAddedDialog(BuyChips chips, String sku) {

        long chipvalue = 0;

        Logger.Print("chipAddedDialog: sku list purchased pack ............. " + sku);

        try {
            for (int sym = 0; sym < chips.SkuListResponse.size(); sym++) {
                Logger.Print("chipAddedDialog: SkuValue[i] :: " + chips.SkuListResponse.get(sym));

                if (chips.SkuListResponse.get(sym).getSku().equals(sku)) {
                    if (chips.SkuListResponse.get(sym).getSku().equals("mindiofflineremoveads")) {
                        Logger.Print("chipAddedDialog: if............");
                        chips.isPurchaseRemoveADS = true;
                        chips.appData.firebaseEvents("remove ads purchase pack");
                        PreferenceManager.SetIsPurchaseRemoveADS(true);
                        PreferenceManager.SetCheckPurchaseRemoveADS(true);
                    } else {
                        Logger.Print("chipAddedDialog: else................" + chips.chips_store_amount[sym]);
                        try {
                            chipvalue = Long.parseLong((chips.chips_store_amount[sym]));
                            // The base is the balance in preferences, not appData.Chips.
                            // appData.Chips is then set to the new total so the two agree.
                            chips.appData.Chips = PreferenceManager.GetChips() + chipvalue;
                            PreferenceManager.SetChips(chips.appData.Chips);

                            Logger.Print("chipAddedDialog: Check Remove ads flag ==> " + sym);
                            // A chip pack whose server entry has remove_ads equal to 1 also
                            // records ad removal. Message 5569 then goes to each dashboard handler
                            // that is not null.
                            boolean removeAds = (chips.appData.chips_store_array
                                    .getJSONObject(sym).getInt("remove_ads") == 1);
                            if (removeAds) {
                                // This is set false even though the preferences record ad removal,
                                // so PurchaseResultTask gets false together with the chip amount.
                                chips.isPurchaseRemoveADS = false;
                                PreferenceManager.SetIsPurchaseRemoveADS(true);
                                PreferenceManager.SetCheckPurchaseRemoveADS(true);
                                if (DashBoard_Screen.handler != null)
                                    DashBoard_Screen.handler.sendEmptyMessage(5569);
                                if (DashboardMindiScreen.callbackHandler != null)
                                    DashboardMindiScreen.callbackHandler.sendEmptyMessage(5569);
                                if (DashboardActivity.handler != null)
                                    DashboardActivity.handler.sendEmptyMessage(5569);
                                if (ApplicationActivity.sharedHandler != null)
                                    ApplicationActivity.sharedHandler.sendEmptyMessage(5569);
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }
                    break;
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Runs whether or not a match was found, with the flag and chipvalue left by the loop.
        chips.runOnUiThread(new PurchaseResultTask(chips, chips.isPurchaseRemoveADS, chipvalue));
        ApiCall.syncDataToServer();
    }

    /**
     * Builds a CommonDialog over this activity with the given title and message and a single OK
     * button as the negative action.
     */
    public static void showMessageDialog(BuyChips chips, String title, String message) {

        new CommonDialog.Builder().setTitle(title).setMessage(message)
                .setNegativeButton("OK", new NoOpCallback(18)).create(chips).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            handler = null;

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // If either static dimension is zero, LoginActivity is started with CLEAR_TOP. This
        // activity does not finish here, and the lines below still run.
        if ((AppData.Height == 0) || (AppData.Width == 0)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Points AppData's handler and context at this screen while it is in front.
        appData.handler = handler;
        AppData.setContext(this);
    }

    @Override
    public final void onStart() {
        super.onStart();


    }

    /**
     * Only a client reporting ready is torn down: its receivers are unregistered, its listener is
     * detached, the service is unbound when bound, and its executor is stopped. The finally block
     * sets connectionState to 3 even if a step throws. billingProcessor is nulled in every case,
     * so a second finish call skips all of this.
     */
    @Override
    public final void finish() {
        PurchaseHandler processor = billingProcessor;
        if (processor != null) {
            BillingClient client = processor.billingClient;
            if (client != null && client.isReady()) {
                // end the billing connection before closing
                BillingClient connectedClient = processor.billingClient;
                connectedClient.logEvent(BillingLogger.createSuccessLog(12));
                try {
                    if (connectedClient.broadcastManager != null) {
                        BroadcastManager manager = connectedClient.broadcastManager;
                        BillingReceiver receiver = (BillingReceiver) manager.primaryReceiver;
                        Context context = (Context) manager.context;
                        receiver.unregister(context);
                        ((BillingReceiver) manager.secondaryReceiver).unregister(context);
                    }
                    if (connectedClient.serviceConnection != null) {
                        BillingServiceConnection connection = connectedClient.serviceConnection;
                        Object lock = connection.lock;
                        // Both fields change under connection.lock, so code synchronising on that
                        // lock sees them change together.
                        synchronized (lock) {
                            connection.listener = null;
                            connection.disconnected = true;
                        }
                    }
                    // The service is unbound only when both the connection and the service are
                    // set. The connection is then nulled, so this cannot run twice.
                    if (connectedClient.serviceConnection != null && connectedClient.service != null) {
                        zzb.zzj("BillingClient", "Unbinding from service.");
                        connectedClient.context.unbindService(connectedClient.serviceConnection);
                        connectedClient.serviceConnection = null;
                    }
                    connectedClient.service = null;
                    ExecutorService executorService = connectedClient.executorService;
                    if (executorService != null) {
                        // shutdownNow interrupts running tasks and drops queued ones. The field is
                        // then cleared.
                        executorService.shutdownNow();
                        connectedClient.executorService = null;
                    }
                } catch (Exception error) {
                    zzb.zzl("BillingClient", "There was an exception while ending connection!", error);
                } finally {
                    connectedClient.connectionState = 3;
                }
                processor.billingClient = null;
            }
            billingProcessor = null;
        }
        super.finish();
    }

}
