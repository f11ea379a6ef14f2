/*
 * Wraps CardItemBinding with views passed in directly rather than found by mapBindings, so its
 * constructor sets no dirty bits and requests no rebind. mDirtyFlags stays at its default 0 unless
 * other code writes it, which keeps hasPendingBindings false, and executeBindings only resets it
 * to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class SplashBinding extends CardItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362268, 1);
        sViewsWithIds.put(2131362269, 2);
        sViewsWithIds.put(2131362270, 3);
        sViewsWithIds.put(2131362041, 4);
        sViewsWithIds.put(2131363549, 5);
        sViewsWithIds.put(2131362785, 6);
        sViewsWithIds.put(2131363899, 7);
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;

    }

    /**
     * The eight views after the root must come in the order CardItemBinding's constructor expects;
     * several share a type, so a swap still compiles.
     */
    public SplashBinding(
            View root,
            View playTimeView,
            ImageView background,
            ImageView follow,
            ImageView mindi,
            ImageView contentImage,
            ConstraintLayout contentLayout,
            MagicTextView contentBackView,
            MagicTextView contentFollow
    ) {
        super(root, playTimeView, background, follow, mindi, contentImage, contentLayout, contentBackView, contentFollow);
    }
}
