// Stand-in for an AppLovin SDK internal step (com.applovin.impl.pb) that com.applovin.impl.I1 runs for
// task type 0. There is no AppLovin SDK here, so the step does nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.j;

public final class pb {
    private pb() {
    }

    public static void c(j sdk) {
    }
}
