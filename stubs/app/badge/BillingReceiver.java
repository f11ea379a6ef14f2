// Stand-in for Google Play Billing: the library's receiver of purchase broadcasts (renamed here
// app.badge.BillingReceiver). The stand-in client never registers it, as no store sends broadcasts.
package app.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BillingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** nothing to unregister: it was never registered */
    public void unregister(Context context) {
    }
}
