/*
 * Runs one step of the table animation sequence on PlayingOnlineActivity, chosen by action: reveal
 * a dealt card and chain the next flip, re-post itself to the UI thread, announce who plays first,
 * clear that announcement and throw a card, or slide the bottom card back toward a card slot. The
 * task reads and writes the activity's fields directly, such as animIndex, cardCursor, the seat
 * frames and bidLabel. The meaning of seat depends on action: a seat index for cases 0, 2 and 3,
 * but a start x coordinate in the default case.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.utils.Logger;

public final class CardAnimationTask implements Runnable {
    public final int action;
    public final PlayingOnlineActivity activity;
    public final int seat;

    public CardAnimationTask(PlayingOnlineActivity playingOnlineActivity, int seat, int action) {
        this.action = action;
        this.activity = playingOnlineActivity;
        this.seat = seat;
    }

    @Override
    public final void run() {
        // Visibility values are the Android View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
        switch (this.action) {
            case 0:
                PlayingOnlineActivity playingOnlineActivity = this.activity;
                Logger.Print("CRDA ANIMATION 11 START INDEX ::: " + playingOnlineActivity.animIndex + " : : " + playingOnlineActivity.cardList.size());
                // Checks each known card name against the card string at animIndex; the first name
                // it contains wins, so the order of cardNames matters when one name is part of
                // another.
                for (int i = 0; i < playingOnlineActivity.cardNames.length; i++) {
                    // An exception for one name, such as animIndex past the end of cardList, is
                    // printed and the loop tries the next name.
                    try {
                        if (((String) playingOnlineActivity.cardList.get(playingOnlineActivity.animIndex)).contains(playingOnlineActivity.cardNames[i])) {
                            playingOnlineActivity.cardImages[playingOnlineActivity.animIndex].setImageResource(playingOnlineActivity.cardResIds[i]);
                            playingOnlineActivity.cardImages[playingOnlineActivity.animIndex].setColorFilter(playingOnlineActivity.normalColor);
                            // Advances to the next card slot only after the current image and its
                            // normal color filter are set.
                            playingOnlineActivity.animIndex++;
                            // While slots remain the next flip animation starts; once animIndex
                            // reaches the number of card images the reveal ends and the hint
                            // prompt is shown instead.
                            if (playingOnlineActivity.animIndex < playingOnlineActivity.cardImages.length) {
                                PlayingOnlineActivity.playFlipAnimation(playingOnlineActivity, true, this.seat);
                                Logger.Print("CRDA ANIMATION START INDEX ::: " + playingOnlineActivity.animIndex);
                                return;
                            }
                            playingOnlineActivity.showHintPrompt(this.seat);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached only when no card name matched, so animIndex stays where it was and no
                // further flip is chained.
                return;
            case 1:
                // Wraps this task in UiDispatcher code 17 and runs that on the UI thread.
                this.activity.runOnUiThread(new UiDispatcher(this, 17));
                return;
            case 2:
                PlayingOnlineActivity playingOnlineActivity2 = this.activity;
                // The label is shown first; if seat matches none of the four seat indexes, it
                // stays visible with whatever text it held before.
                playingOnlineActivity2.bidLabel.setVisibility(0);
                // Seat to view mapping: leftSeat uses seat2Frame, rightSeat backgroundImage,
                // mySeatIndex avatarFrame and topSeat cardPileFrame, each named from the matching
                // extraData user name.
                if (this.seat == playingOnlineActivity2.leftSeat) {
                    playingOnlineActivity2.bidLabel.setText(String.format("%s will take first turn.", new Object[]{playingOnlineActivity2.extraData.get("left_user_name")}));
                    playingOnlineActivity2.seat2Frame.setVisibility(0);
                    playingOnlineActivity2.seat2Frame.startAnimation(playingOnlineActivity2.slideOutAnimation);
                } else if (this.seat == playingOnlineActivity2.rightSeat) {
                    playingOnlineActivity2.bidLabel.setText(String.format("%s will take first turn.", new Object[]{playingOnlineActivity2.extraData.get("right_user_name")}));
                    playingOnlineActivity2.backgroundImage.setVisibility(0);
                    playingOnlineActivity2.backgroundImage.startAnimation(playingOnlineActivity2.slideOutAnimation);
                } else if (this.seat == playingOnlineActivity2.mySeatIndex) {
                    playingOnlineActivity2.bidLabel.setText(String.format("%s will take first turn.", new Object[]{playingOnlineActivity2.extraData.get("bottom_user_name")}));
                    playingOnlineActivity2.avatarFrame.setVisibility(0);
                    playingOnlineActivity2.avatarFrame.startAnimation(playingOnlineActivity2.slideOutAnimation);
                } else if (this.seat == playingOnlineActivity2.topSeat) {
                    playingOnlineActivity2.bidLabel.setText(String.format("%s will take first turn.", new Object[]{playingOnlineActivity2.extraData.get("top_user_name")}));
                    playingOnlineActivity2.cardPileFrame.setVisibility(0);
                    playingOnlineActivity2.cardPileFrame.startAnimation(playingOnlineActivity2.slideOutAnimation);
                }
                return;
            case 3:
                PlayingOnlineActivity playingOnlineActivity3 = this.activity;
                // The label is hidden and the card thrown only when input is not locked; the
                // cleanup below runs in every case.
                if (!playingOnlineActivity3.inputLocked) {
                    playingOnlineActivity3.bidLabel.setVisibility(8);
                    playingOnlineActivity3.animateCardThrow(this.seat);
                }
                // Running animations are cleared before the frames are hidden so none keeps
                // drawing a hidden view.
                if (playingOnlineActivity3.cardPileFrame.getAnimation() != null) {
                    playingOnlineActivity3.cardPileFrame.clearAnimation();
                }
                if (playingOnlineActivity3.seat2Frame.getAnimation() != null) {
                    playingOnlineActivity3.seat2Frame.clearAnimation();
                }
                if (playingOnlineActivity3.avatarFrame.getAnimation() != null) {
                    playingOnlineActivity3.avatarFrame.clearAnimation();
                }
                if (playingOnlineActivity3.backgroundImage.getAnimation() != null) {
                    playingOnlineActivity3.backgroundImage.clearAnimation();
                }
                // INVISIBLE rather than GONE keeps these views' layout space on the table.
                playingOnlineActivity3.seat4WinBadge.setVisibility(4);
                playingOnlineActivity3.statusText.setVisibility(4);
                playingOnlineActivity3.infoLabel.setVisibility(4);
                playingOnlineActivity3.timerText.setVisibility(4);
                playingOnlineActivity3.seat2Frame.setVisibility(4);
                playingOnlineActivity3.cardPileFrame.setVisibility(4);
                playingOnlineActivity3.avatarFrame.setVisibility(4);
                playingOnlineActivity3.backgroundImage.setVisibility(4);
                return;
            default:
                PlayingOnlineActivity playingOnlineActivity4 = this.activity;
                // Here seat carries the start x; the move runs from the bottom card back toward
                // the card image at cardCursor.
                int x = (int) playingOnlineActivity4.cardImages[playingOnlineActivity4.cardCursor].getX();
                int y = playingOnlineActivity4.deckY;
                int y2 = (int) playingOnlineActivity4.cardImages[playingOnlineActivity4.cardCursor].getY();
                playingOnlineActivity4.cardAnimSet = new AnimationSet(true);
                // Deltas are target minus start, e.g. card at x 300, y 500 with seat 100 and deckY
                // 200 moves 200 right and 300 down.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (x - this.seat), 0.0f, (float) (y2 - y));
                translateAnimation.setDuration(100);
                // Without fill after, the view snaps back to its place when the animation ends.
                translateAnimation.setFillAfter(false);
                playingOnlineActivity4.cardAnimSet.addAnimation(translateAnimation);
                playingOnlineActivity4.bottomCardBack.startAnimation(playingOnlineActivity4.cardAnimSet);
                Handler handler = PlayingOnlineActivity.mainHandler2;
                if (handler != null) {
                    // The follow-up step is posted after 100 ms, the same length as the slide;
                    // when mainHandler2 is null no follow-up runs.
                    handler.postDelayed(new ActivityTaskRunnable(this, 3), 100);
                    return;
                }
                return;
        }
    }
}
