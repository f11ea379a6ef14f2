/*
 * Connects to the Play billing service and processes purchase updates. It checks each purchase's
 * signature, hands each new token of a non-remove-ads product to a dispatch task, starts a consume
 * request for an unacknowledged remove-ads purchase, and reports the verified list or an error
 * code to its PurchaseListener. The constructor builds the BillingClient and at once calls
 * startConnection. startConnection reports every outcome except a successful bind through a
 * MultiPurposeHolder that wraps the given callback. The purchases list and the pendingTokens set
 * persist across calls on one instance.
 */
package app.network.events;

import app.tasks.DispatchTask;
import app.tasks.TaskRunnable;
import app.quest.TaggedWrapper;
import app.badge.BillingClient;
import app.badge.BillingLogger;
import app.badge.BillingResponseCode;
import app.badge.ConsumeParams;
import app.badge.ConsumeRunnable;
import app.badge.BillingServiceConnection;
import app.badge.DeferredTask;
import listeners.ButtonClickListener;
import dialogs.DialogButtonListener;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseHandler {

    /** The app's Play licence public key (the one com.service.BillingManager checks with). */
    static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgNWn7vIa2OR/6FH24uYYz1Tsg5wU7tBInIlEudwZlxYI30ILKfpgzoJEoQi2vZeYZvt7OQLG9ymj1tvx3djd9z1KzHH9Zhx9sIXD4LnUZDM3ZVHCxUNihm1AKn1NM2wixRLP07R+aO+/M0XH8ZE0UT6HHDQu3w0XgB0qu0n9a8Y4QIcwf9mbU6ni6PiWscvMB2gAw7qDgVh8Mp9rwJlbNVYBmmqp/4y5ImGB/msxoVh8O5CVGoxntqMBOBa/x15GQToRXrmQGKJAYmBzaHHnmBiwjaoIrr+BWqHQsWhdvKmO+Ita/muwfsdy9nmIqDknQ5LjpaLuTXdtkWb8aQfW9wIDAQAB";

    public final Activity activity;
    public final PurchaseListener listener;
    /**
     * Grows on every handlePurchases call with each verified purchase and is never cleared here,
     * unlike the per-call list passed to the listener.
     */
    public final ArrayList purchases;
    public final String removeAdsSku;
    /**
     * Created lazily on the first dispatched token and kept for the handler's lifetime, so a token
     * seen in an earlier update is not dispatched again.
     */
    public HashSet pendingTokens;
    /**
     * Decides whether a token dispatch runs at once or waits for startConnection; nothing in this
     * class sets it.
     */
    public boolean connected;
    public BillingClient billingClient;

    public PurchaseHandler(Activity activity, PurchaseListener listener) {
        this.removeAdsSku = "mindiofflineremoveads";
        this.purchases = new ArrayList();
        this.activity = activity;
        this.listener = listener;

        // Built before the null check, so a null activity throws only after this object exists,
        // and before any client or connection is created.
        DialogButtonListener updatedListener = new DialogButtonListener(3);
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new BillingClient(updatedListener, activity, this);
        // The connection attempt starts inside the constructor, so a new handler is already
        // binding (or has reported failure) when the constructor returns.
        startConnection(new TaskRunnable(this, 6));
    }

    /**
     * Every early return calls listener.onBillingSetupFinished synchronously with the result,
     * except a successful bind, which leaves the report to the BillingServiceConnection that holds
     * the same listener.
     */
    public final void startConnection(Runnable cb) {
        BillingClient client = this.billingClient;
        MultiPurposeHolder listener = new MultiPurposeHolder(this, cb);
        if (client.isReady()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logEvent(BillingLogger.createSuccessLog(6));
            listener.onBillingSetupFinished(BillingResponseCode.OK);
            return;
        }
        int code = 1;
        // connectionState 1 means an attempt is in flight, so a second caller gets CONNECTING
        // rather than a second bind.
        int code2 = client.connectionState;
        if (code2 == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult result = BillingResponseCode.CONNECTING;
            client.logFailure(BillingLogger.createFailureLog(37, 6, result));
            listener.onBillingSetupFinished(result);
            return;
        }
        // State 3 is terminal: the client cannot reconnect, and only a new BillingClient can.
        if (client.connectionState == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
            client.logFailure(BillingLogger.createFailureLog(38, 6, result));
            listener.onBillingSetupFinished(result);
            return;
        }
        // Marked as connecting before the service query, so any failure path below must reset it
        // to 0, as each one does.
        client.connectionState = 1;
        zzb.zzj("BillingClient", "Starting in-app billing setup.");
        client.serviceConnection = new BillingServiceConnection(client, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // An explicit Play Store package on the intent limits the match to its billing service; an
        // empty result means the service is missing.
        List<ResolveInfo> list = client.context.getPackageManager().queryIntentServices(intent, 0);
        if (list == null || list.isEmpty()) {
            client.connectionState = 0;
            zzb.zzj("BillingClient", "Billing service unavailable on device.");
            BillingResult result = BillingResponseCode.BILLING_UNAVAILABLE;
            client.logFailure(BillingLogger.createFailureLog(41, 6, result));
            listener.onBillingSetupFinished(result);
            return;
        }
        // Only the first resolved service is tried. If serviceInfo is null, code stays 1 for the
        // failure log below.
        ServiceInfo serviceInfo = list.get(0).serviceInfo;
        if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String className = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && className != null) {
                ComponentName componentName = new ComponentName(packageName, className);
                Intent intent2 = new Intent(intent);
                intent2.setComponent(componentName);
                intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns without
                // calling the listener.
                if (client.context.bindService(intent2, client.serviceConnection, 1)) {
                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                    return;
                }
                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                // A refused bind logs code 39, while a wrong package or missing class name logs
                // code 40.
                code = 39;
            } else {
                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                code = 40;
            }
        }
        client.connectionState = 0;
        zzb.zzj("BillingClient", "Billing service unavailable on device.");
        BillingResult result = BillingResponseCode.BILLING_UNAVAILABLE;
        client.logFailure(BillingLogger.createFailureLog(code, 6, result));
        listener.onBillingSetupFinished(result);
    }

    /**
     * Needs a non-null list and response code 0; otherwise only onError runs with that code. A
     * successful call always ends in onPurchasesUpdated, even with an empty list.
     */
    public final void handlePurchases(BillingResult billingResult, List purchases) {
        if (purchases != null && billingResult.getResponseCode() == 0) {
            ArrayList verifiedPurchases = new ArrayList();
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                JSONObject purchaseJson = purchase.c;
                // Starts true per purchase and turns false at the first product whose signature
                // check fails, which also ends that purchase's product loop early.
                boolean verified = true;
                int i;
                for (i = 0; i < purchase.getProducts().size(); i++) {
                    // The test product skips signature verification.
                    if (!((String) purchase.getProducts().get(i)).equals("android.test.reward")) {
                        boolean signatureValid = false;
                        try {
                            signatureValid = com.service.Security.verifyPurchase(PUBLIC_KEY, purchase.a, purchase.b);
                        } catch (IOException e) {
                            // An IOException leaves signatureValid false, so the purchase counts
                            // as unverified.
                            e.toString();
                        }
                        if (!signatureValid) {
                            purchase.toString();
                            verified = false;
                            break;
                        }
                    }
                    purchase.toString();
                    // Products other than the remove-ads one are dispatched by token, each token only once.
                    if (!((String) purchase.getProducts().get(i)).equals(this.removeAdsSku)) {
                        // Reads "token" and falls back to "purchaseToken"; JSON with only
                        // "purchaseToken":"abc" yields "abc".
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        // A newly created set cannot hold the token, so only later tokens need the
                        // contains check. A repeated token skips to the next product without
                        // dispatching.
                        if (pendingTokens == null) {
                            pendingTokens = new HashSet();
                        } else if (pendingTokens.contains(purchaseToken)) {
                            continue;
                        }
                        pendingTokens.add(purchaseToken);
                        TaggedWrapper taggedWrapper = new TaggedWrapper(this, 4);
                        DispatchTask dispatchTask = new DispatchTask(this, 3, purchaseToken, taggedWrapper);
                        // Without a connection, the dispatch task becomes the setup callback, so
                        // it runs only after startConnection reports back.
                        if (connected) {
                            dispatchTask.run();
                        } else {
                            startConnection(dispatchTask);
                        }
                    }
                }
                // The lists get only purchases whose signatures passed or which hold just the test
                // product.
                if (verified) {
                    this.purchases.add(purchase);
                    verifiedPurchases.add(purchase);
                }

                // Runs whether or not the purchase was verified, and matches the remove-ads
                // product ignoring case.
                for (i = 0; i < purchase.getProducts().size(); i++) {
                    if (((String) purchase.getProducts().get(i)).equalsIgnoreCase(this.removeAdsSku)) {
                        // Defaults make a missing field harmless: a missing purchaseState counts
                        // as 1, and a missing acknowledged flag counts as true, which skips the
                        // consume.
                        if (purchaseJson.optInt("purchaseState", 1) != 4 && !purchaseJson.optBoolean("acknowledged", true)) {
                            String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (purchaseToken != null) {
                                ConsumeParams consumeParams = new ConsumeParams();
                                consumeParams.purchaseToken = purchaseToken;
                                BillingClient client = this.billingClient;
                                ButtonClickListener consumeResponseListener = new ButtonClickListener(10);
                                ConsumeParams params = consumeParams;
                                // Each failure branch logs and reads the response code into a
                                // local only, so the caller gets no result; the outcome of a
                                // successful request goes to consumeResponseListener.
                                if (!client.isReady()) {
                                    BillingResult result = BillingResponseCode.SERVICE_DISCONNECTED;
                                    client.logFailure(BillingLogger.createFailureLog(2, 3, result));
                                    int responseCode = result.getResponseCode();
                                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                                    zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                    BillingResult result = BillingResponseCode.INVALID_PURCHASE_TOKEN;
                                    client.logFailure(BillingLogger.createFailureLog(26, 3, result));
                                    int responseCode = result.getResponseCode();
                                } else if (!client.featureSupported) {
                                    BillingResult result = BillingResponseCode.FEATURE_NOT_SUPPORTED;
                                    client.logFailure(BillingLogger.createFailureLog(27, 3, result));
                                    int responseCode = result.getResponseCode();
                                } else if (client.executeAsync(new ConsumeRunnable(client, params, consumeResponseListener, 3), 30000L, new DeferredTask(2, client, consumeResponseListener), client.responseHandler()) == null) {
                                    BillingResult result = client.connectionResult();
                                    client.logFailure(BillingLogger.createFailureLog(25, 3, result));
                                    int responseCode = result.getResponseCode();
                                }
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        }
                    }
                }
            }
            this.listener.onPurchasesUpdated(verifiedPurchases);
        } else {
            // Covers both a non-zero response and a null list that comes with code 0, which is
            // reported as onError(0).
            int responseCode = billingResult.getResponseCode();
            this.listener.onError(responseCode);
        }
    }
}
