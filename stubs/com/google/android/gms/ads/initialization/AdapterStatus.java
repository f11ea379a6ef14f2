// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.AdapterStatus).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
