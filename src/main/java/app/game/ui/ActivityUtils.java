/*
 * Static helpers that let the playing screens fold small steps into one call: float and dimension
 * arithmetic, drawable lookup by resource name, animation chaining, label building, logging, and
 * card checks that read a card from an ImageView's tag and pass it to CardAi. The class has no
 * fields, so each helper depends only on its arguments and on the static PreferenceManager, Logger
 * and CardAi calls it makes. Several helpers return a fresh Handler, AnimationSet or StringBuilder
 * that the caller carries into its next step.
 */
package app.game.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kachufull.Playingkachututorial;
import com.welritia.kalinitidi.PlayingActivity;
import com.utils.CircularImageView;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.mahjong.hand.CardAi;
import util.RoundState;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * Small static helpers shared by the playing screens.
 */
public abstract class ActivityUtils {

  /**
   * Shifts f by f2, scales by f3, then adds f4; for example f=10, f2=4, f3=0.5, f4=1 gives
   * (10-4)*0.5+1 = 4.
   */
  public static float lerpScaled(float f, float f2, float f3, float f4) {
    return (f - f2) * f3 + f4;
  }

  /**
   * getDimension returns pixels scaled for the current display, so base must be in pixels too;
   * base 100 minus a 24px dimension returns 76.
   */
  public static float subtractDimension(PlayingActivity activity, int dimenResId, float base) {
    return base - activity.getResources().getDimension(dimenResId);
  }

  /**
   * The label and the sum are independent: prefix+value is appended to labels, while the result is
   * offset+delta, so 3 and 2 give 5.
   */
  public static int addLabelAndSum(String prefix, String value, ArrayList labels, int offset, int delta) {
    labels.add(prefix + value);
    return offset + delta;
  }

  public static Drawable loadDrawableForActivity(PlayingActivitykachu activity,
      Resources pkgResources, String resName, String resType, Resources targetResources) {
    // The id is looked up under the activity's package in pkgResources but loaded from
    // targetResources, so both must share ids; getIdentifier returns 0 for an unknown name, and
    // getDrawable then throws Resources.NotFoundException.
    int resId = pkgResources.getIdentifier(resName, resType, activity.getPackageName());
    return targetResources.getDrawable(resId);
  }

  public static Drawable loadDrawableForTutorial(Playingkachututorial activity,
      Resources pkgResources, String resName, String resType, Resources targetResources) {
    int resId = pkgResources.getIdentifier(resName, resType, activity.getPackageName());
    return targetResources.getDrawable(resId);
  }

  public static Handler startAnimationWithHandler(ImageView v, AnimationSet anim) {
    v.startAnimation(anim);
    // The no-argument Handler binds to the calling thread's Looper, so this must run on a Looper
    // thread such as the UI thread, or construction throws.
    return new Handler();
  }

  /** Adds the animation to the current set and returns a fresh set. */
  public static AnimationSet addTranslateAnimation(
      AnimationSet current, TranslateAnimation anim, boolean fillAfter, boolean cacheAnimations) {
    // fillAfter is set after the add, so the whole current set holds its last frame; the returned
    // set is new and empty, with cacheAnimations passed as its shareInterpolator flag, so callers
    // must keep the return value for the next add.
    current.addAnimation(anim);
    current.setFillAfter(fillAfter);
    return new AnimationSet(cacheAnimations);
  }

  public static Integer replaceAndParseInt(
      String text, String oldA, String newA, String oldB, String newB) {
    // The second replacement runs on the result of the first, then the text is parsed; "1,234"
    // with "," replaced by "" gives 1234, and any leftover non-digit makes Integer.valueOf throw
    // NumberFormatException.
    return Integer.valueOf(text.replace(oldA, newA).replace(oldB, newB));
  }

  public static Object getItemAtOffset(Integer index, int offset, ArrayList list) {
    // index is unboxed, so null throws NullPointerException; index 5 with offset 2 reads element
    // 3.
    return list.get(index - offset);
  }

  public static boolean matchesSelection(
      ArrayList cards, String trump, ArrayList redCards, String redTrump) {
    return CardAi.hasRankAbove(redCards, redTrump,
        String.valueOf(CardAi.rankOf(CardAi.pickHighestOfSuit(trump, cards))));
  }

  public static Object pickRandomItem(ArrayList list, Random random) {
    // nextInt(size) picks 0 to size-1; an empty list makes nextInt throw IllegalArgumentException.
    return list.get(random.nextInt(list.size()));
  }

  public static String getTagNumber(ImageView view) {
    return String.valueOf(CardAi.rankOf(view.getTag().toString()));
  }

  public static String runWithTagValue(ImageView view, ArrayList redCards, String redTrump,
      RoundState callback) {
    // The lookup runs before callback.apply(), and its result is returned afterwards, so the
    // callback cannot change it.
    String findCardWithBoth = CardAi.findCardWithBoth(
        redCards, redTrump, CardAi.suitOf(view.getTag().toString()));
    callback.apply();
    return findCardWithBoth;
  }

  public static String buildIndexedLabel(
      ArrayList cards, String trump, CardAi ai, ArrayList redCards, String redTrump) {
    return ai.pickCardAboveRank(redCards, redTrump,
        String.valueOf(CardAi.rankOf(CardAi.pickHighestOfSuit(trump, cards))));
  }

  public static StringBuilder buildLabel(int idx, String suffix) {
    return new StringBuilder().append(idx).append(suffix);
  }

  public static StringBuilder addIndexAndStart(int idx, ArrayList list, String prefix) {
    list.add(Integer.valueOf(idx));
    return new StringBuilder(prefix);
  }

  public static StringBuilder concatThree(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c);
  }

  public static void logRange(int idx, int offset, String fmt, String suffix) {
    Logger.Print(fmt + idx + suffix + offset);
  }

  public static void appendAndLogNumber(int idx, StringBuilder sb) {
    sb.append(idx);
    Logger.Print(sb.toString());
  }

  public static void setBorderColorFromResource(PlayingActivity activity, int resId,
      CircularImageView target) {
    int color = activity.getResources().getColor(resId);
    target.setBorderColor(color);
  }

  /** Throws a ClassCastException for any non-null value. */
  public static void requireNull(Object val) {
    if (val != null) {
      throw new ClassCastException();
    }
  }

  public static void appendShortNameToView(String playerName, String value,
      StringBuilder sb, TextView view) {
    // Only playerName is null-checked and it is not used further; the view shows whatever sb
    // already held plus the short name made from value.
    Objects.requireNonNull(playerName);
    sb.append(PreferenceManager.GetShortName(value));
    view.setText(sb.toString());
  }

  public static void appendAndPrint(String value, StringBuilder sb) {
    sb.append(value);
    Logger.Print(sb.toString());
  }

  public static void appendNumberToView(StringBuilder sb, int number, TextView view) {
    sb.append(number);
    view.setText(sb.toString());
  }

  public static boolean setVisibilityAndCheckVipUrl(ImageView view, int visibility) {
    view.setVisibility(visibility);
    // The visibility change always happens; the result only says whether the stored VIP store URL
    // is empty.
    return PreferenceManager.getVipStoreCardsLoadURL().isEmpty();
  }

  public static boolean matchesTagSelection(
      ImageView view, ArrayList redCards, String redTrump) {
    return CardAi.hasMatchingBoth(redCards, redTrump, CardAi.suitOf(view.getTag().toString()));
  }

  public static boolean tagEquals(String trump, ImageView view) {
    return CardAi.suitOf(view.getTag().toString()).equalsIgnoreCase(trump);
  }

  public static String[] splitViewText(TextView view, String pattern) {
    // pattern is a regular expression, so characters such as | or . must be escaped to split on
    // them literally.
    return view.getText().toString().split(pattern);
  }

  public static String[] logAndSplit(String prefix, String arg, String pattern) {
    Logger.Print(prefix + arg);
    return arg.split(pattern);
  }

  /** Maps 1, 2 and 3 to "INVARIANT", "IN" and "OUT"; anything else to "null". */
  public static String describeRelation(int ordinal) {
    if (ordinal == 1) {
      return "INVARIANT";
    }
    if (ordinal == 2) {
      return "IN";
    }
    if (ordinal != 3) {
      return "null";
    }
    return "OUT";
  }

  /** The entry of a seat in a list that starts at seat first (seat first is index 0). */
  public static Object itemAt(Integer seat, int first, java.util.ArrayList list) {
    return list.get(seat - first);
  }
}
