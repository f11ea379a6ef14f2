package util;

import android.widget.ImageView;

import com.utils.PreferenceManager;

/**
 * Card image choice of the online table: the bundled card back is used unless a VIP card back
 * has been bought and loaded.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static boolean useDefaultImage(ImageView view, int slot) {
        return PreferenceManager.getVipStoreCardsLoadURL().isEmpty();
    }
}
