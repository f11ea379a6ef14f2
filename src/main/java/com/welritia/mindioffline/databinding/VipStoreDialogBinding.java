/*
 * Holds the views of the VIP store item dialog, each handed in through the constructor, and keeps
 * a dirty-flag word. hasPendingBindings reports that word and executeBindings resets it. Both
 * methods lock on the binding, so a check and a reset on different threads see one consistent
 * value. No view is updated from data when bindings execute; only the flag changes.
 */
package com.welritia.mindioffline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.R;

import ui.databinding.BaseBinding;

/**
 * Binding of vip_store_dialog, the VIP store's "set this item" dialog: the item type title, the
 * badge count, the two prices, the three apply buttons, the watch-video and close buttons and the
 * purchased count. The layout's views carry the ids in VIEW_IDS.
 */
public final class VipStoreDialogBinding extends BaseBinding {
    /**
     * Maps each layout id to a slot number; the numbers skip values such as 4, 7 and 8, which no
     * id maps to here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.apply_local_badge, 2);
        VIEW_IDS.put(R.id.watch_video_button, 3);
        VIEW_IDS.put(R.id.close_button, 5);
        VIEW_IDS.put(R.id.apply_local_badge_5m, 6);
        VIEW_IDS.put(R.id.three, 9);
        VIEW_IDS.put(R.id.t_chips_val, 10);
        VIEW_IDS.put(R.id.count_text, 11);
        VIEW_IDS.put(R.id.apply_local_badge_always, 12);
        VIEW_IDS.put(R.id.value_badge, 15);
        VIEW_IDS.put(R.id.t_chips_val_5m, 16);
    }

    public final MagicTextView tChipsVal;
    public final MagicTextView tChipsVal5M;
    public final MagicTextView three;
    public final MagicTextView valueBadge;
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final MagicTextView watchVideoButton;
    public final View applyLocalBadge;
    public final View applyLocalBadge5M;
    public final View applyLocalBadgeAlways;
    public final TextView countText;
    /**
     * Non-zero means a binding is pending; it is read and cleared to 0 under the same lock on this
     * binding.
     */
    public long mDirtyFlags;

    /**
     * Stores each view as given, with no lookup by id, so the caller must pass the views that
     * match the layout in this parameter order.
     */
    public VipStoreDialogBinding(View root, MagicTextView tChipsVal, MagicTextView tChipsVal5M, MagicTextView three,
            MagicTextView valueBadge, ImageView closeButton, ConstraintLayout rootLayout, MagicTextView watchVideoButton,
            View applyLocalBadge, View applyLocalBadge5M, View applyLocalBadgeAlways, TextView countText) {
        super(root, 0, null);
        this.tChipsVal = tChipsVal;
        this.tChipsVal5M = tChipsVal5M;
        this.three = three;
        this.valueBadge = valueBadge;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.watchVideoButton = watchVideoButton;
        this.applyLocalBadge = applyLocalBadge;
        this.applyLocalBadge5M = applyLocalBadge5M;
        this.applyLocalBadgeAlways = applyLocalBadgeAlways;
        this.countText = countText;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this reset, hasPendingBindings answers false until a flag is set again.
            mDirtyFlags = 0;
        }
    }
}
