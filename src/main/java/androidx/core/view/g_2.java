package androidx.core.view;

import com.facebook.applinks.AppLinkData;
import com.utils.OnDialogClick;

/**
 * App callbacks that the shrinker merged under this name, chosen by kind: 0 is the splash's
 * deferred app-link handler, 18 the OK button of the chips store's message dialog.
 */
public final class g_2 implements AppLinkData.CompletionHandler, OnDialogClick {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0. The fetch is made so the install is attributed; the app reads nothing from the link.
     */
    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
    }

    /**
     * Kind 18. The dialog closes itself; the button has nothing more to do.
     */
    @Override
    public void onClick() {
    }
}
