/*
 * Runs one of many small UI steps for the six-player game screen, chosen by actionId. Some
 * branches only hop to the UI thread by wrapping themselves in ActivityTaskRunnable or
 * DelayedUiTask with a fixed code. Others change the activity's views and fields directly, for
 * example toggling overlays, setting the flipped card image or animating a dealt card. Cases 20 to
 * 24 form the card dealing step for five table positions. They share one set of per-direction
 * counters and currentSlot on the activity and reset them all when dealing ends.
 */
package com.welritia.mindioffline;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.utils.Logger;

public final class PlayerActionTask implements Runnable {
  /**
   * The task holds no state of its own beyond these two values; every change lands on player's
   * fields.
   */
  public final int actionId; public final PlayingOnlineActivity6Player player;

    public PlayerActionTask(PlayingOnlineActivity6Player player,int actionId)
    {
        this.actionId=actionId;
        this.player=player;
    }

    @Override
    public final void run() {
        PlayingOnlineActivity6Player player=this.player;
        int action=actionId;
        switch(action) {
            // bringToFront only reorders children, so the root is invalidated to redraw in the new
            // order before the action layers are hidden.
            case 0:
                player.roundResultFrame.setVisibility(View.VISIBLE);
                player.roundResultFrame.bringToFront();
                player.rootLayout.invalidate();
                player.actionLayout.setVisibility(View.GONE);
                player.actionOverlayLayout.setVisibility(View.GONE);
                return;
            // Cases 1 to 10 forward to ActivityTaskRunnable with code actionId + 19, for example 1
            // gives 20 and 10 gives 29.
            case 1:
                player.runOnUiThread(new ActivityTaskRunnable(this,20));
                return;
            case 2:
                player.runOnUiThread(new ActivityTaskRunnable(this,21));
                return;
            case 3:
                player.runOnUiThread(new ActivityTaskRunnable(this,22));
                return;
            case 4:
                player.runOnUiThread(new ActivityTaskRunnable(this,23));
                return;
            case 5:
                player.runOnUiThread(new ActivityTaskRunnable(this,24));
                return;
            case 6:
                player.runOnUiThread(new ActivityTaskRunnable(this,25));
                return;
            case 7:
                player.runOnUiThread(new ActivityTaskRunnable(this,26));
                return;
            case 8:
                player.runOnUiThread(new ActivityTaskRunnable(this,27));
                return;
            case 9:
                player.runOnUiThread(new ActivityTaskRunnable(this,28));
                return;
            case 10:
                player.runOnUiThread(new ActivityTaskRunnable(this,29));
                return;
            case 11:
                // Case 11 hands off to DelayedUiTask code 0 rather than to a case of this class.
                player.runOnUiThread(new DelayedUiTask(this,0));
                return;
            case 12:
                player.tutorial.OpenHukum();
                return;
            case 13:
                // Animations are cleared before hiding so the icon and avatar do not keep an
                // animation while gone.
                if(player.iconT1.getAnimation()!=null){
                    player.iconT1.clearAnimation();
                }
                if(player.avatarImage.getAnimation()!=null){
                    player.avatarImage.clearAnimation();
                }
                player.iconT1.setVisibility(View.GONE);
                player.avatarImage.setVisibility(View.GONE);
                return;
            case 14:
                player.bottomChatText.setVisibility(View.GONE);
                return;
            case 15:
                player.flipCard.toggleFlip();
                return;
            case 16:
                // Matching is by substring on currentRoundId, and every card name is tested. If
                // several names match, the last matching index sets the image; if none match, both
                // views keep their old image.
                for(int index=0; index< player.cardNames.length; ++index) {
                    if(player.currentRoundId.contains(player.cardNames[index]))
                    {
                        player.flipCard.setFlippedDrawable(player.getResources().getDrawable(player.cardImageIds[index]));
                        player.animatedCardView.setImageResource(player.cardImageIds[index]);
                    }
                }
                return;
            case 17:
                // Code 18 here is a DelayedUiTask code, not case 18 of this switch.
                player.runOnUiThread(new DelayedUiTask(this,18));
                return;
            case 18:
                player.hintFrame.setVisibility(View.VISIBLE);
                player.actionButton.setVisibility(View.GONE);
                player.hintMessage.setText("Congratulation! You are the winner! You get a chance to hide HUKUM card.");
                // The button ends visible and enabled with the new hint text, and nextHintStep is
                // set to 11 for later steps to read.
                player.actionButton.setVisibility(View.VISIBLE);
                player.actionButton.setEnabled(true);
                player.nextHintStep =11;
                return;
            case 19:
                // The translation runs from the deck's own position by the offset to the current
                // slot's card. For example, centerX 500 and card x 120 give a dx of -380, so the
                // deck card slides 380 pixels left.
                int startX = player.centerX;
                int firstCardX = (int)player.cardViews[player.currentSlot].getX();
                int startY = player.centerY;
                int firstCardY= (int)player.cardViews[player.currentSlot].getY();
                player.cardSetAnimation =new AnimationSet(true);
                Animation cardAnim;
                cardAnim =new TranslateAnimation(0.0F, (float)(firstCardX - startX), 0.0F, (float)(firstCardY - startY));
                cardAnim.setDuration(100L);
                // With fillAfter false the deck view snaps back to its place when the 100 ms
                // animation ends, ready for the next card.
                cardAnim.setFillAfter(false);
                player.cardSetAnimation.addAnimation(cardAnim);
                // Both follow-up tasks are delayed by the same 100 ms as the animation, so they
                // fire when the slide finishes.
                new Handler().postDelayed(new ActionRunnable(13), 100L);
                player.deckCardView.startAnimation(player.cardSetAnimation);
                // cardHandler is static and shared by all instances. It is created lazily here,
                // and the no-argument Handler binds to the current thread's Looper.
                if(PlayingOnlineActivity6Player.cardHandler==null)
                {
                    PlayingOnlineActivity6Player.cardHandler=new Handler();
                }
                PlayingOnlineActivity6Player.cardHandler.postDelayed(new DelayedUiTask(this,19),100L);
                return;
            case 20: {
                try {
                    if(player.animatedCardView.getAnimation()!=null){
                        player.animatedCardView.clearAnimation();
                    }
                    // The counter is raised before the checks, so the comparisons below see the
                    // count including this card.
                    ++player.leftDealCount;
                    if(!player.cardsDealt)
                    {
                        // Once currentSlot reaches 13, dealing ends. The animated card, badge,
                        // deck and message are hidden, and all six direction counters plus
                        // currentSlot go back to 0 for the next deal.
                        if(player.currentSlot >= 13)
                        {
                            if(player.animatedCardView.getAnimation()!=null){
                                player.animatedCardView.clearAnimation();
                            }
                            player.animatedCardView.setVisibility(View.GONE);
                            player.cardDeckBadge.setVisibility(View.GONE);
                            player.bottomDealCount = 0;
                            player.leftDealCount = 0;
                            player.topLeftDealCount = 0;
                            player.topDealCount = 0;
                            player.topRightDealCount = 0;
                            player.rightDealCount = 0;
                            player.currentSlot = 0;
                            player.deckCardView.setVisibility(View.GONE);
                            player.messageText.setVisibility(View.GONE);
                        }
                        else
                        {
                            // The deal sound plays only while the shared cardHandler exists.
                            if(PlayingOnlineActivity6Player.cardHandler!=null)
                                player.musicManager.dealtCard();

                            // The left count picks the animation: at 5, 10, 16 or above 16 the
                            // secondary fade-out runs, and below 16 otherwise the plain fade-out.
                            // For example, 4 gives the plain fade-out and 5 the secondary one.
                            if(player.leftDealCount == 5 || player.leftDealCount == 10 || player.leftDealCount == 16)
                                player.animateCenterCardSecondaryFadeOut();
                            else if(player.leftDealCount < 16)
                                player.animateCenterCardFadeOut();
                            else
                                player.animateCenterCardSecondaryFadeOut();

                        }
                    }
                    else
                    {
                        // When cardsDealt is already true, the step performs the same full reset
                        // as the end-of-deal branch, whatever the counter.
                        player.bottomDealCount = 0;
                        player.leftDealCount = 0;
                        player.topLeftDealCount = 0;
                        player.topDealCount = 0;
                        player.topRightDealCount = 0;
                        player.rightDealCount = 0;
                        player.currentSlot = 0;
                        player.deckCardView.setVisibility(View.GONE);
                        player.messageText.setVisibility(View.GONE);
                        if(player.animatedCardView.getAnimation()!=null){
                            player.animatedCardView.clearAnimation();
                        }
                        player.animatedCardView.setVisibility(View.GONE);
                        player.cardDeckBadge.setVisibility(View.GONE);
                    }
                    Logger.Print("setLeftt DISTRIBUTION END: " + player.currentSlot);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
            // Same dealing step for the top-left counter; here 5, 10, 16 or above 16 slide the
            // card out, and other counts below 16 use the secondary fade-out.
            case 21: {
                try {
                    if(player.animatedCardView.getAnimation()!=null){
                        player.animatedCardView.clearAnimation();
                    }
                    ++player.topLeftDealCount;
                    if(!player.cardsDealt)
                    {
                        if(player.currentSlot >= 13)
                        {
                            if(player.animatedCardView.getAnimation()!=null){
                                player.animatedCardView.clearAnimation();
                            }
                            player.animatedCardView.setVisibility(View.GONE);
                            player.cardDeckBadge.setVisibility(View.GONE);
                            player.bottomDealCount = 0;
                            player.leftDealCount = 0;
                            player.topLeftDealCount = 0;
                            player.topDealCount = 0;
                            player.topRightDealCount = 0;
                            player.rightDealCount = 0;
                            player.currentSlot = 0;
                            player.deckCardView.setVisibility(View.GONE);
                            player.messageText.setVisibility(View.GONE);
                        }
                        else
                        {
                            if(PlayingOnlineActivity6Player.cardHandler!=null)
                                player.musicManager.dealtCard();

                            if(player.topLeftDealCount == 5 || player.topLeftDealCount == 10 || player.topLeftDealCount == 16)
                                player.animateCenterCardSlideOut();
                            else if(player.topLeftDealCount < 16)
                                player.animateCenterCardSecondaryFadeOut();
                            else
                                player.animateCenterCardSlideOut();
                        }
                    }
                    else
                    {
                        player.bottomDealCount = 0;
                        player.leftDealCount = 0;
                        player.topLeftDealCount = 0;
                        player.topDealCount = 0;
                        player.topRightDealCount = 0;
                        player.rightDealCount = 0;
                        player.currentSlot = 0;
                        player.messageText.setVisibility(View.GONE);
                        player.deckCardView.setVisibility(View.GONE);
                        if(player.animatedCardView.getAnimation()!=null){
                            player.animatedCardView.clearAnimation();
                        }
                        player.animatedCardView.setVisibility(View.GONE);
                        player.cardDeckBadge.setVisibility(View.GONE);
                    }
                    Logger.Print("setLeftt DISTRIBUTION END: " + player.currentSlot);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
            // Same dealing step for the top counter: 5, 10, 16 or above 16 use the tertiary
            // fade-out, and other counts below 16 slide the card out.
            case 22: {
                try {
                    if(player.animatedCardView.getAnimation()!=null){
                        player.animatedCardView.clearAnimation();
                    }
                    ++player.topDealCount;
                    if(!player.cardsDealt)
                    {
                        if(player.currentSlot >= 13)
                        {
                            if(player.animatedCardView.getAnimation()!=null){
                                player.animatedCardView.clearAnimation();
                            }
                            player.animatedCardView.setVisibility(View.GONE);
                            player.cardDeckBadge.setVisibility(View.GONE);
                            player.bottomDealCount = 0;
                            player.bottomDealCount = 0;
                            player.leftDealCount = 0;
                            player.topLeftDealCount = 0;
                            player.topDealCount = 0;
                            player.topRightDealCount = 0;
                            player.rightDealCount = 0;
                            player.currentSlot = 0;
                            player.messageText.setVisibility(View.GONE);
                            player.deckCardView.setVisibility(View.GONE);
                        }
                        else
                        {
                            if(PlayingOnlineActivity6Player.cardHandler!=null)
                                player.musicManager.dealtCard();

                            if(player.topDealCount == 5 || player.topDealCount == 10 || player.topDealCount == 16) {
                                player.animateCenterCardTertiaryFadeOut();
                            } else if(player.topDealCount < 16) {
                                player.animateCenterCardSlideOut();
                            } else {
                                player.animateCenterCardTertiaryFadeOut();
                            }
                            Logger.Print("transTop DISTRIBUTION END 111 : " + player.currentSlot);
                        }
                    }
                    else
                    {
                        player.bottomDealCount = 0;
                        player.leftDealCount = 0;
                        player.topLeftDealCount = 0;
                        player.topDealCount = 0;
                        player.topRightDealCount = 0;
                        player.rightDealCount = 0;
                        player.currentSlot = 0;
                        player.messageText.setVisibility(View.GONE);
                        player.deckCardView.setVisibility(View.GONE);
                        if(player.animatedCardView.getAnimation()!=null){
                            player.animatedCardView.clearAnimation();
                        }
                        player.animatedCardView.setVisibility(View.GONE);
                        player.cardDeckBadge.setVisibility(View.GONE);
                        Logger.Print("transTop DISTRIBUTION END 222: " + player.currentSlot);
                    }
                    Logger.Print("transTop DISTRIBUTION END: " + player.currentSlot);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
            // Same dealing step for the right counter.
            case 23: {
                try {
                    if(player.animatedCardView.getAnimation()!=null){
                        player.animatedCardView.clearAnimation();
                    }
                    ++player.rightDealCount;
                    if(!player.cardsDealt)
                    {
                        if(player.currentSlot >= 13)
                        {
                            if(player.animatedCardView.getAnimation()!=null){
                                player.animatedCardView.clearAnimation();
                            }
                            player.animatedCardView.setVisibility(View.GONE);
                            player.cardDeckBadge.setVisibility(View.GONE);
                            player.bottomDealCount = 0;
                            player.leftDealCount = 0;
                            player.topLeftDealCount = 0;
                            player.topDealCount = 0;
                            player.topRightDealCount = 0;
                            player.rightDealCount = 0;
                            player.currentSlot = 0;
                            player.messageText.setVisibility(View.GONE);
                            player.deckCardView.setVisibility(View.GONE);
                        }
                        else
                        {
                            if(PlayingOnlineActivity6Player.cardHandler!=null)
                                player.musicManager.dealtCard();

                            // At 5, 10, 16 or above 16 the deck card view is reset instead of
                            // animated, and other counts below 16 use the primary fade-out. For
                            // example, 10 resets and 11 fades.
                            if (player.rightDealCount == 5 || player.rightDealCount == 10 || player.rightDealCount == 16) {
                                player.resetDeckCardView();
                            } else if(player.rightDealCount < 16) {
                                player.animateCenterCardPrimaryFadeOut();
                            }else
                            {
                                player.resetDeckCardView();
                            }
                        }
                    }
                    else
                    {
                        player.bottomDealCount = 0;
                        player.leftDealCount = 0;
                        player.topLeftDealCount = 0;
                        player.topDealCount = 0;
                        player.topRightDealCount = 0;
                        player.rightDealCount = 0;
                        player.currentSlot = 0;
                        player.messageText.setVisibility(View.GONE);
                        player.deckCardView.setVisibility(View.GONE);
                        if(player.animatedCardView.getAnimation()!=null){
                            player.animatedCardView.clearAnimation();
                        }
                        player.animatedCardView.setVisibility(View.GONE);
                        player.cardDeckBadge.setVisibility(View.GONE);
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + player.currentSlot);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
            // Same dealing step for the top-right counter: 5, 10, 16 or above 16 use the primary
            // fade-out, and other counts below 16 use the tertiary fade-out.
            case 24: {
                try {
                    if(player.animatedCardView.getAnimation()!=null){
                        player.animatedCardView.clearAnimation();
                    }
                    ++player.topRightDealCount;
                    if(!player.cardsDealt)
                    {
                        if(player.currentSlot >= 13)
                        {
                            if(player.animatedCardView.getAnimation()!=null){
                                player.animatedCardView.clearAnimation();
                            }
                            player.animatedCardView.setVisibility(View.GONE);
                            player.cardDeckBadge.setVisibility(View.GONE);
                            player.bottomDealCount = 0;
                            player.leftDealCount = 0;
                            player.topLeftDealCount = 0;
                            player.topDealCount = 0;
                            player.topRightDealCount = 0;
                            player.rightDealCount = 0;
                            player.currentSlot = 0;
                            player.messageText.setVisibility(View.GONE);
                            player.deckCardView.setVisibility(View.GONE);
                        }
                        else
                        {
                            if(PlayingOnlineActivity6Player.cardHandler!=null)
                                player.musicManager.dealtCard();

                            if(player.topRightDealCount == 5 || player.topRightDealCount == 10 || player.topRightDealCount == 16) {
                                player.animateCenterCardPrimaryFadeOut();
                            } else if(player.topRightDealCount < 16) {
                                player.animateCenterCardTertiaryFadeOut();
                            } else {
                                player.animateCenterCardPrimaryFadeOut();
                            }
                        }
                    }
                    else
                    {
                        player.bottomDealCount = 0;
                        player.leftDealCount = 0;
                        player.topLeftDealCount = 0;
                        player.topDealCount = 0;
                        player.topRightDealCount = 0;
                        player.rightDealCount = 0;
                        player.currentSlot = 0;
                        player.messageText.setVisibility(View.GONE);
                        player.deckCardView.setVisibility(View.GONE);
                        if(player.animatedCardView.getAnimation()!=null){
                            player.animatedCardView.clearAnimation();
                        }
                        player.animatedCardView.setVisibility(View.GONE);
                        player.cardDeckBadge.setVisibility(View.GONE);
                    }
                    Logger.Print("setRight DISTRIBUTION END: " + player.currentSlot);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
            return;
            case 25:
                // Passes fixed arguments to the activity's tutorial message loader.
                player.loadTutorialMessage(1016,"PC");
                return;
            case 26:
                // Cases 26 and 28 hand off to DelayedUiTask codes 21 and 23.
                player.runOnUiThread(new DelayedUiTask(this,21));
                return;
            case 27:
                player.bringOverlaysToFront();
                return;
            case 28:
                player.runOnUiThread(new DelayedUiTask(this,23));
                return;
            // Any actionId outside 0 to 28 lands here and posts DelayedUiTask code 24.
            default:

                player.runOnUiThread(new DelayedUiTask( this,24));
                return;
        }
    }
}
