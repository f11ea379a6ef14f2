// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus): no mediation
// adapters are present, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
