// Stand-in for Google Play Billing: the library's holder of the purchase receivers and the purchases listener
// (renamed here receivers.BroadcastManager).
package receivers;

import android.content.Context;

import app.badge.BillingReceiver;

public final class BroadcastManager {
    public final Context context;
    public final Object listener;
    public final BillingReceiver primaryReceiver = new BillingReceiver();
    public final BillingReceiver secondaryReceiver = new BillingReceiver();

    public BroadcastManager(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }
}
