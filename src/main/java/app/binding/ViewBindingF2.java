/*
 * Builds a binding from an inflated root: 20 slots come from mapBindings and VIEW_IDS, and slots
 * 18, 2, 3, 17 and 19 go to TextBindingBase. The rest are cast and dropped, slot 0's tag is
 * cleared, and the dirty flag is raised before a rebind is requested. executeBindings and
 * hasPendingBindings only clear and test that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;

public final class ViewBindingF2 extends TextBindingBase {
  /**
   * Assigns slots 1 to 19; slot 0 has no key and is read only so that its tag can be cleared.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The field is still 0 while TextBindingBase's constructor runs, because this initializer takes
   * effect only after that constructor returns.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131362644, 1);
    VIEW_IDS.put(2131362643, 2);
    VIEW_IDS.put(2131363613, 3);
    VIEW_IDS.put(2131363949, 4);
    VIEW_IDS.put(2131363570, 5);
    VIEW_IDS.put(2131363673, 6);
    VIEW_IDS.put(2131363674, 7);
    VIEW_IDS.put(2131363675, 8);
    VIEW_IDS.put(2131363676, 9);
    VIEW_IDS.put(2131363677, 10);
    VIEW_IDS.put(2131363709, 11);
    VIEW_IDS.put(2131362772, 12);
    VIEW_IDS.put(2131362773, 13);
    VIEW_IDS.put(2131362774, 14);
    VIEW_IDS.put(2131362775, 15);
    VIEW_IDS.put(2131362776, 16);
    VIEW_IDS.put(2131364105, 17);
    VIEW_IDS.put(2131362642, 18);
    VIEW_IDS.put(2131364211, 19);
  }

  public ViewBindingF2(View _root) {
    // 20 is one more than the highest slot, 19, so the array covers every index cast in the
    // private constructor.
    this(_root, mapBindings(_root, 20, VIEW_IDS));
  }

  private ViewBindingF2(View _root, Object[] bindings) {
    // Each slot from 0 to 19 is cast exactly once here or below, so a view of the wrong type at
    // any slot stops construction with ClassCastException.
    super(_root,
        ((ImageView) bindings[18]),
        ((ImageView) bindings[2]),
        ((TextViewWithImages) bindings[3]),
        ((TextView) bindings[17]),
        ((MagicTextView) bindings[19]));
    // The remaining views are only type-checked, not kept.
    ImageView imageView1 = (ImageView) bindings[1];
    ImageView imageView12 = (ImageView) bindings[12];
    ImageView imageView13 = (ImageView) bindings[13];
    ImageView imageView14 = (ImageView) bindings[14];
    ImageView imageView15 = (ImageView) bindings[15];
    ImageView imageView16 = (ImageView) bindings[16];
    ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
    MagicTextView magicText6 = (MagicTextView) bindings[6];
    MagicTextView magicText7 = (MagicTextView) bindings[7];
    MagicTextView magicText8 = (MagicTextView) bindings[8];
    MagicTextView magicText9 = (MagicTextView) bindings[9];
    MagicTextView magicText10 = (MagicTextView) bindings[10];
    // Slot 11 must be a SeekBar; it is the only slot cast to that type.
    SeekBar seekBar11 = (SeekBar) bindings[11];
    ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized (this) {
      // Set to 1 before requestRebind, so pending work is visible through hasPendingBindings until
      // executeBindings clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
