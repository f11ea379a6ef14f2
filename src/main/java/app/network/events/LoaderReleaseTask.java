/*
 * Runnable that, when built with true, puts ConnectionController into the reconnecting state with
 * the retry count at zero and shows the "Reconnecting..." loader. Built with false, it does
 * nothing.
 */
package app.network.events;

import com.utils.Logger;

public final class LoaderReleaseTask implements Runnable {
    public final boolean showLoader;

    public LoaderReleaseTask(final boolean showLoader) {
        this.showLoader = showLoader;
    }

    @Override
    public void run() {
        if (this.showLoader) {
            Logger.Print("_LOADER_RELEASE : showing loader on connect");
            ConnectionController.reconnecting = true;
            ConnectionController.retryCount = 0;
            ConnectionController.appData.showLoader("Reconnecting...");
        }

    }
}
