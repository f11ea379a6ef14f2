/*
 * Fakes the device's connection state for tests by writing directly into Robolectric's
 * ConnectivityManager shadow, with one call either installing a connected Wi-Fi network or
 * removing it.
 */
package com.utils;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Puts the test device online (a validated internet connection, as AppData.isNetworkAvailable asks
 * for) or offline.
 */
public final class TestNetwork {
    private TestNetwork() {
    }

    public static void set(Context context, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            // Connected Wi-Fi info with subtype 0, marked available.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(cm).setDefaultNetworkActive(true);
            // A check that reads capabilities finds both internet and validated here, not only a
            // connected state.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // This runs after the network info above is set, so the capabilities attach to the
            // network now reported as active.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        } else {
            shadowOf(cm).setDefaultNetworkActive(false);
            // With no active network info, any lookup of it returns null.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }
}
