/*
 * Declares a view holder for a dashboard layout. A subclass finds every view in the inflated tree
 * and hands them all, in a fixed order, to the protected constructor. The constructor keeps ten of
 * them as public final fields that callers read directly to show, hide or change those views. The
 * class declares no binding variables, so it holds view references only and leaves the rebind
 * cycle to its subclass.
 */
package com.welritia.mindioffline.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;
import com.google.android.ads.nativetemplates.TemplateView;
import com.utils.CircularImageView;

public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes the root view, slot 0 of its view array, for this
   * parameter.
   */
  @NonNull
  public final ConstraintLayout conMainDash;

  @NonNull
  public final FrameLayout frmTimer;

  @NonNull
  public final ConstraintLayout layoutLoader;

  @NonNull
  public final TemplateView loaderTemplate;

  /**
   * The three deck fields are typed only as View, so a caller needs a cast to reach any method of
   * a more specific view class.
   */
  @NonNull
  public final View mode1Deck;

  @NonNull
  public final View mode2Deck;

  @NonNull
  public final View mode3Deck;

  /**
   * A MagicTextView from this package, not a plain TextView, so its extra behaviour comes from
   * that class.
   */
  @NonNull
  public final MagicTextView note;

  @NonNull
  public final ImageView progressbar;

  @NonNull
  public final View screenFrm;

  /**
   * Arguments are matched by position only, so a subclass must pass views in exactly this order;
   * swapping two same-typed neighbours such as chip1 and chip2 still compiles but wires the wrong
   * view. _localFieldCount tells the base class how many observable fields to track.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView achivment, RelativeLayout adslayout, MagicTextView btnAddChips,
      MagicTextView btnIndianRummy, MagicTextView btnLedarboard, TextView changrAvtarTootlTip,
      ImageView chip1, ImageView chip2, MagicTextView chipBtn, ConstraintLayout conMainDash,
      ImageView dailyBonusBg, ImageView dailyBonusCap, ConstraintLayout dailybonusOpen,
      ImageView facebookLike, FrameLayout frmTimer, RelativeLayout greedyDash,
      ImageView howtoplayBtn, ImageView imgCoin, ImageView imgKachuful, ImageView imgKalinitidi,
      ImageView imgMindigame, ConstraintLayout layoutLoader, ImageView leaderBtn,
      ImageView loaderLogo, TemplateView loaderTemplate, View mode1Deck, View mode2Deck,
      View mode3Deck, TextView moreGame, TemplateView myTemplate, MagicTextView note,
      ImageView playNow1, ImageView playNow2, ImageView playNow3, ImageView playwithFriendMode,
      ImageView profileFrame, CircularImageView profileImage, MagicTextView profileName,
      ImageView progressbar, Button qTest, ImageView rateBg, ImageView removeadBg, View screenFrm,
      ImageView selectTable, ImageView settingBtn, Barrier shareBarrier, ImageView shareBg,
      TextViewWithImages sppinerBg, MagicTextView tvBonusTimer, TextView tvRateUs,
      TextView tvRemoveAds, TextView tvShare, TextView version, MagicTextView versionNumber,
      Group videoGroup, ImageView videoIconcircle, ImageView watchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conMainDash = conMainDash;
    this.frmTimer = frmTimer;
    this.layoutLoader = layoutLoader;
    this.loaderTemplate = loaderTemplate;
    this.mode1Deck = mode1Deck;
    this.mode2Deck = mode2Deck;
    this.mode3Deck = mode3Deck;
    this.note = note;
    this.progressbar = progressbar;
    this.screenFrm = screenFrm;
  }
}
