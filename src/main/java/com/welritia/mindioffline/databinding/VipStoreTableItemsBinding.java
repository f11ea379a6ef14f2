/*
 * Wraps one table row of the VIP store: the views go to the RecyclerItemState constructor in the
 * order they arrive, and the root is tagged with this binding. A dirty-flag word backs
 * hasPendingBindings and is reset by executeBindings, both under a lock on this object.
 */
package com.welritia.mindioffline.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.R;

import app.binding.RecyclerItemState;

/**
 * Binding of vip_store_table_items, one table row of the VIP store. The layout's root is the container; its views carry
 * the ids in VIEW_IDS (slots 1 to 6).
 */
public final class VipStoreTableItemsBinding extends RecyclerItemState {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.frame_view, 1);
        VIEW_IDS.put(R.id.image_view, 2);
        VIEW_IDS.put(R.id.table_view, 3);
        VIEW_IDS.put(R.id.count_text, 4);
        VIEW_IDS.put(R.id.badge_icon, 5);
        VIEW_IDS.put(R.id.label_text, 6);
    }

    /**
     * Non-zero while a binding is pending; executeBindings sets it back to 0, after which
     * hasPendingBindings answers false.
     */
    public long mDirtyFlags;

    public VipStoreTableItemsBinding(View root, ImageView badgeIcon, ConstraintLayout container, MagicTextView countText, ImageView frameView,
            ImageView imageView, ImageView tableView, MagicTextView labelText) {
        super(root, badgeIcon, container, countText, frameView, imageView, tableView, labelText);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
