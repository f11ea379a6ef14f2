/*
 * Holds the views of a layout that the rest of the program reaches through its public fields; it
 * declares no variables or setters.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareInvitePopupBinding extends ViewDataBinding {
  @NonNull
  public final View backImage;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView btnCancelTable;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView exitTable;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView shareInstagram;

  @NonNull
  public final ImageView shareMessenger;

  @NonNull
  public final ImageView shareSnapchat;

  @NonNull
  public final ImageView shareWhatsapp;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView tableCode;

  /**
   * Takes thirteen views but stores nine; layTableInvite, txtOr, txtTheGame and txtWaiting are
   * dropped and cannot be reached through this binding. The parameters are positional and share
   * just three types, so a subclass that passes them out of order still compiles yet binds the
   * wrong views.
   */
  protected ShareInvitePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backImage, com.welritia.mindioffline.MagicTextView layTableInvite,
      com.welritia.mindioffline.MagicTextView btnCancelTable,
      com.welritia.mindioffline.MagicTextView exitTable, ImageView share,
      ImageView shareInstagram, ImageView shareMessenger, ImageView shareSnapchat,
      ImageView shareWhatsapp, com.welritia.mindioffline.MagicTextView tableCode,
      com.welritia.mindioffline.MagicTextView txtOr, com.welritia.mindioffline.MagicTextView txtTheGame,
      com.welritia.mindioffline.MagicTextView txtWaiting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.btnCancelTable = btnCancelTable;
    this.exitTable = exitTable;
    this.share = share;
    this.shareInstagram = shareInstagram;
    this.shareMessenger = shareMessenger;
    this.shareSnapchat = shareSnapchat;
    this.shareWhatsapp = shareWhatsapp;
    this.tableCode = tableCode;
  }
}
