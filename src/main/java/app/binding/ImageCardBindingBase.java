/*
 * Stores final references to one row's views, set once by the constructor. The class is abstract,
 * so a subclass creates it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of a store item row (vip_store_avatar_items): picture, price label and the purchased count and badge.
 */
public abstract class ImageCardBindingBase extends BaseBinding {
    public final ImageView badgeIcon;
    public final ImageView imageView;
    public final ImageView overlayView;
    public final ConstraintLayout rootLayout;
    public final MagicTextView countText;
    public final MagicTextView labelText;

    /**
     * The three ImageView and two MagicTextView parameters share types, so their positional order
     * must match the caller's, or views are silently swapped.
     */
    public ImageCardBindingBase(View root, ImageView badgeIcon, ImageView imageView, ImageView overlayView, ConstraintLayout rootLayout, MagicTextView countText, MagicTextView labelText) {
        // Only the root is handed to BaseBinding.
        super(root, 0, null);
        this.badgeIcon = badgeIcon;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.labelText = labelText;
    }
}
