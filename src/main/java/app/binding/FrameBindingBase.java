/*
 * Abstract binding that holds five views of one layout in public final fields, each set once in
 * the constructor; ViewBindingBWithFrame supplies them from its slot array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.databinding.BaseBinding;

public abstract class FrameBindingBase extends BaseBinding {
  public final View holderItemBusinessName;

  public final FrameLayout holderItemDetailViewLayout;

  public final View holderItemImage;

  public final ConstraintLayout holderItemParentLayout;

  public final View nameIconSmall;

  /**
   * ViewBindingBWithFrame passes slot 0 as the parent layout, slot 18 as the frame, and slots 2, 3
   * and 4 as the three plain views, in that argument order.
   */
  public FrameBindingBase(
      View _root,
      ConstraintLayout holderItemParentLayout,
      FrameLayout holderItemDetailViewLayout,
      View holderItemBusinessName,
      View holderItemImage,
      View nameIconSmall) {
    super(_root, 0, null);
    this.holderItemParentLayout = holderItemParentLayout;
    this.holderItemDetailViewLayout = holderItemDetailViewLayout;
    this.holderItemBusinessName = holderItemBusinessName;
    this.holderItemImage = holderItemImage;
    this.nameIconSmall = nameIconSmall;
  }
}
