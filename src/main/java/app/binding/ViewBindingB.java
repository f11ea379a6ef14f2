/*
 * Binding whose views arrive already resolved: the constructor hands the root and eleven views
 * unchanged to RowContentViews, and the class itself only tracks a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;

public final class ViewBindingB extends RowContentViews {
  /**
   * Maps each key to a slot number from 1 to 16; the tables are per class, so a key may map to a
   * different slot in another binding.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts at 0, and no constructor here raises it, so hasPendingBindings is false unless outside
   * code writes this public field.
   */
  public long dirtyFlags;

  static {
    VIEW_IDS.put(2131363542, 1);
    VIEW_IDS.put(2131364197, 2);
    VIEW_IDS.put(2131363901, 3);
    VIEW_IDS.put(2131362850, 4);
    VIEW_IDS.put(2131362783, 5);
    VIEW_IDS.put(2131364216, 6);
    VIEW_IDS.put(2131363465, 7);
    VIEW_IDS.put(2131362450, 8);
    VIEW_IDS.put(2131362328, 9);
    VIEW_IDS.put(2131362230, 10);
    VIEW_IDS.put(2131364234, 11);
    VIEW_IDS.put(2131364217, 12);
    VIEW_IDS.put(2131363464, 13);
    VIEW_IDS.put(2131362451, 14);
    VIEW_IDS.put(2131362329, 15);
    VIEW_IDS.put(2131362231, 16);
  }

  /**
   * Sets no view values; it only clears the flag under the instance lock.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Any nonzero value counts as pending, negative values included; locking on this makes writes
   * from executeBindings on another thread visible here.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  public ViewBindingB(View view, MagicTextView isUnEncodedValue, MagicTextView cavityLeb,
      MagicTextView contactHeader, MagicTextView ctaButton, ImageView drawableLerft,
      ConstraintLayout main, MagicTextView subText, View view2, View view3, View view4,
      TextView tvBytCard) {
    super(view, isUnEncodedValue, cavityLeb, contactHeader, ctaButton, drawableLerft, main, subText,
        view2, view3, view4, tvBytCard);
  }
}
