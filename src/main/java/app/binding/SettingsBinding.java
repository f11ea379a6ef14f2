/*
 * Binds a layout through VipStoreBinding. mapBindings fills 13 slots, and the constructor passes
 * nine of them by position, clears the tags of rootLayout and six clickable views, builds
 * callbacks 1 to 6 and sets dirty bit 4. The first binding pass attaches those callbacks, and
 * clicks then arrive at _internalCallbackOnClick with their callback id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.MagicTextView;

import com.welritia.mindioffline.generated.callback.OnClickListener;

public final class SettingsBinding extends VipStoreBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    public long mDirtyFlags;

    static {
        // Keys fill slots 7 to 12; slots 1 to 6 have no key and are still read by the constructor,
        // as one ImageView and five MagicTextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362321, 7);
        sViewsWithIds.put(2131362785, 8);
        sViewsWithIds.put(2131363901, 9);
        sViewsWithIds.put(2131362850, 10);
        sViewsWithIds.put(2131362747, 11);
        sViewsWithIds.put(2131363593, 12);
    }

    public SettingsBinding(View root) {
        // 13 is one more than the highest slot, 12.
        this(root, mapBindings(root, 13, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Order must match the VipStoreBinding constructor. Five arguments are MagicTextView,
        // so a swap still compiles.
        super(root, (MagicTextView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[12], (MagicTextView) bindings[2], (MagicTextView) bindings[3], (MagicTextView) bindings[4], (MagicTextView) bindings[5], (MagicTextView) bindings[6]);
        mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarTab.setTag(null);
        this.badgeTab.setTag(null);
        this.cardTab.setTag(null);
        this.tableTab.setTag(null);
        this.themeTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        synchronized (this) {
            // Bit 4 is the one executeBindings tests before attaching listeners; other bits do
            // nothing there beyond making hasPendingBindings true.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock, so a bit set by another thread is either
            // seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callback ids by view: actionButton 1, avatarTab 2, badgeTab 3, cardTab 4, tableTab 5,
        // themeTab 6. Flag 4 is set only in the constructor, so this runs once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.avatarTab.setOnClickListener(mCallback2);
            this.badgeTab.setOnClickListener(mCallback3);
            this.cardTab.setOnClickListener(mCallback4);
            this.tableTab.setOnClickListener(mCallback5);
            this.themeTab.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {}
}
