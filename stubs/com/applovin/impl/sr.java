// Stand-in for AppLovin SDK internal steps (com.applovin.impl.sr) that com.applovin.impl.I1 runs for
// task type 1 (g) and any other type (h). There is no AppLovin SDK here, so the steps do nothing.
package com.applovin.impl;

import com.applovin.impl.sdk.j;

public final class sr {
    private sr() {
    }

    public static void g(j sdk) {
    }

    public static void h(j sdk) {
    }
}
