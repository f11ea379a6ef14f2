/*
 * Handles a tap on one of the numbered selection buttons. Taps within one second of the activity's
 * shared lastActionTime are ignored. Otherwise the listener's own button is re-enabled and reset
 * to the closed background, and the tapped view's id is mapped to a slot index. Every slot from 0
 * to gameState.bonusCounter is repainted, with the matching slot in the glow style and the rest
 * plain. Reaching the matching slot stores its index as gameState.minBet and sets gameState.isVip,
 * the flag ConfirmClickListener requires before it acts.
 */
package app.game.ui;

import util.ResourceNameBuilder;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.mindioffline.R;

public final class ButtonSelectListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;
    /**
     * The button restored by every accepted tap, whether or not the tapped id is recognised.
     */
    public final Button button;
    /**
     * Slot views indexed by slot number; the loops below read entries 0 through bonusCounter, so
     * the array needs at least bonusCounter + 1 entries.
     */
    public final Button[] buttons;

    public ButtonSelectListener(PlayingActivitykachu activity, Button button, Button[] buttons) {
        this.activity = activity;
        this.button = button;
        this.buttons = buttons;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // ConfirmClickListener also writes lastActionTime, so a tap here within a second of a
        // confirm, or of another tap, is dropped without any change.
        if (SystemClock.elapsedRealtime() - activity.lastActionTime < 1000) {
            return;
        }
        // The time is recorded before the id is checked, so even a tap on an unrecognised view
        // starts a new one-second window.
        activity.lastActionTime = SystemClock.elapsedRealtime();
        this.button.setEnabled(true);
        this.button.setBackground(activity.getResources().getDrawable(R.drawable.bonus_close_bg));
        // The ids are split across three nested switches; each default falls through to the next
        // switch, and an id matching none of them returns after the reset above with no slot
        // repainted and no state changed.
        switch (view.getId()) {
            case R.id.btn_act1:
                // The inclusive loop bound comes from bonusCounter, not from the array size: with
                // bonusCounter 3, slots 0 to 3 are repainted. btn_act1 maps to slot 0, which is
                // reached whenever bonusCounter is 0 or more.
                for (int i = 0; i <= activity.gameState.bonusCounter; i++) {
                    // Only the slot matching the tapped button takes the glow drawable and records
                    // the selection; the state is written before the drawable lookup.
                    if (i == 0) {
                        activity.gameState.minBet = 0;
                        activity.gameState.isVip = true;
                        // The drawable is looked up by a name built from the prefix and the slot
                        // index, with the resource type given as drawable.
                        this.buttons[i].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", activity.getResources()));
                    } else {
                        // Every other slot up to bonusCounter is painted with the plain prefix,
                        // which replaces a glow left there by an earlier selection.
                        this.buttons[i].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", activity.getResources()));
                    }
                }
                return;
            // btn_act11 maps to slot 10. If bonusCounter is below 10, the loop ends before slot
            // 10, so minBet and isVip keep their earlier values and only plain drawables are
            // applied.
            case R.id.btn_act11:
                for (int i2 = 0; i2 <= activity.gameState.bonusCounter; i2++) {
                    if (i2 == 10) {
                        activity.gameState.minBet = 10;
                        activity.gameState.isVip = true;
                        this.buttons[i2].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i2, "redglow_"), "drawable", activity.getResources()));
                    } else {
                        this.buttons[i2].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i2, "red_"), "drawable", activity.getResources()));
                    }
                }
                return;
            // btn_act12 maps to slot 11, which is reached only when bonusCounter is 11 or more.
            case R.id.btn_act12:
                for (int i3 = 0; i3 <= activity.gameState.bonusCounter; i3++) {
                    if (i3 == 11) {
                        activity.gameState.minBet = 11;
                        activity.gameState.isVip = true;
                        this.buttons[i3].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i3, "redglow_"), "drawable", activity.getResources()));
                    } else {
                        this.buttons[i3].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i3, "red_"), "drawable", activity.getResources()));
                    }
                }
                return;
            // btn_act13 maps to slot 12, which is reached only when bonusCounter is 12 or more.
            case R.id.btn_act13:
                for (int i4 = 0; i4 <= activity.gameState.bonusCounter; i4++) {
                    if (i4 == 12) {
                        activity.gameState.minBet = 12;
                        activity.gameState.isVip = true;
                        this.buttons[i4].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i4, "redglow_"), "drawable", activity.getResources()));
                    } else {
                        this.buttons[i4].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i4, "red_"), "drawable", activity.getResources()));
                    }
                }
                return;
            // btn_act14 maps to slot 13, the highest slot handled; it needs bonusCounter of at
            // least 13 to take effect.
            case R.id.btn_act14:
                for (int i5 = 0; i5 <= activity.gameState.bonusCounter; i5++) {
                    if (i5 == 13) {
                        activity.gameState.minBet = 13;
                        activity.gameState.isVip = true;
                        this.buttons[i5].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i5, "redglow_"), "drawable", activity.getResources()));
                    } else {
                        this.buttons[i5].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i5, "red_"), "drawable", activity.getResources()));
                    }
                }
                return;
            default:
                // Ids for slots 1 to 6 are handled in this second switch.
                switch (view.getId()) {
                    // btn_act2 maps to slot 1. Worked case: with bonusCounter 0, only slot 0 is
                    // repainted plain and the selection is not recorded.
                    case R.id.btn_act2:
                        for (int i6 = 0; i6 <= activity.gameState.bonusCounter; i6++) {
                            if (i6 == 1) {
                                activity.gameState.minBet = 1;
                                activity.gameState.isVip = true;
                                this.buttons[i6].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i6, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i6].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i6, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    // btn_act3 maps to slot 2, which is recorded once bonusCounter is at least 2.
                    case R.id.btn_act3:
                        for (int i7 = 0; i7 <= activity.gameState.bonusCounter; i7++) {
                            if (i7 == 2) {
                                activity.gameState.minBet = 2;
                                activity.gameState.isVip = true;
                                this.buttons[i7].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i7, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i7].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i7, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    // btn_act4 maps to slot 3; with bonusCounter 5, slots 0 to 5 are repainted,
                    // and slot 3 glows with minBet set to 3.
                    case R.id.btn_act4:
                        for (int i8 = 0; i8 <= activity.gameState.bonusCounter; i8++) {
                            if (i8 == 3) {
                                activity.gameState.minBet = 3;
                                activity.gameState.isVip = true;
                                this.buttons[i8].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i8, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i8].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i8, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    // btn_act5 maps to slot 4; with bonusCounter 3, the loop covers slots 0 to 3
                    // only, so the tap just repaints them plain.
                    case R.id.btn_act5:
                        for (int i9 = 0; i9 <= activity.gameState.bonusCounter; i9++) {
                            if (i9 == 4) {
                                activity.gameState.minBet = 4;
                                activity.gameState.isVip = true;
                                this.buttons[i9].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i9, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i9].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i9, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    // btn_act6 maps to slot 5, which needs bonusCounter of at least 5.
                    case R.id.btn_act6:
                        for (int i10 = 0; i10 <= activity.gameState.bonusCounter; i10++) {
                            if (i10 == 5) {
                                activity.gameState.minBet = 5;
                                activity.gameState.isVip = true;
                                this.buttons[i10].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i10, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i10].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i10, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    // btn_act7 maps to slot 6, which needs bonusCounter of at least 6.
                    case R.id.btn_act7:
                        for (int i11 = 0; i11 <= activity.gameState.bonusCounter; i11++) {
                            if (i11 == 6) {
                                activity.gameState.minBet = 6;
                                activity.gameState.isVip = true;
                                this.buttons[i11].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i11, "redglow_"), "drawable", activity.getResources()));
                            } else {
                                this.buttons[i11].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i11, "red_"), "drawable", activity.getResources()));
                            }
                        }
                        return;
                    default:
                        // Ids for slots 7 to 9 are handled in this third switch.
                        switch (view.getId()) {
                            // btn_act8 maps to slot 7, which needs bonusCounter of at least 7.
                            case R.id.btn_act8:
                                for (int i12 = 0; i12 <= activity.gameState.bonusCounter; i12++) {
                                    if (i12 == 7) {
                                        activity.gameState.minBet = 7;
                                        activity.gameState.isVip = true;
                                        this.buttons[i12].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i12, "redglow_"), "drawable", activity.getResources()));
                                    } else {
                                        this.buttons[i12].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i12, "red_"), "drawable", activity.getResources()));
                                    }
                                }
                                return;
                            // btn_act9 maps to slot 8, which needs bonusCounter of at least 8.
                            case R.id.btn_act9:
                                for (int i13 = 0; i13 <= activity.gameState.bonusCounter; i13++) {
                                    if (i13 == 8) {
                                        activity.gameState.minBet = 8;
                                        activity.gameState.isVip = true;
                                        this.buttons[i13].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i13, "redglow_"), "drawable", activity.getResources()));
                                    } else {
                                        this.buttons[i13].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i13, "red_"), "drawable", activity.getResources()));
                                    }
                                }
                                return;
                            // btn_act_10 maps to slot 9, so across every case the slot is one less
                            // than the number in the id.
                            case R.id.btn_act_10:
                                for (int i14 = 0; i14 <= activity.gameState.bonusCounter; i14++) {
                                    if (i14 == 9) {
                                        activity.gameState.minBet = 9;
                                        activity.gameState.isVip = true;
                                        this.buttons[i14].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i14, "redglow_"), "drawable", activity.getResources()));
                                    } else {
                                        this.buttons[i14].setBackground(ActivityUtils.loadDrawableForActivity(activity, activity.getResources(), ResourceNameBuilder.build(i14, "red_"), "drawable", activity.getResources()));
                                    }
                                }
                                return;
                            // Unknown ids end here, after the listener's button has been reset and
                            // the new lastActionTime recorded.
                            default:
                                return;
                        }
                }
        }
    }
}
