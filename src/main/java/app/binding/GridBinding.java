/*
 * Binds a layout with no expressions. mapBindings fills fourteen slots using sViewsWithIds, and
 * the constructor hands nine of them to DialogViewHolder by position, clears the
 * ConstraintLayout's tag, sets dirty bit 2 and requests a rebind. hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock, and a binding pass does no more than
 * reset it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class GridBinding extends DialogViewHolder {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362009, 1);
        sViewsWithIds.put(2131362042, 2);
        sViewsWithIds.put(2131364099, 3);
        sViewsWithIds.put(2131363814, 4);
        sViewsWithIds.put(2131364098, 5);
        sViewsWithIds.put(2131363738, 6);
        sViewsWithIds.put(2131363737, 7);
        sViewsWithIds.put(2131363739, 8);
        sViewsWithIds.put(2131363740, 9);
        sViewsWithIds.put(2131363735, 10);
        sViewsWithIds.put(2131364088, 11);
        sViewsWithIds.put(2131362604, 12);
        sViewsWithIds.put(2131362181, 13);
    }

    public GridBinding(View root) {
        this(root, mapBindings(root, 14, sViewsWithIds));
    }

    private GridBinding(View root, Object[] bindings) {
        // Arguments are positional, so reordering these casts hands views to the wrong
        // DialogViewHolder parameters; a slot holding the wrong class fails here with
        // ClassCastException.
        super(root, (View) bindings[1], (MagicTextView) bindings[13], (MagicTextView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[9], (MagicTextView) bindings[4]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 2 keeps hasPendingBindings true until executeBindings resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
