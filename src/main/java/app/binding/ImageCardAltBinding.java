/*
 * Binds a layout with no expressions. mapBindings fills six slots using sViewsWithIds, and the
 * constructor passes slot 0 as the ConstraintLayout, plus three ImageViews and two MagicTextViews,
 * to ImageCardAltBindingBase. It then clears rootLayout's tag, sets dirty bit 4 and requests a
 * rebind; executeBindings just resets mDirtyFlags under the lock, which turns hasPendingBindings
 * false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class ImageCardAltBinding extends ImageCardAltBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Differs from ImageCardBinding's map only in the first two keys; slots 3 to 5 use the
        // same keys in both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362020, 1);
        sViewsWithIds.put(2131362021, 2);
        sViewsWithIds.put(2131363549, 3);
        sViewsWithIds.put(2131362785, 4);
        sViewsWithIds.put(2131363899, 5);
    }

    public ImageCardAltBinding(View root) {
        this(root, mapBindings(root, 6, sViewsWithIds));
    }

    private ImageCardAltBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0], (MagicTextView) bindings[3], (MagicTextView) bindings[5]);
        mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
