// Stand-in for the Facebook App Links client (com.facebook.applinks.AppLinkData of facebook-applinks,
// which is not served here; facebook-core is). There is no Facebook service to ask, so a deferred
// app link is never found: the handler is told "no link" (null) at once.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private AppLinkData() {
    }

    public static void fetchDeferredAppLinkData(Context context, String applicationId, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return null;
    }
}
