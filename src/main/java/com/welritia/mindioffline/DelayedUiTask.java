/*
 * Runs one of many small UI actions for a six-player card table screen, picked by the taskId
 * number given to the constructor. The meaning of target changes with taskId: it may be a player
 * action, turn, timer or UI task, an animation listener, a post runnable, a transfer holder, or
 * another DelayedUiTask. Each even case from 4 to 14 posts a fresh DelayedUiTask wrapping itself
 * to the UI thread with the odd id just below it. That odd case then reaches back through
 * outer.target to the shared player screen. All cases read and write fields owned by that screen
 * object, so they must run on its UI thread.
 */
package com.welritia.mindioffline;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.game.ui.ActivityUtils;
import tasks.TransferCardHolder;

/**
 * taskId'ye göre farklı oyun ekranı UI işlerini çalıştıran tek Runnable sınıfı.
 */
public final class DelayedUiTask implements Runnable {
    /**
     * Chooses the branch in run(); 0 to 28 each have their own case, and every other value falls
     * to the default branch.
     */
    public final int taskId;
    /**
     * Held as a plain Object and cast per case in run(), so a target whose type does not match the
     * case's cast throws ClassCastException when the task runs.
     */
    public final Object target;

    /**
     * Takes target first and taskId second. Both fields are final, so one instance always runs the
     * same branch against the same object.
     */
    public DelayedUiTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in break, so exactly one branch runs per call. An id with no case goes
        // to default, which expects a PlayerUiTask target.
        switch (taskId) {
            // Shows both dealer icons and starts the coin spin, then hides the popup frame. Case
            // 17 runs the same steps after walking a longer chain of objects to reach the
            // PlayerActionTask.
            case 0: {
                // PlayerActionTask: coinSpinAnimator start + dealer view + popupFrame temizle
                PlayerActionTask ta = (PlayerActionTask) target;
                ta.player.coinSpinAnimator.start();
                ta.player.dealerIconB2.setVisibility(0);
                ta.player.dealerIconC2.setVisibility(0);
                // A running animation is cleared before the visibility change, so no leftover
                // transform keeps drawing the frame after it is hidden.
                if (ta.player.popupFrame.getAnimation() != null) {
                    ta.player.popupFrame.clearAnimation();
                }
                // Uses INVISIBLE (4), not GONE (8), so the frame keeps its space in the layout
                // while hidden.
                ta.player.popupFrame.setVisibility(4);
                break;
            }
            case 1: {
                // PlayerTurnTask: rakip kart atma
                PlayerTurnTask tt = (PlayerTurnTask) target;
                // The seats are compared in order: left, then leftSeat3, then right. A position
                // that matches none of them throws no card.
                if (tt.position == tt.player.leftSeat) {
                    tt.player.tutorial.LeftUserThrowCard(tt.player.cardIndex);
                } else if (tt.position == tt.player.leftSeat3) {
                    tt.player.tutorial.TopUserThrowCard(tt.player.cardIndex);
                } else if (tt.position == tt.player.rightSeat) {
                    tt.player.tutorial.RightUserThrowCard(tt.player.cardIndex);
                }
                break;
            }
            case 2: {
                // PlayerTimerTask: frameT4'ü öne getir
                PlayerTimerTask pt = (PlayerTimerTask) target;
                // Raising frameT4 to the top of its parent's drawing order keeps it above sibling
                // views that overlap it.
                pt.player.frameT4.bringToFront();
                break;
            }
            case 3: {
                // iconM4b animasyonunu temizle, boyutunu sıfırla ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                // The width is 378/1280 of the screen width, and the height keeps a 378:254 ratio;
                // integer division truncates. For example, a width of 1280 gives 378 by 254, and a
                // width of 1920 gives 725760/1280 = 567, then 567*254/378 = 381.
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            case 4: {
                // case 3'ü UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                // Passes this task as the target, which lets case 3 find the listener and its
                // player. The real work therefore runs later on the UI thread, not inside the
                // listener callback.
                pa.runOnUiThread(new DelayedUiTask(this, 3));
                break;
            }
            case 5: {
                // overlay gizliyse iconM4b'yi öne getir, sonra temizle ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                // Differs from case 3 only here: iconM4b is raised to the front only when
                // overlayLayout is GONE (8). While the overlay shows, the icon's drawing order is
                // left as it is.
                if (((AnimationEndListener2) outer.target).player.overlayLayout.getVisibility() == 8) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.bringToFront();
                }
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            case 6: {
                // case 5'i UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                // Uses the same pattern as case 4, posting this task as the target of a case-5
                // task on the UI thread.
                pa.runOnUiThread(new DelayedUiTask(this, 5));
                break;
            }
            // Cases 7, 9, 11 and 13 repeat case 5 step for step. Each is reached only through the
            // even case just above its own id.
            case 7: {
                // overlay gizliyse iconM4b'yi öne getir, sonra temizle ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                if (((AnimationEndListener2) outer.target).player.overlayLayout.getVisibility() == 8) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.bringToFront();
                }
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            // Cases 8, 10, 12 and 14 each post the odd case below them, with this task as its
            // target.
            case 8: {
                // case 7'yi UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                pa.runOnUiThread(new DelayedUiTask(this, 7));
                break;
            }
            case 9: {
                // overlay gizliyse iconM4b'yi öne getir, sonra temizle ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                if (((AnimationEndListener2) outer.target).player.overlayLayout.getVisibility() == 8) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.bringToFront();
                }
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            case 10: {
                // case 9'u UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                pa.runOnUiThread(new DelayedUiTask(this, 9));
                break;
            }
            case 11: {
                // overlay gizliyse iconM4b'yi öne getir, sonra temizle ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                if (((AnimationEndListener2) outer.target).player.overlayLayout.getVisibility() == 8) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.bringToFront();
                }
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            case 12: {
                // case 11'i UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                pa.runOnUiThread(new DelayedUiTask(this, 11));
                break;
            }
            case 13: {
                // overlay gizliyse iconM4b'yi öne getir, sonra temizle ve gizle
                DelayedUiTask outer = (DelayedUiTask) target;
                if (((AnimationEndListener2) outer.target).player.overlayLayout.getVisibility() == 8) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.bringToFront();
                }
                if (((AnimationEndListener2) outer.target).player.iconM4b.getAnimation() != null) {
                    ((AnimationEndListener2) outer.target).player.iconM4b.clearAnimation();
                }
                int veW = AppData.Width * 378 / 1280;
                int veH = veW * 254 / 378;
                android.widget.FrameLayout.LayoutParams ep = new android.widget.FrameLayout.LayoutParams(veW, veH);
                ((AnimationEndListener2) outer.target).player.iconM4b.setLayoutParams(ep);
                ((AnimationEndListener2) outer.target).player.iconM4b.setVisibility(8);
                break;
            }
            case 14: {
                // case 13'ü UI thread'de çalıştır
                PlayingOnlineActivity6Player pa = ((AnimationEndListener2) target).player;
                pa.runOnUiThread(new DelayedUiTask(this, 13));
                break;
            }
            case 15: {
                // PlayerTimerTask: yeni el geri sayım
                PlayerTimerTask pt = (PlayerTimerTask) target;
                // A negative countdown ends the wait. It cancels and drops the countdown timer if
                // one exists, hides the message, and turns the player controls back on.
                if (pt.player.countdownSeconds < 0) {
                    if (pt.player.countdownTimer2 != null) {
                        pt.player.countdownTimer2.cancel();
                        pt.player.countdownTimer2 = null;
                    }
                    pt.player.messageText.setVisibility(8);
                    // With hasSuprememColor set, the first hint step is also prepared: it shows
                    // the gray round table frame, enables the action button and explains how the
                    // turn is chosen.
                    if (pt.player.hasSuprememColor) {
                        pt.player.nextHintStep = 1;
                        pt.player.frameT4.setVisibility(0);
                        pt.player.frameT4.setBackgroundResource(
                                R.drawable.xmlcrop_ic_tomar_gray_round_table);
                        pt.player.actionButton.setVisibility(0);
                        pt.player.actionButton.setEnabled(true);
                        pt.player.hintMessage.setText(
                                "To decide turn, All player will get 1 card.");
                    }
                    pt.player.setControlsEnabled(true);
                }
                // The message text is refreshed on every tick, including the tick that hid it. The
                // appended value can therefore be negative on that last pass.
                ActivityUtils.appendNumberToView(
                        new StringBuilder("New Game will start in "),
                        pt.player.countdownSeconds,
                        pt.player.messageText);
                break;
            }
            case 16: {
                // ActivityPostRunnable → CardRevealAnimationListener → DelayedUiTask → PlayerActionTask:
                // popupFrame'i dealerIconB2'nin konumuna kaydır
                ActivityPostRunnable revealTask = (ActivityPostRunnable) target;
                // The listener's owner must be a DelayedUiTask whose own target is a
                // PlayerActionTask.
                CardRevealAnimationListener listener1 = revealTask.listener;
                // Walks the chain ActivityPostRunnable, then its listener, then the DelayedUiTask that
                // is the listener's target, then the PlayerActionTask behind it. Each cast must
                // hold, or the case throws.
                PlayerActionTask ta1 = ((PlayerActionTask) ((DelayedUiTask) listener1.owner).target);
                // The offsets are the distance from popupFrame to dealerIconB2 in screen-absolute
                // coordinates, so the card travels exactly onto the icon.
                float px = PlayingOnlineActivity6Player.getAbsoluteLeft(ta1.player.dealerIconB2)
                        - PlayingOnlineActivity6Player.getAbsoluteLeft(ta1.player.popupFrame);
                float py = PlayingOnlineActivity6Player.getAbsoluteTop(ta1.player.dealerIconB2)
                        - PlayingOnlineActivity6Player.getAbsoluteTop(ta1.player.popupFrame);
                // The animation moves from the current spot (0,0) by the measured offsets over 500
                // ms. Because fillAfter is false, the frame goes back to its layout position when
                // the animation ends.
                TranslateAnimation fly = new TranslateAnimation(0.0f, px, 0.0f, py);
                fly.setDuration(500L);
                fly.setFillAfter(false);
                // Any running animation on popupFrame is cleared before the new one starts, so two
                // moves never run against the same view at once.
                if (ta1.player.popupFrame.getAnimation() != null) {
                    ta1.player.popupFrame.clearAnimation();
                }
                ta1.player.popupFrame.startAnimation(fly);
                break;
            }
            case 17: {
                // ActivityPostRunnable: flip + dealer icon
                ActivityPostRunnable revealTask = (ActivityPostRunnable) target;
                CardRevealAnimationListener listener = revealTask.listener;
                PlayerActionTask ta2 = ((PlayerActionTask) ((DelayedUiTask) listener.owner).target);
                ta2.player.coinSpinAnimator.start();
                ta2.player.dealerIconB2.setVisibility(0);
                ta2.player.dealerIconC2.setVisibility(0);
                if (ta2.player.popupFrame.getAnimation() != null) {
                    ta2.player.popupFrame.clearAnimation();
                }
                ta2.player.popupFrame.setVisibility(4);
                break;
            }
            case 18: {
                // PlayerActionTask: flipCard'ı sıradaki oyuncunun kart yerine kaydır
                PlayerActionTask pa = ((PlayerActionTask) target);
                // Adds cardWidth to the left edge of cardViewU3 and subtracts the table centre
                // (centerX, centerY) to get an offset relative to the centre.
                float px = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardViewU3)
                        + pa.player.cardWidth - pa.player.centerX;
                float py = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardViewU3)
                        - pa.player.centerY;
                TranslateAnimation anim = new TranslateAnimation(0.0f, px, 0.0f, py);
                anim.setDuration(400L);
                anim.setFillAfter(false);
                // The dealt card view is hidden before the flip card moves, so only one card image
                // is seen in flight.
                pa.player.animatedCardView.setVisibility(8);
                Animation animation = null;
                // Each seat is matched to the card view that marks its spot, and the offset is
                // that view's absolute position minus the table centre. For example, a view at
                // (900, 300) with centre (640, 360) gives a move of (260, -60) in 400 ms. A seat
                // that matches none of the branches leaves animation null.
                if (pa.player.cardSeat == pa.player.bottomSeat) {
                    float fx = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardIconFive) - pa.player.centerX;
                    float fy = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.bottomCardView) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx, 0.0f, fy);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                } else if (pa.player.cardSeat == pa.player.leftSeat) {
                    float fx2 = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardLeft) - pa.player.centerX;
                    float fy2 = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardLeft) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx2, 0.0f, fy2);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                } else if (pa.player.cardSeat == pa.player.leftSeat2) {
                    float fx3 = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardTopLeft) - pa.player.centerX;
                    float fy3 = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardTopLeft) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx3, 0.0f, fy3);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                } else if (pa.player.cardSeat == pa.player.leftSeat3) {
                    float fx4 = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardViewU3) - pa.player.centerX;
                    float fy4 = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardViewU3) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx4, 0.0f, fy4);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                } else if (pa.player.cardSeat == pa.player.rightSeat2) {
                    float fx5 = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardBottomRight) - pa.player.centerX;
                    float fy5 = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardBottomRight) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx5, 0.0f, fy5);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                } else if (pa.player.cardSeat == pa.player.rightSeat) {
                    float fx6 = PlayingOnlineActivity6Player.getAbsoluteLeft(pa.player.cardRight) - pa.player.centerX;
                    float fy6 = PlayingOnlineActivity6Player.getAbsoluteTop(pa.player.cardRight) - pa.player.centerY;
                    animation = new TranslateAnimation(0.0f, fx6, 0.0f, fy6);
                    animation.setDuration(400L);
                    animation.setFillAfter(false);
                }
                // The CardRevealAnimationListener with id 3 is attached after the animation
                // starts. It is added only when an animation was built for the seat.
                pa.player.flipCard.startAnimation(animation);
                if (animation != null) {
                    animation.setAnimationListener(new CardRevealAnimationListener(this, 3));
                }
                break;
            }
            case 19: {
                // PlayerActionTask: kart dağıtım döngüsü
                PlayerActionTask ta = (PlayerActionTask) target;
                // Any exception in the dealing pass is printed and dropped, so one bad pass does
                // not stop the UI thread.
                try {
                    if (ta.player.animatedCardView.getAnimation() != null) {
                        ta.player.animatedCardView.clearAnimation();
                    }
                    // Nothing is dealt once the shared cardHandler is null or the screen is
                    // finishing. Without this check a deal step could touch views that are being
                    // torn down.
                    if (PlayingOnlineActivity6Player.cardHandler != null && !ta.player.isFinishing()) {
                        // bottomDealCount rises on every pass, including the pass that finishes the
                        // deal. It drives the fade rhythm below.
                        ta.player.bottomDealCount++;
                        if (!ta.player.cardsDealt) {
                            // Slots 0 to 12 hold the 13 cards of the hand. A pass that finds
                            // currentSlot at 13 or more ends the deal instead of placing a card.
                            if (ta.player.currentSlot >= 13) {
                                // Tüm kartlar dağıtıldı
                                if (ta.player.animatedCardView.getAnimation() != null) {
                                    ta.player.animatedCardView.clearAnimation();
                                }
                                if (ta.player.deckCardView.getAnimation() != null) {
                                    ta.player.deckCardView.clearAnimation();
                                }
                                ta.player.animatedCardView.setVisibility(8);
                                ta.player.cardDeckBadge.setVisibility(8);
                                ta.player.deckCardView.setVisibility(8);
                                // Every seat counter and the slot index go back to zero, and
                                // cardsDealt becomes true. A later pass then takes the
                                // already-dealt branch and does no dealing.
                                ta.player.bottomDealCount = 0;
                                ta.player.leftDealCount = 0;
                                ta.player.topLeftDealCount = 0;
                                ta.player.topDealCount = 0;
                                ta.player.topRightDealCount = 0;
                                ta.player.rightDealCount = 0;
                                ta.player.currentSlot = 0;
                                ta.player.cardsDealt = true;
                                ta.player.deckCardView.setVisibility(8);
                                ta.player.messageText.setVisibility(8);
                            } else {
                                // Kart dağıt
                                if (PlayingOnlineActivity6Player.cardHandler != null) {
                                    ta.player.musicManager.dealtCard();
                                }
                                // This repeats the bound check, so cardViews is only indexed in
                                // the range 0 to 12 even if the check above changes.
                                if (ta.player.currentSlot < 13) {
                                    ta.player.cardViews[ta.player.currentSlot].setVisibility(0);
                                    // When a store card URL is saved, the downloaded card image
                                    // from appData is used. Otherwise the built-in card back
                                    // drawable is shown.
                                    if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                                        ta.player.cardViews[ta.player.currentSlot]
                                                .setImageDrawable(ta.player.appData.cardimage);
                                    } else {
                                        ta.player.cardViews[ta.player.currentSlot]
                                                .setImageResource(R.drawable.xmlhback);
                                    }
                                }
                                ta.player.currentSlot++;
                                // Döngü mantığı: bottomDealCount == 5/10/16 → fade; <16 → resetDeckCardView; >16 → animateCenterCardFadeOut
                                if (ta.player.bottomDealCount == 5 || ta.player.bottomDealCount == 10
                                        || ta.player.bottomDealCount == 16) {
                                    ta.player.animateCenterCardFadeOut();
                                } else if (ta.player.bottomDealCount < 16) {
                                    ta.player.resetDeckCardView();
                                } else {
                                    ta.player.animateCenterCardFadeOut();
                                }
                            }
                        } else {
                            // Kartlar zaten dağıtılmış: sayaçları sıfırla ve görünümleri gizle
                            ta.player.bottomDealCount = 0;
                            // This branch resets the same counters as the finishing branch but
                            // leaves cardsDealt true, so later passes keep landing here.
                            ta.player.leftDealCount = 0;
                            ta.player.topLeftDealCount = 0;
                            ta.player.topDealCount = 0;
                            ta.player.topRightDealCount = 0;
                            ta.player.rightDealCount = 0;
                            ta.player.currentSlot = 0;
                            ta.player.messageText.setVisibility(8);
                            if (ta.player.animatedCardView.getAnimation() != null) {
                                ta.player.animatedCardView.clearAnimation();
                            }
                            ta.player.deckCardView.setVisibility(8);
                            ta.player.animatedCardView.setVisibility(8);
                            ta.player.cardDeckBadge.setVisibility(8);
                        }
                        // Logs the slot index after each pass; it reads 0 after either reset
                        // branch.
                        Logger.Print("bottom_anim_middle_card DISTRIBUTION END: "
                                + ta.player.currentSlot);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 20: {
                // PlayerTimerTask: magic box geri sayım
                PlayerTimerTask pt = (PlayerTimerTask) target;
                // A time at or below zero is clamped to 0, and the box is collected only when
                // magicBoxReady is set. Otherwise the timer ticks and its text is rebuilt.
                if (pt.player.appData.magicBoxTime <= 0) {
                    pt.player.appData.magicBoxTime = 0;
                    if (pt.player.magicBoxReady) {
                        pt.player.collectMagicBox();
                    }
                } else {
                    pt.player.updateMagicBoxTimer();
                    // Splits the seconds into minutes and seconds, padded to two digits each; for
                    // example 125 seconds gives "02:05".
                    int mins = pt.player.appData.magicBoxTime / 60;
                    int secs = pt.player.appData.magicBoxTime % 60;
                    String timeText = String.format("%02d:%02d", mins, secs);
                    // The label is written only while rewards exist and the exit dialog is
                    // showing. The label is picked by the collectedRewards index, which must be
                    // inside rewardTimerLabels.
                    if (pt.player.appData.magicRewardArr.size() > 0
                            && pt.player.exitDialog != null
                            && pt.player.exitDialog.isShowing()) {
                        pt.player.rewardTimerLabels[pt.player.collectedRewards]
                                .setText(timeText);
                    }
                }
                break;
            }
            // Tells the tutorial which round winner to show, using the player's current cardIndex.
            case 21: {
                // PlayerActionTask: tutorial round winner
                ((PlayerActionTask) target).player.tutorial.RoundWinner(
                        ((PlayerActionTask) target).player.cardIndex);
                break;
            }
            case 22: {
                // TransferCardHolder: arg = cardList'ten çıkarılacak kart stringi
                // target = PlayingOnlineActivity6Player
                Logger.Print("wwww TransferCard:: 6");
                // The holder carries the screen as target and the card string as arg.
                TransferCardHolder tup = (TransferCardHolder) target;
                PlayingOnlineActivity6Player pa = (PlayingOnlineActivity6Player) tup.target;
                // The isAnimating flag makes this run once per transfer: it is cleared first, so a
                // second call for the same transfer does nothing.
                if (pa.isAnimating) {
                    pa.isAnimating = false;
                    pa.cardIconFive.setVisibility(0);
                    pa.bringOverlaysToFront();
                    // The String cast picks List.remove(Object), which drops the first equal
                    // entry, rather than remove by index. The cards are then laid out again.
                    pa.cardList.remove((String) tup.arg);
                    pa.layoutCards();
                    Logger.Print("wwww TransferCard:: 7");
                }
                break;
            }
            case 23: {
                // PlayerActionTask: masayı sıfırla
                PlayingOnlineActivity6Player pa1 = ((PlayerActionTask) target).player;
                // Cases 23 and 24 both call resetTable2 on the player screen, taken from a
                // PlayerActionTask target.
                pa1.resetTable2();
                break;
            }
            case 24: {
                // PlayerActionTask: masayı sıfırla
                PlayingOnlineActivity6Player pa2 = ((PlayerActionTask) target).player;
                pa2.resetTable2();
                break;
            }
            case 25: {
                // PlayerTimerTask2: progress değerlerini ve ikon dönüşlerini güncelle
                PlayerTimerTask2 pt = (PlayerTimerTask2) target;
                // The same progressStep value is pushed to all six progress views, so all seat
                // timers stay in step.
                pt.player.leftProgress.setValue(pt.player.progressStep);
                pt.player.bottomProgress.setValue(pt.player.progressStep);
                pt.player.progressH.setValue(pt.player.progressStep);
                pt.player.leftTimer.setValue(pt.player.progressStep);
                pt.player.bottomRightProgress.setValue(pt.player.progressStep);
                pt.player.extraTimerProgress.setValue(pt.player.progressStep);
                // Each seat icon is rotated by convertAngle of the negated step, so the icons turn
                // against the direction of the progress.
                pt.player.cardImageS2.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.cardImageR.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.bottomGiftIcon.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.cardImageU.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.overlayV.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.bottomAvatarFrame.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                break;
            }
            case 26: {
                // PlayerTimerTask2: yukarıdakiyle aynı UI güncelleme
                PlayerTimerTask2 pt = (PlayerTimerTask2) target;
                // This case is a line-for-line copy of case 25 and gives the same result for the
                // same progressStep.
                pt.player.leftProgress.setValue(pt.player.progressStep);
                pt.player.bottomProgress.setValue(pt.player.progressStep);
                pt.player.progressH.setValue(pt.player.progressStep);
                pt.player.leftTimer.setValue(pt.player.progressStep);
                pt.player.bottomRightProgress.setValue(pt.player.progressStep);
                pt.player.extraTimerProgress.setValue(pt.player.progressStep);
                pt.player.cardImageS2.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.cardImageR.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.bottomGiftIcon.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.cardImageU.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.overlayV.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                pt.player.bottomAvatarFrame.setRotation(PlayingOnlineActivity6Player.convertAngle(pt.player, -pt.player.progressStep));
                break;
            }
            case 27: {
                // PlayerUiTask: kart dağıtım animasyonunu bottomSeat'ten yeniden başlat
                Logger.Print("WWWWWWWWWWWWWW START CARD DEALING ANIMATION AGAIN");
                PlayerUiTask ui = (PlayerUiTask) target;
                // Restarts the deal animation from bottomSeat.
                ui.player.dealCardAnimation(ui.player.bottomSeat);
                break;
            }
            case 28: {
                // PlayerUiTask: bet amount güncelle
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER");
                PlayerUiTask ui = (PlayerUiTask) target;
                // betValue is widened to long before being multiplied by 6, so a large bet cannot
                // overflow int. For example, a bet of 500 shows as the formatted form of 3000
                // above "Bet Amt".
                ui.player.betAmountText.setText(" " + PreferenceManager.GetNumberFormat(
                        "" + ((long) ui.player.betValue * 6L)) + "\nBet Amt");
                break;
            }
            // Shows the saved chip count, formatted, on actionButton2. Any taskId above 28 or
            // below 0 also ends up here.
            default: {
                // PlayerUiTask: chip format güncelle
                Logger.Print("WWWWWWWWWWWWWW INCREMENT COUNTER");
                ((PlayerUiTask) target).player.actionButton2.setText(
                        "" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                break;
            }
        }
    }
}
