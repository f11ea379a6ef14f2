/*
 * Holds final references to one row's views, each stored unchanged from the constructor. The class
 * is abstract, so a concrete subclass supplies the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of a card-back row of the VIP store (vip_store_cards_items): picture, overlay and frame, price label, purchased count and badge.
 */
public abstract class CardItemBinding extends BaseBinding {
    public final View overlayView;
    public final ImageView badgeIcon;
    public final ImageView contentImage;
    public final ImageView frameView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final MagicTextView countText;
    public final MagicTextView labelText;

    /**
     * Arguments are positional and four share the ImageView type, so swapping two of them still
     * compiles but binds the wrong view. The caller's order must match this list.
     */
    public CardItemBinding(View root, View overlayView, ImageView badgeIcon, ImageView contentImage, ImageView frameView, ImageView imageView, ConstraintLayout rootLayout, MagicTextView countText, MagicTextView labelText) {
        // Only the root is handed to BaseBinding, together with 0 and null. The other views stay
        // in this class.
        super(root, 0, null);
        this.overlayView = overlayView;
        this.badgeIcon = badgeIcon;
        this.contentImage = contentImage;
        this.frameView = frameView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.labelText = labelText;
    }
}
