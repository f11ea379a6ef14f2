/*
 * Holds the 31 views of the player layout, passed in by position from PlayerBinding, together with
 * the mOnClick listener that PlayerBinding's click handler forwards every click to. The
 * constructor passes the root view, 0 and null to BaseBinding and stores each view in a final
 * field, so the references cannot be reassigned after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.mindioffline.MagicTextView;
import com.melsatro.OnButtonClick;

import ui.databinding.BaseBinding;

public abstract class PlayerBindingBase extends BaseBinding {
    public final View buttonHide;
    public final ConstraintLayout commandLayout;
    public final SeekBar fileProgress;
    /**
     * fileTitle, the four playerButton views and the four playerText views are the nine that
     * PlayerBinding gives click listeners.
     */
    public final MagicTextView fileTitle;
    public final MagicTextView fileValue1;
    public final MagicTextView fileValue2;
    public final ImageView imagePlayer;
    public final MagicTextView labelCurrent;
    public final MagicTextView labelDuration;
    public final MagicTextView labelProgress;
    public final MagicTextView labelRepeat;
    public final MagicTextView labelShow;
    public final MagicTextView labelShuffle;
    public final Group layoutPlayer;
    public final Group layoutShow;
    /**
     * Set from slot 0; PlayerBinding clears its tag.
     */
    public final ConstraintLayout llPlayer;
    /**
     * playerButton1 to playerButton4 come from slots 4, 8, 5 and 9, so their callback ids are out
     * of sequence.
     */
    public final View playerButton1;
    public final View playerButton2;
    public final View playerButton3;
    public final View playerButton4;
    /**
     * playerText1 to playerText4 come from slots 2, 6, 3 and 7, and their callback ids match those
     * slots in the same way.
     */
    public final MagicTextView playerText1;
    public final MagicTextView playerText2;
    public final MagicTextView playerText3;
    public final MagicTextView playerText4;
    public final RecyclerView recyclerviewPlayer;
    public final View separatorCurrent;
    public final View separatorProgress;
    public final View separatorRepeat;
    public final MagicTextView valueCurrent;
    public final MagicTextView valueDuration;
    public final MagicTextView valueProgress;
    /**
     * Not final, so it can be assigned after binding; while it is null, PlayerBinding drops every
     * click it receives.
     */
    public OnButtonClick mOnClick;

    /**
     * Most parameters are MagicTextView or plain View, so the compiler cannot catch a shifted
     * argument; keep this order in step with PlayerBinding's super call.
     */
    public PlayerBindingBase(View view, View buttonHide, ConstraintLayout commandLayout, SeekBar fileProgress, MagicTextView fileTitle, MagicTextView fileValue1, MagicTextView fileValue2, ImageView imagePlayer, MagicTextView labelCurrent, MagicTextView labelDuration, MagicTextView labelProgress, MagicTextView labelRepeat, MagicTextView labelShow, MagicTextView labelShuffle, Group layoutPlayer, Group layoutShow, ConstraintLayout llPlayer, View playerButton1, View playerButton2, View playerButton3, View playerButton4, MagicTextView playerText1, MagicTextView playerText2, MagicTextView playerText3, MagicTextView playerText4, RecyclerView recyclerviewPlayer, View separatorCurrent, View separatorProgress, View separatorRepeat, MagicTextView valueCurrent, MagicTextView valueDuration, MagicTextView valueProgress) {
        super(view, 0, null);
        this.buttonHide = buttonHide;
        this.commandLayout = commandLayout;
        this.fileProgress = fileProgress;
        this.fileTitle = fileTitle;
        this.fileValue1 = fileValue1;
        this.fileValue2 = fileValue2;
        this.imagePlayer = imagePlayer;
        this.labelCurrent = labelCurrent;
        this.labelDuration = labelDuration;
        this.labelProgress = labelProgress;
        this.labelRepeat = labelRepeat;
        this.labelShow = labelShow;
        this.labelShuffle = labelShuffle;
        this.layoutPlayer = layoutPlayer;
        this.layoutShow = layoutShow;
        this.llPlayer = llPlayer;
        this.playerButton1 = playerButton1;
        this.playerButton2 = playerButton2;
        this.playerButton3 = playerButton3;
        this.playerButton4 = playerButton4;
        this.playerText1 = playerText1;
        this.playerText2 = playerText2;
        this.playerText3 = playerText3;
        this.playerText4 = playerText4;
        this.recyclerviewPlayer = recyclerviewPlayer;
        this.separatorCurrent = separatorCurrent;
        this.separatorProgress = separatorProgress;
        this.separatorRepeat = separatorRepeat;
        this.valueCurrent = valueCurrent;
        this.valueDuration = valueDuration;
        this.valueProgress = valueProgress;
    }
}
