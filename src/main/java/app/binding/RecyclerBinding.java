/*
 * Binds a layout with no expressions. mapBindings fills three slots: slot 0 becomes rootLayout,
 * and keyed slots 1 and 2 become the ImageView and RecyclerView handed to ListBindingBase. The
 * constructor then clears rootLayout's tag, sets dirty bit 2 and requests a rebind, whose pass
 * does no more than reset the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends ListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362747, 1);
        sViewsWithIds.put(2131363592, 2);
    }

    public RecyclerBinding(View root) {
        // Three slots: index 0 plus the two keyed indices, 1 and 2.
        this(root, mapBindings(root, 3, sViewsWithIds));
    }

    private RecyclerBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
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
