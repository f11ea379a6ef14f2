/*
 * Confirms quitting a Playing6player game. It stops any running animation on the highlight,
 * overlay and six player views. Unless the activity is already finishing, it plays the click
 * sound, logs a quit event for deck counts 1 to 3, increments the stored game-exit count,
 * dismisses the dialog and finishes with a slide transition. It then sends DashBoard_Screen's
 * static handler message 2009 with arg1 2, plus message 2050 carrying hourlyBonusTime when that is
 * positive, and clears Playing6player.handler. Everything sits in one try, so an exception stops
 * the sequence at that step.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import com.utils.AppData;
import com.utils.PreferenceManager;

public final class QuitGameClickListener implements View.OnClickListener {

    public final Playing6player playing;

    public final Dialog dialog;


    public QuitGameClickListener(Playing6player playing, Dialog dialog) {
        this.playing = playing;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        try {

            // Each view is cleared only when it has an animation attached; clearing is done even
            // when the activity is finishing.
            if (playing.highlightView.getAnimation() != null) {
                playing.highlightView.clearAnimation();
            }
            if (playing.player1View.getAnimation() != null) {
                playing.player1View.clearAnimation();
            }
            if (playing.player2View.getAnimation() != null) {
                playing.player2View.clearAnimation();
            }
            if (playing.player4View.getAnimation() != null) {
                playing.player4View.clearAnimation();
            }
            if (playing.player3View.getAnimation() != null) {
                playing.player3View.clearAnimation();
            }
            if (playing.player5View.getAnimation() != null) {
                playing.player5View.clearAnimation();
            }
            if (playing.player6View.getAnimation() != null) {
                playing.player6View.clearAnimation();
            }
            if (playing.overlayView.getAnimation() != null) {
                playing.overlayView.clearAnimation();
            }

            if (!playing.isFinishing()) {


                try {
                    playing.musicManager.buttonClick();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // Deck counts other than 1, 2 or 3 log no event.
                if (playing.deckCount == 1) {
                    playing.appData.firebaseEvents("mindi_deck1_quit");
                } else if (playing.deckCount == 2) {
                    playing.appData.firebaseEvents("mindi_deck2_quit");
                } else if (playing.deckCount == 3) {
                    playing.appData.firebaseEvents("mindi_deck3_quit");
                }

                // Read-then-write of the stored counter: for example 3 becomes 4.
                PreferenceManager.setGameExitCount(PreferenceManager.getGameExitCount() + 1);

                AppData.dismissDialog(playing, dialog);
                // finish only schedules the close, so the messages below are still sent from this
                // call.
                playing.finish();
                playing.overridePendingTransition(com.welritia.mindioffline.R.anim.anim_slide_in_left,
                        com.welritia.mindioffline.R.anim.anim_slide_out_right);

                // sending result to dash board
                Message msg1 = new Message();
                msg1.what = 2009;
                msg1.arg1 = 2;
                // Each send is skipped when the dashboard's static handler is null.
                if (DashBoard_Screen.handler != null)
                    DashBoard_Screen.handler.sendMessage(msg1);


                if (playing.hourlyBonusTime > 0) {
                    Message msg2 = new Message();
                    msg2.what = 2050;
                    msg2.obj = playing.hourlyBonusTime;
                    if (DashBoard_Screen.handler != null)
                        DashBoard_Screen.handler.sendMessage(msg2);
                }

                // Cleared last, after the dashboard messages have been sent.
                Playing6player.handler = null;
                return;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }

    }
}
