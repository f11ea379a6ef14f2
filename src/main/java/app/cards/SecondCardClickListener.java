/*
 * Handles the button that names the second card as a partner choice, mirroring the first-card
 * listener with the number 2 and the label "Second". In gameMode 3 the click fills the second
 * partner if the first is already chosen, otherwise the first partner followed by
 * continuePartnerSelection. Once both are chosen, only cardButtonClicked is set and the dialog
 * stays open. Other modes set the first partner's number and label without setting
 * firstPartnerSelected.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;

public final class SecondCardClickListener implements View.OnClickListener {
    public final PlayingActivity activity;

    public SecondCardClickListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cardButtonClicked = true;
        Logger.Print("btn_secondcard :: 111 ");
        if (activity.gameMode == 3) {
            Logger.Print("btn_secondcard :: 222 ");
            // The click sound plays only inside branches that take the pick, so in gameMode 3 a
            // click with both partners chosen is silent.
            if (activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.Print("btn_secondcard :: 333 ");
                activity.secondPartnerSelected = true;
                activity.secondPartnerLabel.setText("Second");
                activity.secondPartnerLabel.setVisibility(View.VISIBLE);
                activity.secondPartnerCardNumber = 2;
                AppData.dismissDialog(activity, activity.partnerDialog);
            } else if (!activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                Logger.Print("btn_secondcard :: 444 ");
                try {
                    MusicManager.getInstance(activity).buttonClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Setting firstPartnerSelected before continuePartnerSelection sends the next
                // card-button click to the second-partner branch.
                activity.firstPartnerSelected = true;
                activity.firstPartnerLabel.setText("Second");
                activity.firstPartnerLabel.setVisibility(View.VISIBLE);
                activity.firstPartnerCardNumber = 2;
                AppData.dismissDialog(activity, activity.partnerDialog);
                activity.continuePartnerSelection();
            }
        } else {
            Logger.Print("btn_secondcard :: 555 ");
            try {
                MusicManager.getInstance(activity).buttonClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.firstPartnerLabel.setText("Second");
            activity.firstPartnerLabel.setVisibility(View.VISIBLE);
            activity.firstPartnerCardNumber = 2;
            AppData.dismissDialog(activity, activity.partnerDialog);
        }
    }
}
