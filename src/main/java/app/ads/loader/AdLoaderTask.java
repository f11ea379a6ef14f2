/*
 * Runnable that passes its listener to the static b method of one of three ad loader classes,
 * chosen by kind; run makes the call on whichever thread runs the task.
 */
package app.ads.loader;

import com.ironsource.yi;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderTask implements Runnable {
    public final yi listener;
    public final int kind;

    public AdLoaderTask(yi listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 picks the banner loader and 1 the interstitial loader; any other value, negative
        // ones included, picks the rewarded loader.
        switch (kind) {
            case 0:
                BannerAdLoader.b(listener);
                break;
            case 1:
                InterstitialAdLoader.b(listener);
                break;
            default:
                RewardedAdLoader.b(listener);
        }
    }
}
