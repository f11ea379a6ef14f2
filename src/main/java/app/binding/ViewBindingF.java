/*
 * Binding handed its root and seven views already resolved and passed unchanged to
 * TableViewHolder; it adds only a dirty flag, which executeBindings clears and hasPendingBindings
 * tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class ViewBindingF extends TableViewHolder {
  /**
   * Uses the same slot numbers 1 to 6 as ViewBindingD; the keys for slots 4, 5 and 6 are identical
   * there, while slots 1 to 3 use different keys.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Left at 0 by the constructor.
   */
  public long dirtyFlags;

  static {
    VIEW_IDS.put(2131363889, 1);
    VIEW_IDS.put(2131363890, 2);
    VIEW_IDS.put(2131363891, 3);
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

  public ViewBindingF(
      View view,
      ImageView itemLayout,
      ConstraintLayout itemClick,
      MagicTextView ItemsTxt,
      ImageView llBtnStartLoveCard,
      ImageView llDetailCARDLBatteryOne,
      ImageView llDetailCARDLBatteryTwo,
      MagicTextView llDetailCardLBatteryRet) {
    super(view, itemLayout, itemClick, ItemsTxt, llBtnStartLoveCard, llDetailCARDLBatteryOne,
        llDetailCARDLBatteryTwo, llDetailCardLBatteryRet);
  }
}
