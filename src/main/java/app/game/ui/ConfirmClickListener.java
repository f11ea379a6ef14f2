/*
 * Confirms the current selection. Taps within 500 ms of the shared lastActionTime are dropped.
 * Only when gameState.isVip is set does it close the selection dialog, show the count and send
 * message 3003 to the activity's callback handler.
 */
package app.game.ui;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.welritia.kachufull.PlayingActivitykachu;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PlayingActivitykachu activity;

    public ConfirmClickListener(PlayingActivitykachu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - activity.lastActionTime < 500) {
            return;
        }
        activity.lastActionTime = SystemClock.elapsedRealtime();
        if (activity.gameState.isVip) {
            activity.cardSelectionDialog.dismiss();
            // The caption shows handsWon over minBet, so 2 and 3 show as 2/3.
            activity.leftCaption.setText(activity.gameState.handsWon + "/" + activity.gameState.minBet);
            Message msg = new Message();
            msg.what = 3003;
            PlayingActivitykachu.callbackHandler.sendMessage(msg);
        }
    }
}
