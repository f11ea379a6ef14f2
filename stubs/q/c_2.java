// Stand-in for the Custom Tabs client's callback holder (androidx.browser CustomTabsClient's
// callback wrapper, shrunk to q.c_2). androidx.browser is not served and the app opens no custom
// tab; only what com.welritia.mindioffline.DeferredTask kind 1 reads is here: the app's callback c,
// to which the relationship-validation result is handed on.
package q;

import android.net.Uri;
import android.os.Bundle;

public final class c_2 {
    /** The CustomTabsCallback part DeferredTask kind 1 calls. */
    public interface Callback {
        void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras);
    }

    public final Callback c;

    public c_2(Callback c) {
        this.c = c;
    }
}
