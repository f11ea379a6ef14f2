// Stand-in for Google Play Billing: the library's connection to the Play Store billing service (renamed here
// app.badge.BillingServiceConnection). A bound service without the store's billing interface
// (StoreService) leaves billing unavailable.
package app.badge;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClient client;
    public final Object lock = new Object();
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClient client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = binder == null ? null : binder.queryLocalInterface(StoreService.DESCRIPTOR);
        if (client.service != null) {
            client.connectionState = 2;
            client.logEvent(BillingLogger.createSuccessLog(6));
            onSetupFinished(BillingResponseCode.OK);
            return;
        }
        client.connectionState = 0;
        client.service = null;
        client.logFailure(BillingLogger.createFailureLog(42, 6, BillingResponseCode.BILLING_UNAVAILABLE));
        onSetupFinished(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.connectionState = 0;
    }

    /** reports the end of setup to the listener unless the connection was ended meanwhile */
    public void onSetupFinished(BillingResult result) {
        synchronized (lock) {
            if (!disconnected && listener != null) listener.onBillingSetupFinished(result);
        }
    }
}
