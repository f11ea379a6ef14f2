/*
 * Declares a row binding's public view fields and its two bindable inputs, a ModelPublicTable and
 * a RecyclerListener, leaving their setters to the implementing class.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PublicTableItemBinding extends ViewDataBinding {
  @NonNull
  public final com.welritia.mindioffline.MagicTextView betAmt;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView btnJoinTable;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView playMode;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView tableName;

  @NonNull
  public final com.welritia.mindioffline.MagicTextView tblPoint;

  /**
   * Written by the subclass setters and read by the subclass when the join button is clicked.
   */
  @Bindable
  protected com.melsatro.ModelPublicTable mData;

  @Bindable
  protected com.melsatro.RecyclerListener mRecyclerClickListener;

  /**
   * Receives eight views but keeps only five; imgCoin, onlinePlayer and questFrm reach this
   * constructor without being stored, so callers cannot reach them through this binding.
   */
  protected PublicTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.welritia.mindioffline.MagicTextView betAmt,
      com.welritia.mindioffline.MagicTextView btnJoinTable, android.widget.ImageView imgCoin,
      com.welritia.mindioffline.MagicTextView onlinePlayer,
      com.welritia.mindioffline.MagicTextView playMode, android.widget.ImageView questFrm,
      com.welritia.mindioffline.MagicTextView tableName,
      com.welritia.mindioffline.MagicTextView tblPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betAmt = betAmt;
    this.btnJoinTable = btnJoinTable;
    this.playMode = playMode;
    this.tableName = tableName;
    this.tblPoint = tblPoint;
  }

  public abstract void setData(@Nullable com.melsatro.ModelPublicTable Data);

  public abstract void setRecyclerClickListener(
      @Nullable com.melsatro.RecyclerListener RecyclerClickListener);
}
