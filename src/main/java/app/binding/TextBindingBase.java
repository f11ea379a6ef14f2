/*
 * Abstract binding that holds five views of one layout in public final fields, each set once in
 * the constructor and read by subclasses such as ViewBindingF2.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.databinding.BaseBinding;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;

public abstract class TextBindingBase extends BaseBinding {
  public final TextViewWithImages flSettingsBtn;

  public final TextView holderItemAddress;

  public final MagicTextView holderItemBusinessName;

  public final ImageView holderItemImage;

  public final ImageView viewContactImg;

  /**
   * ViewBindingF2 supplies slots 18, 2, 3, 17 and 19 in parameter order, so holderItemImage is
   * slot 18 and holderItemBusinessName is slot 19.
   */
  public TextBindingBase(
      View _root,
      ImageView holderItemImage,
      ImageView viewContactImg,
      TextViewWithImages flSettingsBtn,
      TextView holderItemAddress,
      MagicTextView holderItemBusinessName) {
    super(_root, 0, null);
    this.holderItemImage = holderItemImage;
    this.viewContactImg = viewContactImg;
    this.flSettingsBtn = flSettingsBtn;
    this.holderItemAddress = holderItemAddress;
    this.holderItemBusinessName = holderItemBusinessName;
  }
}
