// Stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzb): the billing library's
// logging helpers and the reading of a billing result from an activity result Intent.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzb {
    private zzb() {
    }

    /** verbose log */
    public static void zzj(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** warning log */
    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** warning log with the error */
    public static void zzl(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    /** The billing result an activity returned: RESPONSE_CODE and DEBUG_MESSAGE of its extras. */
    public static BillingResult zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) return new BillingResult(6, "An internal error occurred.");
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 6;
        return new BillingResult(responseCode, extras.getString("DEBUG_MESSAGE", ""));
    }
}
