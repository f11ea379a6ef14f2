// Stand-in for a library's network-service-discovery helper (renamed here app.nsd.NsdRegistrationHelper) to
// which app.nsd.NsdRegistrationListener reports a failed or renamed registration under its tag. Nothing in
// the app registers a service, so the report is only logged.
package app.nsd;

import android.util.Log;

public final class NsdRegistrationHelper {
    private NsdRegistrationHelper() {
    }

    public static void handleRegistrationFailure(String tag) {
        Log.w("NsdRegistrationHelper", "service registration failed: " + tag);
    }
}
