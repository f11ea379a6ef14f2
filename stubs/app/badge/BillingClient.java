// Stand-in for Google Play Billing: the library's client implementation as the app's inlined billing code uses it
// (renamed here app.badge.BillingClient). The app's own code does the connecting (PurchaseHandler);
// with no Play Store billing service on the device it never binds, so the client is never ready and
// no purchase is ever made, owned or consumed. A store billing service that a test binds (StoreService)
// lists products, answers which purchases are owned and opens its purchase screen; no purchase it makes
// ever reaches the app.
package app.badge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import receivers.BroadcastManager;

public class BillingClient {
    public final Context context;
    public final PurchasesUpdatedListener updatedListener;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed */
    public int connectionState;
    public BillingServiceConnection serviceConnection;
    /** the bound billing service; null while not connected */
    public Object service;
    public final String libraryVersion = "6.0.1";
    public boolean featureSupported;
    public BroadcastManager broadcastManager;
    public ExecutorService executorService;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(PurchasesUpdatedListener updatedListener, Context context, Object purchasesListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.updatedListener = updatedListener;
        this.broadcastManager = new BroadcastManager(this.context, purchasesListener);
    }

    public boolean isReady() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    /**
     * Opens the bound store's purchase screen for the product of params; a client that is not
     * connected answers SERVICE_DISCONNECTED, as the library does.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            logFailure(BillingLogger.createFailureLog(2, 2, BillingResponseCode.SERVICE_DISCONNECTED));
            return BillingResponseCode.SERVICE_DISCONNECTED;
        }
        return ((StoreService) service).launchPurchase(activity, params.getSkuDetails());
    }

    /**
     * Asks the bound store for the purchases of skuType that the player owns; the answer comes to
     * listener on the response handler. A client that is not connected answers SERVICE_DISCONNECTED
     * with none, as the library does.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            logFailure(BillingLogger.createFailureLog(2, 9, BillingResponseCode.SERVICE_DISCONNECTED));
            listener.onQueryPurchasesResponse(BillingResponseCode.SERVICE_DISCONNECTED, new ArrayList<>());
            return;
        }
        Handler handler = responseHandler();
        Callable<Void> query = () -> {
            List<Purchase> owned = ((StoreService) service).getPurchases(skuType);
            handler.post(() -> listener.onQueryPurchasesResponse(BillingResponseCode.OK, owned));
            return null;
        };
        if (executeAsync(query, 30000L, () -> listener.onQueryPurchasesResponse(BillingResponseCode.SERVICE_TIMEOUT, new ArrayList<>()), handler) == null) {
            listener.onQueryPurchasesResponse(connectionResult(), new ArrayList<>());
        }
    }

    /** records a successful operation */
    public void logEvent(BillingLogger log) {
        Log.v("BillingClient", String.valueOf(log));
    }

    /** records a failed operation */
    public void logFailure(BillingLogger log) {
        Log.v("BillingClient", String.valueOf(log));
    }

    /**
     * Runs task on the client's worker thread; when it is not done after about timeoutMillis the
     * future is cancelled and onTimeout runs on handler. Null when the task cannot be started.
     */
    public Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executorService == null) executorService = Executors.newFixedThreadPool(4);
        try {
            Future<?> future = executorService.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log.w("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95d));
            return future;
        } catch (Exception e) {
            Log.w("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /** the handler answers are posted on: this thread's if it has a Looper, else the main one */
    public Handler responseHandler() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** the result to report when a request could not be started */
    public BillingResult connectionResult() {
        return (connectionState == 0 || connectionState == 3)
                ? BillingResponseCode.SERVICE_DISCONNECTED : BillingResponseCode.INTERNAL_ERROR;
    }
}
