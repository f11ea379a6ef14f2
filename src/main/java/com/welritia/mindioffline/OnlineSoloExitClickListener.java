/*
 * Exits the online solo game from the share dialog. After the shared 1000 ms lastTickTime debounce
 * it stops the countdown timer, closes the dialog and logs the event. It then calls
 * SocketEmitter.sendBlind with this seat index and table id, shows the loader and sets
 * isExitClick.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;
import app.network.events.SocketEmitter;

public final class OnlineSoloExitClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity activity;

    public OnlineSoloExitClickListener(PlayingOnlineActivity playingOnlineActivity) {
        this.activity = playingOnlineActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        PlayingOnlineActivity playingOnlineActivity = this.activity;
        if (now - playingOnlineActivity.lastTickTime < 1000) {
            return;
        }
        playingOnlineActivity.lastTickTime = SystemClock.elapsedRealtime();
        this.activity.musicManager.buttonClick();
        // cancel stops the Timer and purge clears its cancelled tasks; nulling the field shows
        // later code that no timer runs, and the check lets this pass when none was started.
        if (this.activity.countdownTimer != null) {
            this.activity.countdownTimer.cancel();
            this.activity.countdownTimer.purge();
            this.activity.countdownTimer = null;
        }
        this.activity.getClass();
        AppData.dismissDialog(this.activity, this.activity.randomNoDialog);
        this.activity.appData.firebaseEvents("Online Solo Exit Share Dialog");
        SocketEmitter.sendBlind(this.activity.mySeatIndex, this.activity.tableId);
        this.activity.appData.showLoader();
        this.activity.appData.isExitClick = true;
    }
}
