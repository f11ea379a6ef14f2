/*
 * Turns an animator's 0–100 value into a chip count shown on the owner's chipsText. The count is
 * that fraction of baseChips plus the fixed extraChips. One of two formatters is chosen by the
 * player's stored chip total.
 */
package com.welritia.mindioffline;

import android.animation.ValueAnimator;

import com.utils.PreferenceManager;

public final class BonusAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DailyBonus3 owner;
    public final long baseChips;
    public final long extraChips;

    public BonusAnimationListener(DailyBonus3 owner, long baseChips, long extraChips) {
        this.owner = owner;
        this.baseChips = baseChips;
        this.extraChips = extraChips;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        String updated = animator.getAnimatedValue().toString();
        // the animated value is a percentage of baseChips
        long value = Integer.valueOf(updated) * this.baseChips / 100;
        // The formatter depends on the saved chip balance, not on the animated value, so every
        // frame of one animation uses the same format.
        if (PreferenceManager.GetChips() < 100000L)
            this.owner.chipsText.setText(PreferenceManager.GetNumberFormat(String.valueOf(value + this.extraChips)));
        else
            this.owner.chipsText.setText(PreferenceManager.NumFormat(value + this.extraChips));
    }
}
