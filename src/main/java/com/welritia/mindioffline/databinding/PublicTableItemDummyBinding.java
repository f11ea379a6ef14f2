/*
 * Declares a row binding with the same eight constructor views as PublicTableItemBinding, but it
 * keeps none of them and exposes no fields or setters.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PublicTableItemDummyBinding extends ViewDataBinding {
  protected PublicTableItemDummyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welritia.mindioffline.MagicTextView betAmt,
      com.welritia.mindioffline.MagicTextView btnJoinTable, android.widget.ImageView imgCoin,
      com.welritia.mindioffline.MagicTextView onlinePlayer,
      com.welritia.mindioffline.MagicTextView playMode, android.widget.ImageView questFrm,
      com.welritia.mindioffline.MagicTextView tableName,
      com.welritia.mindioffline.MagicTextView tblPoint) {
    // Only the root and the field count reach the superclass.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
