/*
 * Finishes a card-flip animation on one of four game screens. When the flip ends, the branch
 * chosen by kind hides the flipping views, sets the card face image and plays a 500 ms pop-in
 * scale on a frame. It then posts two follow-up runnables at 500 and 1000 ms, updates turn and
 * board state and, when the screen's flag is set, shows the centered hint panel with its button.
 * The owner task is read only through its target field, which each branch casts to the
 * screen-specific reference it expects.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.utils.AppData;
import com.utils.PreferenceManager;
import com.welritia.mindimind.Sosyo;
import app.game.ui.ActivityUtils;

/**
 * Dispatches on kind, and each kind expects a different owner type: 0 a PlayingUiTask, 1 a
 * PlayingTask, 2 a ActivityTaskRunnable and 3 a DelayedUiTask. Any other kind ignores owner and only
 * schedules a TaskRunner.
 */
public final class CardRevealAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner must match kind; the owner casts at the top of each branch in onAnimationEnd sit
     * outside any try, so a mismatched owner throws ClassCastException to the animation caller.
     */
    public CardRevealAnimationListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void animationHookA(Animation animation) { }

    private final void animationHookB(Animation animation) { }

    private final void animationHookC(Animation animation) { }

    private final void animationHookD(Animation animation) { }

    private final void animationHookE(Animation animation) { }

    private final void animationHookF(Animation animation) { }

    private final void animationHookG(Animation animation) { }

    private final void animationHookH(Animation animation) { }

    private final void animationHookI(Animation animation) { }

    private final void animationHookJ(Animation animation) { }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Start and repeat events do nothing for any kind; only the end of the animation drives
        // the reveal.
        switch (this.kind) {
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Runs on the thread that delivers view animation callbacks, so each new Handler() created
        // below binds to that thread's looper.
        switch (this.kind) {
            case 0:
                PlayingUiTask playingUiTask = (PlayingUiTask) this.owner;
                // Any exception in this branch is printed and ends the branch, so the views can stay
                // half updated.
                try {
                    ((Player6Ref) playingUiTask.target).player.cardBackView.setVisibility(android.view.View.GONE);
                    ((Player6Ref) playingUiTask.target).player.cardImageView.setVisibility(android.view.View.GONE);
                    // An empty VIP store URL selects the bundled card image resource; otherwise
                    // the drawable already held in appData.cardimage is shown.
                    if (PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        ((Player6Ref) playingUiTask.target).player.cardImageView.setImageResource(2131230995);
                    } else {
                        ((Player6Ref) playingUiTask.target).player.cardImageView.setImageDrawable(((Player6Ref) playingUiTask.target).player.appData.cardimage);
                    }
                    // Static on Sosyo, so the value is visible process-wide and stays true until
                    // other code resets it.
                    Sosyo.isOpenLannetraRound = true;
                    ((Player6Ref) playingUiTask.target).player.getClass();
                    // Scales from 0 to full size with both pivots at the view's own center (type 1
                    // is relative to self, 0.5 the midpoint); fillAfter false means the view is
                    // not held at the end scale once the animation finishes.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration(500L);
                    scaleAnimation.setFillAfter(false);
                    ((Player6Ref) playingUiTask.target).player.flashView.bringToFront();
                    ((Player6Ref) playingUiTask.target).player.flashView.setVisibility(android.view.View.VISIBLE);
                    ((Player6Ref) playingUiTask.target).player.flashView.startAnimation(scaleAnimation);
                    // The first follow-up fires as the 500 ms scale ends and the second half a
                    // second later; both capture this listener and so reach the same owner.
                    new Handler().postDelayed(new ActivityRunner(this, 0), 500L);
                    new Handler().postDelayed(new ActivityRunner(this, 1), 1000L);
                    // When isRevealed is already true the selected card is reset to -1 and
                    // isAnimating cleared; otherwise isAnimating is set true. The isLannetra block
                    // below sets isRevealed, so the next reveal on this screen takes the clearing
                    // path.
                    if (((Player6Ref) playingUiTask.target).player.isRevealed) {
                        ((Player6Ref) playingUiTask.target).player.setSelectedCard(-1);
                        ((Player6Ref) playingUiTask.target).player.isAnimating = false;
                    } else {
                        ((Player6Ref) playingUiTask.target).player.isAnimating = true;
                    }
                    ((Player6Ref) playingUiTask.target).player.updateScore();
                    ((Player6Ref) playingUiTask.target).player.refreshBoard();
                    if (((Player6Ref) playingUiTask.target).player.isLannetra) {
                        // The panel keeps a 227:146 shape scaled to screen width against a 1280
                        // base and is laid out at twice that; multiplying before dividing limits
                        // truncation. Example: Width 1920 gives 435840/1280 = 340, height
                        // 340*146/227 = 218, so the panel is 680 by 436.
                        int width = (AppData.Width * 227) / 1280;
                        int height = (width * 146) / 227;
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * 2, height * 2, android.view.Gravity.CENTER);
                        ((Player6Ref) playingUiTask.target).player.lannetraLayout.setLayoutParams(layoutParams);
                        ((Player6Ref) playingUiTask.target).player.lannetraLayout.setVisibility(android.view.View.VISIBLE);
                        ((Player6Ref) playingUiTask.target).player.lannetraLayout.setBackgroundResource(2131232259);
                        ((Player6Ref) playingUiTask.target).player.lannetraHint.setVisibility(android.view.View.GONE);
                        ((Player6Ref) playingUiTask.target).player.claimButton.setVisibility(android.view.View.VISIBLE);
                        ((Player6Ref) playingUiTask.target).player.claimButton.setEnabled(true);
                        ((Player6Ref) playingUiTask.target).player.lannetraText.setText(((Player6Ref) playingUiTask.target).player.getString(2131952605));
                        ((Player6Ref) playingUiTask.target).player.isRevealed = true;
                        ((Player6Ref) playingUiTask.target).player.bonusTimer = 10;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same reveal for the PlayingActivity screen, with differences: follow-ups go through
            // the static PlayingActivity.handler, players are refreshed with refreshPlayers, the
            // panel depends on showBonus and the hint is refreshed rather than hidden.
            case 1:
                PlayingTask playingTask = (PlayingTask) this.owner;
                try {
                    ((PlayingActivityTask) playingTask.target).activity.cardBackView.setVisibility(android.view.View.GONE);
                    ((PlayingActivityTask) playingTask.target).activity.cardImageView.setVisibility(android.view.View.GONE);
                    // Same image choice and the same static Sosyo flag as case 0.
                    if (PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                        ((PlayingActivityTask) playingTask.target).activity.cardImageView.setImageResource(2131230995);
                    } else {
                        ((PlayingActivityTask) playingTask.target).activity.cardImageView.setImageDrawable(((PlayingActivityTask) playingTask.target).activity.appData.cardimage);
                    }
                    Sosyo.isOpenLannetraRound = true;
                    ((PlayingActivityTask) playingTask.target).activity.getClass();
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation2.setDuration(500L);
                    scaleAnimation2.setFillAfter(false);
                    ((PlayingActivityTask) playingTask.target).activity.flashView.bringToFront();
                    ((PlayingActivityTask) playingTask.target).activity.flashView.setVisibility(android.view.View.VISIBLE);
                    ((PlayingActivityTask) playingTask.target).activity.flashView.startAnimation(scaleAnimation2);
                    // The static handler may be null; then that follow-up is dropped while the
                    // rest of the reveal still runs. Each post reads the field again, so the two
                    // checks are independent.
                    Handler handler = PlayingActivity.handler;
                    if (handler != null) {
                        handler.postDelayed(new UiThreadRunnable(this, 0), 500L);
                    }
                    Handler handler2 = PlayingActivity.handler;
                    if (handler2 != null) {
                        handler2.postDelayed(new UiThreadRunnable(this, 1), 1000L);
                    }
                    // Same isRevealed toggle as case 0; the showBonus block below sets isRevealed
                    // for the next reveal.
                    if (((PlayingActivityTask) playingTask.target).activity.isRevealed) {
                        ((PlayingActivityTask) playingTask.target).activity.setSelectedCard(-1);
                        ((PlayingActivityTask) playingTask.target).activity.isAnimating = false;
                    } else {
                        ((PlayingActivityTask) playingTask.target).activity.isAnimating = true;
                    }
                    ((PlayingActivityTask) playingTask.target).activity.refreshPlayers();
                    ((PlayingActivityTask) playingTask.target).activity.refreshBoard();
                    if (((PlayingActivityTask) playingTask.target).activity.showBonus) {
                        // Same sizing as case 0: 227/1280 of the screen width, height in the
                        // 146:227 ratio, both doubled.
                        int width2 = (AppData.Width * 227) / 1280;
                        int height2 = (width2 * 146) / 227;
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width2 * 2, height2 * 2, android.view.Gravity.CENTER);
                        ((PlayingActivityTask) playingTask.target).activity.bonusView.setLayoutParams(layoutParams2);
                        ((PlayingActivityTask) playingTask.target).activity.bonusView.setVisibility(android.view.View.VISIBLE);
                        ((PlayingActivityTask) playingTask.target).activity.bonusView.setBackgroundResource(2131232259);
                        ((PlayingActivityTask) playingTask.target).activity.refreshHint();
                        ((PlayingActivityTask) playingTask.target).activity.claimButton.setVisibility(android.view.View.VISIBLE);
                        ((PlayingActivityTask) playingTask.target).activity.claimButton.setEnabled(true);
                        ((PlayingActivityTask) playingTask.target).activity.bonusMessage.setText("You have to play any Supreme color card as you have called for open Supreme color card.");
                        ((PlayingActivityTask) playingTask.target).activity.isRevealed = true;
                        ((PlayingActivityTask) playingTask.target).activity.bonusTimer = 10;
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Online screen branch; unlike cases 0 and 1 there is no try, so any exception reaches
            // the animation caller, and the Sosyo flag is left untouched.
            case 2:
                ActivityTaskRunnable playingOnlineTask = (ActivityTaskRunnable) this.owner;
                ((GameStateTask) playingOnlineTask.target).activity.flipCardView.setVisibility(android.view.View.GONE);
                // The helper hides animatedCard and returns a boolean; true selects the bundled
                // image resource, false the appData.cardimage drawable.
                if (ActivityUtils.setVisibilityAndCheckVipUrl(((GameStateTask) playingOnlineTask.target).activity.animatedCard, android.view.View.GONE)) {
                    ((GameStateTask) playingOnlineTask.target).activity.animatedCard.setImageResource(2131230995);
                } else {
                    ((GameStateTask) playingOnlineTask.target).activity.animatedCard.setImageDrawable(((GameStateTask) playingOnlineTask.target).activity.appData.cardimage);
                }
                // Same centered 0-to-1 pop-in of 500 ms, here on cardPileFrame.
                ScaleAnimation scaleAnimation3 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation3.setDuration(500L);
                scaleAnimation3.setFillAfter(false);
                ((GameStateTask) playingOnlineTask.target).activity.cardPileFrame.bringToFront();
                ((GameStateTask) playingOnlineTask.target).activity.cardPileFrame.setVisibility(android.view.View.VISIBLE);
                ((GameStateTask) playingOnlineTask.target).activity.cardPileFrame.startAnimation(scaleAnimation3);
                // One null check covers both posts, so either both follow-ups are scheduled on
                // mainHandler2 or neither is.
                if (PlayingOnlineActivity.mainHandler2 != null) {
                    PlayingOnlineActivity.mainHandler2.postDelayed(new UiThreadDispatcher(this, 0), 500L);
                    PlayingOnlineActivity.mainHandler2.postDelayed(new UiThreadDispatcher(this, 1), 1000L);
                }
                ((GameStateTask) playingOnlineTask.target).activity.refreshCardBackgrounds();
                ((GameStateTask) playingOnlineTask.target).activity.layoutCards();
                // On this player's turn the lead suit takes the trump suit, the card slot is
                // refreshed with -1 and isDoubled cleared; otherwise isDoubled is set.
                if (((GameStateTask) playingOnlineTask.target).activity.isMyTurn) {
                    ((GameStateTask) playingOnlineTask.target).activity.leadSuit = ((GameStateTask) playingOnlineTask.target).activity.trumpSuit;
                    ((GameStateTask) playingOnlineTask.target).activity.refreshCardSlot(-1);
                    ((GameStateTask) playingOnlineTask.target).activity.isDoubled = false;
                } else {
                    ((GameStateTask) playingOnlineTask.target).activity.isDoubled = true;
                }
                // inputLocked shows the hint panel sized as above and resets passCount to 10; no
                // reveal flag is set in this branch.
                if (((GameStateTask) playingOnlineTask.target).activity.inputLocked) {
                    int width3 = (AppData.Width * 227) / 1280;
                    int height3 = (width3 * 146) / 227;
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width3 * 2, height3 * 2, android.view.Gravity.CENTER);
                    ((GameStateTask) playingOnlineTask.target).activity.hintFrame.setLayoutParams(layoutParams3);
                    ((GameStateTask) playingOnlineTask.target).activity.hintFrame.setVisibility(android.view.View.VISIBLE);
                    ((GameStateTask) playingOnlineTask.target).activity.hintFrame.setBackgroundResource(2131232259);
                    ((GameStateTask) playingOnlineTask.target).activity.bidLabel.setVisibility(android.view.View.GONE);
                    ((GameStateTask) playingOnlineTask.target).activity.actionButton.setVisibility(android.view.View.VISIBLE);
                    ((GameStateTask) playingOnlineTask.target).activity.actionButton.setEnabled(true);
                    ((GameStateTask) playingOnlineTask.target).activity.hintMessageText.setText("You have to play any Suprem color card as you have called for open Suprem color card.");
                    ((GameStateTask) playingOnlineTask.target).activity.passCount = 10;
                    return;
                }
                return;
            // Same flow for the PlayerActionTask screen, with new Handler() posts as in case 0 and
            // no try, so failures propagate.
            case 3:
                DelayedUiTask gameUiTask = (DelayedUiTask) this.owner;
                ((PlayerActionTask) gameUiTask.target).player.flipCard.setVisibility(android.view.View.GONE);
                // True from the helper selects the bundled image, false the appData.cardimage
                // drawable.
                if (ActivityUtils.setVisibilityAndCheckVipUrl(((PlayerActionTask) gameUiTask.target).player.animatedCardView, android.view.View.GONE)) {
                    ((PlayerActionTask) gameUiTask.target).player.animatedCardView.setImageResource(2131230995);
                } else {
                    ((PlayerActionTask) gameUiTask.target).player.animatedCardView.setImageDrawable(((PlayerActionTask) gameUiTask.target).player.appData.cardimage);
                }
                ScaleAnimation scaleAnimation4 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
                scaleAnimation4.setDuration(500L);
                scaleAnimation4.setFillAfter(false);
                ((PlayerActionTask) gameUiTask.target).player.popupFrame.bringToFront();
                ((PlayerActionTask) gameUiTask.target).player.popupFrame.setVisibility(android.view.View.VISIBLE);
                ((PlayerActionTask) gameUiTask.target).player.popupFrame.startAnimation(scaleAnimation4);
                // Follow-ups run at 500 and 1000 ms through ActivityPostRunnable, carrying this
                // listener's kind and owner.
                new Handler().postDelayed(new ActivityPostRunnable(this, 0), 500L);
                new Handler().postDelayed(new ActivityPostRunnable(this, 1), 1000L);
                ((PlayerActionTask) gameUiTask.target).player.highlightSeatBackgrounds();
                ((PlayerActionTask) gameUiTask.target).player.layoutCards();
                // On this player's turn trumpSuit takes highlightKey and the cards refresh with
                // -1, clearing isGameOver; otherwise isGameOver is set true.
                if (((PlayerActionTask) gameUiTask.target).player.isMyTurn) {
                    ((PlayerActionTask) gameUiTask.target).player.trumpSuit = ((PlayerActionTask) gameUiTask.target).player.highlightKey;
                    ((PlayerActionTask) gameUiTask.target).player.refreshCards(-1);
                    ((PlayerActionTask) gameUiTask.target).player.isGameOver = false;
                } else {
                    ((PlayerActionTask) gameUiTask.target).player.isGameOver = true;
                }
                // hasSuprememColor shows the centered panel at the same doubled 227:146 size and
                // sets nextHintStep to 10.
                if (((PlayerActionTask) gameUiTask.target).player.hasSuprememColor) {
                    int width4 = (AppData.Width * 227) / 1280;
                    int height4 = (width4 * 146) / 227;
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width4 * 2, height4 * 2, android.view.Gravity.CENTER);
                    ((PlayerActionTask) gameUiTask.target).player.hintFrame.setLayoutParams(layoutParams4);
                    ((PlayerActionTask) gameUiTask.target).player.hintFrame.setVisibility(android.view.View.VISIBLE);
                    ((PlayerActionTask) gameUiTask.target).player.hintFrame.setBackgroundResource(2131232259);
                    ((PlayerActionTask) gameUiTask.target).player.messageText.setVisibility(android.view.View.GONE);
                    ((PlayerActionTask) gameUiTask.target).player.actionButton.setVisibility(android.view.View.VISIBLE);
                    ((PlayerActionTask) gameUiTask.target).player.actionButton.setEnabled(true);
                    ((PlayerActionTask) gameUiTask.target).player.hintMessage.setText("You have to play any Suprem color card as you have called for open Suprem color card.");
                    ((PlayerActionTask) gameUiTask.target).player.nextHintStep = 10;
                    return;
                }
                return;
            // Kinds below 0 land here as well as those above 3; the Handler binds to the calling
            // thread's looper.
            default:
                new Handler().postDelayed(new TaskRunner(this, 0), 100L);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }
}
