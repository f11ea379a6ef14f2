/*
 * Binds a layout with no expressions. The constructor fills a nine-slot array from the root view
 * and sViewsWithIds, clears the tag of the ConstraintLayout in slot 0, marks bit 1 dirty and asks
 * for a rebind. After that, executeBindings does nothing but reset the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding extends ViewBindingBase {

    /**
     * Pairs each key with a slot index from 1 to 8; slot 0, read as the ConstraintLayout, has no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363577, 1);
        sViewsWithIds.put(2131363824, 2);
        sViewsWithIds.put(2131362785, 3);
        sViewsWithIds.put(2131362035, 4);
        sViewsWithIds.put(2131363858, 5);
        sViewsWithIds.put(2131363535, 6);
        sViewsWithIds.put(2131363479, 7);
        sViewsWithIds.put(2131362195, 8);
    }

    public CardBinding(View root) {
        this(root, mapBindings(root, 9, sViewsWithIds));
    }

    private CardBinding(View root, Object[] bindings) {
        super(root, 0, null);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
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
