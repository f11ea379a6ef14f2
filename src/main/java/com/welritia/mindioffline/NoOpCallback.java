package com.welritia.mindioffline;

import com.facebook.applinks.AppLinkData;
import com.utils.OnDialogClick;

/**
 * App callbacks that do nothing, chosen by kind: 0 is the splash's
 * deferred app-link handler, 18 the OK button of the chips store's message dialog.
 */
public final class NoOpCallback implements AppLinkData.CompletionHandler, OnDialogClick {
    public final int kind;

    public NoOpCallback(int kind) {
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
