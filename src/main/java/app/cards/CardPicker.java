package app.cards;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.ImageView;

/**
 * Sets a card face on an image view from the drawable named by the caller (e.g. "card_k_5"),
 * looked up by name in the app's package.
 */
public final class CardPicker {

    private CardPicker() {
    }

    public static void setCardImage(Activity activity, Resources resources, String name, String type, ImageView view) {
        int id = resources.getIdentifier(name, type, activity.getPackageName());
        if (id != 0) {
            view.setImageResource(id);
        }
    }

    public static void loadDrawable(Activity activity, Resources resources, String name, String type, ImageView view) {
        int id = resources.getIdentifier(name, type, activity.getPackageName());
        if (id != 0) {
            view.setBackgroundResource(id);
        }
    }
}
