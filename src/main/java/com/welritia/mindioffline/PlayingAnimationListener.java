/*
 * Animation callbacks shared by several game screens. mode picks both the screen type the stored
 * activity is cast to and the work done. In mode 1 (PlayingActivity), the start plays a throw
 * sound and shows the deck count, and the end posts a TaskRunnable. On end, mode 0 hides a dropped
 * card on PlayingOnlineActivity, mode 2 moves a Playingkachututorial step on, and any other mode
 * hides a LudoBotPlaying piece. A wrong activity type throws ClassCastException from the callback,
 * except in mode 2, where it is caught and logged.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.kachufull.Playingkachututorial;
import com.welritia.ludo.activity.LudoBotPlaying;

import app.ludo.listeners.LudoBotStepTask;

public final class PlayingAnimationListener implements Animation.AnimationListener {

    public final BaseGameActivity activity;
    public final int index;
    public final int mode;

    public PlayingAnimationListener(BaseGameActivity screen, int slotIndex, int mode) {
        this.mode = mode;
        this.activity = screen;
        this.index = slotIndex;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

        switch (mode) {
            case 0: {
                return;
            }
            case 1: {
                PlayingActivity screen = (PlayingActivity) this.activity;
                screen.musicManager.throwCard();
                screen.resultText.setVisibility(View.VISIBLE);
                // With 24 cards left in deck, for example, this shows "Cards : 24".
                screen.resultText.setText("Cards : " + screen.deck.size());
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        switch (mode) {
            case 0: {
                PlayingOnlineActivity screen = (PlayingOnlineActivity) this.activity;
                screen.dropCardNewImgs[this.index].setVisibility(View.GONE);

                // Only indexes 0 and 6 trigger follow-ups. Index 0 starts the loading spin when
                // animations are enabled and posts GameStateTask after 100 ms. Index 6 stops the
                // spin and posts after 1000 ms. Nothing is posted while mainHandler2 is null.
                if (index == 0) {
                    if (screen.animationsEnabled) {
                        screen.loadingBar.startAnimation(screen.rotateAnimation);
                    }

                    if (PlayingOnlineActivity.mainHandler2 != null) {
                        PlayingOnlineActivity.mainHandler2.postDelayed(new GameStateTask(screen, 26), 100);
                    }

                } else if (index == 6) {
                    if (screen.loadingBar.getAnimation() != null) {
                        screen.loadingBar.clearAnimation();
                    }
                    if (PlayingOnlineActivity.mainHandler2 != null) {
                        PlayingOnlineActivity.mainHandler2.postDelayed(new ActivityTaskRunnable(this, 10), 1000);
                    }
                }
                return;
            }
            case 1: {
                // new Handler() uses the calling thread's looper. Animation callbacks run on the
                // UI thread, so the task runs after this callback returns.
                new Handler().post(new TaskRunnable(this, 22));
                return;
            }
            case 2: {
                try {
                    Playingkachututorial screen = (Playingkachututorial) this.activity;
                    // The flag is cleared first, so a later animation end does not repeat the
                    // step.
                    if (screen.tutorialPending) {
                        screen.tutorialPending = false;
                        screen.tutorialHighlight.setVisibility(View.VISIBLE);
                        screen.tutorialHighlight.bringToFront();
                        screen.highlightedViews.remove(this.index);
                        screen.refreshTutorial();
                    }

                } catch (Exception error) {
                    error.printStackTrace();
                }
                return;
            }
            default: {
                LudoBotPlaying screen = (LudoBotPlaying) this.activity;
                screen.pieceViews[this.index].setVisibility(View.GONE);

                // Every index hides its piece, but only index 0 schedules LudoBotStepTask, 600 ms
                // later.
                if (this.index != 0) {
                    return;
                }

                try {
                    if (LudoBotPlaying.animHandler != null) {
                        LudoBotPlaying.animHandler.postDelayed(new LudoBotStepTask(screen, 25), 600);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int mode = this.mode;
    }
}
