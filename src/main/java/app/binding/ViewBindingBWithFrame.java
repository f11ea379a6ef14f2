/*
 * Builds a binding from an inflated root. The public constructor resolves 20 slots through
 * mapBindings and VIEW_IDS. The private one passes five slots to FrameBindingBase, casts the rest,
 * clears two layout tags and sets the root tag, then raises the dirty flag before requesting a
 * rebind. executeBindings only clears that flag, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;
import com.utils.CircularImageView;

public final class ViewBindingBWithFrame extends FrameBindingBase {
  /**
   * Gives slot numbers 2 to 19 to the keys that mapBindings resolves; slots 0 and 1 have no key
   * here but are still read as ConstraintLayouts.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The initializer runs only after FrameBindingBase's constructor returns, so the field is 0
   * during that constructor and holds -1 only until the private constructor sets it to 1.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131363356, 2);
    VIEW_IDS.put(2131363357, 3);
    VIEW_IDS.put(2131363358, 4);
    VIEW_IDS.put(2131363559, 5);
    VIEW_IDS.put(2131363560, 6);
    VIEW_IDS.put(2131363561, 7);
    VIEW_IDS.put(2131362321, 8);
    VIEW_IDS.put(2131362785, 9);
    VIEW_IDS.put(2131362750, 10);
    VIEW_IDS.put(2131361876, 11);
    VIEW_IDS.put(2131363783, 12);
    VIEW_IDS.put(2131364213, 13);
    VIEW_IDS.put(2131363536, 14);
    VIEW_IDS.put(2131363537, 15);
    VIEW_IDS.put(2131363538, 16);
    VIEW_IDS.put(2131363719, 17);
    VIEW_IDS.put(2131362669, 18);
    VIEW_IDS.put(2131364034, 19);
  }

  public ViewBindingBWithFrame(View _root) {
    // Two constructors are needed because the slot array must exist before super can receive its
    // entries; a length of 20 covers slots 0 to 19.
    this(_root, mapBindings(_root, 20, VIEW_IDS));
  }

  private ViewBindingBWithFrame(View _root, Object[] bindings) {
    // Each slot from 0 to 19 is cast exactly once in this constructor, so a view of the wrong type
    // anywhere in the layout throws ClassCastException during construction.
    super(_root, ((ConstraintLayout) bindings[0]), ((FrameLayout) bindings[18]),
        ((View) bindings[2]), ((View) bindings[3]), ((View) bindings[4]));
    // The remaining views are only type-checked, not kept.
    ImageView imageView11 = (ImageView) bindings[11];
    MagicTextView magicText8 = (MagicTextView) bindings[8];
    ImageView imageView10 = (ImageView) bindings[10];
    ImageView imageView9 = (ImageView) bindings[9];
    ImageView imageView14 = (ImageView) bindings[14];
    ImageView imageView15 = (ImageView) bindings[15];
    ImageView imageView16 = (ImageView) bindings[16];
    ImageView imageView5 = (ImageView) bindings[5];
    CircularImageView circularImage6 = (CircularImageView) bindings[6];
    MagicTextView magicText7 = (MagicTextView) bindings[7];
    ImageView imageView17 = (ImageView) bindings[17];
    TextViewWithImages textWithImages12 = (TextViewWithImages) bindings[12];
    MagicTextView magicText19 = (MagicTextView) bindings[19];
    ImageView imageView13 = (ImageView) bindings[13];
    // holderItemParentLayout is slot 0, so this line and the next clear the tags of slots 0 and 1.
    this.holderItemParentLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    setRootTag(_root);
    synchronized (this) {
      // Marks a bind as pending before requestRebind, so hasPendingBindings reads true until
      // executeBindings clears the flag.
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
