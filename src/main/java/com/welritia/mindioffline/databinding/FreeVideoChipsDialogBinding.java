/*
 * Declares a view holder for a dialog layout whose subclass finds nineteen views and passes them
 * by position to the protected constructor. Five of them are kept as public final fields for
 * callers; the class declares no binding variables.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;

public abstract class FreeVideoChipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView freeChipBtnVideoWatch;

  @NonNull
  public final ImageView freeChipClose;

  @NonNull
  public final TextViewWithImages rewardtxt;

  @NonNull
  public final TextView txtWatchAgain;

  @NonNull
  public final MagicTextView videoCount;

  /**
   * Arguments are matched by position. Several neighbours share a type, such as the five
   * ImageViews img100 to img800 and the five MagicTextViews rs100 to rs800, so a subclass that
   * swaps two still compiles but binds the wrong view.
   */
  protected FreeVideoChipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView freeChipBtnVideoWatch, ImageView freeChipClose, ImageView freeChipMain,
      ImageView img100, ImageView img200, ImageView img400, ImageView img600, ImageView img800,
      ConstraintLayout progressMain, TextViewWithImages rewardtxt, MagicTextView rs100,
      MagicTextView rs200, MagicTextView rs400, MagicTextView rs600, MagicTextView rs800,
      SeekBar seekbar, ConstraintLayout toppart, TextView txtWatchAgain, MagicTextView videoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeChipBtnVideoWatch = freeChipBtnVideoWatch;
    this.freeChipClose = freeChipClose;
    this.rewardtxt = rewardtxt;
    this.txtWatchAgain = txtWatchAgain;
    this.videoCount = videoCount;
  }
}
