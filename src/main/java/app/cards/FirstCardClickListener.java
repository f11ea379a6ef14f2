/*
 * Handles the button that names the first card as a partner choice. It marks cardButtonClicked,
 * plays a click sound, sets the matching partner number and label to 1 and "First", and dismisses
 * the partner dialog. In gameMode 3 two partners are chosen in turn, so the click fills whichever
 * partner is still open and calls continuePartnerSelection after the first. Other modes set only
 * the first partner's number and label.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;

public final class FirstCardClickListener implements View.OnClickListener {
    public final PlayingActivity activity;

    public FirstCardClickListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cardButtonClicked = true;
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.Print("btn_firstcard :: 111 ");
        if (activity.gameMode == 3) {
            Logger.Print("btn_firstcard :: 222 ");
            // The order of checks matters. A first partner with no second makes this the second
            // pick, and with neither chosen it is the first pick. With both chosen the dialog is
            // only dismissed. A second partner without a first matches no branch, and nothing more
            // happens.
            if (activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                activity.secondPartnerSelected = true;
                AppData.dismissDialog(activity, activity.partnerDialog);
                activity.secondPartnerCardNumber = 1;
                activity.secondPartnerLabel.setText("First");
                activity.secondPartnerLabel.setVisibility(View.VISIBLE);
            } else if (!activity.firstPartnerSelected && !activity.secondPartnerSelected) {
                // The flag is set before continuePartnerSelection so the next click on any of
                // these card buttons takes the second-pick branch.
                activity.firstPartnerSelected = true;
                activity.firstPartnerCardNumber = 1;
                activity.firstPartnerLabel.setText("First");
                activity.firstPartnerLabel.setVisibility(View.VISIBLE);
                AppData.dismissDialog(activity, activity.partnerDialog);
                activity.continuePartnerSelection();
            } else if (activity.firstPartnerSelected) {
                AppData.dismissDialog(activity, activity.partnerDialog);
            }
        } else {
            Logger.Print("btn_firstcard :: 333 ");
            activity.firstPartnerCardNumber = 1;
            AppData.dismissDialog(activity, activity.partnerDialog);
            activity.firstPartnerLabel.setText("First");
            activity.firstPartnerLabel.setVisibility(View.VISIBLE);
        }
    }
}
