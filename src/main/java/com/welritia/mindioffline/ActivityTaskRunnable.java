/*
 * Drives card-table animations, the dealing sequence, tutorial hint steps, a countdown label and
 * the per-seat card counters for the four-seat and six-seat game screens, one step per run. The
 * constructor stores a holder and a kind, and run reads the holder once and switches on the kind.
 * No branch keeps state in this object: each reads and writes views, counters and flags on the
 * activity it reaches through the holder. The deal branch moves a card cursor and counter kept on
 * the activity and then calls dealBottomCard or runCardAnimationA, so a dealing round takes many
 * runs that share those fields until the cursor reaches 13.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import mindi.CardCompareHolder;
import score.CardUpdateHolder;
import app.badge.DeferredTask;

import java.util.ArrayList;

/**
 * Runs one of several UI steps on a target object, picked by kind when the runnable is built. Each
 * kind casts target to its own holder type, so a kind paired with the wrong holder throws
 * ClassCastException at run time. Every branch touches views, so instances must run on the main
 * thread. Kinds 0 to 14 and 30 work on PlayingOnlineActivity and 15 to 29 on
 * PlayingOnlineActivity6Player.
 */
public final class ActivityTaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run. Any value with no case of its own, including 29, falls to
     * the default slide of popupFrame.
     */
    public final int kind;
    /**
     * Holder whose concrete type must match kind: for example GameStateTask for 2, 4, 6, 7, 11 and
     * 12, CountdownTask for 8 and 9, and the activity itself for 30.
     */
    public final Object target;

    /**
     * The holder comes first and the kind second, which is the reverse of the field order.
     */
    public ActivityTaskRunnable(Object holder, int kind) {
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final void run() {
        // Read once into a local so that every cast in the chosen branch works on the same
        // reference.
        Object task = this.target;
        switch (this.kind) {
            // Reaches the four-seat activity through a chain of casts: the dispatcher's
            // holder.owner must be an ActivityTaskRunnable, and that runnable's target must be a
            // GameStateTask. A different object at any link throws ClassCastException.
            case 0: {
                UiThreadDispatcher uiThreadDispatcher = (UiThreadDispatcher) task;
                float deltaX = (float) PlayingOnlineActivity.getViewLeft(((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.dealerBadge) - (float) PlayingOnlineActivity.getViewLeft(((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame);
                float deltaY = (float) PlayingOnlineActivity.getViewTop(((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.dealerBadge) - (float) PlayingOnlineActivity.getViewTop(((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame);
                // TranslateAnimation offsets are relative to the view's own position, so the
                // deltas are badge minus pile in both axes. For example, a badge at left 300 and a
                // pile at left 100 give a slide of 200 px to the right.
                Animation slideAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                slideAnim.setDuration(500L);
                // With fill-after off, the pile draws back at its laid-out position once the 500
                // ms slide ends.
                slideAnim.setFillAfter(false);
                // Any animation still attached is cleared first, so the new slide starts from the
                // pile's resting position rather than from partway through an earlier one.
                if (((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.getAnimation() != null) {
                    ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.clearAnimation();
                }

                ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.startAnimation(slideAnim);
                break;
            }
            // Starts flashAnimator, shows the dealer badge and the lannetra image, then hides the
            // card pile.
            case 1: {
                UiThreadDispatcher uiThreadDispatcher = (UiThreadDispatcher) task;
                ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.flashAnimator.start();
                ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.dealerBadge.setVisibility(View.VISIBLE);
                ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.lannetraImage.setVisibility(View.VISIBLE);

                // The pile's animation is cleared before it is hidden, so no leftover animation is
                // still attached to it when its visibility changes.
                if (((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.getAnimation() != null) {
                    ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.clearAnimation();
                }

                ((GameStateTask) ((ActivityTaskRunnable) uiThreadDispatcher.holder.owner).target).activity.cardPileFrame.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                // Moves the flip card from the anchor point to the seat that played it.
                GameStateTask gameStateTask = (GameStateTask) task;
                PlayingOnlineActivity activity = gameStateTask.activity;
                // This offset adds cardSpacingX to the top seat's x. throwAnim is built here, but
                // only returnAnim is started below.
                float deltaX = activity.topSeatX + activity.cardSpacingX - activity.anchorX;
                float deltaY = activity.topSeatY - activity.anchorY;
                TranslateAnimation throwAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                throwAnim.setDuration(400L);
                throwAnim.setFillAfter(false);
                // The animated card is hidden before the flip card starts its slide.
                gameStateTask.activity.animatedCard.setVisibility(View.GONE);
                activity = gameStateTask.activity;
                int seat = activity.cardSeat;
                Animation returnAnim;
                // The seat is matched against mySeatIndex, leftSeat, topSeat and rightSeat in that
                // order, and the first equal one wins. For example, cardSeat equal to rightSeat
                // slides by (rightSeatX − anchorX, rightSeatY − anchorY) over 400 ms. A seat that
                // matches none leaves returnAnim null.
                if (seat == activity.mySeatIndex) {
                    deltaX = activity.bottomTargetX - activity.anchorX;
                    deltaY = activity.targetY - activity.anchorY;
                    returnAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                    returnAnim.setDuration(400L);
                    returnAnim.setFillAfter(false);
                } else if (seat == activity.leftSeat) {
                    deltaX = activity.leftSeatX - activity.anchorX;
                    deltaY = activity.leftSeatY - activity.anchorY;
                    returnAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                    returnAnim.setDuration(400L);
                    returnAnim.setFillAfter(false);
                } else if (seat == activity.topSeat) {
                    deltaX = activity.topSeatX - activity.anchorX;
                    deltaY = activity.topSeatY - activity.anchorY;
                    returnAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                    returnAnim.setDuration(400L);
                    returnAnim.setFillAfter(false);
                } else if (seat == activity.rightSeat) {
                    deltaX = activity.rightSeatX - activity.anchorX;
                    deltaY = activity.rightSeatY - activity.anchorY;
                    returnAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                    returnAnim.setDuration(400L);
                    returnAnim.setFillAfter(false);
                } else {
                    returnAnim = null;
                }

                gameStateTask.activity.flipCardView.startAnimation(returnAnim);
                // The listener is attached only when an animation was built. It receives this
                // runnable and kind 2.
                if (returnAnim != null) {
                    returnAnim.setAnimationListener(new CardRevealAnimationListener(this, 2));
                }
                break;
            }
            case 3: {
                // One link in the dealing chain. Each run shows one more card face-down in the
                // hand and then hands control back to the activity.
                CardAnimationTask cat = (CardAnimationTask) task;
                // Any exception in the step is printed and swallowed, so a failing deal step does
                // not propagate out of run.
                try {
                    if (cat.activity.animatedCard.getAnimation() != null) {
                        cat.activity.animatedCard.clearAnimation();
                    }

                    // With mainHandler2 null the step only logs, and counterD is not incremented.
                    if (PlayingOnlineActivity.mainHandler2 == null) {
                        Logger.Print("DISTRIBUTION BOTTPM 5th");
                    } else {
                        PlayingOnlineActivity activity = cat.activity;
                        // counterD is advanced before either branch below, so the branch chosen
                        // later in this run already sees the new value.
                        ++activity.counterD;
                        // While cardTurnFlag is set, every later run resets all counters and the
                        // cursor and hides the dealing views, without dealing a card. The flag
                        // itself is left set here.
                        if (activity.cardTurnFlag) {
                            Logger.Print("DISTRIBUTION BOTTPM 10th");
                            activity = cat.activity;
                            activity.counterD = 0;
                            activity.counterB = 0;
                            activity.counterA = 0;
                            activity.counterC = 0;
                            activity.cardCursor = 0;
                            activity.cardCursor = 0;
                            activity.bidLabel.setVisibility(View.GONE);
                            if (cat.activity.animatedCard.getAnimation() != null) {
                                cat.activity.animatedCard.clearAnimation();
                            }

                            if (cat.activity.bottomCardBack.getAnimation() != null) {
                                cat.activity.bottomCardBack.clearAnimation();
                            }

                            cat.activity.animatedCard.setVisibility(View.GONE);
                            cat.activity.bottomCardBack.setVisibility(View.GONE);
                            cat.activity.bottomThrownCardBack.setVisibility(View.GONE);
                        } else {
                            Logger.Print("DISTRIBUTION BOTTPM 6th ");
                            activity = cat.activity;
                            // A cursor of 13 or more ends the deal. For example, a run that starts
                            // with the cursor at 12 shows card 12 and moves the cursor to 13, and
                            // the next run lands here, resets everything and sets cardTurnFlag.
                            if (activity.cardCursor >= 13) {
                                Logger.Print("DISTRIBUTION BOTTPM 7th");
                                if (cat.activity.animatedCard.getAnimation() != null) {
                                    cat.activity.animatedCard.clearAnimation();
                                }

                                if (cat.activity.bottomCardBack.getAnimation() != null) {
                                    cat.activity.bottomCardBack.clearAnimation();
                                }

                                cat.activity.animatedCard.setVisibility(View.GONE);
                                cat.activity.bottomThrownCardBack.setVisibility(View.GONE);
                                cat.activity.bottomCardBack.setVisibility(View.GONE);
                                activity = cat.activity;
                                activity.counterD = 0;
                                activity.counterB = 0;
                                activity.counterA = 0;
                                activity.counterC = 0;
                                activity.cardCursor = 0;
                                // Setting the flag sends all further runs of this chain into the
                                // reset branch above until other code clears it.
                                activity.cardTurnFlag = true;
                                activity.bidLabel.setVisibility(View.GONE);
                            } else {
                                // The deal sound plays once per dealt card and only while
                                // mainHandler2 is non-null.
                                if (PlayingOnlineActivity.mainHandler2 != null) {
                                    activity.musicManager.dealtCard();
                                }

                                Logger.Print("DISTRIBUTION BOTTPM 8th");
                                if (cat.activity.cardCursor < 13) {
                                    Logger.Print("DISTRIBUTION BOTTPM 9th");
                                    cat.activity.cardImages[cat.activity.cardCursor].setVisibility(View.VISIBLE);
                                    // A non-empty stored card URL switches the card face to the
                                    // drawable held in appData.cardimage. An empty one uses a
                                    // fixed resource id instead.
                                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                                        PlayingOnlineActivity current = cat.activity;
                                        current.cardImages[current.cardCursor].setImageDrawable(current.appData.cardimage);
                                    } else {
                                        cat.activity.cardImages[cat.activity.cardCursor].setImageResource(2131230995);
                                    }
                                }

                                // The cursor moves on only after the card at its old index has
                                // been shown, so indexes 0 to 12 are each shown once per deal.
                                ++cat.activity.cardCursor;
                                int dealt = cat.activity.counterD;
                                // The deal hands off to runCardAnimationA when the card counter
                                // reaches 5, 10 or 16, or goes past 16; otherwise dealBottomCard
                                // keeps the chain going. For example, counterD 4 deals the next
                                // card, 5 switches to the deal animation, and 17 also does.
                                if (dealt != 5 && dealt != 10 && dealt != 16) {
                                    if (dealt < 16) {
                                        cat.activity.dealBottomCard();
                                    } else {
                                        try {
                                            cat.activity.runCardAnimationA();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    try {
                                        cat.activity.runCardAnimationA();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                // Tells the tutorial that the seat in currentPlayerIndex won the round.
                PlayingOnlineActivity activity = ((GameStateTask) task).activity;
                activity.tutorial.RoundWinner(activity.currentPlayerIndex);
                break;
            }
            case 5: {
                Logger.Print("wwww TransferCard:: 6");
                DeferredTask transferCardHolder = (DeferredTask) task;
                // The deferred task carries the activity as its target and the played card as its
                // argument. The argument must be a String, or the cast below throws.
                PlayingOnlineActivity activity = (PlayingOnlineActivity) transferCardHolder.getTarget();
                // canPlay is cleared as soon as it is read true, so a second run for the same
                // transfer does nothing and cannot remove a second card.
                if (activity.canPlay) {
                    activity.canPlay = false;
                    activity.bottomCardBg.setVisibility(View.VISIBLE);
                    activity.updateLayers();
                    // The card is removed from the hand list before layoutCards runs, so the new
                    // layout reflects the smaller hand.
                    activity.cardList.remove((String) transferCardHolder.getArg());
                    activity.layoutCards();
                    Logger.Print("wwww TransferCard:: 7");
                }
                break;
            }
            case 6: {
                // Kinds 6 and 7 do the same thing: each calls continueGameFlow on the activity.
                PlayingOnlineActivity activity = ((GameStateTask) task).activity;
                Handler handler = PlayingOnlineActivity.mainHandler2;
                activity.continueGameFlow();
                break;
            }
            case 7: {
                PlayingOnlineActivity activity = ((GameStateTask) task).activity;
                Handler handler = PlayingOnlineActivity.mainHandler2;
                activity.continueGameFlow();
                break;
            }
            // Sets all four seat progress bars to dealDelayA and turns four icons by
            // rotationFor(activity, −dealDelayA), so the bars and icons move together from one
            // value.
            case 8: {
                PlayingOnlineActivity activity = ((CountdownTask) task).activity;
                activity.oppositeSeatProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.myProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.nextSeatProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.leftProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                // Every re-read of activity from the holder returns the same object, so all eight
                // updates use a single dealDelayA.
                activity.seat3ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.seat1ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.dealerBadge.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.seat4ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                break;
            }
            case 9: {
                // Performs the same eight updates as kind 8.
                PlayingOnlineActivity activity = ((CountdownTask) task).activity;
                activity.oppositeSeatProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.myProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.nextSeatProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.leftProgress.setValue(activity.dealDelayA);
                activity = ((CountdownTask) task).activity;
                activity.seat3ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.seat1ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.dealerBadge.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                activity = ((CountdownTask) task).activity;
                activity.seat4ActionIcon.setRotation(PlayingOnlineActivity.rotationFor(activity, -activity.dealDelayA));
                break;
            }
            case 10: {
                // The listener's activity field is cast to the four-seat activity, and only an
                // animation still attached to loadingBar is cleared.
                PlayingAnimationListener animationListener = (PlayingAnimationListener) task;
                if (((PlayingOnlineActivity) animationListener.activity).loadingBar.getAnimation() != null) {
                    ((PlayingOnlineActivity) animationListener.activity).loadingBar.clearAnimation();
                }
                break;
            }
            case 11: {
                Logger.Print("WWWWWWWWWWWWWW START CARD DEALING ANIMATION AGAIN");
                PlayingOnlineActivity activity = ((GameStateTask) task).activity;
                // Restarts the card-throw animation from the local player's seat.
                activity.animateCardThrow(activity.mySeatIndex);
                break;
            }
            case 12: {
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER");
                PlayingOnlineActivity activity = ((GameStateTask) task).activity;
                // betValue × 4L is computed in long arithmetic and formatted as text. For example,
                // a betValue of 250 passes "1000" to GetNumberFormat, and the label reads a space,
                // that formatted number, a line break and "Bet Amt".
                activity.betAmountText.setText(" " + PreferenceManager.GetNumberFormat(activity.betValue * 4L + "") + "\nBet Amt");
                break;
            }
            case 13: {
                // Shows the remaining magic-box time, kept in seconds in appData.magicBoxTime.
                // This run reads that count but does not change it.
                ActivityTimerTask timerTask = (ActivityTimerTask) task;
                PlayingOnlineActivity activity = timerTask.activity;
                AppData appData = activity.appData;
                int magicBoxTime = appData.magicBoxTime;
                // Zero or a negative count is clamped to 0, and the labels keep whatever text they
                // last showed.
                if (magicBoxTime <= 0) {
                    appData.magicBoxTime = 0;
                } else {
                    // Minutes and seconds are zero-padded to two digits. For example, 125 s gives
                    // "02:05" and 59 s gives "00:59".
                    Object[] timeArgs = new Object[]{Integer.valueOf(magicBoxTime / 60), Integer.valueOf(magicBoxTime % 60)};
                    String timeText = String.format("%02d:%02d", timeArgs);
                    activity.timerText.setText(timeText);
                    // IsClickMagicBox is cleared on every tick that still has time left.
                    appData.IsClickMagicBox = false;
                    int currentTime = timerTask.activity.appData.magicBoxTime;
                    Object[] dialogTimeArgs = new Object[]{Integer.valueOf(currentTime / 60), Integer.valueOf(currentTime % 60)};
                    String dialogTimeText = String.format("%02d:%02d", dialogTimeArgs);
                    // The dialog's first timer label is updated only when rewards exist and the
                    // dialog is currently showing. Otherwise only timerText changes.
                    if (timerTask.activity.appData.magicRewardArr.size() > 0) {
                        Dialog magicBoxDialog = timerTask.activity.magicBoxDialog;
                        if (magicBoxDialog != null && magicBoxDialog.isShowing()) {
                            timerTask.activity.magicTimerTexts[0].setText(dialogTimeText);
                        }
                    }
                }
                break;
            }
            case 14: {
                PlayerTokenClickListener listener = (PlayerTokenClickListener) task;
                // Hands the tutorial the user's turn, passing 300.
                listener.activity.tutorial.UserTurn(300);
                break;
            }
            case 15: {
                PlayingMessageHandler messageHandler = (PlayingMessageHandler) task;
                // The banner is hidden and the slide is started on it only if it was visible, so
                // repeated runs do nothing once it is gone.
                if (messageHandler.activity.switchBanner.getVisibility() == View.VISIBLE) {
                    messageHandler.activity.switchBanner.setVisibility(View.GONE);
                    PlayingOnlineActivity6Player player = messageHandler.activity;
                    player.switchBanner.startAnimation(player.panelSlideAnimation);
                }
                break;
            }
            case 16: {
                // Ends a six-seat round. It hides the players' cards and the result frame, closes
                // the loader and opens GameStatus.
                RoundStatusTask statusTask = (RoundStatusTask) task;
                PlayingOnlineActivity6Player player = (PlayingOnlineActivity6Player) statusTask.activity;
                player.showPlayerCards(false, false);
                player.roundResultFrame.setVisibility(View.INVISIBLE);
                player.appData.closeLoader();
                // GameStatus receives the round data under "DATA", which must be a String, the
                // player count 6, and the isCourt flag under "isShowDoublePay".
                Intent i = new Intent(player, GameStatus.class);
                i.putExtra("DATA", (String) statusTask.data);
                i.putExtra("Player", 6);
                i.putExtra("isShowDoublePay", statusTask.isCourt);
                player.startActivity(i);
                player.overridePendingTransition(R.anim.fade_in, R.anim.hold);
                // The table is reset and layoutPaused is set only after the status screen has been
                // requested.
                player.resetTable();
                player.layoutPaused = true;
                break;
            }
            case 17: {
                PlayerTimerTask timerTask = (PlayerTimerTask) task;
                // Hides the bottom chat text and five info labels.
                timerTask.player.bottomChatText.setVisibility(View.INVISIBLE);
                timerTask.player.infoLabelFour.setVisibility(View.INVISIBLE);
                timerTask.player.infoLabelSeven.setVisibility(View.INVISIBLE);
                timerTask.player.infoLabelFive.setVisibility(View.INVISIBLE);
                timerTask.player.infoLabelOne.setVisibility(View.INVISIBLE);
                timerTask.player.infoLabelSix.setVisibility(View.INVISIBLE);
                break;
            }
            case 18: {
                // Animates dealerIcon toward the centre from the seat whose shown counts changed.
                CardCompareHolder cardCompareHolder = (CardCompareHolder) task;
                // Nothing happens when animationsEnabled is false.
                if (((PlayingOnlineActivity6Player) cardCompareHolder.activity).animationsEnabled) {
                    int index = 0;
                    // Each counter label must hold plain integer text, or Integer.parseInt throws,
                    // and the label array must be at least as long as suitCounts. A null element
                    // in suitCounts fails when it is unboxed. A seat that belongs to neither group
                    // starts no animation.
                    for (int size = ((ArrayList) cardCompareHolder.suitCounts).size(); index < size; ++index) {
                        // Seats bottomSeat, leftSeat2 and rightSeat2 are checked against
                        // firstCounterTexts, and every other seat against secondCounterTexts. Each slot
                        // whose shown number differs from the new value restarts dealerIcon with
                        // that seat's animation. Several differing slots restart it several times,
                        // and the last start wins.
                        if (cardCompareHolder.seat != ((PlayingOnlineActivity6Player) cardCompareHolder.activity).bottomSeat && cardCompareHolder.seat != ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat2 && cardCompareHolder.seat != ((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightSeat2) {
                            if ((cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat
                                    || cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightSeat
                                    || cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat3) && Integer.parseInt(((PlayingOnlineActivity6Player) cardCompareHolder.activity).secondCounterTexts[index].getText().toString()) != (Integer) ((ArrayList) cardCompareHolder.suitCounts).get(index)) {
                                if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat) {
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftLowerToCenterAnim);
                                } else if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightSeat) {
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightLowerToCenterAnim);
                                } else if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat3) {
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                    ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).topToCenterAnim);
                                }
                            }
                        } else if (Integer.parseInt(((PlayingOnlineActivity6Player) cardCompareHolder.activity).firstCounterTexts[index].getText().toString()) != (Integer) ((ArrayList) cardCompareHolder.suitCounts).get(index)) {
                            // In this first group, bottomSeat, leftSeat2 and rightSeat2 map to
                            // bottomToCenterAnim, leftUpperToCenterAnim and
                            // rightUpperToCenterAnim.
                            if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).bottomSeat) {
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).bottomToCenterAnim);
                            } else if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftSeat2) {
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).leftUpperToCenterAnim);
                            } else if (cardCompareHolder.seat == ((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightSeat2) {
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.setVisibility(View.VISIBLE);
                                ((PlayingOnlineActivity6Player) cardCompareHolder.activity).dealerIcon.startAnimation(((PlayingOnlineActivity6Player) cardCompareHolder.activity).rightUpperToCenterAnim);
                            }
                        }
                    }
                }
                break;
            }
            case 19: {
                // Writes the new card counts to the panels of one of two groups, chosen by the
                // seat that won.
                CardUpdateHolder cardUpdateHolder = (CardUpdateHolder) task;
                // bottomSeat, leftSeat2 and rightSeat2 update the first set of labels and play
                // mindiWon. Every other seat updates the second set and plays oppoMindiWon.
                if (cardUpdateHolder.seat == ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).bottomSeat
                        || cardUpdateHolder.seat == ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).leftSeat2
                        || cardUpdateHolder.seat == ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).rightSeat2) {
                    ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstDeckCount.setText("" + cardUpdateHolder.mindiCount);
                    ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstWinnerDeckCount.setText("" + cardUpdateHolder.mindiCount);
                    int index = 0;
                    for (int size = ((ArrayList) cardUpdateHolder.suitCounts).size(); index < size; ++index) {
                        // Only slots whose shown number differs from the new count are touched,
                        // and the sound plays once for each such slot. For example, shown counts
                        // [1, 0, 2] against new counts [1, 1, 3] update slots 1 and 2 and play the
                        // sound twice.
                        if (Integer.parseInt(((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstCounterTexts[index].getText().toString()) != (Integer) ((ArrayList) cardUpdateHolder.suitCounts).get(index)) {
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).musicManager.mindiWon();
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstPanels[index].setVisibility(View.VISIBLE);
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstCounterTexts[index].setText("" + ((ArrayList) cardUpdateHolder.suitCounts).get(index));
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).thirdPanels[index].setVisibility(View.VISIBLE);
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).thirdCounterTexts[index].setText("" + ((ArrayList) cardUpdateHolder.suitCounts).get(index));
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstMarkerIcons[index].setColorFilter(((PlayingOnlineActivity6Player) cardUpdateHolder.activity).defaultColor);
                        }
                    }
                    // Each of the four card-back views is set either from the stored URL through
                    // Glide or from a fixed resource id. The preference is read again for every
                    // view.
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        // Each Glide target receives this runnable and its own number. Numbers 0
                        // to 3 are used in this branch and 4 to 7 in the other, which keeps the
                        // eight targets distinct.
                        request.into(new BackgroundImageTarget2(this, 0));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 1));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 2));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstWinnerDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 3));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondWinnerDeckBack.setBackgroundResource(2131230995);
                    }
                } else {
                    ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).highTotalTextTwo.setText("" + cardUpdateHolder.mindiCount);
                    ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).highTotalTextThree.setText("" + cardUpdateHolder.mindiCount);
                    // This mirrors the first group, using secondCounterTexts, secondPanels,
                    // fourthPanels and secondMarkerIcons.
                    int index = 0;
                    for (int size = ((ArrayList) cardUpdateHolder.suitCounts).size(); index < size; ++index) {
                        if (Integer.parseInt(((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondCounterTexts[index].getText().toString()) != (Integer) ((ArrayList) cardUpdateHolder.suitCounts).get(index)) {
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).musicManager.oppoMindiWon();
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondPanels[index].setVisibility(View.VISIBLE);
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondCounterTexts[index].setText("" + ((ArrayList) cardUpdateHolder.suitCounts).get(index));
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).fourthPanels[index].setVisibility(View.VISIBLE);
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).fourthCounterTexts[index].setText("" + ((ArrayList) cardUpdateHolder.suitCounts).get(index));
                            ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondMarkerIcons[index].setColorFilter(((PlayingOnlineActivity6Player) cardUpdateHolder.activity).defaultColor);
                        }
                    }
                    // The fallbacks here set the same four card-back views as the first branch.
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 4));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 5));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 6));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).firstWinnerDeckBack.setBackgroundResource(2131230995);
                    }
                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with((PlayingOnlineActivity6Player) cardUpdateHolder.activity).load(PreferenceManager.getVipStoreCardsLoadURL());
                        request.into(new BackgroundImageTarget2(this, 7));
                    } else {
                        ((PlayingOnlineActivity6Player) cardUpdateHolder.activity).secondWinnerDeckBack.setBackgroundResource(2131230995);
                    }
                }
                break;
            }
            case 20: {
                // cardIndex picks the tutorial hint. Values 1, 2 and 4 show the hint frame with a
                // message and the next step number. Any other value, 3 included, passes the user's
                // turn to the tutorial with 100.
                int step = ((PlayerActionTask) task).player.cardIndex;
                int width;
                int height;
                FrameLayout.LayoutParams params;
                if (step == 1) {
                    // The frame size scales from a 1280-wide design. For example, a Width of 1920
                    // gives width 1920 × 227 / 1280 = 340 after truncation and height 340 × 146 /
                    // 227 = 218. The centred frame is then 680 × 436.
                    width = AppData.Width * 227 / 1280;
                    height = width * 146 / 227;
                    params = new FrameLayout.LayoutParams(width * 2, height * 2, Gravity.CENTER);
                    ((PlayerActionTask) task).player.hintFrame.setLayoutParams(params);
                    ((PlayerActionTask) task).player.hintFrame.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.hintFrame.setBackgroundResource(2131232259);
                    ((PlayerActionTask) task).player.actionButton.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.actionButton.setEnabled(true);
                    ((PlayerActionTask) task).player.hintMessage.setText("Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.");
                    ((PlayerActionTask) task).player.nextHintStep = 3;
                } else if (step == 2) {
                    // The size follows the same arithmetic as step 1, and the next step is 9.
                    width = AppData.Width * 227 / 1280;
                    height = width * 146 / 227;
                    params = new FrameLayout.LayoutParams(width * 2, height * 2, Gravity.CENTER);
                    ((PlayerActionTask) task).player.hintFrame.setLayoutParams(params);
                    ((PlayerActionTask) task).player.hintFrame.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.hintFrame.setBackgroundResource(2131232259);
                    ((PlayerActionTask) task).player.actionButton.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.actionButton.setEnabled(true);
                    ((PlayerActionTask) task).player.hintMessage.setText("Congratulation! You have won your first MINDI.");
                    ((PlayerActionTask) task).player.nextHintStep = 9;
                } else if (step == 4) {
                    // The size follows the same arithmetic again, and the next step is 12.
                    width = AppData.Width * 227 / 1280;
                    height = width * 146 / 227;
                    params = new FrameLayout.LayoutParams(width * 2, height * 2, Gravity.CENTER);
                    ((PlayerActionTask) task).player.hintFrame.setLayoutParams(params);
                    ((PlayerActionTask) task).player.hintFrame.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.hintFrame.setBackgroundResource(2131232259);
                    ((PlayerActionTask) task).player.actionButton.setVisibility(View.VISIBLE);
                    ((PlayerActionTask) task).player.actionButton.setEnabled(true);
                    ((PlayerActionTask) task).player.hintMessage.setText("In case of Katte LANNETRA, you will be able to declare LANNETRA of your choice when you're out of current suite being played.");
                    ((PlayerActionTask) task).player.nextHintStep = 12;
                } else {
                    ((PlayerActionTask) task).player.tutorial.UserTurn(100);
                }
                break;
            }
            case 21:
                // Kinds 21 to 26 share this pattern and differ only in the animation played on
                // timeoutIcon. The icon is raised to the front only while overlayLayout is GONE,
                // so it stays below a visible overlay.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.animF);
                ((PlayerActionTask) task).player.bringOverlaysToFront();
                break;
            case 22:
                // Plays animG.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.animG);
                break;
            case 23:
                // Plays animJ.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.animJ);
                break;
            case 24:
                // Plays animK.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.animK);
                break;
            case 25:
                // Plays animH.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.animH);
                break;
            case 26:
                // Plays slideAnimation.
                if (((PlayerActionTask) task).player.overlayLayout.getVisibility() == View.GONE) {
                    ((PlayerActionTask) task).player.timeoutIcon.bringToFront();
                }

                ((PlayerActionTask) task).player.rootLayout.invalidate();
                ((PlayerActionTask) task).player.timeoutIcon.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.timeoutIcon.startAnimation(((PlayerActionTask) task).player.slideAnimation);
                break;
            case 27:
                ((PlayerActionTask) task).player.tutorial.RoundWinner(((PlayerActionTask) task).player.cardIndex);
                break;
            case 28: {
                // The pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5 on each axis the
                // popup grows from zero to full size about its own centre over 500 ms.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation.setDuration(500);
                // popupFrame is brought to the front before it is shown, so the growing popup
                // draws above its siblings.
                scaleAnimation.setFillAfter(false);
                ((PlayerActionTask) task).player.popupFrame.bringToFront();
                ((PlayerActionTask) task).player.popupFrame.setVisibility(View.VISIBLE);
                ((PlayerActionTask) task).player.popupFrame.startAnimation(scaleAnimation);
                break;
            }
            case 30: {
                // 4-seat round result: once the 400 ms collect slide has run, both team frames
                // leave the table.
                PlayingOnlineActivity activity = (PlayingOnlineActivity) task;
                // A parent still draws a child whose animation is attached even when that child is
                // not VISIBLE, so each animation is cleared before the two frames are hidden.
                if (activity.cardPileFrame.getAnimation() != null) {
                    activity.cardPileFrame.clearAnimation();
                }
                if (activity.teamTwoCollectFrame.getAnimation() != null) {
                    activity.teamTwoCollectFrame.clearAnimation();
                }
                activity.cardPileFrame.setVisibility(View.INVISIBLE);
                activity.teamTwoCollectFrame.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                // Used for 29 and for any kind without its own case. popupFrame slides by the
                // difference in absolute position between dealerIconB2 and itself over 500 ms.
                float deltaX = (float) PlayingOnlineActivity6Player.getAbsoluteLeft(((PlayerActionTask) task).player.dealerIconB2) - (float) PlayingOnlineActivity6Player.getAbsoluteLeft(((PlayerActionTask) task).player.popupFrame);
                float deltaY = (float) PlayingOnlineActivity6Player.getAbsoluteTop(((PlayerActionTask) task).player.dealerIconB2) - (float) PlayingOnlineActivity6Player.getAbsoluteTop(((PlayerActionTask) task).player.popupFrame);
                TranslateAnimation slideAnim = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
                slideAnim.setDuration(500L);
                slideAnim.setFillAfter(false);
                // Any earlier animation is cleared, so the slide starts from popupFrame's resting
                // position. With fill-after off, the frame draws back in place when the slide
                // ends.
                if (((PlayerActionTask) task).player.popupFrame.getAnimation() != null) {
                    ((PlayerActionTask) task).player.popupFrame.clearAnimation();
                }

                ((PlayerActionTask) task).player.popupFrame.startAnimation(slideAnim);
                break;
            }
        }

    }
}
