/*
 * Reacts to the end of a card animation for PlayingActivity, branching on the kind given at
 * construction. Kinds 0 and 1 behave the same way: they hide the animated card view, then handle
 * two special cards. When the card at index 0 ends, the deal-complete step runs and the hand is
 * shown; when index 6 ends, any animation still on the deck view is cleared. Every other kind
 * forwards the end to the activity through onCardAnimationEnd, guarded by the activity's
 * animationPending flag. Start and repeat events do nothing for any kind.
 */
package app.cards;

import android.view.View;
import android.view.animation.Animation;

import com.welritia.kalinitidi.PlayingActivity;

public final class AnimationEndListener2

  implements Animation.AnimationListener
{

  public AnimationEndListener2( PlayingActivity activity,int cardIndex, int kind)
  {
    this.kind = kind;
    this.activity =activity;
    this.cardIndex = cardIndex;
  }

  private void ignoreAnimation1(Animation animation) {
  }

  private void ignoreAnimation2(Animation animation) {
  }

  private void ignoreAnimation3(Animation animation) {
  }

  private void ignoreAnimation4(Animation animation) {
  }

  private void ignoreAnimation5(Animation animation) {
  }

  private void ignoreAnimation6(Animation animation) {
  }

  public void onAnimationEnd(Animation animation) {
    switch (kind) {
      default:
        // The flag is cleared before the callback runs, so among several listeners of this kind
        // only the first to end while the flag is set reaches onCardAnimationEnd.
        if (activity.animationPending) {
          activity.animationPending = false;
          activity.onCardAnimationEnd(cardIndex);
        }
        break;
      case 0:
        activity.animatedCards[cardIndex].setVisibility(View.GONE);
        // Only the card at index 0 runs the deal-complete step and then showHand, in that order.
        if (cardIndex == 0) {
          boolean wasNotResponsive = activity.dealFinished;
          if (activity.deckCount == 3) {
            PlayingActivity.onDealComplete(activity);
          } else {
            PlayingActivity.onDealComplete(activity);
          }
          activity.showHand();
        } else if (cardIndex == 6 && activity.deckView.getAnimation() != null) {
          activity.deckView.clearAnimation();
        }
        break;
      case 1:
        activity.animatedCards[cardIndex].setVisibility(View.GONE);
        if (cardIndex == 0) {
          boolean wasNotResponsive = activity.dealFinished;
          if (activity.deckCount == 3) {
            PlayingActivity.onDealComplete(activity);
          } else {
            PlayingActivity.onDealComplete(activity);
          }
          activity.showHand();
        } else if (cardIndex == 6 && activity.deckView.getAnimation() != null) {
          activity.deckView.clearAnimation();
        }
        break;

    }
  }

  public void onAnimationRepeat(Animation animation) {
    switch (kind) {
      default:
        break;
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;
      case 3:
        break;
      case 4:
        break;
      case 5:
        break;
    }
  }

  public void onAnimationStart(Animation animation) {

    switch (kind) {
      default:
        break;
      case 0:
        break;
      case 1:
        break;
      case 2:
        break;
      case 3:
        break;
      case 4:
        break;
      case 5:
        break;
    }
  }
  /**
   * All fields are fixed at construction: kind selects the branch in onAnimationEnd, and cardIndex
   * indexes activity.animatedCards.
   */
  public final PlayingActivity activity;
  public final int cardIndex;
  public final int kind;
}
