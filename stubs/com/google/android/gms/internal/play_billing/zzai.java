// Stand-in for Google Play Billing internals (com.google.android.gms.internal.play_billing.zzai, its immutable list).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzai {
    private zzai() {
    }

    /** the empty list */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
