/*
 * Builds a binding from an inflated root: 9 slots come from mapBindings and VIEW_IDS, and slots 8,
 * 2 and 4 go to EditBindingBase. The others are cast and dropped, slot 0's tag is cleared, and the
 * dirty flag is set to 1 before a rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.welritia.mindioffline.MagicTextView;

public final class ViewBindingH extends EditBindingBase {
  /**
   * Assigns slots 1 to 8, so the array length of 9 passed to mapBindings covers indices 0 to 8.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131362017, 1);
    VIEW_IDS.put(2131362354, 2);
    VIEW_IDS.put(2131363901, 3);
    VIEW_IDS.put(2131362594, 4);
    VIEW_IDS.put(2131362717, 5);
    VIEW_IDS.put(2131362792, 6);
    VIEW_IDS.put(2131363335, 7);
    VIEW_IDS.put(2131362194, 8);
  }

  public ViewBindingH(View _root) {
    this(_root, mapBindings(_root, 9, VIEW_IDS));
  }

  private ViewBindingH(View _root, Object[] bindings) {
    super(_root,
        ((MagicTextView) bindings[8]),
        ((ImageView) bindings[2]),
        ((EditText) bindings[4]));
    // The remaining views are only type-checked, not kept.
    ImageView imageView1 = (ImageView) bindings[1];
    // Group is a ConstraintLayout helper and a View subclass, which is why it can occupy slot 5.
    Group group5 = (Group) bindings[5];
    ImageView imageView6 = (ImageView) bindings[6];
    MagicTextView magicText7 = (MagicTextView) bindings[7];
    MagicTextView magicText3 = (MagicTextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized (this) {
      // Replaces the -1 initializer with 1, so hasPendingBindings is true until executeBindings
      // resets the flag to 0.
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
