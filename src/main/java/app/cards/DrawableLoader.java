package app.cards;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

/** Sets an image found by its resource name, e.g. "card_k_9" of type "drawable". */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static void setImageByName(Context context, Resources resources, String name, String type, ImageView view) {
        view.setImageResource(resources.getIdentifier(name, type, context.getPackageName()));
    }
}
