package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of a badge row of the store: badge picture, buy button with its text, and the purchased tick and time left.
 */
public abstract class ImageCardAltBindingBase extends BaseBinding {
    public final ImageView badgeImage;
    public final ImageView buyButton;
    public final ImageView checkIcon;
    public final ConstraintLayout rootLayout;
    public final MagicTextView buyText;
    public final MagicTextView timeLeftText;

    public ImageCardAltBindingBase(View root, ImageView badgeImage, ImageView buyButton, ImageView checkIcon, ConstraintLayout rootLayout, MagicTextView buyText, MagicTextView timeLeftText) {
        super(root, 0, null);
        this.badgeImage = badgeImage;
        this.buyButton = buyButton;
        this.checkIcon = checkIcon;
        this.rootLayout = rootLayout;
        this.buyText = buyText;
        this.timeLeftText = timeLeftText;
    }
}
