/*
 * Continues the online table's flow after its view animations end. Each listener is built with a
 * fixed mode, and onAnimationEnd switches on it to act on the PlayingOnlineActivity it holds.
 * Modes 0 to 3 chain timed UiDispatcher steps through the activity's static mainHandler2. Modes 4
 * to 7 finish a dealt card's flight to one seat and hand over to onDealAnimationEnd. Modes 8 to 11
 * hide a turned view and call onRotateAnimationEnd. Modes 12 to 14 reveal a card slot after a
 * thrown card lands, and any other mode resets roundResultIconLeft.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.utils.AppData;

public final class PlayingOnlineAnimationListener implements Animation.AnimationListener
{
    /**
     * Picks the branch in onAnimationEnd: 0 to 14 each have their own case, and every other value
     * falls to the default reset.
     */
    public final int mode;
    /**
     * Table screen whose views and fields each branch reads and writes; all state is kept there,
     * not in this listener.
     */
    public final PlayingOnlineActivity activity;

    public PlayingOnlineAnimationListener(PlayingOnlineActivity playingOnlineActivity, int mode) {
        this.mode = mode;
        activity = playingOnlineActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Modes 0 to 3 only schedule the next UiDispatcher step. Mode 0 posts step 20 after 2000
        // ms; modes 1, 2 and 3 post steps 22, 24 and 26 after 1500 ms.
        switch (mode) {
            case 0: {
                // The trump card is raised above its siblings before the layout is invalidated, so
                // the redraw shows it on top before afterCenterCardShown runs.
                activity.trumpCardImage.bringToFront();
                activity.inviteLayout.invalidate();
                activity.afterCenterCardShown();
                Handler handler = PlayingOnlineActivity.mainHandler2;
                // mainHandler2 is static and can be null; then no step is posted and the timed
                // chain stops at this animation.
                if (handler != null) {
                    handler.postDelayed(new UiDispatcher(this,20), 2000);
                }
                break;
            }
            case 1: {
                Handler handler = PlayingOnlineActivity.mainHandler2;
                if (handler != null) {
                    handler.postDelayed(new UiDispatcher(this,22), 1500);
                }
                break;
            }
            case 2: {
                Handler handler = PlayingOnlineActivity.mainHandler2;
                if (handler != null) {
                    handler.postDelayed(new UiDispatcher(this,24), 1500);
                }
                break;
            }
            case 3: {
                Handler handler = PlayingOnlineActivity.mainHandler2;
                if (handler != null) {
                    handler.postDelayed(new UiDispatcher(this,26), 1500);
                }
                break;
            }
            case 4:
                // clearAnimation runs only when an animation is attached; setAnimation(null) then
                // detaches it either way before the card is hidden.
                if (activity.animatedCard.getAnimation() != null) {
                    activity.animatedCard.clearAnimation();
                }
                activity.animatedCard.setAnimation(null);
                activity.animatedCard.setVisibility(View.GONE);
                // Both branches store this seat in retryCount before onDealAnimationEnd reads the
                // activity. Only when animations are off is isReady set at once, since no rotation
                // is started.
                boolean animationsEnabled = activity.animationsEnabled;
                if (animationsEnabled) {
                    activity.bottomCardImage.setVisibility(View.VISIBLE);
                    activity.RoteteAnimation(activity.bottomCardImage);
                    activity.retryCount = activity.mySeatIndex;
                } else {
                    activity.retryCount = activity.mySeatIndex;
                    activity.isReady = true;
                }
                PlayingOnlineActivity.onDealAnimationEnd(activity);
                break;
            // Modes 5, 6 and 7 follow mode 4 for the left, top and right seats with Teenpatti,
            // brightBadge and PoolGameSet. Unlike mode 4, they do not clear the moving card's
            // animation before hiding it.
            case 5:
                activity.animatedCard.setVisibility(View.GONE);
                boolean animEnabled = activity.animationsEnabled;
                if (animEnabled) {
                    activity.Teenpatti.setVisibility(View.VISIBLE);
                    activity.RoteteAnimation(activity.Teenpatti);
                    activity.retryCount = activity.leftSeat;
                } else {
                    activity.retryCount = activity.leftSeat;
                    activity.isReady = true;
                }
                PlayingOnlineActivity.onDealAnimationEnd(activity);
                break;
            case 6:
                activity.animatedCard.setVisibility(View.GONE);
                boolean animEnabled2 = activity.animationsEnabled;
                if (animEnabled2) {
                    activity.brightBadge.setVisibility(View.VISIBLE);
                    activity.RoteteAnimation(activity.brightBadge);
                    activity.retryCount = activity.topSeat;
                } else {
                    activity.retryCount = activity.topSeat;
                    activity.isReady = true;
                }
                PlayingOnlineActivity.onDealAnimationEnd(activity);
                break;
            case 7:
                activity.animatedCard.setVisibility(View.GONE);
                boolean animEnabled3 = activity.animationsEnabled;
                if (animEnabled3) {
                    activity.PoolGameSet.setVisibility(View.VISIBLE);
                    activity.RoteteAnimation(activity.PoolGameSet);
                    activity.retryCount = activity.rightSeat;
                } else {
                    activity.retryCount = activity.rightSeat;
                    activity.isReady = true;
                }
                PlayingOnlineActivity.onDealAnimationEnd(activity);
                break;
            // Modes 8 to 11 each hide the view that just turned, then let onRotateAnimationEnd
            // continue with the next step.
            case 8:
                activity.Teenpatti.setVisibility(View.GONE);
                PlayingOnlineActivity.onRotateAnimationEnd(activity);
                break;
            case 9:
                activity.PoolGameSet.setVisibility(View.GONE);
                PlayingOnlineActivity.onRotateAnimationEnd(activity);
                break;
            case 10:
                activity.brightBadge.setVisibility(View.GONE);
                PlayingOnlineActivity.onRotateAnimationEnd(activity);
                break;
            case 11:
                activity.bottomCardImage.setVisibility(View.GONE);
                PlayingOnlineActivity.onRotateAnimationEnd(activity);
                break;
            // Modes 12 to 14 swap the card view that just moved for its resting slot. The slot is
            // raised and the layout invalidated, then bringCardsToFront restores the cards'
            // drawing order above it.
            case 12:
                activity.leftThrownCardView.setVisibility(View.GONE);
                activity.cardSlot2.setVisibility(View.VISIBLE);
                activity.cardSlot2.bringToFront();
                activity.inviteLayout.invalidate();
                activity.bringCardsToFront();
                break;
            case 13:
                activity.backgroundImage.setVisibility(View.GONE);
                activity.cardSlot3.setVisibility(View.VISIBLE);
                activity.cardSlot3.bringToFront();
                activity.inviteLayout.invalidate();
                activity.bringCardsToFront();
                break;
            case 14:
                activity.rightThrownCardView.setVisibility(View.GONE);
                activity.cardSlot4.setVisibility(View.VISIBLE);
                activity.cardSlot4.bringToFront();
                activity.inviteLayout.invalidate();
                activity.bringCardsToFront();
                break;
            default:
                // Any mode outside 0 to 14 lands here: the left result icon's animation is
                // cleared, then it is hidden and resized.
                if (activity.roundResultIconLeft.getAnimation() != null) {
                    activity.roundResultIconLeft.clearAnimation();
                }
                activity.roundResultIconLeft.setVisibility(View.GONE);
                // Width is 514/1280 of AppData.Width and height keeps the 514:265 ratio,
                // multiplying before dividing to limit integer loss. With Width 1280 this gives
                // 514 by 265; with Width 720 it gives 720*514/1280 = 289, then 289*265/514 = 148.
                int width = AppData.Width * 514 / 1280;
                int height = width * 265 / 514;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                activity.roundResultIconLeft.setLayoutParams(layoutParams);
                break;
        }
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
