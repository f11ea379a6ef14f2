/*
 * Runs one of many small UI tasks, picked by the index given at construction, and casts owner to a
 * type that depends on that index. Indexes 0 to 7 drive PlayingActivitykachu through
 * UiActionRunnable (or MessageDispatcher for index 5), covering round steps and score labels.
 * Indexes 8 to 17 drive Playingkachututorial through ViewStateRunnable or MessageDispatcher. Index
 * 18 closes a BonusClickListener's timer dialog, 19 starts a CardClickListener's auto-play timer,
 * and 20 and above work on PlayingActivity through PlayingActionTask. An owner of the wrong type
 * throws ClassCastException, which is caught only in cases 5 and 17.
 */
package app.game.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import app.cards.BonusClickListener;
import app.cards.CardClickListener;
import app.cards.PlayingActionTask;
import app.handlers.MessageDispatcher;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kachufull.Playingkachututorial;
import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

public final class UiTaskRunnable implements Runnable {
    /**
     * Typed only as Object, so whoever constructs this must pair each index with the matching
     * owner type.
     */
    public final Object owner;
    /**
     * Selects the case in run. Any value not listed, including negatives, falls to the default,
     * which repeats case 27.
     */
    public final int index;

    public UiTaskRunnable(Object obj, int indexInText) {
        this.index = indexInText;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                PlayingActivitykachu playingActivitykachu = ((UiActionRunnable) this.owner).activity;
                // Applies the activity's current round step with false, while cases 6 and 7 apply
                // the same step with true.
                PlayingActivitykachu.applyRoundStep(playingActivitykachu, playingActivitykachu.roundState.step, false);
                return;
            case 1:
                UiActionRunnable uiActionRunnable = (UiActionRunnable) this.owner;
                // Builds the "count/" prefix, for example "2/" for a count of 2, and passes it
                // with the total to appendNumberToView for leftLabel.
                ActivityUtils.appendNumberToView(new StringBuilder().append(uiActionRunnable.activity.gameState.leftLabelCount).append("/"), uiActionRunnable.activity.gameState.leftLabelTotal, uiActionRunnable.activity.leftLabel);
                // Cases 1 to 4 and 13 to 16 all call afterScoreUpdate right after changing a
                // label.
                uiActionRunnable.activity.afterScoreUpdate();
                return;
            case 2:
                UiActionRunnable uiActionRunnable2 = (UiActionRunnable) this.owner;
                ActivityUtils.appendNumberToView(new StringBuilder().append(uiActionRunnable2.activity.gameState.pointsCount).append("/"), uiActionRunnable2.activity.gameState.pointsTotal, uiActionRunnable2.activity.pointsText);
                uiActionRunnable2.activity.afterScoreUpdate();
                return;
            case 3:
                UiActionRunnable uiActionRunnable3 = (UiActionRunnable) this.owner;
                ActivityUtils.appendNumberToView(new StringBuilder().append(uiActionRunnable3.activity.gameState.leftCaptionCount).append("/"), uiActionRunnable3.activity.gameState.leftCaptionTotal, uiActionRunnable3.activity.leftCaption);
                uiActionRunnable3.activity.afterScoreUpdate();
                return;
            case 4:
                UiActionRunnable uiActionRunnable4 = (UiActionRunnable) this.owner;
                ActivityUtils.appendNumberToView(new StringBuilder().append(uiActionRunnable4.activity.gameState.centerCount).append("/"), uiActionRunnable4.activity.gameState.centerTotal, uiActionRunnable4.activity.centerLabel);
                uiActionRunnable4.activity.afterScoreUpdate();
                return;
            case 5:
                try {
                    // Here the owner is a MessageDispatcher whose target must be the
                    // PlayingActivitykachu. The cast sits inside the try, so a wrong target is
                    // printed instead of thrown.
                    PlayingActivitykachu.animateCardsToCenter((PlayingActivitykachu) ((MessageDispatcher) this.owner).target);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            case 6:
                PlayingActivitykachu playingActivitykachu2 = ((UiActionRunnable) this.owner).activity;
                PlayingActivitykachu.applyRoundStep(playingActivitykachu2, playingActivitykachu2.roundState.step, true);
                return;
            case 7:
                PlayingActivitykachu playingActivitykachu3 = ((UiActionRunnable) this.owner).activity;
                PlayingActivitykachu.applyRoundStep(playingActivitykachu3, playingActivitykachu3.roundState.step, true);
                return;
            case 8:
                // Cases 8, 9, 10 and 12 are identical: each passes the activity's current
                // tutorialState and the same label to proceedTutorial.
                Playingkachututorial playingkachututorial = ((ViewStateRunnable) this.owner).activity;
                Playingkachututorial.proceedTutorial(playingkachututorial, playingkachututorial.tutorialState, "yahoo 9");
                return;
            case 9:
                Playingkachututorial playingkachututorial2 = ((ViewStateRunnable) this.owner).activity;
                Playingkachututorial.proceedTutorial(playingkachututorial2, playingkachututorial2.tutorialState, "yahoo 9");
                return;
            case 10:
                Playingkachututorial playingkachututorial3 = ((ViewStateRunnable) this.owner).activity;
                Playingkachututorial.proceedTutorial(playingkachututorial3, playingkachututorial3.tutorialState, "yahoo 9");
                return;
            case 11:
                Playingkachututorial playingkachututorial4 = ((ViewStateRunnable) this.owner).activity;
                // Scoring runs only when all four hands are empty; otherwise the task returns
                // without changes.
                if (playingkachututorial4.fourthHandCards.size() == 0 && playingkachututorial4.firstHandCards.size() == 0 && playingkachututorial4.secondHandCards.size() == 0 && playingkachututorial4.thirdHandCards.size() == 0) {
                    // A met bid scores ten per trick, a met zero bid scores five, a missed bid scores nothing.
                    int firstTaken = Playingkachututorial.firstPlayerTaken;
                    int firstBid = Playingkachututorial.selectedBid;
                    // Examples: bid 3 and taken 3 give 30, bid 0 and taken 0 give 5, and bid 2
                    // with taken 1 gives 0.
                    int firstScore = (firstBid != firstTaken || firstBid != 0) ? firstBid == firstTaken ? firstBid * 10 : 0 : 5;
                    int thirdTaken = Playingkachututorial.thirdPlayerTaken;
                    int thirdBid = Playingkachututorial.thirdPlayerBid;
                    int thirdScore = (thirdBid != thirdTaken || thirdBid != 0) ? thirdBid == thirdTaken ? thirdBid * 10 : 0 : 5;
                    // The second player's score uses no bid. It gets 5 only when it took no
                    // tricks, which matches the "/0" its label shows in case 14.
                    int secondScore = 5;
                    if (Playingkachututorial.secondPlayerTaken != 0) {
                        secondScore = 0;
                    }
                    int fourthTaken = Playingkachututorial.fourthPlayerTaken;
                    int fourthBid = Playingkachututorial.fourthPlayerBid;
                    int fourthScore = (fourthBid != fourthTaken || fourthBid != 0) ? fourthBid == fourthTaken ? fourthBid * 10 : 0 : 5;
                    int[] thirdScores = Playingkachututorial.thirdPlayerScores;
                    // currentRound counts from 1, so round 1 writes index 0. It must lie between 1
                    // and the length of the score arrays, or the store throws.
                    int roundIndex = Playingkachututorial.currentRound - 1;
                    // All four arrays are written at the same index, so one round's scores stay
                    // aligned across players.
                    thirdScores[roundIndex] = thirdScore;
                    Playingkachututorial.secondPlayerScores[roundIndex] = secondScore;
                    Playingkachututorial.fourthPlayerScores[roundIndex] = fourthScore;
                    Playingkachututorial.firstPlayerScores[roundIndex] = firstScore;
                    Message message = new Message();
                    // Message 3004 is sent only after all four scores are stored, so its handler
                    // sees the complete round.
                    message.what = 3004;
                    Playingkachututorial.tutorialHandler.sendMessage(message);
                    return;
                }
                return;
            case 12:
                Playingkachututorial playingkachututorial5 = ((ViewStateRunnable) this.owner).activity;
                Playingkachututorial.proceedTutorial(playingkachututorial5, playingkachututorial5.tutorialState, "yahoo 9");
                return;
            case 13:
                ViewStateRunnable viewStateRunnable4 = (ViewStateRunnable) this.owner;
                // Same "taken/bid" display as cases 1 to 4, using the tutorial's static taken and
                // bid counters for the third player.
                ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.thirdPlayerTaken).append("/"), Playingkachututorial.thirdPlayerBid, viewStateRunnable4.activity.thirdPlayerScoreText);
                viewStateRunnable4.activity.afterScoreUpdate();
                return;
            case 14:
                ViewStateRunnable viewStateRunnable3 = (ViewStateRunnable) this.owner;
                // There is no bid counter for this seat, so the label is always the taken count
                // followed by "/0", for example "2/0".
                viewStateRunnable3.activity.secondPlayerScoreText.setText(Playingkachututorial.secondPlayerTaken + "/0");
                viewStateRunnable3.activity.afterScoreUpdate();
                return;
            case 15:
                ViewStateRunnable viewStateRunnable2 = (ViewStateRunnable) this.owner;
                // The first player's label uses selectedBid as its bid.
                ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.firstPlayerTaken).append("/"), Playingkachututorial.selectedBid, viewStateRunnable2.activity.firstPlayerScoreText);
                viewStateRunnable2.activity.afterScoreUpdate();
                return;
            case 16:
                ViewStateRunnable viewStateRunnable = (ViewStateRunnable) this.owner;
                ActivityUtils.appendNumberToView(new StringBuilder().append(Playingkachututorial.fourthPlayerTaken).append("/"), Playingkachututorial.fourthPlayerBid, viewStateRunnable.activity.fourthPlayerScoreText);
                viewStateRunnable.activity.afterScoreUpdate();
                return;
            case 17:
                try {
                    Playingkachututorial playingkachututorial6 = (Playingkachututorial) ((MessageDispatcher) this.owner).target;
                    playingkachututorial6.getClass();
                    try {
                        // The outer try guards the cast of the dispatcher target and the inner one
                        // guards the scheduling. Message 1011 is sent on the tutorial handler
                        // after a 100 ms delay rather than immediately.
                        Playingkachututorial.tutorialHandler.postDelayed(() -> Playingkachututorial.tutorialHandler.sendEmptyMessage(1011), 100L);
                        return;
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        return;
                    }
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                    return;
                }
            case 18:
                BonusClickListener clickListener = (BonusClickListener) this.owner;
                // A null timerDialog means there is nothing to close, and the task returns.
                Dialog dialog = clickListener.owner.timerDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        clickListener.owner.timerDialog.dismiss();
                    }
                    // The field is cleared even when the dialog was no longer showing, so later
                    // tasks see null.
                    clickListener.owner.timerDialog = null;
                    return;
                }
                return;
            case 19:
                ((CardClickListener) this.owner).activity.autoPlayTimer.start(300);
                return;
            case 20: {
                // Cases 20 to 26 are identical: each resumes the round on the owner's
                // PlayingActivity through continueRound.
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 21: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 22: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 23: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 24: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 25: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 26: {
                PlayingActivity playingActivity = ((PlayingActionTask) this.owner).activity;
                Handler handler = PlayingActivity.mainHandler;
                playingActivity.continueRound();
                return;
            }
            case 27:
                Logger.Print("WWWWWWWWWWWWWW START CARD DEALING ANIMATION AGAIN");
                PlayingActionTask playingActionTask = (PlayingActionTask) this.owner;
                // When gameStopped is true the task returns without touching the deal, so a task
                // queued before the stop has no effect.
                if (!playingActionTask.activity.gameStopped) {
                    playingActionTask.activity.startCardDealingAnimation();
                    return;
                }
                return;
            case 28:
                Logger.Print("WWWWWWWWWWWWWW decide turn");
                PlayingActionTask playingActionTask2 = (PlayingActionTask) this.owner;
                if (!playingActionTask2.activity.gameStopped) {
                    // decideTurn is static and takes the activity; like the deal restart, it is
                    // skipped once the game has stopped.
                    PlayingActivity.decideTurn(playingActionTask2.activity);
                    return;
                }
                return;
            default:
                // Same as case 27, reached for any index above 28 or below 0.
                Logger.Print("WWWWWWWWWWWWWW START CARD DEALING ANIMATION AGAIN");
                PlayingActionTask playingActionTask3 = (PlayingActionTask) this.owner;
                if (!playingActionTask3.activity.gameStopped) {
                    playingActionTask3.activity.startCardDealingAnimation();
                    return;
                }
                return;
        }
    }
}
