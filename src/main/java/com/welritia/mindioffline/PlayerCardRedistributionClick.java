/*
 * Click handler in the redistribution popup that plays the click sound, closes the dialog,
 * redistributes cards for the stored position and saves the checkbox state.
 */
package com.welritia.mindioffline;

import android.view.View;
import android.widget.CheckBox;

import com.utils.PreferenceManager;

// Click listener in the card redistribution popup
public final class PlayerCardRedistributionClick implements View.OnClickListener {
    public final Playing6player player;
    public final int position;
    public final CheckBox checkBox;

    public PlayerCardRedistributionClick(Playing6player player, int position, CheckBox checkBox) {
        this.player = player;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        player.musicManager.buttonClick();
        // The popup is closed before the cards are redistributed.
        player.redistributionDialog.dismiss();
        Playing6player.redistributeCards(player, position);
        // Saved last, so the preference is not written if redistributeCards throws.
        PreferenceManager.SetCardRedstributionShow(checkBox.isChecked());
    }
}
