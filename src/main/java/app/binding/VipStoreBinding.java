/*
 * Holds final references to the store screen's views, assigned once by the constructor of this
 * abstract class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of the VIP store screen (vip_store): chips text, action button, item list and the five tabs.
 */
public abstract class VipStoreBinding extends BaseBinding {
    public final MagicTextView chipsText;
    public final ImageView actionButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView itemList;
    /**
     * The five tab fields and chipsText are all MagicTextView and are told apart only by their
     * position in the constructor.
     */
    public final MagicTextView avatarTab;
    public final MagicTextView badgeTab;
    public final MagicTextView cardTab;
    public final MagicTextView tableTab;
    public final MagicTextView themeTab;

    /**
     * The five tab parameters are consecutive MagicTextViews, so swapping two compiles but binds
     * one tab's view under another's name.
     */
    public VipStoreBinding(View root, MagicTextView chipsText, ImageView actionButton, ConstraintLayout rootLayout, RecyclerView itemList, MagicTextView avatarTab, MagicTextView badgeTab, MagicTextView cardTab, MagicTextView tableTab, MagicTextView themeTab) {
        // Only the root is passed to BaseBinding, together with 0 and null.
        super(root, 0, null);
        this.chipsText = chipsText;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.avatarTab = avatarTab;
        this.badgeTab = badgeTab;
        this.cardTab = cardTab;
        this.tableTab = tableTab;
        this.themeTab = themeTab;
    }
}
