/*
 * Picks the bet from the seek bar position and keeps the bet label under the thumb. On each
 * progress change it reads the chip string at the progress index in PlayWithFriends.betChips,
 * stores it as selectedBet, shows it formatted in txtBetAmount, and shifts betLayout horizontally
 * to follow the thumb.
 */
package com.welritia.mindioffline;

import android.widget.SeekBar;

import com.utils.Logger;
import com.utils.PreferenceManager;

public final class BetSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarUpdater owner;
    public final int correction;
    public final int offset;

    public BetSeekBarListener2(SeekBarUpdater seekBarUpdater, int offset, int correction) {
        this.owner = seekBarUpdater;
        this.offset = offset;
        this.correction = correction;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBarUpdater seekBarUpdater = this.owner;
        // Thumb center plus offset minus correction, e.g. center 120, offset 10, correction 30
        // gives 100 as the label's x translation.
        int centerX = ((seekBarUpdater.friends.binding.betSeekbar.getThumb().getBounds().centerX() + this.offset) - this.correction);
        PlayWithFriends playWithFriends = seekBarUpdater.friends;
        // Progress indexes betChips directly, so the list needs an entry for every seek bar
        // position and each entry must be a plain integer string or parseLong throws.
        playWithFriends.selectedBet = Long.parseLong((String) playWithFriends.betChips.get(progress));
        Logger.print("PlayWithFriends", "onProgressChanged: bet " + playWithFriends.selectedBet);
        playWithFriends.binding.txtBetAmount.setText(PreferenceManager.GetNumberFormat((String) playWithFriends.betChips.get(progress)));
        playWithFriends.binding.betLayout.setTranslationX((float) centerX);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
