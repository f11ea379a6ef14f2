package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.MagicTextView;

import callback.ClickCallback;
import callback.ClickListener;

public final class SettingsBinding extends SettingsBindingBase implements ClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public final ClickListener mCallback6;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public long mDirtyFlags;

    static {
        // Values 7 to 12 are slots in the 13-entry array from mapBindings; slots 0 to 6 are absent
        // from the table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362321, 7);
        sViewsWithIds.put(2131362785, 8);
        sViewsWithIds.put(2131363901, 9);
        sViewsWithIds.put(2131362850, 10);
        sViewsWithIds.put(2131362747, 11);
        sViewsWithIds.put(2131363593, 12);
    }

    public SettingsBinding(View root) {
        this(root, mapBindings(root, 13, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Order must match the SettingsBindingBase constructor. Five arguments are MagicTextView,
        // so a swap still compiles.
        super(root, (MagicTextView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[12], (MagicTextView) bindings[2], (MagicTextView) bindings[3], (MagicTextView) bindings[4], (MagicTextView) bindings[5], (MagicTextView) bindings[6]);
        mDirtyFlags = -1L;
        this.coverLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.textAdd.setTag(null);
        this.textStore.setTag(null);
        this.titleTheme.setTag(null);
        this.valueTheme.setTag(null);
        this.value_top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the pass survives for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callback ids by view: coverLayout 1, textAdd 2, textStore 3, titleTheme 4, valueTheme 5,
        // value_top 6. Flag 4 is set only in the constructor, so this runs once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.coverLayout.setOnClickListener(mCallback1);
            this.textAdd.setOnClickListener(mCallback2);
            this.textStore.setOnClickListener(mCallback3);
            this.titleTheme.setOnClickListener(mCallback4);
            this.valueTheme.setOnClickListener(mCallback5);
            this.value_top.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {}
}
