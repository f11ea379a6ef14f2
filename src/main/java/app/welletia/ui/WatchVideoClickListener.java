/*
 * Handles the watch-video option. Online, it sets four pending flags, asks GoogleAdsManager for a
 * rewarded ad and closes any showing exitDialog. Offline, it builds a non-cancelable "No Internet
 * Available" dialog from customplaynow, wires its controls through ScaleButtonEffect, and shows it
 * unless the activity is finishing.
 */
package app.welletia.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.R;
import com.utils.AppData;
import com.utils.GoogleAdsManager;

import anim.ScaleButtonEffect;

public final class WatchVideoClickListener implements View.OnClickListener {

    public final PlayingActivity activity;

    public WatchVideoClickListener(PlayingActivity requirement) {
        this.activity = requirement;
    }

    @Override
    public void onClick(View s) {

        activity.musicManager.buttonClick();
        if (AppData.isNetworkAvailable(activity)) {
            // These flags are set before ShowRewardedAd is called. GameMessageHandler clears
            // adPending again when message 1006 resumes the card animation.
            activity.userActionPending = true;
            activity.appData.iswatchvideoplaycalled = true;
            activity.rewardPending = true;
            activity.adPending = true;
            GoogleAdsManager.getInstance().ShowRewardedAd(activity);

            if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
                AppData.dismissDialog(activity, activity.exitDialog);
                activity.exitDialog = null;
            }

        } else {

            Dialog dialog = new Dialog(activity, R.style.customDialog);
            // Feature 1 is Window.FEATURE_NO_TITLE, so only the layout shows. Because the dialog
            // is not cancelable, back and outside taps leave it open and only its controls close
            // it.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.customplaynow);
            dialog.setCancelable(false);

            TextView title = dialog.findViewById(R.id.tv_title_custom);
            TextView message = dialog.findViewById(R.id.tv_message_custom);
            ImageView closeBtn = dialog.findViewById(R.id.iv_close_custom);
            MagicTextView OkBtn = dialog.findViewById(R.id.tv_ok_custom);
            MagicTextView cancelBtn = dialog.findViewById(R.id.tv_cancel_custom);

            title.setTypeface(activity.appFonts.PSRegular);
            message.setTypeface(activity.appFonts.PSRegular);
            OkBtn.setTypeface(activity.appFonts.PSRegular);
            cancelBtn.setTypeface(activity.appFonts.PSRegular);


            title.setText("No Internet Available");
            message.setText("No network is available. Please check your network connections.");
            OkBtn.setText("Ok");
            // The cancel button is GONE, yet it still gets a BuyChipsClickListener2 below, which
            // runs only if the button is made visible again.
            cancelBtn.setVisibility(View.GONE);


            // Each control gets the same press effect: 50 ms down, 125 ms up, the default
            // interpolator both ways, and cancel on move.
            ScaleButtonEffect okEffect = ScaleButtonEffect.attach(OkBtn);
            okEffect.enableCancelOnMove();
            okEffect.downDuration = 50L;
            okEffect.upDuration = 125L;
            okEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            okEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            okEffect.setClickListener(new DismissDialogClickListener(
                    this.activity,
                    dialog
            ));

            ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancelBtn);
            cancelEffect.enableCancelOnMove();
            cancelEffect.downDuration = 50L;
            cancelEffect.upDuration = 125L;
            cancelEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            cancelEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            cancelEffect.setClickListener(new BuyChipsClickListener2(
                    this.activity,
                    dialog
            ));

            ScaleButtonEffect closeEffect = ScaleButtonEffect.attach(closeBtn);
            closeEffect.enableCancelOnMove();
            closeEffect.downDuration = 50L;
            closeEffect.upDuration = 125L;
            closeEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            closeEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
            // OK and close both dismiss the dialog, but close does so before the sound and OK
            // after it.
            closeEffect.setClickListener(new CloseDialogClickListener(
                    this.activity,
                    dialog
            ));

            // While the activity is finishing, the dialog is built but never shown.
            if (!this.activity.isFinishing()) {
                AppData.showDialog(this.activity, dialog, R.style.DialogAnimation);
            }
        }
    }
}
