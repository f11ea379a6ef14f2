/*
 * Builds the largest binding here from an inflated root. The public constructor resolves 67 slots
 * through mapBindings and VIEW_IDS. The private one passes slot 0 and thirteen other slots to
 * RoundState and casts every remaining slot to its expected type. It then clears the tag of
 * viewBottom, sets the root tag and raises the dirty flag before asking for a rebind. Apart from
 * that flag the class holds no state; executeBindings only clears it, and hasPendingBindings tests
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.TextViewWithImages;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mbridge.msdk.videocommon.view.RoundImageView;
import com.utils.CircularImageView;

public final class ViewBindingDWithTemplate extends RoundState {
  /**
   * Assigns slots 1 to 66, one per entry; slot 0 has no key but is still read as a
   * ConstraintLayout. Key 2131363783 also appears in ViewBindingBWithFrame, where it is slot 12;
   * here it is slot 33.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The initializer takes effect only after RoundState's constructor returns, so the field reads 0
   * during that constructor and -1 only until the private constructor stores 1.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(2131363559, 1);
    VIEW_IDS.put(2131363560, 2);
    VIEW_IDS.put(2131363561, 3);
    VIEW_IDS.put(2131362321, 4);
    VIEW_IDS.put(2131362785, 5);
    VIEW_IDS.put(2131363576, 6);
    VIEW_IDS.put(2131361851, 7);
    VIEW_IDS.put(2131362970, 8);
    VIEW_IDS.put(2131362750, 9);
    VIEW_IDS.put(2131363731, 10);
    VIEW_IDS.put(2131362445, 11);
    VIEW_IDS.put(2131362443, 12);
    VIEW_IDS.put(2131362444, 13);
    VIEW_IDS.put(2131362319, 14);
    VIEW_IDS.put(2131362320, 15);
    VIEW_IDS.put(2131364199, 16);
    VIEW_IDS.put(2131363581, 17);
    VIEW_IDS.put(2131364013, 18);
    VIEW_IDS.put(2131363764, 19);
    VIEW_IDS.put(2131363757, 20);
    VIEW_IDS.put(2131363601, 21);
    VIEW_IDS.put(2131362617, 22);
    VIEW_IDS.put(2131364224, 23);
    VIEW_IDS.put(2131364032, 24);
    VIEW_IDS.put(2131363602, 25);
    VIEW_IDS.put(2131364014, 26);
    VIEW_IDS.put(2131362615, 27);
    VIEW_IDS.put(2131364232, 28);
    VIEW_IDS.put(2131363736, 29);
    VIEW_IDS.put(2131364015, 30);
    VIEW_IDS.put(2131364208, 31);
    VIEW_IDS.put(2131362192, 32);
    VIEW_IDS.put(2131363783, 33);
    VIEW_IDS.put(2131364213, 34);
    VIEW_IDS.put(2131363734, 35);
    VIEW_IDS.put(2131363377, 36);
    VIEW_IDS.put(2131362196, 37);
    VIEW_IDS.put(2131362178, 38);
    VIEW_IDS.put(2131362541, 39);
    VIEW_IDS.put(2131362540, 40);
    VIEW_IDS.put(2131362778, 41);
    VIEW_IDS.put(2131362798, 42);
    VIEW_IDS.put(2131363540, 43);
    VIEW_IDS.put(2131362797, 44);
    VIEW_IDS.put(2131363892, 45);
    VIEW_IDS.put(2131362767, 46);
    VIEW_IDS.put(2131362765, 47);
    VIEW_IDS.put(2131362795, 48);
    VIEW_IDS.put(2131362794, 49);
    VIEW_IDS.put(2131362793, 50);
    VIEW_IDS.put(2131362777, 51);
    VIEW_IDS.put(2131362669, 52);
    VIEW_IDS.put(2131364034, 53);
    VIEW_IDS.put(2131363763, 54);
    VIEW_IDS.put(2131362287, 55);
    VIEW_IDS.put(2131364200, 56);
    VIEW_IDS.put(2131364225, 57);
    VIEW_IDS.put(2131364226, 58);
    VIEW_IDS.put(2131363690, 59);
    VIEW_IDS.put(2131362960, 60);
    VIEW_IDS.put(2131363068, 61);
    VIEW_IDS.put(2131363069, 62);
    VIEW_IDS.put(2131363420, 63);
    VIEW_IDS.put(2131363572, 64);
    VIEW_IDS.put(2131363455, 65);
    VIEW_IDS.put(2131362447, 66);
  }

  public ViewBindingDWithTemplate(View _root) {
    // 67 is one more than the highest slot in VIEW_IDS, so indices 0 to 66 are all valid; adding
    // an entry at slot 67 would require raising this count too.
    this(_root, mapBindings(_root, 67, VIEW_IDS));
  }

  private ViewBindingDWithTemplate(View _root, Object[] bindings) {
    // Arguments follow RoundState's parameter order, not slot order: slot 0, then 52, 60, 62, 65,
    // 64, 21, 59, 20, 54, 19, 24, 23 and 57. Together with the locals below, each slot from 0 to
    // 66 is cast exactly once, so a wrong view type at any slot fails construction.
    super(_root, ((ConstraintLayout) bindings[0]),
        ((FrameLayout) bindings[52]), ((ConstraintLayout) bindings[60]),
        ((RelativeLayout) bindings[62]),
        ((MagicTextView) bindings[65]),
        ((ImageView) bindings[64]),
        ((AppCompatTextView) bindings[21]),
        ((View) bindings[59]),
        ((AppCompatImageView) bindings[20]),
        ((FrameLayout) bindings[54]),
        ((AppCompatImageView) bindings[19]),
        ((TextView) bindings[24]),
        ((ImageView) bindings[23]),
        ((FrameLayout) bindings[57]));
    // The remaining views are only type-checked, not kept.
    ImageView imageView7 = (ImageView) bindings[7];
    MagicTextView magicText38 = (MagicTextView) bindings[38];
    MagicTextView magicText32 = (MagicTextView) bindings[32];
    MagicTextView magicText37 = (MagicTextView) bindings[37];
    TextView textView55 = (TextView) bindings[55];
    ImageView imageView14 = (ImageView) bindings[14];
    ImageView imageView15 = (ImageView) bindings[15];
    MagicTextView magicText4 = (MagicTextView) bindings[4];
    ImageView imageView12 = (ImageView) bindings[12];
    ImageView imageView13 = (ImageView) bindings[13];
    ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
    AppCompatImageView appCompatImage66 = (AppCompatImageView) bindings[66];
    ImageView imageView40 = (ImageView) bindings[40];
    ImageView imageView39 = (ImageView) bindings[39];
    ImageView imageView27 = (ImageView) bindings[27];
    AppCompatButton button22 = (AppCompatButton) bindings[22];
    ImageView imageView9 = (ImageView) bindings[9];
    // Slots 46 and 47 must be RoundImageView instances; an ordinary ImageView in either slot fails
    // these casts.
    RoundImageView roundImage47 = (RoundImageView) bindings[47];
    RoundImageView roundImage46 = (RoundImageView) bindings[46];
    ImageView imageView51 = (ImageView) bindings[51];
    ImageView imageView41 = (ImageView) bindings[41];
    ImageView imageView5 = (ImageView) bindings[5];
    ImageView imageView50 = (ImageView) bindings[50];
    ImageView imageView49 = (ImageView) bindings[49];
    ImageView imageView48 = (ImageView) bindings[48];
    ImageView imageView44 = (ImageView) bindings[44];
    ImageView imageView42 = (ImageView) bindings[42];
    ImageView imageView8 = (ImageView) bindings[8];
    ImageView imageView61 = (ImageView) bindings[61];
    TextView textView36 = (TextView) bindings[36];
    // Slot 63 must be a TemplateView, so the layout must inflate that class at the view resolved
    // for key 2131363420.
    TemplateView template63 = (TemplateView) bindings[63];
    ImageView imageView43 = (ImageView) bindings[43];
    ImageView imageView1 = (ImageView) bindings[1];
    CircularImageView circularImage2 = (CircularImageView) bindings[2];
    MagicTextView magicText3 = (MagicTextView) bindings[3];
    Button button6 = (Button) bindings[6];
    ImageView imageView17 = (ImageView) bindings[17];
    ImageView imageView25 = (ImageView) bindings[25];
    ImageView imageView10 = (ImageView) bindings[10];
    // Barrier here and Group at slot 31 are ConstraintLayout helper views, which are View
    // subclasses, so they occupy slots like any other view.
    Barrier barrier35 = (Barrier) bindings[35];
    ImageView imageView29 = (ImageView) bindings[29];
    TextViewWithImages textWithImages33 = (TextViewWithImages) bindings[33];
    RelativeLayout layout45 = (RelativeLayout) bindings[45];
    MagicTextView magicText53 = (MagicTextView) bindings[53];
    TextView textView18 = (TextView) bindings[18];
    TextView textView26 = (TextView) bindings[26];
    TextView textView30 = (TextView) bindings[30];
    TextView textView16 = (TextView) bindings[16];
    MagicTextView magicText56 = (MagicTextView) bindings[56];
    Group group31 = (Group) bindings[31];
    ImageView imageView34 = (ImageView) bindings[34];
    TextView textView58 = (TextView) bindings[58];
    ImageView imageView28 = (ImageView) bindings[28];
    // viewBottom is a RoundState field set from one of the slots passed to super; it is the only
    // view whose tag this constructor clears, whereas the sibling bindings clear slot 0.
    this.viewBottom.setTag(null);
    setRootTag(_root);
    synchronized (this) {
      // Replaces the -1 initializer with 1 before requestRebind, so hasPendingBindings reads true
      // until executeBindings runs.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Sets no view properties; it only clears the flag, so repeated calls have no further effect and
   * hasPendingBindings then reports false.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
}
