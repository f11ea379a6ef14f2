/*
 * Drives the bidding and round flow of a card table owned by PlayingActivity, one step per
 * instance, with the step picked by an integer action code. Several codes only move work onto the
 * UI thread by wrapping this task in UiTaskRunnable or TaskRunner with a fixed index. The
 * remaining codes read and write the activity's public seat, bid, pass-flag and view fields
 * directly. A bot's bidding step computes its bid, records it, may mark the seat as passed, then
 * either posts a helper runnable on the shared static mainHandler for the next seat still bidding
 * or ends the auction. Bid-winner steps fix the high bidder, and the fallback step sends round
 * results to the GameStatus_two screen or closes the activity.
 */
package app.cards;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ui.animation.ZoomAnimation;
import com.welritia.kalinitidi.GameStatus_two;
import com.welritia.kalinitidi.PlayingActivity;
import com.welritia.mindioffline.R;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.TraslateAnimationManager;
import app.game.ui.UiTaskRunnable;

import java.util.ArrayList;

/**
 * Runs one step of the bidding / round flow of {@link PlayingActivity}, selected by {@code actionCode}.
 */
public final class PlayingActionTask implements Runnable {
    /**
     * Selects the branch of run(); it is fixed at construction, so one instance always performs
     * the same step each time it runs. Codes not listed in the switch (29 and above, or negative)
     * fall into the result-screen branch.
     */
    public final int actionCode;
    /**
     * Activity whose shared state every branch reads and changes; the task keeps no game state of
     * its own, so running the same code twice acts on whatever the activity holds at that moment.
     */
    public final PlayingActivity activity;

    /**
     * Stores only the target activity and the step code; no work happens until run() is called,
     * usually by a Handler post or runOnUiThread.
     */
    public PlayingActionTask(PlayingActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    /**
     * Dispatches on actionCode, and every branch returns on its own, so exactly one step runs per
     * call. Steps that post follow-up work create new tasks or helper runnables rather than
     * looping, so the auction advances one seat per Handler callback.
     */
    @Override
    public final void run() {
        // Local copy so every branch uses the same reference even if the field were read
        // repeatedly.
        PlayingActivity activity = this.activity;
        switch (actionCode) {
            case 0:
                // Codes 0 to 6 run nothing themselves; each hands this task to UiTaskRunnable with
                // index actionCode + 20 (0 gives 20, 6 gives 26) and lets it run on the UI thread.
                activity.runOnUiThread(new UiTaskRunnable(this, 20));
                return;
            case 1:
                activity.runOnUiThread(new UiTaskRunnable(this, 21));
                return;
            case 2:
                activity.runOnUiThread(new UiTaskRunnable(this, 22));
                return;
            case 3:
                activity.runOnUiThread(new UiTaskRunnable(this, 23));
                return;
            case 4:
                activity.runOnUiThread(new UiTaskRunnable(this, 24));
                return;
            case 5:
                activity.runOnUiThread(new UiTaskRunnable(this, 25));
                return;
            case 6:
                activity.runOnUiThread(new UiTaskRunnable(this, 26));
                return;
            case 7:
                // Sends event 1017 with the tag "GS" through the activity; this step does not
                // touch any view.
                activity.sendEvent(1017, "GS");
                return;
            case 8:
                try {
                    // Highlights the seat stored as the current turn. The try block keeps any
                    // failure here, such as a NullPointerException when gameState is null, from
                    // escaping run() and stopping the Handler queue; the stack trace is printed
                    // and the step just ends.
                    activity.setActiveSeat(activity.gameState.currentSeat);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                // Bottom seat won the auction. The old bid views are cleared first, so the
                // high-bid views drawn afterwards show only the winner's values.
                PlayingActivity.resetBidViews(activity);
                activity.setActiveSeat(activity.bottomSeat);
                Logger.Print("Bottom User High Bid");
                // Unlike the other winner steps, this one stores the winner in highBid and
                // highBidSeat on the activity and does not write gameState.highBidderSeat.
                activity.highBid = activity.bottomBid;
                activity.highBidSeat = activity.bottomSeat;
                PlayingActivity.updateHighBidViews(activity);
                // 0 is View.VISIBLE; the trump panel is shown and then filled by prepareTrumpPanel
                // so the bottom player can choose.
                activity.trumpPanel.setVisibility(0);
                activity.prepareTrumpPanel();
                Dialog dialog = activity.activeDialog;
                // A dialog left open would sit above the trump panel, so it is dismissed only when
                // it exists and is showing, which avoids dismissing a dialog that is already
                // closed.
                if (dialog != null && dialog.isShowing()) {
                    AppData.dismissDialog(activity, activity.activeDialog);
                }
                // Both the static activeBidButton and the activity's bidButton are disabled so the
                // bottom player cannot place another bid once the auction is decided; the static
                // one may be null and is checked first.
                View view = PlayingActivity.activeBidButton;
                if (view != null) {
                    view.setEnabled(false);
                }
                activity.bidButton.setEnabled(false);
                // Brought to front after the dialog is closed and the buttons are disabled, so the
                // panel stays above the other table views when onBidWinnerSelected runs next.
                activity.trumpPanel.bringToFront();
                activity.onBidWinnerSelected(activity.bottomSeat);
                return;
            case 10:
                // Codes 10 to 14 handle a winning seat other than bottom: left, top, right, second
                // right and second left in that order. Each copies that seat's bid into highBid,
                // highlights the seat, moves the bid indicator, records the seat as
                // gameState.highBidderSeat, refreshes the high-bid views, makes it the active seat
                // and only then calls onBidWinnerSelected, so that callback sees the updated
                // state.
                PlayingActivity.resetBidViews(activity);
                activity.highBid = activity.leftBid;
                PlayingActivity.highlightBidWinner(activity, activity.leftSeat);
                PlayingActivity.moveBidIndicator(activity, activity.leftSeat);
                activity.gameState.highBidderSeat = activity.leftSeat;
                PlayingActivity.updateHighBidViews(activity);
                activity.setActiveSeat(activity.leftSeat);
                activity.onBidWinnerSelected(activity.leftSeat);
                Logger.Print("Left User High Bid");
                return;
            case 11:
                PlayingActivity.resetBidViews(activity);
                activity.highBid = activity.topBid;
                PlayingActivity.highlightBidWinner(activity, activity.topSeat);
                PlayingActivity.moveBidIndicator(activity, activity.topSeat);
                activity.gameState.highBidderSeat = activity.topSeat;
                PlayingActivity.updateHighBidViews(activity);
                activity.setActiveSeat(activity.topSeat);
                activity.onBidWinnerSelected(activity.topSeat);
                Logger.Print("Top User High Bid");
                return;
            case 12:
                PlayingActivity.resetBidViews(activity);
                activity.highBid = activity.rightBid;
                PlayingActivity.highlightBidWinner(activity, activity.rightSeat);
                PlayingActivity.moveBidIndicator(activity, activity.rightSeat);
                activity.gameState.highBidderSeat = activity.rightSeat;
                PlayingActivity.updateHighBidViews(activity);
                activity.setActiveSeat(activity.rightSeat);
                activity.onBidWinnerSelected(activity.rightSeat);
                Logger.Print("Right User High Bid");
                return;
            case 13:
                PlayingActivity.resetBidViews(activity);
                activity.highBid = activity.secondRightBid;
                PlayingActivity.highlightBidWinner(activity, activity.secondRightSeat);
                PlayingActivity.moveBidIndicator(activity, activity.secondRightSeat);
                activity.gameState.highBidderSeat = activity.secondRightSeat;
                PlayingActivity.updateHighBidViews(activity);
                activity.setActiveSeat(activity.secondRightSeat);
                activity.onBidWinnerSelected(activity.secondRightSeat);
                Logger.Print("Right User High Bid");
                return;
            case 14:
                PlayingActivity.resetBidViews(activity);
                activity.highBid = activity.secondLeftBid;
                PlayingActivity.highlightBidWinner(activity, activity.secondLeftSeat);
                PlayingActivity.moveBidIndicator(activity, activity.secondLeftSeat);
                activity.gameState.highBidderSeat = activity.secondLeftSeat;
                PlayingActivity.updateHighBidViews(activity);
                activity.setActiveSeat(activity.secondLeftSeat);
                activity.onBidWinnerSelected(activity.secondLeftSeat);
                Logger.Print("Left User High Bid");
                return;
            case 15:
                // Right seat's bidding turn. In tutorial mode the bot always passes with bid 0 and
                // the step posts helper index 2 after 600 ms instead of computing a bid; without
                // mainHandler nothing further is scheduled.
                if (activity.isTutorialMode) {
                    activity.rightBid = 0;
                    activity.rightPassed = true;
                    activity.rightBidText.setText("Pass");
                    new ZoomAnimation(activity.rightBidText).runZoomAnimation();
                    activity.onBidWinnerSelected(0);
                    if (PlayingActivity.mainHandler != null) {
                        PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 2), 600L);
                        return;
                    }
                    return;
                }
                // The bot's bid comes from its own hand; a result of 0 is treated as a pass
                // everywhere below.
                int n = PlayingActivity.computeBotBid(activity, activity.gameState.rightHand);
                // maxBid keeps the highest bid seen so far in the auction; for example bids of 0,
                // 150 and 120 leave it at 150.
                if (activity.maxBid < n) activity.maxBid = n;
                // A pass counts toward passCount and removes the seat from later turns. A real bid
                // also removes the seat once the other seats have all passed: that is 3 passes
                // when gameMode is not 3, or 5 passes in gameMode 3, which has the two extra
                // second seats. For example, in a four-seat game with passCount 3, a bid of 160 is
                // shown but the right seat is not asked again.
                if (n == 0) {
                    activity.passCount++;
                    activity.rightPassed = true;
                } else if (activity.gameMode != 3) {
                    if (activity.passCount == 3) activity.rightPassed = true;
                } else if (activity.passCount == 5) {
                    activity.rightPassed = true;
                }
                activity.rightBid = n;
                // The bid bubble shows "Pass" for 0 and the number otherwise, and recordBid stores
                // the seat's bid before the zoom animation plays.
                if (n == 0) activity.rightBidText.setText("Pass");
                else activity.rightBidText.setText(String.valueOf(n));
                activity.recordBid(activity.rightSeat, n);
                new ZoomAnimation(activity.rightBidText).runZoomAnimation();
                // hand the turn to the next seat that is still bidding
                if (activity.gameMode != 3) {
                    if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 3), 300L);
                    } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 4), 300L);
                    } else if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 5), 300L);
                    } else {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 6), 1300L);
                    }
                } else {
                    // Six-seat order in gameMode 3: bottom, left, second left, top, second right,
                    // with BonusRoundRunnable index 1 after 1300 ms when none remains. If
                    // mainHandler is null no next step is posted in any branch.
                    if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 7), 300L);
                    } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 8), 300L);
                    } else if (!activity.secondLeftPassed && activity.isSeatActive(activity.secondLeftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 9), 300L);
                    } else if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 10), 300L);
                    } else if (!activity.secondRightPassed && activity.isSeatActive(activity.secondRightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 0), 300L);
                    } else {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new BonusRoundRunnable(this, 1), 1300L);
                    }
                }
                return;
            case 16:
                // Top seat's turn. The tutorial forces a pass and hands over through
                // SeatSwitchRunnable index 0; otherwise the bid and pass rules match the right
                // seat's turn.
                if (activity.isTutorialMode) {
                    activity.topBid = 0;
                    activity.topPassed = true;
                    activity.topBidText.setText("Pass");
                    new ZoomAnimation(activity.topBidText).runZoomAnimation();
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 0), 300L);
                    return;
                }
                int n2 = PlayingActivity.computeBotBid(activity, activity.gameState.topHand);
                if (activity.maxBid < n2) activity.maxBid = n2;
                if (n2 == 0) {
                    activity.passCount++;
                    activity.topPassed = true;
                } else if (activity.gameMode != 3) {
                    if (activity.passCount == 3) activity.topPassed = true;
                } else if (activity.passCount == 5) {
                    activity.topPassed = true;
                }
                activity.topBid = n2;
                activity.recordBid(activity.topSeat, n2);
                if (n2 == 0) activity.topBidText.setText("Pass");
                else activity.topBidText.setText(String.valueOf(n2));
                new ZoomAnimation(activity.topBidText).runZoomAnimation();
                // Unlike the right seat's step, when no other seat is still bidding this step ends
                // the auction at once through finishBidding rather than posting a delayed
                // runnable.
                if (activity.gameMode != 3) {
                    // Four-seat order after top: right, bottom, left.
                    if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 1), 300L);
                    } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 2), 300L);
                    } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 3), 300L);
                    } else {
                        activity.finishBidding();
                    }
                } else {
                    // Six-seat order after top: second right, right, bottom, left, second left,
                    // each with its own SeatSwitchRunnable index and a 300 ms delay.
                    if (!activity.secondRightPassed && activity.isSeatActive(activity.secondRightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 4), 300L);
                    } else if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 5), 300L);
                    } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 6), 300L);
                    } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 7), 300L);
                    } else if (!activity.secondLeftPassed && activity.isSeatActive(activity.secondLeftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatSwitchRunnable(this, 8), 300L);
                    } else activity.finishBidding();
                }
                return;
            case 17:
                // Left seat's turn. The tutorial passes and continues through TrumpSelectRunnable
                // index 1; otherwise bids follow the same pass-count rule.
                if (activity.isTutorialMode) {
                    activity.leftPassed = true;
                    activity.leftBid = 0;
                    activity.leftBidText.setText("Pass");
                    new ZoomAnimation(activity.leftBidText).runZoomAnimation();
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 1), 300L);
                    return;
                }
                int n3 = PlayingActivity.computeBotBid(activity, activity.gameState.leftHand);
                if (activity.maxBid < n3) activity.maxBid = n3;
                if (n3 == 0) {
                    activity.passCount++;
                    activity.leftPassed = true;
                } else if (activity.gameMode != 3) {
                    if (activity.passCount == 3) activity.leftPassed = true;
                } else if (activity.passCount == 5) {
                    activity.leftPassed = true;
                }
                activity.leftBid = n3;
                if (n3 == 0) activity.leftBidText.setText("Pass");
                else activity.leftBidText.setText(String.valueOf(n3));
                activity.recordBid(activity.leftSeat, n3);
                new ZoomAnimation(activity.leftBidText).runZoomAnimation();
                if (activity.gameMode != 3) {
                    // Four-seat order after left: top, right, bottom, ending the auction when each
                    // has passed or is inactive.
                    if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 2), 300L);
                    } else if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 3), 300L);
                    } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 4), 300L);
                    } else activity.finishBidding();
                } else {
                    // Six-seat order after left: second left, top, second right, right, bottom,
                    // then left itself. The left seat is reached only when its bid did not mark it
                    // as passed and every other seat is out.
                    if (!activity.secondLeftPassed && activity.isSeatActive(activity.secondLeftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 5), 300L);
                    } else if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 6), 300L);
                    } else if (!activity.secondRightPassed && activity.isSeatActive(activity.secondRightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 7), 300L);
                    } else if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 8), 300L);
                    } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 9), 300L);
                    } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new TrumpSelectRunnable(this, 0), 300L);
                    }  else activity.finishBidding();
                }
                return;
            case 18:
                // Second-left seat's turn. In tutorial mode it shows a fixed bid of 150 but is
                // still flagged as passed, so it takes no further turn.
                if (activity.isTutorialMode) {
                    activity.secondLeftPassed = true;
                    activity.secondLeftBid = 150;
                    activity.secondLeftBidText.setText(String.valueOf(150));
                    new ZoomAnimation(activity.secondLeftBidText).runZoomAnimation();
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 0), 300L);
                    return;
                }
                // The bid is stored before the pass check here, while the other seats store it
                // after; the stored value is the same.
                int n4 = PlayingActivity.computeBotBid(activity, activity.gameState.secondLeftHand);
                activity.secondLeftBid = n4;
                if (activity.maxBid < n4) activity.maxBid = n4;
                if (n4 == 0) {
                    activity.passCount++;
                    activity.secondLeftPassed = true;
                } else if (activity.gameMode != 3) {
                    if (activity.passCount == 3) activity.secondLeftPassed = true;
                } else if (activity.passCount == 5) {
                    activity.secondLeftPassed = true;
                }
                if (n4 == 0) activity.secondLeftBidText.setText("Pass");
                else activity.secondLeftBidText.setText(String.valueOf(n4));
                activity.recordBid(activity.secondLeftSeat, n4);
                new ZoomAnimation(activity.secondLeftBidText).runZoomAnimation();
                // No gameMode branch here: the order after second left is always top, second
                // right, right, bottom, left, so this code is only reached in six-seat games.
                if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 1), 300L);
                } else if (!activity.secondRightPassed && activity.isSeatActive(activity.secondRightSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 2), 300L);
                } else if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 3), 300L);
                } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 4), 300L);
                } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new SeatPromptRunnable(this, 5), 300L);
                } else {
                    activity.finishBidding();
                }
                return;
            case 19:
                // Second-right seat's turn. The tutorial shows a fixed bid of 160 and flags the
                // seat as passed.
                if (activity.isTutorialMode) {
                    activity.secondRightBid = 160;
                    activity.secondRightPassed = true;
                    activity.secondRightBidText.setText(String.valueOf(160));
                    new ZoomAnimation(activity.secondRightBidText).runZoomAnimation();
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 0), 300L);
                    return;
                }
                int n5 = PlayingActivity.computeBotBid(activity, activity.gameState.secondRightHand);
                if (activity.maxBid < n5) activity.maxBid = n5;
                if (n5 == 0) {
                    activity.passCount++;
                    activity.secondRightPassed = true;
                } else if (activity.gameMode != 3) {
                    if (activity.passCount == 3) activity.secondRightPassed = true;
                } else if (activity.passCount == 5) {
                    activity.secondRightPassed = true;
                }
                activity.secondRightBid = n5;
                activity.recordBid(activity.secondRightSeat, n5);
                if (n5 == 0) activity.secondRightBidText.setText("Pass");
                else activity.secondRightBidText.setText(String.valueOf(n5));
                new ZoomAnimation(activity.secondRightBidText).runZoomAnimation();
                // Order after second right: right, bottom, left, second left, top, ending the
                // auction when none is left.
                if (!activity.rightPassed && activity.isSeatActive(activity.rightSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 1), 300L);
                } else if (!activity.bottomPassed && activity.isSeatActive(activity.bottomSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 2), 300L);
                } else if (!activity.leftPassed && activity.isSeatActive(activity.leftSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 3), 300L);
                } else if (!activity.secondLeftPassed && activity.isSeatActive(activity.secondLeftSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 4), 300L);
                } else if (!activity.topPassed && activity.isSeatActive(activity.topSeat)) {
                    if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PassTurnRunnable(this, 5), 300L);
                } else {
                    activity.finishBidding();
                }
                return;
            case 20:
                // Round start. 4 is View.INVISIBLE, so all bid bubbles are hidden but keep their
                // layout space; the two second-seat bubbles exist only in gameMode 3.
                activity.bottomBidBubble.setVisibility(4);
                activity.leftBidBubble.setVisibility(4);
                activity.topBidBubble.setVisibility(4);
                activity.rightBidBubble.setVisibility(4);
                if (activity.gameMode == 3) {
                    activity.secondLeftBidBubble.setVisibility(4);
                    activity.secondRightBidBubble.setVisibility(4);
                }
                // The tutorial plays a card-collect animation itself; other modes go straight to
                // startNextRound.
                if (activity.isTutorialMode) {
                    activity.soundManager.magicCollect();
                    activity.collectAnimationManager = new TraslateAnimationManager();
                    // Seven views are animated by one TraslateAnimationManager, whose TAnimation
                    // array is indexed 0 to 6 below.
                    activity.collectAnimationManager.setObjects(7);
                    AppData tempData = activity.appData;
                    // Card size scales linearly with screen width at 48 px per 1280 px; a 1920 px
                    // wide screen gives (1920 * 48) / 1280 = 72 px, square.
                    int cardWidth = (tempData.SWidth * 48) / 1280;
                    // A single LayoutParams instance is shared by all seven card views, so every
                    // card starts at the same spot, the screen centre.
                    FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(cardWidth, cardWidth);
                    cardParams.leftMargin = tempData.SWidth / 2;
                    cardParams.topMargin = AppData.Height / 2;
                    for (int i = 0; i < 7; i++) {
                        activity.collectCardViews[i].setLayoutParams(cardParams);
                    }
                    // cards fly from the screen centre towards the deck
                    activity.collectAnimationManager.setPositions(tempData.SWidth / 2, PlayingActivity.getViewCenterX(activity.deckView),
                            AppData.Height / 2, PlayingActivity.getViewCenterY(activity.deckView));
                    for (int i2 = 0; i2 < 7; i2++) {
                        activity.collectCardViews[i2].setVisibility(0);
                        // Each card gets its own animation and an AnimationEndListener2 with its
                        // index, so the end of each card's flight can be handled per card.
                        activity.collectCardViews[i2].startAnimation(activity.collectAnimationManager.TAnimation[i2]);
                        activity.collectAnimationManager.TAnimation[i2].setAnimationListener(new AnimationEndListener2(activity, i2, 1));
                    }
                    // 8 is View.GONE; every face-down card at the seats and on the deck is removed
                    // while the collected cards fly in.
                    activity.bottomBackCard.setVisibility(8);
                    Logger.e("PlayingActivity", "BACK CARD GONE............! 777");
                    activity.secondRightBackCard.setVisibility(8);
                    activity.rightBackCard.setVisibility(8);
                    activity.secondLeftBackCard.setVisibility(8);
                    activity.leftBackCard.setVisibility(8);
                    activity.topBackCard.setVisibility(8);
                    activity.deckBackCard.setVisibility(8);
                    // The first tutorial round continues with task 24 on mainHandler; later rounds
                    // continue with task 23 on roundHandler, created lazily on first use. Both
                    // wait 1000 ms so the collect animation can play first.
                    if (!activity.hasPlayedRound) {
                        if (PlayingActivity.mainHandler != null) PlayingActivity.mainHandler.postDelayed(new PlayingActionTask(activity, 24), 1000L);
                    } else {
                        try {
                            if (activity.roundHandler == null) activity.roundHandler = new Handler();
                            activity.roundHandler.postDelayed(new PlayingActionTask(activity, 23), 1000L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PlayingActivity.startNextRound(activity);
                }
                // The chips panel is shown in every mode, not only in the tutorial.
                activity.chipsPanel.setVisibility(View.VISIBLE);
                if (activity.chipsText != null) {
                    String string = activity.getResources().getString(R.string.how_many_chips);
                    TextView textView3 = activity.chipsText;
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                    // The string resource holds a "###" placeholder, which is replaced by the
                    // stored chip count formatted by PreferenceManager.NumFormat.
                    textView3.setText(string.replace("###", sb.toString()));
                }
                return;
            case 21:
                // Codes 21 to 23 pass this task to UiTaskRunnable with indices 27 to 29 to run on
                // the UI thread.
                activity.runOnUiThread(new UiTaskRunnable(this, 27));
                return;
            case 22:
                activity.runOnUiThread(new UiTaskRunnable(this, 28));
                return;
            case 23:
                activity.runOnUiThread(new UiTaskRunnable(this, 29));
                return;
            case 24:
                // Codes 24 to 26 use TaskRunner with indices 0 to 2 instead.
                activity.runOnUiThread(new TaskRunner(this, 0));
                return;
            case 25:
                activity.runOnUiThread(new TaskRunner(this, 1));
                return;
            case 26:
                activity.runOnUiThread(new TaskRunner(this, 2));
                return;
            case 27:
                // bringToFront moves a view to the top of its parent's stacking order, so the view
                // raised last ends up above the others; the right profile is raised last and sits
                // on top.
                activity.bottomProfileView.bringToFront();
                activity.leftProfileView.bringToFront();
                activity.topProfileView.bringToFront();
                if (activity.gameMode == 3) {
                    activity.secondLeftProfileView.bringToFront();
                    activity.secondRightProfileView.bringToFront();
                }
                activity.rightProfileView.bringToFront();
                return;
            case 28:
                // Shows the loading overlay and raises it above every sibling view so it covers
                // the table.
                activity.loadingOverlay.setVisibility(View.VISIBLE);
                activity.loadingOverlay.bringToFront();
                return;
            default:
                // open the round result screen, or close the table when leaving
                if (!activity.isLeaving) {
                    Dialog interstitialDialog = activity.activeDialog;
                    if (interstitialDialog != null && interstitialDialog.isShowing()) {
                        AppData.dismissDialog(activity, interstitialDialog);
                    }
                    // Timers are stopped and the overlay hidden before the next screen opens, so
                    // no timer fires on a table that is being cleared.
                    PlayingActivity.stopTimers(activity, false, false);
                    activity.loadingOverlay.setVisibility(View.GONE);
                    Intent intent = new Intent(activity, GameStatus_two.class);

                    // Team values come from the team that holds the bottom seat. If bottom is in
                    // teamOne, "my" values are teamOne's and the opponent's are teamTwo's; if it
                    // is only in teamTwo the roles swap. If it is in neither team, my points and
                    // bid are 0 while the opponent gets teamOne's values.
                    int myPoints = PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOnePoints
                            : PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwoPoints : 0;
                    intent.putExtra("MY_POINTS", myPoints);

                    int oppoPoints = !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOnePoints
                            : !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwoPoints : 0;
                    intent.putExtra("OPPO_POINTS", oppoPoints);

                    int myBid = PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOneBid
                            : PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwoBid : 0;
                    intent.putExtra("MY_BID", myBid);

                    int oppoBid = !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOneBid
                            : !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwoBid : 0;
                    intent.putExtra("OPPO_BID", oppoBid);

                    // For the team lists the fallback is teamOne for "my team" and teamTwo for the
                    // opponents, so both extras are always one of the two lists.
                    ArrayList myTeam = PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOne
                            : PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwo : activity.teamOne;
                    intent.putExtra("MY_TEAM", myTeam);

                    ArrayList oppoTeam = !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOne
                            : !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwo : activity.teamTwo;
                    intent.putExtra("OPPO_TEAM", oppoTeam);

                    intent.putExtra("WINNER", activity.isWinner());
                    intent.putExtra("DATA", activity.resultData);

                    // The stored games-won counter rises by one only for a win outside tutorial
                    // mode.
                    if (activity.isWinner() && !activity.isTutorialMode) {
                        PreferenceManager.set_game_won(PreferenceManager.get_game_won() + 1);
                    }

                    Logger.Print("<<<<<<< print user data size:" + (PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOne : PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwo : activity.teamOne) + " OPPO TEAM:" + (!PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamOne) ? activity.teamOne : !PlayingActivity.isSeatInTeam(activity.bottomSeat, activity.teamTwo) ? activity.teamTwo : activity.teamTwo));

                    // The table is cleared before the next screen starts, and hasPlayedRound
                    // becomes true only outside tutorial mode, so a tutorial round leaves the next
                    // tutorial on its first-round path.
                    activity.clearTable();
                    activity.hasPlayedRound = !activity.isTutorialMode;
                    activity.startActivity(intent);
                    // The result screen slides in from below, and 0 means no exit animation for
                    // this activity.
                    activity.overridePendingTransition(R.anim.slide_in_up, 0);
                } else {
                    activity.finish();
                }
                return;
        }
    }
}
