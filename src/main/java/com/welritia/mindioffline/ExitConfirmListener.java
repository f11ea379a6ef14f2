/*
 * Carries out a confirmed quit from a game. It counts the banner exit, plays the click sound, logs
 * a quit event for the current deck and increments the stored game exit count. It then dismisses
 * the dialog, finishes the activity, clears the static game state and releases resources. Finally
 * it tells the dashboard's static handler about the exit, and sends the played time when there is
 * any.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class ExitConfirmListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final Dialog dialog;

    public ExitConfirmListener(PlayingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        try {
            PlayingActivity activity = this.activity;
            if (!activity.isFinishing()) {
                try {
                    // Any exception from here on skips the remaining steps, including finish, and
                    // is only printed.
                    activity.appData.bannerExit++;
                    try {
                        activity.musicManager.buttonClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Deck numbers other than 1, 2 or 3 log no event.
                    if (activity.deckNumber == 1)
                        activity.appData.firebaseEvents("mindi_deck1_quit");
                    else if (activity.deckNumber == 2)
                        activity.appData.firebaseEvents("mindi_deck2_quit");
                    else if (activity.deckNumber == 3)
                        activity.appData.firebaseEvents("mindi_deck3_quit");

                    PreferenceManager.setGameExitCount(PreferenceManager.getGameExitCount() + 1);
                    Logger.Print("GAME EXIT COUNT 1 >>>>>> " + PreferenceManager.getGameExitCount());
                    AppData.dismissDialog(activity, dialog);

                    activity.finish();
                    com.welritia.mindioffline.PlayingActivity.clearGameState();
                    activity.releaseResources();
                    activity.overridePendingTransition(R.anim.right_out, 2130772063);
                    // The dashboard handler is static and may be null. Messages are sent only when
                    // it exists.
                    if (DashBoard_Screen.handler != null) {

                        Message message = new Message();
                        message.what = 2009;
                        message.arg1 = 2;
                        DashBoard_Screen.handler.sendMessage(message);
                    }

                    if (activity.playedTime > 0) {
                        if (DashBoard_Screen.handler != null) {

                            Message message = new Message();
                            message.what = 2050;
                            // playedTime is boxed into the message object and is sent only when it
                            // is positive.
                            message.obj = activity.playedTime;
                            DashBoard_Screen.handler.sendMessage(message);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
