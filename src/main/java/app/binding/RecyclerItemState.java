/*
 * Holds final references to one row's views, fixed in the constructor of this abstract class. A
 * subclass supplies them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.welritia.mindioffline.MagicTextView;

import ui.databinding.BaseBinding;

/**
 * Views of a table row of the VIP store (vip_store_table_items): table picture and frame, price label, purchased count and badge.
 */
public abstract class RecyclerItemState extends BaseBinding {
    public final ImageView badgeIcon;
    public final ConstraintLayout container;
    public final MagicTextView countText;
    public final ImageView frameView;
    public final ImageView imageView;
    /**
     * tableView and imageView are both ImageView fields, told apart only by their constructor
     * position.
     */
    public final ImageView tableView;
    public final MagicTextView labelText;

    /**
     * badgeIcon, frameView, imageView and tableView are all ImageView, so passing them out of
     * order compiles but binds the wrong picture.
     */
    public RecyclerItemState(View root, ImageView badgeIcon, ConstraintLayout container, MagicTextView countText, ImageView frameView, ImageView imageView, ImageView tableView, MagicTextView labelText) {
        super(root, 0, null);
        this.badgeIcon = badgeIcon;
        this.container = container;
        this.countText = countText;
        this.frameView = frameView;
        this.imageView = imageView;
        this.tableView = tableView;
        this.labelText = labelText;
    }
}
