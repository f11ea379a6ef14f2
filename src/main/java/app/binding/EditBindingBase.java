/*
 * Abstract binding that keeps three child views of one layout in public final fields, each set
 * once by the constructor and never replaced.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import ui.databinding.BaseBinding;

import com.welritia.mindioffline.MagicTextView;

public abstract class EditBindingBase extends BaseBinding {
  public final EditText contactPhones;

  public final ImageView holderItemDetailViewLayoutToCall;

  public final MagicTextView holderItemMainLayout;

  /**
   * The parameter order differs from the field order; ViewBindingH passes slot 8 as the text view,
   * slot 2 as the image and slot 4 as the edit field.
   */
  public EditBindingBase(
      View _root, MagicTextView holderItemMainLayout, ImageView holderItemDetailViewLayoutToCall, EditText contactPhones) {
    super(_root, 0, null);
    this.holderItemMainLayout = holderItemMainLayout;
    this.holderItemDetailViewLayoutToCall = holderItemDetailViewLayoutToCall;
    this.contactPhones = contactPhones;
  }
}
