/*
 * Logs analytics events through one lazily created FirebaseAnalytics instance, shared across the
 * app by a static singleton. The ad tracker always uses the fixed event name "paid_ad_impression",
 * while sendTrackEvent takes the name from the caller.
 */
package com.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseEvents {
    private FirebaseAnalytics mFirebaseAnalytics;

    private static FireBaseEvents fireBaseEvents;

    private FireBaseEvents(Context context) {

        initFirebaseAnalytics(context);

    }

    public static FireBaseEvents getInstance(Context context) {
        // The context matters only on the first call, and later calls return the existing instance
        // unchanged. The check is not synchronized.
        if (fireBaseEvents == null) {
            fireBaseEvents = new FireBaseEvents(context);
        }
        return fireBaseEvents;
    }


    private void initFirebaseAnalytics(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * Both send methods check this first, so events are dropped rather than sent when the
     * analytics handle is null.
     */
    private boolean isInitialize() {
        return mFirebaseAnalytics != null;
    }


    public void sendAdsTrack(Bundle bundle) {
        if (isInitialize()) {
            mFirebaseAnalytics.logEvent("paid_ad_impression", bundle);
        }
    }

    public void sendTrackEvent(Bundle bundle, @NonNull String eventName) {
        if (isInitialize()) {
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }


}
