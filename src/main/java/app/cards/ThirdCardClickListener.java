/*
 * Handles the button that names the third card as a partner choice, setting the number 3 and the
 * label "Third". It acts only in gameMode 3. There it fills the second partner once the first is
 * chosen, or the first partner followed by continuePartnerSelection when neither is. In other
 * modes, or with both partners chosen, only cardButtonClicked is set.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;

public final class ThirdCardClickListener implements View.OnClickListener {
    public final PlayingActivity activity;

    public ThirdCardClickListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cardButtonClicked = true;
        Logger.Print("btn_thirdcard :: 111 ");
        if (activity.gameMode == 3) {
            Logger.Print("btn_thirdcard :: 222 ");
            // Same branch order as the first- and second-card listeners; the sound plays only when
            // a pick is taken.
            if (activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                Logger.Print("btn_thirdcard :: 333 ");
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.secondPartnerSelected = true;
                activity.secondPartnerLabel.setText("Third");
                activity.secondPartnerLabel.setVisibility(View.VISIBLE);
                activity.secondPartnerCardNumber = 3;
                AppData.dismissDialog(activity, activity.partnerDialog);
            } else if (!activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                Logger.Print("btn_thirdcard :: 444 ");
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.firstPartnerLabel.setText("Third");
                activity.firstPartnerLabel.setVisibility(View.VISIBLE);
                activity.firstPartnerCardNumber = 3;
                // The flag is raised before the dialog closes and continuePartnerSelection runs,
                // so the next card-button click takes the second-partner branch.
                activity.firstPartnerSelected = true;
                AppData.dismissDialog(activity, activity.partnerDialog);
                activity.continuePartnerSelection();
            }
        }
    }
}
