/*
 * Handles taps on several dashboard dialog buttons, with one listener class serving all of them
 * and the action code given at construction choosing the branch in onClick. Each branch reads and
 * changes state held on the DashBoard_Screen passed in: its music manager, dialogs, tutorial and
 * tooltip views, and the lastClickTime used to drop repeated taps. Action 0 starts the tutorial
 * game, 1 closes the tutorial and may start the tooltip hint, 2 shows the loader and closes the
 * quest test dialog, and any other code closes the social dialog.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.utils.AppData;
import com.utils.PreferenceManager;

public final class DashBoardClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0, 1 and 2 have their own branch, and every other value,
     * negatives included, takes the default branch.
     */
    public final int action;
    public final DashBoard_Screen screen;

    public DashBoardClickListener(DashBoard_Screen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        DashBoard_Screen screen = this.screen;
        switch (action) {
            case 0: {
                screen.musicManager.buttonClick();
                screen.tutorialDialog.dismiss();
                // Starts PlayingActivity with the TUT extra set to 1, and the pending transition
                // slides the new screen in with slide_up.
                Intent intent = new Intent(screen, PlayingActivity.class);
                intent.putExtra("TUT", 1);
                screen.startActivity(intent);
                screen.overridePendingTransition(R.anim.slide_up, R.anim.null_animation);
                break;
            }
            case 1: {
                screen.musicManager.buttonClick();
                screen.tutorialDialog.dismiss();
                // 8 is View.GONE, so the tutorial button also stops taking layout space.
                screen.tutorialButton.setVisibility(8);
                PreferenceManager.SetFirstTime(1);
                if (PreferenceManager.Get_FirstTimeToolTip()) {
                    // Moves each tooltip view 10 pixels down over 500 ms; the infinite repeat
                    // count with REVERSE mode brings it back each time, so the views keep bobbing
                    // until their animation is cleared.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 10.0f);
                    translateAnimation.setFillAfter(false);
                    translateAnimation.setDuration(500);
                    translateAnimation.setInterpolator(new LinearInterpolator());
                    translateAnimation.setRepeatCount(-1);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    screen.toolTipLayout.setVisibility(0);
                    screen.toolTipArrow.setVisibility(0);
                    screen.toolTipHand.setVisibility(0);
                    screen.toolTipLayout.startAnimation(translateAnimation);
                    screen.toolTipArrow.startAnimation(translateAnimation);
                    screen.toolTipHand.startAnimation(translateAnimation);
                    new DashboardCountdownTimer(screen, 8000L, 1).start();
                    break;
                }
                break;
            }
            case 2: {
                Handler handler = DashBoard_Screen.handler;
                screen.showLoaderOverlayPulse();
                AppData.dismissDialog(screen, screen.questTestDialog);
                break;
            }
            default: {
                Handler handler = DashBoard_Screen.handler;
                // Ignore repeated taps within one second.
                if (SystemClock.elapsedRealtime() - screen.lastClickTime < 1000L) {
                    return;
                }
                // lastClickTime lives on the screen, so every listener of this class built for the
                // same screen shares this one-second window.
                screen.lastClickTime = SystemClock.elapsedRealtime();
                screen.musicManager.buttonClick();
                screen.appData.firebaseEvents("social_media_popup_close_button");
                AppData.dismissDialog(screen, screen.socialDialog);
                break;
            }
        }
    }
}
