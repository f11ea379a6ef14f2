/*
 * Runs one game-table action for the card game screens, chosen by an integer kind, when this
 * Runnable is executed. Each instance pairs a target holder with a kind; run() switches on the
 * kind, casts the holder to the type that case expects, and reaches a PlayingActivity or
 * Playing6player through it to change views, play sounds, start animations, move game state or
 * call the game manager. Cases share the activity's state: the decide-turn cases write
 * gameState.turnSeat, which case 12 later reads to start play. Case 8 compares new mindi counts
 * against the same count texts that case 9 overwrites, so case 8 sees a change only if it runs
 * before case 9 for the same update.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.handlers.MessageDispatcher;
import game.GameSeats;
import app.game.ui.ActivityUtils;
import mindi.CardCompareHolder;
import score.CardUpdateHolder;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dispatcher Runnable whose action is fixed at construction; the target must be of the holder type
 * the selected case casts to, or the cast fails when run() reaches it.
 */
final public class PlayingTask
implements Runnable {
    /**
     * Selects the switch case in run(); 0 to 28 each have a case, and every other value falls to
     * the decide-turn branch.
     */
    public final int kind;
    /**
     * Holder for the action; its required type depends on kind, such as PlayingActivityTask,
     * CountdownTimerTask, CardUpdateHolder or PlayingRunnable.
     */
    public final Object target;

    /**
     * Takes the holder first and the kind second.
     */
    public PlayingTask( Object object,  int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        // Read once into a local so every case casts the same reference.
        Object object = this.target;
        // The case order below has no effect on behaviour, because each case ends with a break or
        // with the end of the switch.
        switch (this.kind) {
            // Decides who plays first at a four-seat table by dealing one card of a random suit to
            // each seat; reached by any kind outside 0 to 28.
            default: {
                Logger.Print("WWWWWWWWWWWWWW decide turn");
                PlayingActivity playing = ((DecideTurnTask)object).activity;
                // 0 shows the decide-turn view, and the two false arguments stop the player from
                // picking cards while the turn is being decided.
                playing.decideTurnView.setVisibility(0);
                playing.setCardsClickable(false, false);
                GameSeats tc = playing.gameState;
                // Picks a suit index from 0 to 3, so suits must hold at least four entries.
                int x = tc.random.nextInt(4);
                final String suit = playing.suits[x];
                ArrayList suitCards = new ArrayList();
                int temp;
                // Collects every card whose name contains the suit text; at least four must match,
                // since four are read below.
                for (final String s : playing.allCards) {
                    if (s.contains(suit)) {
                        suitCards.add(s);
                    }
                }
                // Shuffles with the game's own Random, so a repeatable Random gives a repeatable
                // deal and a repeatable first seat.
                Collections.shuffle(suitCards, tc.random);
                // Starts the running best with the first card's rank, so the first card always
                // sets x at least once and x ends between 1 and 4.
                temp = PlayingActivity.getCardRank((String) suitCards.get(0));
                x = 0;
                // Seat numbers are one-based: card i goes to seat i + 1. Because the test is >=, a
                // tie goes to the later seat. With ranks 5, 9, 3, 9 the steps give x = 1, then 2,
                // stay at 2, then 4, so seat 4 starts.
                for (int i = 0; i < 4; ++i) {
                    final int temp2 = PlayingActivity.getCardRank((String) suitCards.get(i));
                    ActivityUtils.appendAndLogNumber(temp2, new StringBuilder("WWWWWWWWWWWW::: ").append((String) suitCards.get(i)).append(",,,, temp1: ").append(temp).append(",,,, temp: "));
                    if (temp2 >= temp) {
                        x = i + 1;
                        temp = temp2;
                    }
                }
                // The same seat is stored both as the current turn and as the round's first turn;
                // case 12 later starts play from turnSeat.
                tc.turnSeat = x;
                tc.firstTurnSeat = x;
                try {
                	// Puts the four dealt cards in seat order, so index j of the array is the card
                	// shown for seat j + 1.
                	JSONArray dealtCards = new JSONArray();
                	for(int j=0;j<4;++j)
                	{
                		dealtCards.put(suitCards.get(j));
                	}
                   
                    // Wraps the result as an event named TC with W for the winning seat and card
                    // for the deal, the same shape handleEvent parses, so a locally decided turn
                    // runs through the ordinary event path.
                    JSONObject eventData = new JSONObject();
                    eventData.put("W", x);
                    eventData.put("card", dealtCards);
                    JSONObject event = new JSONObject();
                    event.put("en", "TC");
                    event.put("data", eventData);
                    Logger.Print("WWWWWWWWWWWW DECIDE TURN::: " + event.toString());
                    playing.handleEvent(event.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Hands the stored seat to the activity's static seat-turn handler for the four-seat
            // table.
            case 28: {
                PlayingActivity.handleSeatTurn((PlayingActivity)((PlayingActivityTask2)object).activity, (int)((PlayingActivityTask2)object).seat);
                break;
            }
            // Cases 26 and 27 run the same refresh of the current turn.
            case 27: {
                ((PlayingActivityTask)object).activity.refreshTurn();
                break;
            }
            case 26: {
                ((PlayingActivityTask)object).activity.refreshTurn();
                break;
            }
            // Shows one dealt-card slot; task.value is both the slot index and the index into
            // gameState.cards.
            case 25: {
                BotTimerTask task = (BotTimerTask)object;
                ActivityUtils.appendAndLogNumber(task.value, new StringBuilder("INDEX = "));
                PlayingActivity host = (PlayingActivity)task.host;
                // Slots that still have a card show its face; slots past the end of the card list
                // show a card back instead.
                if (task.value < host.gameState.cards.size()) {
                    ActivityUtils.appendAndLogNumber(task.value, new StringBuilder("INSIDE IF "));
                    host.dealtCardViews[task.value].setVisibility(0);
                    // Sets the image for every allCards entry contained in the card text, so when
                    // several entries match, the last match in allCards decides the picture.
                    for (int i = 0; i < host.allCards.length; ++i) {
                        if (!((String)host.gameState.cards.get(task.value)).contains(host.allCards[i])) continue;
                        host.dealtCardViews[task.value].setImageResource(host.cardResIds[i]);
                    }
                    break;
                }
                // For an empty slot, the helper receives the slot view and 4; when it returns true
                // a fixed built-in back image is used, otherwise the back stored in
                // appData.cardimage.
                if (ActivityUtils.setVisibilityAndCheckVipUrl(host.dealtCardViews[task.value], 4)) {
                    host.dealtCardViews[task.value].setImageResource(2131230995);
                    break;
                }
                host.dealtCardViews[task.value].setImageDrawable(host.appData.cardimage);
                break;
            }
            // Plays the hand-collection animation, moving the collect view from the pile to the
            // seat that won the hand.
            case 24: {
                final float f2 = ((PlayingActivityTask)object).activity.topCardX + ((PlayingActivityTask)object).activity.cardOffset - ((PlayingActivityTask)object).activity.pileX;
                final float f3 = ((PlayingActivityTask)object).activity.topCardY - ((PlayingActivityTask)object).activity.pileY;
                final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, f2, 0.0f, f3);
                translateAnimation.setDuration(400L);
                translateAnimation.setFillAfter(false);
                ((PlayingActivityTask)object).activity.pileCardView.setVisibility(8);
                Animation winnerAnim = null;
                // Each branch moves the view by the winner's card position minus the pile
                // position, over 400 ms, without keeping the end position. With the pile at (300,
                // 200) and the left card at (50, 220), the move is (-250, 20).
                if (((PlayingActivityTask)object).activity.handWinnerSeat == ((PlayingActivityTask)object).activity.userSeat) {
                    final float f4 = ((PlayingActivityTask)object).activity.userCardX - ((PlayingActivityTask)object).activity.pileX;
                    final float f5 = ((PlayingActivityTask)object).activity.userCardY - ((PlayingActivityTask)object).activity.pileY;
                    winnerAnim = new TranslateAnimation(0.0f, f4, 0.0f, f5);
                    winnerAnim.setDuration(400L);
                    winnerAnim.setFillAfter(false);
                } else if (((PlayingActivityTask)object).activity.handWinnerSeat == ((PlayingActivityTask)object).activity.leftSeat) {
                    final float f6 = ((PlayingActivityTask)object).activity.leftCardX - ((PlayingActivityTask)object).activity.pileX;
                    final float f7 = ((PlayingActivityTask)object).activity.leftCardY - ((PlayingActivityTask)object).activity.pileY;
                    winnerAnim = new TranslateAnimation(0.0f, f6, 0.0f, f7);
                    winnerAnim.setDuration(400L);
                    winnerAnim.setFillAfter(false);
                } else if (((PlayingActivityTask)object).activity.handWinnerSeat == ((PlayingActivityTask)object).activity.topSeat) {
                    final float f8 = ((PlayingActivityTask)object).activity.topCardX - ((PlayingActivityTask)object).activity.pileX;
                    final float f9 = ((PlayingActivityTask)object).activity.topCardY - ((PlayingActivityTask)object).activity.pileY;
                    winnerAnim = new TranslateAnimation(0.0f, f8, 0.0f, f9);
                    winnerAnim.setDuration(400L);
                    winnerAnim.setFillAfter(false);
                } else if (((PlayingActivityTask)object).activity.handWinnerSeat == ((PlayingActivityTask)object).activity.rightSeat) {
                    final float f10 = ((PlayingActivityTask)object).activity.rightCardX - ((PlayingActivityTask)object).activity.pileX;
                    final float f11 = ((PlayingActivityTask)object).activity.rightCardY - ((PlayingActivityTask)object).activity.pileY;
                    winnerAnim = new TranslateAnimation(0.0f, f10, 0.0f, f11);
                    winnerAnim.setDuration(400L);
                    winnerAnim.setFillAfter(false);
                }
                ((PlayingActivityTask)object).activity.collectCardView.startAnimation(winnerAnim);
                // The reveal listener, built with this task and mode 1, receives the collect
                // animation's callbacks.
                winnerAnim.setAnimationListener(new CardRevealAnimationListener(this, 1));
                break;
            }
            // Finishes opening the hukum after the reveal animation; the activity is reached
            // through a listener whose owner is another PlayingTask holding a PlayingActivityTask.
            case 23: {
                UiThreadRunnable runnable = (UiThreadRunnable)object;
                try {
                    // The cast chain requires the owner to be a PlayingTask and its target a
                    // PlayingActivityTask, as built by cases such as 16.
                    PlayingActivity playing = ((PlayingActivityTask)((PlayingTask)runnable.listener.owner).target).activity;
                    playing.hukumSound.start();
                    playing.hukumCardView.setVisibility(0);
                    playing.hukumCardFrame.setVisibility(0);
                    if (playing.hukumRevealView.getAnimation() != null) {
                        playing.hukumRevealView.clearAnimation();
                    }
                    playing.hukumRevealView.setVisibility(4);
                    // When another seat owns the hukum, the card is sent to that seat's transfer;
                    // for the user's own hukum nothing is sent.
                    if (playing.hukumSeat != playing.userSeat) {
                        Logger.Print("NNNNNN OPEN HUKUM:: SendTransferCard:: " + playing.hukumSeat);
                        PlayingActivity.sendTransferCard(playing, playing.hukumSeat);
                    }
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Slides the hukum reveal view onto the hukum card's position over 500 ms, reaching
            // the activity through the same listener chain as case 23.
            case 22: {
                PlayingActivity playing = ((PlayingActivityTask)((PlayingTask)((UiThreadRunnable)object).listener.owner).target).activity;
                final int cardX = PlayingActivity.getViewX(playing.hukumCardView);
                // Offsets are card position minus reveal position; a card at x 400 and a reveal
                // view at x 250 give a move of 150.
                final float f12 = cardX - PlayingActivity.getViewX(playing.hukumRevealView);
                final float f13 = PlayingActivity.getViewY(playing.hukumCardView) - PlayingActivity.getViewY(playing.hukumRevealView);
                final TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, f12, 0.0f, f13);
                translateAnimation2.setDuration(500L);
                translateAnimation2.setFillAfter(false);
                if (playing.hukumRevealView.getAnimation() != null) {
                    playing.hukumRevealView.clearAnimation();
                }
                // Any earlier animation is cleared first so the new slide starts from the view's
                // resting position.
                playing.hukumRevealView.startAnimation(translateAnimation2);
                break;
            }
            // Opens the hukum without the reveal animation: plays the sound, shows the card, and
            // sends the transfer when another seat owns it.
            case 21: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    task.activity.hukumSound.start();
                    task.activity.hukumCardView.setVisibility(0);
                    Logger.Print("NNNNNN OPEN HUKUM:: " + task.activity.hukumSeat);
                    // Logged before the seat test so every hukum opening records the owning seat,
                    // even the user's own.
                    if (task.activity.hukumSeat != task.activity.userSeat) {
                        Logger.Print("NNNNNN OPEN HUKUM:: SendTransferCard:: " + task.activity.hukumSeat);
                        PlayingActivity.sendTransferCard(task.activity, task.activity.hukumSeat);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Called on each countdown tick before a new round; when the count drops below zero it
            // stops the timer and moves on to the next step.
            case 20: {
                Logger.Print("TUTORIAL >>>> 14 ");
                // Zero still counts as running; only a negative count ends the countdown.
                if (((PlayingActivity)((CountdownTimerTask)object).target).roundCountdown < 0) {
                    Logger.Print("TUTORIAL >>>> 15 ");
                    // The timer is cancelled and cleared so later ticks cannot repeat the reset
                    // and start the round a second time.
                    if (((PlayingActivity)((CountdownTimerTask)object).target).roundTimer != null) {
                        ((PlayingActivity)((CountdownTimerTask)object).target).roundTimer.cancel();
                        ((PlayingActivity)((CountdownTimerTask)object).target).roundTimer = null;
                    }
                    ((PlayingActivity)((CountdownTimerTask)object).target).resetTableViews();
                    // useFlag wins over tutorial mode; otherwise tutorial mode opens stage 1 of
                    // the tutorial, and a normal game goes straight to deciding the turn.
                    if (((CountdownTimerTask)object).useFlag) {
                        ((PlayingActivity)((CountdownTimerTask)object).target).startNewGame();
                    } else if (((PlayingActivity)((CountdownTimerTask)object).target).isTutorial) {
                        Logger.Print("TUTORIAL >>>> 16 ");
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialStage = 1;
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialPopup.setVisibility(0);
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialPopup.setBackgroundResource(2131232259);
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialNextButton.setVisibility(0);
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialNextButton.setEnabled(true);
                        ((PlayingActivity)((CountdownTimerTask)object).target).tutorialText.setText((CharSequence)"To decide turn, All player will get 1 card.");
                    } else {
                        ((PlayingActivity)((CountdownTimerTask)object).target).startDecideTurn();
                    }
                }
                // Runs on every tick, including the last one, so the label then shows the negative
                // count.
                ActivityUtils.appendNumberToView(new StringBuilder("New round will start in "), ((PlayingActivity)((CountdownTimerTask)object).target).roundCountdown, ((PlayingActivity)((CountdownTimerTask)object).target).roundCountdownText);
                break;
            }
            // Makes a bot seat throw a card for the current hand; only the left, top and right
            // seats are handled, so any other seat, the user's included, does nothing.
            case 19: {
                if (((PlayingActivityTask2)object).seat == ((PlayingActivityTask2)object).activity.leftSeat) {
                    ((PlayingActivityTask2)object).activity.gameManager.LeftUserThrowCard(((PlayingActivityTask2)object).activity.handCount);
                    break;
                }
                if (((PlayingActivityTask2)object).seat == ((PlayingActivityTask2)object).activity.topSeat) {
                    ((PlayingActivityTask2)object).activity.gameManager.TopUserThrowCard(((PlayingActivityTask2)object).activity.handCount);
                    break;
                }
                if (((PlayingActivityTask2)object).seat != ((PlayingActivityTask2)object).activity.rightSeat) break;
                ((PlayingActivityTask2)object).activity.gameManager.RightUserThrowCard(((PlayingActivityTask2)object).activity.handCount);
                break;
            }
            // Asks the game manager to open the hukum.
            case 18: {
                ((PlayingActivityTask)object).activity.gameManager.OpenHukum();
                break;
            }
            // Shows the opened hukum card and its frame and hides the reveal view; the same steps
            // as case 23 but without any transfer.
            case 17: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    task.activity.hukumSound.start();
                    task.activity.hukumCardView.setVisibility(0);
                    task.activity.hukumCardFrame.setVisibility(0);
                    if (task.activity.hukumRevealView.getAnimation() != null) {
                        task.activity.hukumRevealView.clearAnimation();
                    }
                    // 4 hides the reveal view while keeping its space in the layout, after any
                    // running animation has been cleared.
                    task.activity.hukumRevealView.setVisibility(4);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Slides the reveal view onto the hukum card by their position difference over 500 ms;
            // the same movement as case 22, reading the activity directly from the holder.
            case 16: {
                final float f14 = PlayingActivity.getViewX(((PlayingActivityTask)object).activity.hukumCardView) - PlayingActivity.getViewX(((PlayingActivityTask)object).activity.hukumRevealView);
                final float f15 = PlayingActivity.getViewY(((PlayingActivityTask)object).activity.hukumCardView) - PlayingActivity.getViewY(((PlayingActivityTask)object).activity.hukumRevealView);
                final TranslateAnimation translateAnimation3 = new TranslateAnimation(0.0f, f14, 0.0f, f15);
                translateAnimation3.setDuration(500L);
                translateAnimation3.setFillAfter(false);
                if (((PlayingActivityTask)object).activity.hukumRevealView.getAnimation() != null) {
                    ((PlayingActivityTask)object).activity.hukumRevealView.clearAnimation();
                }
                ((PlayingActivityTask)object).activity.hukumRevealView.startAnimation((Animation)translateAnimation3);
                break;
            }
            // Pops the hukum reveal view into sight by scaling it from nothing to full size.
            case 15: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    // Both axes scale from 0 to 1; pivot type 1 with 0.5 is relative to the view
                    // itself, so the view grows from its centre.
                    final ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration(500L);
                    scaleAnimation.setFillAfter(false);
                    // Brought to the front before it is shown so other table views do not cover
                    // the animation.
                    task.activity.hukumRevealView.bringToFront();
                    task.activity.hukumRevealView.setVisibility(0);
                    task.activity.hukumRevealView.startAnimation((Animation)scaleAnimation);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Asks the game manager to settle the winner of the current hand number.
            case 14: {
                ((PlayingActivityTask)object).activity.gameManager.RoundWinner(((PlayingActivityTask)object).activity.handCount);
                break;
            }
            // 8 removes the court banner from layout before the score board is shown.
            case 13: {
                ((PlayingActivityTask)object).activity.courtBanner.setVisibility(8);
                PlayingActivity.showScoreBoard(((PlayingActivityTask)object).activity);
                break;
            }
            // Starts play from the seat stored in turnSeat, unless the activity is closing.
            case 12: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    // The finishing check keeps a delayed task from starting a turn on a screen
                    // that is closing.
                    if (!task.activity.isFinishing()) {
                        PlayingActivity.startTurn(task.activity, task.activity.gameState.turnSeat, "yahoo 1");
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // At the end of a round, shows the mindi court when either team holds court cards, and
            // otherwise shows the score board directly.
            case 11: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    if (!task.activity.isFinishing()) {
                        if (PlayingActivity.hasCards(task.activity.teamCourtCards) || PlayingActivity.hasCards(task.activity.oppoCourtCards)) {
                            PlayingActivity.showMindiCourt(task.activity);
                            // Quest counters move only when the user's team holds court cards;
                            // both the total and the day's count go up by one.
                            if (PlayingActivity.hasCards(task.activity.teamCourtCards)) {
                                PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
                                PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);
                                // The server sync is skipped when no network is available, so the
                                // counters stay stored locally only.
                                if (AppData.isNetworkAvailable(task.activity)) {
                                    ApiCall.syncDataToServer();
                                }
                            }
                        } else {
                            PlayingActivity.showScoreBoard(task.activity);
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // In tutorial play, hand numbers 1, 2 and 4 stop to show a tutorial message and set
            // the next tutorial stage; any other hand hands control to the user's turn with 100
            // passed to UserTurn.
            case 10: {
                PlayingActivityTask task = (PlayingActivityTask)object;
                try {
                    if (!task.activity.isFinishing()) {
                        if (task.activity.handCount == 1) {
                            // Popup size scales a 227-wide base by screen width against 1280, then
                            // doubles it; height keeps the 146 to 227 ratio. With a width of 1000
                            // the base is 177, giving 354 by 226; gravity 17 centres the popup.
                            FrameLayout.LayoutParams width2 = new FrameLayout.LayoutParams(227 * AppData.Width / 1280 * 2, 146 * (227 * AppData.Width / 1280) / 227 * 2, 17);
                            task.activity.tutorialPopup.setLayoutParams(width2);
                            task.activity.tutorialPopup.setVisibility(0);
                            task.activity.tutorialPopup.setBackgroundResource(2131232259);
                            task.activity.tutorialNextButton.setVisibility(0);
                            task.activity.tutorialNextButton.setEnabled(true);
                            task.activity.tutorialText.setText((CharSequence)"Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.");
                            task.activity.tutorialStage = 3;
                        } else if (task.activity.handCount == 2) {
                            FrameLayout.LayoutParams width2 = new FrameLayout.LayoutParams(227 * AppData.Width / 1280 * 2, 146 * (227 * AppData.Width / 1280) / 227 * 2, 17);
                            task.activity.tutorialPopup.setLayoutParams(width2);
                            task.activity.tutorialPopup.setVisibility(0);
                            task.activity.tutorialPopup.setBackgroundResource(2131232259);
                            task.activity.tutorialNextButton.setVisibility(0);
                            task.activity.tutorialNextButton.setEnabled(true);
                            task.activity.tutorialText.setText((CharSequence)"Congratulation! You have won your first MINDI.");
                            task.activity.tutorialPopup.bringToFront();
                            task.activity.tutorialStage = 9;
                        } else if (task.activity.handCount == 4) {
                            FrameLayout.LayoutParams width2 = new FrameLayout.LayoutParams(227 * AppData.Width / 1280 * 2, 146 * (227 * AppData.Width / 1280) / 227 * 2, 17);
                            task.activity.tutorialPopup.setLayoutParams(width2);
                            task.activity.tutorialPopup.setVisibility(0);
                            task.activity.tutorialPopup.setBackgroundResource(2131232259);
                            task.activity.tutorialNextButton.setVisibility(0);
                            task.activity.tutorialNextButton.setEnabled(true);
                            task.activity.tutorialText.setText((CharSequence)"In case of Katte LANNETRA, you will be able to declare LANNETRA of your choice when you're out of current suite being played.");
                            task.activity.tutorialPopup.bringToFront();
                            task.activity.tutorialStage = 12;
                        } else {
                            // Reached for any hand number other than 1, 2 and 4, including numbers
                            // above 4.
                            task.activity.gameManager.UserTurn(100);
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Updates the mindi counts for the team or the opponents after a hand, plays a sound
            // for each suit whose count changed, and reloads the card backs for all four seats.
            case 9: {
                CardUpdateHolder holder = (CardUpdateHolder)object;
                try {
                    PlayingActivity activity = (PlayingActivity)holder.activity;
                    // A closing activity leaves the views untouched.
                    if (activity.isFinishing()) break;
                    ArrayList suitCounts = (ArrayList)holder.suitCounts;
                    // The user and top seats form one team; any other seat updates the opponents'
                    // counters.
                    if (holder.seat == activity.userSeat || holder.seat == activity.topSeat) {
                        activity.teamMindiTotalText.setText((CharSequence)("" + holder.mindiCount));
                        activity.teamMindiBoardText.setText((CharSequence)("" + holder.mindiCount));
                        for (int i = 0; i < suitCounts.size(); ++i) {
                            // The shown count text is parsed back to a number, so it must hold a
                            // plain integer, or the exception is caught below and the remaining
                            // updates are skipped.
                            int parseInt = Integer.parseInt(activity.teamMindiCountTexts[i].getText().toString());
                            // A suit whose new count differs from the shown one means a mindi of
                            // that suit was just won: the sound plays, both count views show it,
                            // and the icon is tinted.
                            if (((Integer)suitCounts.get(i)).intValue() != parseInt) {
                                activity.musicManager.mindiWon();
                                activity.teamMindiViews[i].setVisibility(0);
                                activity.teamMindiCountTexts[i].setText((CharSequence)("" + suitCounts.get(i)));
                                activity.teamBoardMindiViews[i].setVisibility(0);
                                activity.teamBoardMindiCountTexts[i].setText((CharSequence)("" + suitCounts.get(i)));
                                activity.teamMindiIcons[i].setColorFilter(activity.mindiHighlightColor);
                            }
                        }
                        // With a store card URL set, each seat's back is loaded by Glide into a
                        // DrawableTarget; indices 0 to 3 serve the team branch and 4 to 7 the
                        // opponent branch. Without a URL the fixed built-in back is set.
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            RequestBuilder requestBuilderLeft = Glide.with(activity)
                                .load(PreferenceManager.getVipStoreCardsLoadURL());
                            requestBuilderLeft.into(new DrawableTarget(this, 0));
                        } else {
                            activity.leftCardBack.setBackgroundResource(2131230995);
                        }
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            RequestBuilder requestBuilderTop = Glide.with(activity)
                                .load(PreferenceManager.getVipStoreCardsLoadURL());
                            requestBuilderTop.into(new DrawableTarget(this, 1));
                        } else {
                            activity.topCardBack.setBackgroundResource(2131230995);
                        }
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            RequestBuilder requestBuilderRight = Glide.with(activity)
                                .load(PreferenceManager.getVipStoreCardsLoadURL());
                            requestBuilderRight.into(new DrawableTarget(this, 2));
                        } else {
                            activity.rightCardBack.setBackgroundResource(2131230995);
                        }
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            RequestBuilder requestBuilderLeft = Glide.with(activity)
                                .load(PreferenceManager.getVipStoreCardsLoadURL());
                            requestBuilderLeft.into(new DrawableTarget(this, 3));
                        } else {
                            activity.userCardBack.setBackgroundResource(2131230995);
                        }
                        break;
                    }
                    // Same steps as the team branch, using the opponents' views and sound.
                    activity.oppoMindiTotalText.setText((CharSequence)("" + holder.mindiCount));
                    activity.oppoMindiBoardText.setText((CharSequence)("" + holder.mindiCount));
                    for (int i = 0; i < suitCounts.size(); ++i) {
                        int parseInt = Integer.parseInt(activity.oppoMindiCountTexts[i].getText().toString());
                        if (((Integer)suitCounts.get(i)).intValue() != parseInt) {
                            activity.musicManager.oppoMindiWon();
                            activity.oppoMindiViews[i].setVisibility(0);
                            activity.oppoMindiCountTexts[i].setText((CharSequence)("" + suitCounts.get(i)));
                            activity.oppoBoardMindiViews[i].setVisibility(0);
                            activity.oppoBoardMindiCountTexts[i].setText((CharSequence)("" + suitCounts.get(i)));
                            activity.oppoMindiIcons[i].setColorFilter(activity.mindiHighlightColor);
                        }
                    }
                    // Opponent branch of the card back reload, using DrawableTarget indices 4 to
                    // 7.
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        RequestBuilder requestBuilderLeft = Glide.with(activity)
                            .load(PreferenceManager.getVipStoreCardsLoadURL());
                        requestBuilderLeft.into(new DrawableTarget(this, 4));
                    } else {
                        activity.leftCardBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        RequestBuilder requestBuilderTop = Glide.with(activity)
                            .load(PreferenceManager.getVipStoreCardsLoadURL());
                        requestBuilderTop.into(new DrawableTarget(this, 5));
                    } else {
                        activity.topCardBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        RequestBuilder requestBuilderRight = Glide.with(activity)
                            .load(PreferenceManager.getVipStoreCardsLoadURL());
                        requestBuilderRight.into(new DrawableTarget(this, 6));
                    } else {
                        activity.rightCardBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        RequestBuilder requestBuilderLeft = Glide.with(activity)
                            .load(PreferenceManager.getVipStoreCardsLoadURL());
                        requestBuilderLeft.into(new DrawableTarget(this, 7));
                    } else {
                        activity.userCardBack.setBackgroundResource(2131230995);
                    }
                    break;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Plays the mindi-win animation from the seat that won a hand, once for each suit
            // whose new count differs from the shown count.
            case 8: {
                CardCompareHolder holder = (CardCompareHolder)object;
                try {
                    PlayingActivity activity = (PlayingActivity)holder.activity;
                    // Runs only while the screen is in the foreground, so no animation starts on a
                    // hidden screen.
                    if (!activity.isFinishing() && activity.isInForeground) {
                        for (int i = 0; i < ((ArrayList)holder.suitCounts).size(); ++i) {
                            // Team seats compare with the team count texts; an unchanged suit is
                            // skipped.
                            if (holder.seat == activity.userSeat || holder.seat == activity.topSeat) {
                                // The Integer is unboxed before the comparison with the parsed
                                // int, so values are compared, not references.
                                if (((Integer)((ArrayList)holder.suitCounts).get(i)) == Integer.parseInt(activity.teamMindiCountTexts[i].getText().toString())) continue;
                                try {
                                    if (holder.seat == activity.userSeat) {
                                        activity.mindiWinView.setVisibility(0);
                                        activity.mindiWinView.startAnimation(activity.userMindiAnim);
                                        continue;
                                    }
                                    activity.mindiWinView.setVisibility(0);
                                    activity.mindiWinView.startAnimation(activity.topMindiAnim);
                                    continue;
                                }
                                catch (Exception exception) {
                                    exception.printStackTrace();
                                    continue;
                                }
                            }
                            // Opponent seats compare with the opponent count texts; a seat that is
                            // in neither team, or an unchanged count, skips the suit.
                            if (holder.seat != activity.leftSeat && holder.seat != activity.rightSeat || ((Integer)((ArrayList)holder.suitCounts).get(i)) == Integer.parseInt(activity.oppoMindiCountTexts[i].getText().toString())) continue;
                            try {
                                if (holder.seat == activity.leftSeat) {
                                    activity.mindiWinView.setVisibility(0);
                                    activity.mindiWinView.startAnimation(activity.leftMindiAnim);
                                    continue;
                                }
                                activity.mindiWinView.setVisibility(0);
                                activity.mindiWinView.startAnimation(activity.rightMindiAnim);
                                continue;
                            }
                            catch (Exception exception) {
                                exception.printStackTrace();
                                continue;
                            }
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Shows the round result at once when the screen is in the foreground, otherwise sets
            // resultPending so it can be shown later.
            case 7: {
                try {
                    if (((PlayingActivityTask)object).activity.isInForeground) {
                        ((PlayingActivityTask)object).activity.showRoundResult();
                    } else {
                        ((PlayingActivityTask)object).activity.resultPending = true;
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Clears the table after a round: outside the tutorial it also resets the hand index
            // and starts the next round, and in every mode it stops and hides the four thrown
            // cards.
            case 6: {
                MessageDispatcher callback = (MessageDispatcher)object;
                try {
                    PlayingActivity activity = (PlayingActivity)callback.target;
                    // The tutorial keeps its own flow, so the reset, hand index and round start
                    // are skipped there.
                    if (!activity.isTutorial) {
                        activity.resetTableViews();
                        activity.roundCountdownText.bringToFront();
                        activity.tableLayout.invalidate();
                        activity.handIndex = 0;
                        PlayingActivity.startRound(activity);
                    }
                    // Animations are cleared before hiding, so a running throw animation stops
                    // before its view is made invisible.
                    if (activity.leftThrownCard.getAnimation() != null) {
                        activity.leftThrownCard.clearAnimation();
                    }
                    if (activity.topThrownCard.getAnimation() != null) {
                        activity.topThrownCard.clearAnimation();
                    }
                    if (activity.userThrownCard.getAnimation() != null) {
                        activity.userThrownCard.clearAnimation();
                    }
                    if (activity.rightThrownCard.getAnimation() != null) {
                        activity.rightThrownCard.clearAnimation();
                    }
                    activity.topThrownCard.setVisibility(4);
                    activity.leftThrownCard.setVisibility(4);
                    activity.userThrownCard.setVisibility(4);
                    activity.rightThrownCard.setVisibility(4);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Gives the user the turn with 300 passed to UserTurn.
            case 5: {
                try {
                    ((CardClickListener)object).activity.gameManager.UserTurn(300);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Shows the pot for the six-seat table.
            case 4: {
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER");
                ((PlayingRunnable)object).activity.potValueText.setText((CharSequence)(" " + PreferenceManager.NumFormat((long)(((PlayingRunnable)object).activity.bootValue * 6L))));
                break;
            }
            // Six-seat version of the decide-turn branch: a random suit, six dealt cards, and the
            // highest rank picks the first seat.
            case 3: {
                Logger.Print("WWWWWWWWWWWWWW NUMBER decide turn");
                Playing6player playing6 = ((PlayingRunnable)object).activity;
                playing6.decideTurnView.setVisibility(0);
                playing6.setCardsClickable(false, false);
                GameSeats tc = playing6.gameState;
                int x = tc.random.nextInt(4);
                final String suit = playing6.suits[x];
                ArrayList suitCards = new ArrayList();
                int temp;
                for (final String s : playing6.allCards) {
                    if (s.contains(suit)) {
                        suitCards.add(s);
                    }
                }
                // This shuffle takes no Random argument, so it does not use the game's Random.
                Collections.shuffle(suitCards);
                temp = Playing6player.getCardRank((String) suitCards.get(0));
                x = 0;
                // Same rule as the four-seat branch across six cards, so x ends between 1 and 6
                // and a tie goes to the later seat.
                for (int i = 0; i < 6; ++i) {
                    final int temp2 = Playing6player.getCardRank((String) suitCards.get(i));
                    ActivityUtils.appendAndLogNumber(temp2, new StringBuilder("WWWWWWWWWWWW::: ").append((String) suitCards.get(i)).append(",,,, temp1: ").append(temp).append(",,,, temp: "));
                    if (temp2 >= temp) {
                        x = i + 1;
                        temp = temp2;
                    }
                }
                tc.turnSeat = x;
                tc.firstTurnSeat = x;
                try {
                	JSONArray dealtCards = new JSONArray();
                	// Six cards go into the event, so the chosen suit must have at least six
                	// matching cards.
                	for(int j=0;j<6;++j)
                	{
                		dealtCards.put(suitCards.get(j));
                	}
                   
                    JSONObject eventData = new JSONObject();
                    eventData.put("W", x);
                    eventData.put("card", dealtCards);
                    JSONObject event = new JSONObject();
                    event.put("en", "TC");
                    event.put("data", eventData);
                    Logger.Print("WWWWWWWWWWWW DECIDE TURN::: " + event.toString());
                    playing6.handleEvent(event.toString());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Hands the stored seat to the six-seat table's seat-turn handler.
            case 2: {
                Playing6player.handleSeatTurn((Playing6player)((PlayingTaskRunnable)object).activity, (int)((PlayingTaskRunnable)object).seat);
                break;
            }
            // Cases 0 and 1 both refresh the current turn on the six-seat screen.
            case 1: {
                ((Player6Ref)object).player.refreshTurn();
                break;
            }
            // Last case of the switch, so it needs no break.
            case 0: {
                ((Player6Ref)object).player.refreshTurn();
            }
        }
    }

}
