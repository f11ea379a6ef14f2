/*
 * Binding that receives its root and seven views already resolved and passes them unchanged to
 * RecyclerItemState; its only state of its own is a dirty flag, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class ViewBindingD extends RecyclerItemState {
  /**
   * The keys for slots 4 to 6 match those of ViewBindingF; key 2131362785 is slot 5 here but slot
   * 9 in ViewBindingBWithFrame.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Stays 0 unless outside code sets it, since the constructor never touches it.
   */
  public long dirtyFlags;

  static {
    VIEW_IDS.put(2131363815, 1);
    VIEW_IDS.put(2131363816, 2);
    VIEW_IDS.put(2131363817, 3);
    VIEW_IDS.put(2131363549, 4);
    VIEW_IDS.put(2131362785, 5);
    VIEW_IDS.put(2131363899, 6);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  public ViewBindingD(
      View view,
      ImageView ItemsImg,
      ConstraintLayout ItemsImgLayout,
      MagicTextView ItemsName,
      ImageView btnColorBig,
      ImageView btnColorOne,
      ImageView btnColorTwo,
      MagicTextView ItemsUserId) {
    super(view, ItemsImg, ItemsImgLayout, ItemsName, btnColorBig, btnColorOne, btnColorTwo,
        ItemsUserId);
  }
}
