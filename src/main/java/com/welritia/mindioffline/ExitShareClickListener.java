/*
 * Handles a tap on the exit choice of the online share dialog. After a one-second debounce it
 * cancels the activity's countdown timer and dismisses the info dialog. It then logs an analytics
 * event, emits a socket message with the seat and table id, shows the loader and flags the exit.
 */
package com.welritia.mindioffline;

import android.os.SystemClock;
import android.view.View;

import com.utils.AppData;

import java.util.Timer;

import app.network.events.SocketEmitter;

public final class ExitShareClickListener implements View.OnClickListener {
    public final PlayingOnlineActivity6Player activity;

    public ExitShareClickListener(PlayingOnlineActivity6Player activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted tap are ignored, and lastClickTime lives on the
        // activity.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000){
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        activity.musicManager.buttonClick();

        Timer timer = activity.countdownTimer;
        if(timer != null){
            timer.cancel();
            activity.countdownTimer.purge();
            // Clearing the field stops later code from reusing a cancelled Timer, which cannot
            // schedule tasks again.
            activity.countdownTimer = null;
        }
        AppData.dismissDialog(activity, activity.infoDialog);
        activity.appData.firebaseEvents("Online Solo Exit Share Dialog");
        SocketEmitter.sendBlind(activity.bottomSeat, activity.tableId2);
        activity.appData.showLoader();
        activity.appData.isExitClick = true;
    }
}
