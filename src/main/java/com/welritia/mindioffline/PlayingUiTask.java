/*
 * Runs one UI step for the card game screens, chosen by index and applied to the object in target.
 * run() switches on index (0–28, plus a default), casts target to the type that branch expects and
 * changes views, timers, dialogs, saved preferences or server sync on the screen reached through
 * it. Most branches for the six-player table reach a shared Playing6player, directly or through a
 * Player6Ref, CardUpdateHolder, CardCompareHolder, MessageDispatcher or BotTimerTask, and read or
 * write its seat, score, hukum and info-panel fields. The hukum-card steps are split into show
 * (21), move (22) and place (23) helpers, and 26 and 27 repeat move and place through an
 * ActivityRunner whose listener chain leads back to a PlayingUiTask. Nothing checks that target
 * matches index, so a mismatch surfaces as a ClassCastException when run() casts.
 */
package com.welritia.mindioffline;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.games.LeaderboardsClient;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.PreferenceManager;

import app.handlers.MessageDispatcher;
import mindi.CardCompareHolder;
import score.CardUpdateHolder;
import app.game.ui.ActivityUtils;
import app.tasks.DelayedTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

/**
 * Runnable that performs one of several UI actions, selected by {@link #index},
 * on the object held in {@link #target}.
 */
public final class PlayingUiTask implements Runnable {
   /**
    * Values 0–28 each select one action in run(). Any other value falls through to the default
    * branch, which reads target as a BotTimerTask (kind 0: value is the card index).
    */
   public final int index;
   /**
    * The runtime type depends on index: MessageDispatcher, BonusCollectTask, a dialog callback,
    * Player6Ref, CardUpdateHolder, ActivityRunner and others. A mismatch throws
    * ClassCastException. Some branches catch it and some do not.
    */
   public final Object target;

   /**
    * The constructor only stores both values and checks nothing; whether target fits index is
    * found out only when run() casts it.
    */
   public PlayingUiTask(Object target, int index) {
      this.index = index;
      this.target = target;
   }

   /**
    * Refreshes the mindi counters and the four card-back views for the team that holds
    * holder.seat. Seats equal to seat0, seat2 or seat4 update the team views, and any other seat
    * updates the opponent views. The cast to CardUpdateHolder sits outside the try block, so a
    * wrong target type escapes this method.
    */
   private final void updateCardViews() {
      CardUpdateHolder holder = (CardUpdateHolder)this.target;

      // The catch also covers the Playing6player casts and Integer.parseInt, so a counter label
      // that is not a plain number stops the refresh partway and only prints the stack trace.
      try {
         Activity host = (Playing6player)holder.activity;
         if (host.isFinishing()) {
            return;
         }

         Playing6player player = (Playing6player)holder.activity;
         int seat = holder.seat;
         int value = holder.mindiCount;
         ArrayList values = (ArrayList)holder.suitCounts;

         // Any seat other than seat0, seat2 and seat4 is handled as the opposing side, including a
         // seat value that matches none of the six seat fields.
         if (seat != player.seat0 && seat != player.seat2 && seat != player.seat4) {
            player.opponentScoreText.setText("" + value);
            player.opponentScoreSummary.setText("" + value);

            // suitCounts holds one count per index and is compared with the number shown in the
            // matching label. The label arrays must be at least as long as the list, or indexing
            // past their end throws and is caught below.
            for(int i = 0; i < values.size(); ++i) {
               int shown = Integer.parseInt(player.opponentMindiCounts[i].getText().toString());
               // shown is an int, so the Integer from the list is unboxed and compared by value.
               // Example: list value 2 against label "1" differs, so the win animation plays and
               // both labels become "2". An equal value leaves the views untouched.
               if ((Integer)values.get(i) != shown) {
                  player.mindiAnimator.oppoMindiWon();
                  player.opponentMindiIcons[i].setVisibility(View.VISIBLE);
                  player.opponentMindiCounts[i].setText("" + values.get(i));
                  player.opponentSummaryIcons[i].setVisibility(View.VISIBLE);
                  player.opponentSummaryCounts[i].setText("" + values.get(i));
                  player.opponentMindiImages[i].setColorFilter(player.highlightColor);
               }
            }

            // Each card back gets either the VIP image loaded by Glide into a
            // BackgroundImageTarget or a fixed drawable when the stored URL is empty. The opponent
            // side passes ids 4 to 7 to the target and the team side passes 0 to 3. The URL is
            // read again for every view.
            if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
               RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
               request.into(new BackgroundImageTarget(this, 4));
            } else {
               player.cardBack1.setBackgroundResource(2131230995);
            }

            if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
               RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
               request.into(new BackgroundImageTarget(this, 5));
            } else {
               player.cardBack2.setBackgroundResource(2131230995);
            }

            if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
               RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
               request.into(new BackgroundImageTarget(this, 6));
            } else {
               player.cardBack3.setBackgroundResource(2131230995);
            }

            if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
               RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
               request.into(new BackgroundImageTarget(this, 7));
            } else {
               player.cardBack4.setBackgroundResource(2131230995);
            }
            return;
         }

         // Team branch: the same steps as the opponent branch above, applied to the team score,
         // team counters and mindiAnimator.mindiWon().
         player.teamScoreText.setText("" + value);
         player.teamScoreSummary.setText("" + value);

         for(int i = 0; i < values.size(); ++i) {
            int shown = Integer.parseInt(player.teamMindiCounts[i].getText().toString());
            if ((Integer)values.get(i) != shown) {
               player.mindiAnimator.mindiWon();
               player.teamMindiIcons[i].setVisibility(View.VISIBLE);
               player.teamMindiCounts[i].setText("" + values.get(i));
               player.teamSummaryIcons[i].setVisibility(View.VISIBLE);
               player.teamSummaryCounts[i].setText("" + values.get(i));
               player.teamMindiImages[i].setColorFilter(player.highlightColor);
            }
         }

         // Team side uses BackgroundImageTarget ids 0 to 3. The fallback drawable and the four
         // views are the same ones the opponent branch uses.
         if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
            request.into(new BackgroundImageTarget(this, 0));
         } else {
            player.cardBack1.setBackgroundResource(2131230995);
         }

         if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
            request.into(new BackgroundImageTarget(this, 1));
         } else {
            player.cardBack2.setBackgroundResource(2131230995);
         }

         if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
            request.into(new BackgroundImageTarget(this, 2));
         } else {
            player.cardBack3.setBackgroundResource(2131230995);
         }

         if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            RequestBuilder request = Glide.with(player).load(PreferenceManager.getVipStoreCardsLoadURL());
            request.into(new BackgroundImageTarget(this, 3));
         } else {
            player.cardBack4.setBackgroundResource(2131230995);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Decides what follows a round. With no court in either mindiCourtResult or courtResult it
    * shows the plain round result. Otherwise it shows the court result, and a mindi court also
    * bumps both quest counters.
    */
   private final void handleCourtResult() {
      Player6Ref task = (Player6Ref)this.target;

      try {
         Playing6player player = task.player;
         if (!player.isFinishing()) {
            // hasCourt is checked on both results. Only when both fail does the method show the
            // round result and return early.
            if (!Playing6player.hasCourt(player.mindiCourtResult) && !Playing6player.hasCourt(player.courtResult)) {
               Playing6player.showRoundResult(player);
               return;
            }

            Playing6player.showCourtResult(player);
            // Only a mindi court counts toward the quest totals. A court found only in courtResult
            // shows the court screen without changing any counter.
            if (Playing6player.hasCourt(player.mindiCourtResult)) {
               PreferenceManager.SetQuestMindiCourtCount(PreferenceManager.GetQuestMindiCourtCount() + 1);
               PreferenceManager.SetQuestMindiCourtTodayCount(PreferenceManager.GetQuestMindiCourtTodayCount() + 1);
               // Server sync is skipped when there is no network. The counters are already saved
               // locally by that point.
               if (AppData.isNetworkAvailable(player)) {
                  ApiCall.syncDataToServer();
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Hands the turn to gameState.CurrentPlayer as it stands when this runs, unless the activity is
    * finishing.
    */
   private final void startCurrentTurn() {
      Player6Ref task = (Player6Ref)this.target;

      try {
         if (!task.player.isFinishing()) {
            Playing6player player = task.player;
            Playing6player.startPlayerTurn(player, player.gameState.CurrentPlayer);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Pops the hukum card into view by scaling it from zero to full size over 500 ms. bringToFront
    * keeps it above the other table views.
    */
   private final void showHukumCard() {
      Player6Ref task = (Player6Ref)this.target;

      try {
         // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5F on both axes the card grows
         // from its own centre.
         Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
         animation.setDuration(500L);
         animation.setFillAfter(false);
         task.player.hukumCard.bringToFront();
         task.player.hukumCard.setVisibility(View.VISIBLE);
         task.player.hukumCard.startAnimation(animation);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Slides the hukum card from where it sits now to the hukum slot over 500 ms. Unlike the
    * neighbouring helpers it has no try block, so any exception reaches the caller of run().
    */
   private final void moveHukumCard() {
      Player6Ref task = (Player6Ref)this.target;
      int slotX = Playing6player.getViewX(task.player.hukumSlot);
      Playing6player player = task.player;
      // The offset is the slot position minus the card position. Example: slot x 600 and card x
      // 400 give offsetX 200, a move 200 px to the right. setFillAfter(false) means the view
      // returns to its laid-out place when the animation ends.
      float offsetX = slotX - Playing6player.getViewX(player.hukumCard);
      float offsetY = Playing6player.getViewY(player.hukumSlot) - Playing6player.getViewY(player.hukumCard);
      Animation animation = new TranslateAnimation(0.0F, offsetX, 0.0F, offsetY);
      animation.setDuration(500L);
      animation.setFillAfter(false);
      // Any animation still running on the card is cleared before the new one starts, so a
      // repeated call does not layer two animations.
      if (player.hukumCard.getAnimation() != null) {
         player.hukumCard.clearAnimation();
      }

      player.hukumCard.startAnimation(animation);
   }

   /**
    * Finishes the hukum reveal. It plays the sound, shows the slot and badge, and hides the moving
    * card, whose image is now shown by the slot.
    */
   private final void placeHukumCard() {
      Player6Ref task = (Player6Ref)this.target;

      try {
         task.player.hukumSound.start();
         task.player.hukumSlot.setVisibility(View.VISIBLE);
         task.player.hukumBadge.setVisibility(View.VISIBLE);
         if (task.player.hukumCard.getAnimation() != null) {
            task.player.hukumCard.clearAnimation();
         }

         // The card is set INVISIBLE rather than GONE, so it keeps its place in the layout and
         // later position reads still work.
         task.player.hukumCard.setVisibility(View.INVISIBLE);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Handles one tick of the between-rounds countdown held in roundCountdown. Once the counter is
    * below zero it stops roundTimer, hides the label and picks what comes next.
    */
   private final void updateRoundCountdown() {
      CountdownTimerTask task = (CountdownTimerTask)this.target;
      Playing6player player = (Playing6player)task.target;
      // Only a negative value ends the countdown, so a tick at zero still shows and waits for one
      // more tick.
      if (player.roundCountdown < 0) {
         Timer timer = player.roundTimer;
         // roundTimer is set to null after cancel, so a later tick that still arrives does not
         // cancel it a second time.
         if (timer != null) {
            timer.cancel();
            player.roundTimer = null;
         }

         player.countdownText.setVisibility(View.GONE);
         // The order is significant: useFlag (end the game) wins over waitingForStart, and only when neither
         // holds does the next round start.
         if (task.useFlag) {
            player.finishGame();
         } else if (player.waitingForStart) {
            // infoAction 1 records which action the info button will take. The panel stays visible
            // with the button enabled until the player presses it.
            player.infoAction = 1;
            player.infoPanel.setVisibility(View.VISIBLE);
            player.infoPanel.setBackgroundResource(2131232259);
            player.infoButton.setVisibility(View.VISIBLE);
            player.infoButton.setEnabled(true);
            player.infoText.setText(player.getString(2131952468));
         } else {
            player.startNextRound();
         }
      }

      // The label text is written on every call, including the call that has just hidden it.
      TextView countdownText = player.countdownText;
      ActivityUtils.appendNumberToView(new StringBuilder("New round will start in "), player.roundCountdown, countdownText);
   }

   /**
    * Reveals the hukum slot with its sound. When the opener is not seat0 it also calls
    * sendTransferCard for that opener.
    */
   private final void openHukum() {
      Player6Ref task = (Player6Ref)this.target;

      try {
         task.player.hukumSound.start();
         task.player.hukumSlot.setVisibility(View.VISIBLE);
         Logger.Print("NNNNNN OPEN HUKUM:: " + task.player.hukumOpener);
         Playing6player player = task.player;
         // seat0 is compared with hukumOpener, and only other seats trigger sendTransferCard.
         if (player.hukumOpener != player.seat0) {
            Logger.Print("NNNNNN OPEN HUKUM:: SendTransferCard:: " + task.player.hukumOpener);
            Playing6player.sendTransferCard(player, player.hukumOpener);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Animates the card that went to the trick winner. dealtCard is hidden, and collectedCard
    * slides over 400 ms from cardStart toward the winner's anchor view. A
    * CardRevealAnimationListener with kind 0 is then attached to that animation.
    */
   private final void animateCollectedCard() {
      Player6Ref task = (Player6Ref)this.target;
      Playing6player player = task.player;
      // The first translation is built from tableCenterX and cardStartX/Y but is never started.
      // Only collectAnimation below is applied.
      float offsetX = 0 + player.tableCenterX - player.cardStartX;
      float offsetY = 0 - player.cardStartY;
      Animation animation = new TranslateAnimation(0.0F, offsetX, 0.0F, offsetY);
      animation.setDuration(400L);
      animation.setFillAfter(false);
      player.dealtCard.setVisibility(View.GONE);
      int winner = player.trickWinner;
      Animation collectAnimation;
      // Move the collected card towards the seat that won the trick.
      if (winner == player.seat0) {
         // For seat0 the X target comes from seat0Anchor and the Y target from seat0Row. Every
         // other seat uses its anchor for both. Example: anchor x 900 and cardStartX 640 give toX
         // 260.
         float toX = Playing6player.getViewX(player.seat0Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat0Row) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else if (winner == player.seat1) {
         float toX = Playing6player.getViewX(player.seat1Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat1Anchor) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else if (winner == player.seat3) {
         float toX = Playing6player.getViewX(player.seat3Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat3Anchor) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else if (winner == player.seat5) {
         float toX = Playing6player.getViewX(player.seat5Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat5Anchor) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else if (winner == player.seat4) {
         float toX = Playing6player.getViewX(player.seat4Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat4Anchor) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else if (winner == player.seat2) {
         float toX = Playing6player.getViewX(player.seat2Anchor) - player.cardStartX;
         float toY = Playing6player.getViewY(player.seat2Anchor) - player.cardStartY;
         collectAnimation = new TranslateAnimation(0.0F, toX, 0.0F, toY);
         collectAnimation.setDuration(400L);
         collectAnimation.setFillAfter(false);
      } else {
         collectAnimation = null;
      }

      // The listener is attached after startAnimation. This works because the animation does not
      // actually begin until the view's next draw.
      player.collectedCard.startAnimation(collectAnimation);
      if (collectAnimation != null) {
         collectAnimation.setAnimationListener(new CardRevealAnimationListener(this, 0));
      }
   }

   /**
    * This does the same as moveHukumCard, but reaches the player through runner.owner.owner,
    * which must be a PlayingUiTask whose target is a Player6Ref.
    */
   private final void moveRevealedHukumCard() {
      // Reaches the player through runner.owner, a CardRevealAnimationListener, then its owner, a
      // PlayingUiTask, then that task's target, a Player6Ref. Each cast throws if the chain holds
      // another type.
      ActivityRunner runner = (ActivityRunner)this.target;
      int slotX = Playing6player.getViewX(((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumSlot);
      CardRevealAnimationListener listener = runner.owner;
      // Offsets are slot minus card, as in moveHukumCard, so a slot at x 600 and a card at x 400
      // again give 200.
      float offsetX = slotX - Playing6player.getViewX(((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumCard);
      float offsetY = Playing6player.getViewY(((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumSlot) - Playing6player.getViewY(((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumCard);
      Animation animation = new TranslateAnimation(0.0F, offsetX, 0.0F, offsetY);
      animation.setDuration(500L);
      animation.setFillAfter(false);
      // Clears an animation still running on the card before the slide starts, as in
      // moveHukumCard.
      if (((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumCard.getAnimation() != null) {
         ((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumCard.clearAnimation();
      }

      ((Player6Ref)((PlayingUiTask)listener.owner).target).player.hukumCard.startAnimation(animation);
   }

   /**
    * Does the same as placeHukumCard plus the sendTransferCard step of openHukum, reaching the
    * player through the runner.owner.owner chain. Any exception, including a failed cast in the
    * chain, is swallowed without a trace.
    */
   private final void placeRevealedHukumCard() {
      ActivityRunner runner = (ActivityRunner)this.target;

      try {
         ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumSound.start();
         ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumSlot.setVisibility(View.VISIBLE);
         ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumBadge.setVisibility(View.VISIBLE);
         if (((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumCard.getAnimation() != null) {
            ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumCard.clearAnimation();
         }

         ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumCard.setVisibility(View.INVISIBLE);
         // After the card is hidden, a transfer is sent only when the hukum opener is not seat0.
         Playing6player player = ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player;
         if (player.hukumOpener != player.seat0) {
            Logger.Print("NNNNNN OPEN HUKUM:: SendTransferCard:: " + ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player.hukumOpener);
            Playing6player opener = ((Player6Ref)((PlayingUiTask)runner.owner.owner).target).player;
            Playing6player.sendTransferCard(opener, opener.hukumOpener);
         }
      } catch (Exception e) {
         // errors are ignored here
      }
   }

   /**
    * Dispatches on index. Every case returns straight away, so no branch falls through into the
    * next.
    */
   @Override
   public final void run() {
      // i is shared by the box loop in case 10 and the card-name loop in the default branch. Each
      // run() takes one branch, so it always starts at 0.
      int i = 0;
      Object target = this.target;

      switch (this.index) {
         // Hides the quick panel only while it is VISIBLE and plays the slide-out animation. A
         // second call finds it GONE and does nothing.
         case 0: {
            MessageDispatcher callback = (MessageDispatcher)target;
            if (((ChatScreen)callback.target).quickPanel.getVisibility() == View.VISIBLE) {
               ((ChatScreen)callback.target).quickPanel.setVisibility(View.GONE);
               ChatScreen screen = (ChatScreen)callback.target;
               screen.quickPanel.startAnimation(screen.slideOutAnimation);
            }
            return;
         }

         // Target must be the SwitchingAnimatorListener of the last chip that flew on a DailyBonus3
         // screen; its DeferredTask's flag tells a doubled (video) reward.
         case 1: {
            DeferredTask listener = (DeferredTask)((ui.animation.SwitchingAnimatorListener)target).target;
            DailyBonus3 screen = (DailyBonus3)listener.target;
            AppData data = screen.appData;
            // flag true is the doubled-reward path. It sets rewardPending, hides the reward views
            // and posts DailyBonusTask kind 3 after 500 ms. flag false keeps the layout, may show
            // an interstitial and calls scheduleDelayedCheck on every path.
            if (listener.flag) {
               screen.rewardPending = true;
               // DbcollectCount cycles through 0–4. Example: 4 becomes 5, which is over 4, so it
               // resets to 0. 2 simply becomes 3.
               if (++data.DbcollectCount > 4) {
                  data.DbcollectCount = 0;
               }

               screen.contentLayout.setVisibility(View.GONE);
               screen.doubleRewardView.setVisibility(View.GONE);
               screen.rewardLayout.setVisibility(View.GONE);
               // The pulse image is hidden only if an animation is attached. A pulse with no
               // animation stays visible.
               if (screen.pulseImage.getAnimation() != null) {
                  screen.pulseImage.clearAnimation();
                  screen.pulseImage.setVisibility(View.GONE);
               }

               screen.claimButton.setEnabled(false);
               screen.doubleRewardView.setEnabled(false);
               screen.rewardLayout.setEnabled(false);
               // The count is saved both before and after the leaderboard submit. A failed submit
               // is caught, so the save and the sync below still happen.
               PreferenceManager.SetDBCollectCount(data.DbcollectCount);
               LeaderboardsClient mLeaderboardsClient = AppData.mLeaderboardsClient;
               if (mLeaderboardsClient != null) {
                  String leaderboardId = screen.getString(2131952095);
                  long chips = PreferenceManager.GetChips();
                  try {
                     mLeaderboardsClient.submitScoreImmediate(leaderboardId, chips);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               PreferenceManager.SetDBCollectCount(data.DbcollectCount);
               PreferenceManager.SetDBCollectDay(data.currentDay);
               if (AppData.isNetworkAvailable(screen)) {
                  ApiCall.syncDataToServer();
               }

               PreferenceManager.SetDBcollected(true);
               // Calendar field 5 is Calendar.DATE, the day of the month, so only the day number
               // is stored, not the month or year.
               PreferenceManager.SetDBDate(Calendar.getInstance().get(5));
               // delayHandler is static on DailyBonus3. When it is null the follow-up task is
               // never posted.
               Handler handler = DailyBonus3.delayHandler;
               if (handler != null) {
                  handler.postDelayed(new DailyBonusTask(screen, 3), 500L);
               }
            } else {
               if (++data.DbcollectCount > 4) {
                  data.DbcollectCount = 0;
               }

               PreferenceManager.SetDBCollectCount(data.DbcollectCount);
               LeaderboardsClient mLeaderboardsClient = AppData.mLeaderboardsClient;
               if (mLeaderboardsClient != null) {
                  String leaderboardId = screen.getString(2131952095);
                  long chips = PreferenceManager.GetChips();
                  try {
                     mLeaderboardsClient.submitScoreImmediate(leaderboardId, chips);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               PreferenceManager.SetDBCollectCount(data.DbcollectCount);
               PreferenceManager.SetDBCollectDay(data.currentDay);
               if (AppData.isNetworkAvailable(screen)) {
                  ApiCall.syncDataToServer();
               }

               PreferenceManager.SetDBcollected(true);
               PreferenceManager.SetDBDate(Calendar.getInstance().get(5));
               // An interstitial is tried only with ads not purchased away, network present and
               // checkAdsProbability(6) true. scheduleDelayedCheck runs on every path, including
               // when the ad call throws.
               try {
                  if (!PreferenceManager.GetIsPurchaseRemoveADS() && AppData.isNetworkAvailable(screen)
                        && AppData.checkAdsProbability(6)) {
                     GoogleAdsManager.getInstance().ShowInterstitialAd(screen);
                     screen.scheduleDelayedCheck();
                  } else {
                     screen.scheduleDelayedCheck();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  screen.scheduleDelayedCheck();
               }

               // The three reward controls are disabled last here, after the ad attempt. The flag
               // branch disables them before saving.
               screen.claimButton.setEnabled(false);
               screen.doubleRewardView.setEnabled(false);
               screen.rewardLayout.setEnabled(false);
            }
            return;
         }

         // Dismisses the dashboard bonus timer dialog if it is showing and then clears the field.
         // A dialog that is no longer showing is still cleared, so the next call sees null.
         case 2: {
            BonusClickListener2 callback = (BonusClickListener2)target;
            Dialog dialog = callback.dashboard.bonusTimerDialog;
            if (dialog != null) {
               if (dialog.isShowing()) {
                  callback.dashboard.bonusTimerDialog.dismiss();
               }
               callback.dashboard.bonusTimerDialog = null;
            }
            return;
         }

         // Starts the dashboard chip animation. Nothing here checks whether it is already running.
         case 3:
            ((DashboardMindiScreen)target).chipsAnimation.start();
            return;

         // Same dismiss-then-clear pattern as case 2, applied to dashboard.bonusDialog.
         case 4: {
            BonusClickListener callback = (BonusClickListener)target;
            Dialog dialog = callback.dashboard.bonusDialog;
            if (dialog != null) {
               if (dialog.isShowing()) {
                  callback.dashboard.bonusDialog.dismiss();
               }
               callback.dashboard.bonusDialog = null;
            }
            return;
         }

         // Same visible-only hide and slide-out as case 0, applied to the GameStatus popup.
         case 5: {
            MessageDispatcher callback = (MessageDispatcher)target;
            if (((GameStatus)callback.target).popupLayout.getVisibility() == View.VISIBLE) {
               ((GameStatus)callback.target).popupLayout.setVisibility(View.GONE);
               GameStatus screen = (GameStatus)callback.target;
               screen.popupLayout.startAnimation(screen.popupOutAnimation);
            }
            return;
         }

         // Writes the countdown from GameStatus into the tutorial text. The value is read as it
         // stands, and this branch does not change it.
         case 6: {
            DelayedTask countdown = (DelayedTask)target;
            ((GameStatus)countdown.getTarget()).tutorialText.setText("New game start in " + ((GameStatus)countdown.getTarget()).countdown + " seconds");
            return;
         }

         // Same dismiss-then-clear pattern, applied to the GameWinner timer dialog.
         case 7: {
            GameWinnerBonusListener callback = (GameWinnerBonusListener)target;
            Dialog dialog = callback.activity.timerDialog;
            if (dialog != null) {
               if (dialog.isShowing()) {
                  callback.activity.timerDialog.dismiss();
               }
               callback.activity.timerDialog = null;
            }
            return;
         }

         // Shows a reward alert whose amount is read from PreferenceManager.GetVideoChips() when
         // this runs.
         case 8: {
            GameWinner screen = (GameWinner)((MessageDispatcher)target).target;
            screen.appData.AlertDialog(screen, false,
                  PreferenceManager.GetVideoChips() + " Chips Rewarded! Watch Again & Get More Rewards!!",
                  "Reward Bonus");
            return;
         }

         // Same visible-only hide and slide-out as case 0, applied to the help popup.
         case 9: {
            MessageDispatcher callback = (MessageDispatcher)target;
            if (((HelpInfoOnline)callback.target).linHelpPopupLayout.getVisibility() == View.VISIBLE) {
               ((HelpInfoOnline)callback.target).linHelpPopupLayout.setVisibility(View.GONE);
               HelpInfoOnline screen = (HelpInfoOnline)callback.target;
               screen.linHelpPopupLayout.startAnimation(screen.animSlideOutBottom);
            }
            return;
         }

         // Creates 15 invisible box ImageViews on the MagicBoxCollector root layout. The boxImages
         // array needs at least 15 slots.
         case 10: {
            Handler handler = MagicBoxCollector.handler;
            // The box side scales with screen width against a 1280 base. Example: Width 1920 gives
            // 1920*48/1280 = 72 px. Integer division drops any remainder.
            int boxSize = AppData.Width * 48 / 1280;
            // Constraint value 0 is ConstraintLayout's PARENT_ID, so every box is pinned to the
            // parent's top-left corner. The same params object is passed to all 15 views.
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(boxSize, boxSize);
            params.topToTop = 0;
            params.leftToLeft = 0;
            for (; i < 15; i++) {
               MagicBoxCollector collector = (MagicBoxCollector)target;
               collector.boxImages[i] = new ImageView(collector);
               collector.boxImages[i].setBackgroundResource(2131231350);
               collector.rootLayout.addView(collector.boxImages[i], params);
               collector.boxImages[i].setVisibility(View.INVISIBLE);
            }
            return;
         }

         // Asks the turn controller for the user's turn with argument 300. Exceptions are printed
         // and dropped.
         case 11:
            try {
               ((PlayingViewClickListener)target).playerScreen.turnController.UserTurn(300);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;

         // Same dismiss-then-clear pattern, applied to the BonusBoxClickListener activity's
         // bonusDialog.
         case 12: {
            BonusBoxClickListener callback = (BonusBoxClickListener)target;
            Dialog dialog = callback.activity.bonusDialog;
            if (dialog != null) {
               if (dialog.isShowing()) {
                  callback.activity.bonusDialog.dismiss();
               }
               callback.activity.bonusDialog = null;
            }
            return;
         }

         // Starts a round with roundStep reset to 0 unless the table is waitingForStart. Either
         // way every animation on the six turn rings is cleared and the rings are hidden.
         case 13: {
            MessageDispatcher callback = (MessageDispatcher)target;
            try {
               Playing6player player = (Playing6player)callback.target;
               // While waitingForStart is true the countdown label stays up and startRound is not
               // called. The turn rings below are reset all the same.
               if (!player.waitingForStart) {
                  player.countdownText.setVisibility(View.GONE);
                  player.countdownText.bringToFront();
                  player.gameLayout.invalidate();
                  player.roundStep = 0;
                  player.startRound();
                  Logger.Print(" NUMBER ::: 1");
               }

               // Each ring is cleared only if an animation is attached, and all six are then set
               // INVISIBLE regardless.
               if (player.turnRing2.getAnimation() != null) {
                  player.turnRing2.clearAnimation();
               }

               if (player.turnRing3.getAnimation() != null) {
                  player.turnRing3.clearAnimation();
               }

               if (player.turnRing5.getAnimation() != null) {
                  player.turnRing5.clearAnimation();
               }

               if (player.turnRing1.getAnimation() != null) {
                  player.turnRing1.clearAnimation();
               }

               if (player.turnRing4.getAnimation() != null) {
                  player.turnRing4.clearAnimation();
               }

               if (player.turnRing6.getAnimation() != null) {
                  player.turnRing6.clearAnimation();
               }

               player.turnRing3.setVisibility(View.INVISIBLE);
               player.turnRing5.setVisibility(View.INVISIBLE);
               player.turnRing2.setVisibility(View.INVISIBLE);
               player.turnRing1.setVisibility(View.INVISIBLE);
               player.turnRing4.setVisibility(View.INVISIBLE);
               player.turnRing6.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }

         // When the activity is resumed the mindi is handled now. Otherwise only mindiFlag is set
         // to true, and nothing else happens in this branch.
         case 14:
            try {
               Playing6player player = ((Player6Ref)target).player;
               if (player.isResumed) {
                  player.handleMindi();
               } else {
                  player.mindiFlag = true;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;

         // Hides the court panel before showing the round result. It does not check isFinishing,
         // unlike the other result paths.
         case 15: {
            Player6Ref task = (Player6Ref)target;
            task.player.courtPanel.setVisibility(View.GONE);
            Playing6player.showRoundResult(task.player);
            return;
         }

         // For each suit count that differs from the shown label, plays the mindi badge animation
         // for holder.seat. Labels are only compared here, never updated; case 17 does the
         // updating.
         case 16: {
            CardCompareHolder holder = (CardCompareHolder)target;
            try {
               Playing6player player = (Playing6player)holder.activity;
               if (!player.isFinishing() && player.isResumed) {
                  ArrayList counts = (ArrayList)holder.suitCounts;
                  for (int j = 0; j < counts.size(); j++) {
                     int seat = holder.seat;
                     // Seats 0, 2 and 4 are checked against the team labels and seats 1, 3 and 5
                     // against the opponent labels. A seat matching none of the six plays nothing.
                     if (seat != player.seat0 && seat != player.seat2 && seat != player.seat4) {
                        if (seat == player.seat1 || seat == player.seat5 || seat == player.seat3) {
                           int shown = Integer.parseInt(player.opponentMindiCounts[j].getText().toString());
                           // Unboxed value comparison, as in updateCardViews. The badge view and
                           // its animation are reused for each differing suit, so with several
                           // differences the last one started is the one that shows.
                           if ((Integer)counts.get(j) != shown) {
                              try {
                                 if (seat == player.seat1) {
                                    player.mindiBadge.setVisibility(View.VISIBLE);
                                    player.mindiBadge.startAnimation(player.seat1MindiAnim);
                                 } else if (seat == player.seat5) {
                                    player.mindiBadge.setVisibility(View.VISIBLE);
                                    player.mindiBadge.startAnimation(player.seat5MindiAnim);
                                 } else if (seat == player.seat3) {
                                    player.mindiBadge.setVisibility(View.VISIBLE);
                                    player.mindiBadge.startAnimation(player.seat3MindiAnim);
                                 }
                              } catch (Exception e) {
                                 e.printStackTrace();
                              }
                           }
                        }
                     } else {
                        int shown = Integer.parseInt(player.teamMindiCounts[j].getText().toString());
                        if ((Integer)counts.get(j) != shown) {
                           try {
                              if (seat == player.seat0) {
                                 player.mindiBadge.setVisibility(View.VISIBLE);
                                 player.mindiBadge.startAnimation(player.seat0MindiAnim);
                              } else if (seat == player.seat2) {
                                 player.mindiBadge.setVisibility(View.VISIBLE);
                                 player.mindiBadge.startAnimation(player.seat2MindiAnim);
                              } else if (seat == player.seat4) {
                                 player.mindiBadge.setVisibility(View.VISIBLE);
                                 player.mindiBadge.startAnimation(player.seat4MindiAnim);
                              }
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
            return;
         }

         // Refreshes counters and card backs through updateCardViews.
         case 17:
            updateCardViews();
            return;

         // Shows a centred info panel when pendingInfo is 1, 2 or 4, each with its own text and
         // infoAction (3, 9 and 12). Any other value gives the user the turn with argument 100
         // instead.
         case 18: {
            Player6Ref task = (Player6Ref)target;
            try {
               if (!task.player.isFinishing()) {
                  Playing6player player = task.player;
                  int pendingInfo = player.pendingInfo;
                  if (pendingInfo == 1) {
                     AppData data = player.appData;
                     // Width scales against a 1280 base and height keeps the 227:146 ratio.
                     // Example: Width 1280 gives 227 by 146, and the panel is sized at double
                     // that, 454 by 292.
                     int width = AppData.Width * 227 / 1280;
                     int height = width * 146 / 227;
                     // Gravity 17 is Gravity.CENTER, so the panel sits in the middle of its
                     // FrameLayout parent.
                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 2, height * 2, 17);
                     player.infoPanel.setLayoutParams(params);
                     player.infoPanel.setVisibility(View.VISIBLE);
                     player.infoPanel.setBackgroundResource(2131232259);
                     player.infoButton.setVisibility(View.VISIBLE);
                     player.infoButton.setEnabled(true);
                     player.infoText.setText(player.getString(2131952093));
                     player.infoAction = 3;
                  } else if (pendingInfo == 2) {
                     AppData data = player.appData;
                     int width = AppData.Width * 227 / 1280;
                     int height = width * 146 / 227;
                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 2, height * 2, 17);
                     player.infoPanel.setLayoutParams(params);
                     player.infoPanel.setVisibility(View.VISIBLE);
                     player.infoPanel.setBackgroundResource(2131232259);
                     player.infoButton.setVisibility(View.VISIBLE);
                     player.infoButton.setEnabled(true);
                     player.infoText.setText(player.getString(2131951905));
                     player.infoAction = 9;
                  } else if (pendingInfo == 4) {
                     AppData data = player.appData;
                     int width = AppData.Width * 227 / 1280;
                     int height = width * 146 / 227;
                     FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 2, height * 2, 17);
                     player.infoPanel.setLayoutParams(params);
                     player.infoPanel.setVisibility(View.VISIBLE);
                     player.infoPanel.setBackgroundResource(2131232259);
                     player.infoButton.setVisibility(View.VISIBLE);
                     player.infoButton.setEnabled(true);
                     player.infoText.setText(player.getString(2131952056));
                     player.infoAction = 12;
                  } else {
                     // No pending info leaves the panel untouched and hands control to the user's
                     // turn.
                     player.turnController.UserTurn(100);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }

         case 19:
            // The remaining numbered cases each call one helper above and return.
            handleCourtResult();
            return;

         case 20:
            startCurrentTurn();
            return;

         case 21:
            showHukumCard();
            return;

         case 22:
            moveHukumCard();
            return;

         case 23:
            placeHukumCard();
            return;

         case 24:
            updateRoundCountdown();
            return;

         case 25:
            openHukum();
            return;

         case 26:
            moveRevealedHukumCard();
            return;

         case 27:
            placeRevealedHukumCard();
            return;

         case 28:
            animateCollectedCard();
            return;

         // Any index outside 0–28 lands here. For task.value below the hand size, the card view is
         // shown with its face image. Otherwise it falls back to a card-back style image.
         default: {
            // Logs task.value. A value below the hand size shows that card's face, and any other
            // value takes the card-back path at the end.
            StringBuilder builder = new StringBuilder("INDEX = ");
            BotTimerTask task = (BotTimerTask)target;
            ActivityUtils.appendAndLogNumber(task.value, builder);
            Playing6player player = (Playing6player)task.host;
            // The bound is gameState.cards.size() when this runs. Example: with 5 cards in hand,
            // values 0 to 4 take the face branch and 5 takes the fallback.
            if (task.value < player.gameState.cards.size()) {
               StringBuilder insideBuilder = new StringBuilder("INSIDE IF ");
               ActivityUtils.appendAndLogNumber(task.value, insideBuilder);
               player.cardViews[task.value].setVisibility(View.VISIBLE);
               // Show the image of the card whose name matches.
               for (; i < player.cardNames.length; i++) {
                  // Every name in cardNames that occurs in the card string sets the image. When
                  // two names both match, the one later in cardNames wins.
                  if (((String)player.gameState.cards.get(task.value)).contains(player.cardNames[i])) {
                     player.cardViews[task.value].setImageResource(player.cardImages[i]);
                  }
               }
               return;
            }

            // The helper's boolean picks the image. false gives appData.cardimage and true gives
            // the fixed drawable resource.
            if (!ActivityUtils.setVisibilityAndCheckVipUrl(player.cardViews[task.value], 4)) {
               player.cardViews[task.value].setImageDrawable(player.appData.cardimage);
            } else {
               player.cardViews[task.value].setImageResource(2131230995);
            }
            return;
         }
      }
   }
}
