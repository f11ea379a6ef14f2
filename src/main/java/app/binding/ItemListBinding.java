/*
 * Binds a list row whose second label forwards taps. The constructor maps nine slots, passes five
 * labels to ItemBindingBase, creates callback id 1 and marks bit 4 dirty. The first
 * executeBindings that sees bit 4 attaches that callback to panelLabel2, and a tap then reaches
 * _internalCallbackOnClick, which hands mList to mClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;
import com.melsatro.ModelPublicTable;
import com.melsatro.RecyclerListener;

import com.welritia.mindioffline.generated.callback.OnClickListener;

public final class ItemListBinding extends ItemBindingBase implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    public final OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363577, 2);
        sViewsWithIds.put(2131363824, 3);
        sViewsWithIds.put(2131362785, 4);
        sViewsWithIds.put(2131362035, 5);
        sViewsWithIds.put(2131363858, 6);
        sViewsWithIds.put(2131363535, 7);
        sViewsWithIds.put(2131363479, 8);
    }

    public ItemListBinding(View root) {
        this(root, mapBindings(root, 9, sViewsWithIds));
    }

    private ItemListBinding(View root, Object[] bindings) {
        // Slot 1 has no key in sViewsWithIds yet becomes panelLabel2, the label that gets the
        // click listener; the others come from keyed slots 3, 5, 6 and 7.
        super(root, (MagicTextView) bindings[5], (MagicTextView) bindings[1], (MagicTextView) bindings[7], (MagicTextView) bindings[3], (MagicTextView) bindings[6]);
        mDirtyFlags = -1L;
        this.panelLabel2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 4L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a bit set by another thread between
            // the read and the reset is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.panelLabel2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read once into locals; sourceId is ignored because this binding creates
        // a single callback.
        final RecyclerListener recyclerListener = mClick;
        final ModelPublicTable model = mList;
        if (recyclerListener != null) {
            recyclerListener.onTableClick(model);
        }
    }
}
