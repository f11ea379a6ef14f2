/*
 * Declares a view holder for a popup layout. A subclass passes eight views by position, and three
 * of them are kept as public final fields: the join button, the close image and the code EditText.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.MagicTextView;

public abstract class JoinTableEnterCodePopupBinding extends ViewDataBinding {
  @NonNull
  public final MagicTextView btnJoin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText enterCode;

  /**
   * Arguments are matched by position, so a subclass must pass the eight views in exactly this
   * order.
   */
  protected JoinTableEnterCodePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, MagicTextView btnJoin, ImageView close,
      EditText enterCode, Group grpInvalid, ImageView imgInvalid, MagicTextView message,
      MagicTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.close = close;
    this.enterCode = enterCode;
  }
}
