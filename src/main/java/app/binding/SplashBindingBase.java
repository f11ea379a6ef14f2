package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of the store's card rows (vip_store_cards_items), in the order the binding passes them.
 */
public abstract class SplashBindingBase extends BaseBinding {
    public final View playTimeView;
    public final ImageView background;
    public final ImageView follow;
    public final ImageView mindi;
    public final ImageView contentImage;
    public final ConstraintLayout rootLayout;
    public final MagicTextView contentBackView;
    public final MagicTextView contentFollow;

    public SplashBindingBase(View root, View playTimeView, ImageView background, ImageView follow, ImageView mindi, ImageView contentImage, ConstraintLayout rootLayout, MagicTextView contentBackView, MagicTextView contentFollow) {
        super(root, 0, null);
        this.playTimeView = playTimeView;
        this.background = background;
        this.follow = follow;
        this.mindi = mindi;
        this.contentImage = contentImage;
        this.rootLayout = rootLayout;
        this.contentBackView = contentBackView;
        this.contentFollow = contentFollow;
    }
}
