/*
 * Relays one AnimationSet around four card views while cards are dealt: type names the view whose
 * animation just ended, and each end either restarts the set on the next view, in the order
 * cardImageX, bottomCardView, cardImageZ, cardImageA2 and back, or finishes the deal. Progress
 * lives in the activity, not here: gameState.difficulty counts steps up to gameState.playerLevel,
 * and type 0 also advances trickCount. Finishing hides the four deal views, clears card animations
 * and, unless dealing is set, starts the next round.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.welritia.kachufull.PlayingActivitykachu;

/**
 * Chains the deal animation through the four deal card views until every card
 * has been dealt, then hides them and continues the round.
 */
public final class CardAnimationListener implements Animation.AnimationListener {

  public final int type;
  public final PlayingActivitykachu activity;
  public final AnimationSet set;

  public CardAnimationListener(PlayingActivitykachu activity, AnimationSet set, int type) {
    this.type = type;
    this.activity = activity;
    this.set = set;
  }

  @Override
  public final void onAnimationStart(Animation a) {
    // Type 0 raises cardImageX above its sibling views as its animation starts, so the moving card
    // is drawn over them.
    if (type == 0) {
      activity.cardImageX.bringToFront();
    }
  }

  @Override
  public final void onAnimationEnd(Animation a) {
    PlayingActivitykachu s = activity;
    switch (type) {
      case 0:
        if (s.cardImageX.getAnimation() != null) {
          s.cardImageX.clearAnimation();
        }
        // trickCount indexes cardImages and in this listener only type 0 advances it, so one hand
        // card appears per lap of four views; it must stay below cardImages.length or the read
        // throws.
        s.cardImages[s.trickCount].setVisibility(View.VISIBLE);
        s.trickCount++;
        // Requires difficulty to start at or below playerLevel, since each step adds one and only
        // equality ends the relay; from 0 with playerLevel 12 the set is restarted 12 times before
        // the deal finishes.
        if (s.gameState.difficulty == s.gameState.playerLevel) {
          s.rightCardImage.clearAnimation();
          if (s.cardImageX.getAnimation() != null) {
            s.cardImageX.clearAnimation();
          }
          s.cardImageZ.setVisibility(View.GONE);
          s.cardImageX.setVisibility(View.GONE);
          s.cardImageA2.setVisibility(View.GONE);
          s.bottomCardView.setVisibility(View.GONE);
          s.clearCardAnimations();
          // With dealing set the views are still hidden, but no round is started from here.
          if (!s.dealing) {
            PlayingActivitykachu.startNextRound(s);
          }
        } else {
          // Not done yet: count the step, play the deal sound and pass the same set to
          // bottomCardView, the next view in the relay.
          s.gameState.difficulty++;
          s.musicManager.dealtCard();
          s.bottomCardView.startAnimation(set);
        }
        return;
      case 1:
        if (s.bottomCardView.getAnimation() != null) {
          s.bottomCardView.clearAnimation();
        }
        if (s.gameState.difficulty == s.gameState.playerLevel) {
          s.rightCardImage.clearAnimation();
          if (s.bottomCardView.getAnimation() != null) {
            s.bottomCardView.clearAnimation();
          }
          s.cardImageZ.setVisibility(View.GONE);
          s.cardImageX.setVisibility(View.GONE);
          s.cardImageA2.setVisibility(View.GONE);
          s.bottomCardView.setVisibility(View.GONE);
          s.clearCardAnimations();
          if (!s.dealing) {
            PlayingActivitykachu.startNextRound(s);
          }
        } else {
          s.gameState.difficulty++;
          s.musicManager.dealtCard();
          s.cardImageZ.startAnimation(set);
        }
        return;
      case 2:
        if (s.cardImageZ.getAnimation() != null) {
          s.cardImageZ.clearAnimation();
        }
        // Type 2 also hides rightCardImage on every step, not only when the deal finishes.
        s.rightCardImage.setVisibility(View.GONE);
        if (s.gameState.difficulty == s.gameState.playerLevel) {
          s.rightCardImage.clearAnimation();
          if (s.cardImageZ.getAnimation() != null) {
            s.cardImageZ.clearAnimation();
          }
          s.cardImageZ.setVisibility(View.GONE);
          s.cardImageX.setVisibility(View.GONE);
          s.cardImageA2.setVisibility(View.GONE);
          s.bottomCardView.setVisibility(View.GONE);
          s.clearCardAnimations();
          if (!s.dealing) {
            PlayingActivitykachu.startNextRound(s);
          }
        } else {
          s.gameState.difficulty++;
          s.musicManager.dealtCard();
          s.cardImageA2.startAnimation(set);
        }
        return;
      default:
        if (s.cardImageA2.getAnimation() != null) {
          s.cardImageA2.clearAnimation();
        }
        if (s.gameState.difficulty == s.gameState.playerLevel) {
          s.rightCardImage.clearAnimation();
          if (s.cardImageA2.getAnimation() != null) {
            s.cardImageA2.clearAnimation();
          }
          s.cardImageZ.setVisibility(View.GONE);
          s.cardImageX.setVisibility(View.GONE);
          s.cardImageA2.setVisibility(View.GONE);
          s.bottomCardView.setVisibility(View.GONE);
          s.clearCardAnimations();
          if (!s.dealing) {
            PlayingActivitykachu.startNextRound(s);
          }
        } else {
          s.gameState.difficulty++;
          s.musicManager.dealtCard();
          // cardImageA2 hands back to cardImageX, closing the loop of four views.
          s.cardImageX.startAnimation(set);
        }
        return;
    }
  }

  @Override
  public final void onAnimationRepeat(Animation a) {
  }
}
