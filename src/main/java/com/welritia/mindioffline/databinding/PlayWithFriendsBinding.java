/*
 * Declares the view holder for a layout with two parallel sets of controls, one plain and one with
 * a Public suffix. Each set has three deck text views, two mode check views, their texts and a
 * deck background. A subclass passes 43 views by position, and the constructor keeps 31 of them as
 * public final fields. Unlike the other holders, this one has a bindable variable, a click handler
 * object, whose setter the subclass must supply.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.MagicTextView;
import com.melsatro.OnButtonClick;

public abstract class PlayWithFriendsBinding extends ViewDataBinding {
  @NonNull
  public final View backView;

  @NonNull
  public final ConstraintLayout betLayout;

  /**
   * A SeekBar held as its plain type, so callers attach their own change listener and read its
   * progress directly.
   */
  @NonNull
  public final SeekBar betSeekbar;

  @NonNull
  public final MagicTextView btnAddBot;

  @NonNull
  public final MagicTextView btnCreateTable;

  @NonNull
  public final MagicTextView btnJoinTable;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicTextView deck1;

  @NonNull
  public final MagicTextView deck1Public;

  @NonNull
  public final MagicTextView deck2;

  @NonNull
  public final MagicTextView deck2Public;

  @NonNull
  public final MagicTextView deck3;

  @NonNull
  public final MagicTextView deck3Public;

  /**
   * Each set of controls has its own Group; a ConstraintLayout Group applies a visibility change
   * to all of its referenced views at once.
   */
  @NonNull
  public final Group grpCreateTable;

  @NonNull
  public final Group grpPublicTable;

  @NonNull
  public final ConstraintLayout mainFrm;

  @NonNull
  public final View modeChkHide;

  @NonNull
  public final View modeChkHidePublic;

  @NonNull
  public final View modeChkKatte;

  @NonNull
  public final View modeChkKattePublic;

  @NonNull
  public final MagicTextView modeHideTxt;

  @NonNull
  public final MagicTextView modeHideTxtPublic;

  @NonNull
  public final MagicTextView modeKatteTxt;

  @NonNull
  public final MagicTextView modeKatteTxtPublic;

  /**
   * A RecyclerView displays no rows until a caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView publicTableList;

  @NonNull
  public final View selectDeckBg;

  @NonNull
  public final View selectDeckBgPublic;

  @NonNull
  public final View selectPriceBg;

  @NonNull
  public final MagicTextView txtBetAmount;

  @NonNull
  public final MagicTextView txtCreateTable;

  @NonNull
  public final MagicTextView txtPublicTable;

  @Bindable
  protected OnButtonClick mOnClickListener;

  /**
   * Forty-three views are matched by position, many of them same-typed MagicTextViews or plain
   * Views, so a swapped pair compiles but binds the wrong view; the subclass must follow this
   * order exactly.
   */
  protected PlayWithFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backView, ConstraintLayout betLayout, SeekBar betSeekbar, MagicTextView btnAddBot,
      MagicTextView btnCreateTable, MagicTextView btnJoinTable, ImageView close,
      MagicTextView deck1, MagicTextView deck1Public, MagicTextView deck2,
      MagicTextView deck2Public, MagicTextView deck3, MagicTextView deck3Public,
      Group grpCreateTable, Group grpPublicTable, ImageView icon, MagicTextView titleCreateTable,
      ConstraintLayout mainFrm, MagicTextView mainFrmTitle, View modeChkHide,
      View modeChkHidePublic, View modeChkKatte, View modeChkKattePublic,
      MagicTextView modeHideTxt, MagicTextView modeHideTxtPublic, MagicTextView modeKatteTxt,
      MagicTextView modeKatteTxtPublic, RecyclerView publicTableList, View selectDeckBg,
      View selectDeckBgPublic, MagicTextView selectPrice, View selectPriceBg,
      ImageView selectPriceIcon, MagicTextView txtBetAmount, MagicTextView txtBetTitle,
      MagicTextView txtCreateTable, MagicTextView txtCreateTableInfo,
      MagicTextView txtCreateTableSubTitle, MagicTextView txtPublicTable,
      MagicTextView txtPublicTableSubTitle, MagicTextView txtPublicTableSubTitle2,
      ImageView view16, ImageView view17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.betLayout = betLayout;
    this.betSeekbar = betSeekbar;
    this.btnAddBot = btnAddBot;
    this.btnCreateTable = btnCreateTable;
    this.btnJoinTable = btnJoinTable;
    this.close = close;
    this.deck1 = deck1;
    this.deck1Public = deck1Public;
    this.deck2 = deck2;
    this.deck2Public = deck2Public;
    this.deck3 = deck3;
    this.deck3Public = deck3Public;
    this.grpCreateTable = grpCreateTable;
    this.grpPublicTable = grpPublicTable;
    this.mainFrm = mainFrm;
    this.modeChkHide = modeChkHide;
    this.modeChkHidePublic = modeChkHidePublic;
    this.modeChkKatte = modeChkKatte;
    this.modeChkKattePublic = modeChkKattePublic;
    this.modeHideTxt = modeHideTxt;
    this.modeHideTxtPublic = modeHideTxtPublic;
    this.modeKatteTxt = modeKatteTxt;
    this.modeKatteTxtPublic = modeKatteTxtPublic;
    this.publicTableList = publicTableList;
    this.selectDeckBg = selectDeckBg;
    this.selectDeckBgPublic = selectDeckBgPublic;
    this.selectPriceBg = selectPriceBg;
    this.txtBetAmount = txtBetAmount;
    this.txtCreateTable = txtCreateTable;
    this.txtPublicTable = txtPublicTable;
  }

  public abstract void setOnClickListener(@Nullable OnButtonClick onClickListener);
}
