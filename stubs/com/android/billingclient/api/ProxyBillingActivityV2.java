// Stand-in for Google Play Billing (com.android.billingclient.api.ProxyBillingActivityV2): the library's screen that
// hands an external offer dialog's answer back to the billing client through a ResultReceiver (f).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver f;
}
