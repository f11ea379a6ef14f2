/*
 * Drives the card-dealing loop of a PlayingActivity by listening to a deal animation. Each start
 * raises the activity's dealtCardCount. Each end either replays the slide animations and reveals
 * the next dealt card, or tears the whole deal display down. The six slides come from the caller
 * and are replayed on the activity's back-card views. The listener keeps no state of its own and
 * reads and writes the activity's fields directly, stopping when dealCancelled or isAnimStop is
 * set or once the count reaches 13.
 */
package app.cards;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;
import com.utils.PreferenceManager;

import helpers.LogHelper;

public final class CardAnimationListener implements Animation.AnimationListener {
    public final PlayingActivity activity;
    /**
     * Slides replayed on the first to fourth back cards each round; fifthSlide and sixthSlide are
     * started only when gameMode is 3, though all six back cards are cleared and hidden in every
     * mode.
     */
    public final TranslateAnimation backSlide;
    public final AnimationSet secondSlide;
    public final TranslateAnimation thirdSlide;
    public final AnimationSet fourthSlide;
    public final AnimationSet fifthSlide;
    public final AnimationSet sixthSlide;

    public CardAnimationListener(PlayingActivity activity, TranslateAnimation backSlide, AnimationSet secondSlide, 
                         TranslateAnimation thirdSlide, AnimationSet fourthSlide, AnimationSet fifthSlide, AnimationSet sixthSlide) {
        this.activity = activity;
        this.backSlide = backSlide;
        this.secondSlide = secondSlide;
        this.thirdSlide = thirdSlide;
        this.fourthSlide = fourthSlide;
        this.fifthSlide = fifthSlide;
        this.sixthSlide = sixthSlide;
    }

    /**
     * Runs at each start of the watched animation: it logs the count, then raises it, so the value
     * onAnimationEnd sees is one above the one logged. Example: with the count at 11, the start
     * logs 11 and leaves 12.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        StringBuilder builder = new StringBuilder("CARD DISTRUBUTE BOTTOM 111 ");
        LogHelper.printAppended(activity.dealtCardCount, builder);
        ++activity.dealtCardCount;
    }

    /**
     * Decides the next step after one round of slides. The six back cards are cleared first in
     * every case, so no view still holds the finished slide before it is either restarted or
     * hidden; the null checks skip views that carry no animation.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        if (activity.firstBackCard.getAnimation() != null) {
            activity.firstBackCard.clearAnimation();
        }
        Logger.e("PlayingActivity", "BackCard Animation Cleared..........333");
        if (activity.thirdBackCard.getAnimation() != null) {
            activity.thirdBackCard.clearAnimation();
        }
        if (activity.secondBackCard.getAnimation() != null) {
            activity.secondBackCard.clearAnimation();
        }
        if (activity.fourthBackCard.getAnimation() != null) {
            activity.fourthBackCard.clearAnimation();
        }
        if (activity.sixthBackCard.getAnimation() != null) {
            activity.sixthBackCard.clearAnimation();
        }
        if (activity.fifthBackCard.getAnimation() != null) {
            activity.fifthBackCard.clearAnimation();
        }

        // A cancelled deal hides all six back cards and the deck and stops here. If any of these
        // calls throws, the return is skipped and control falls through to the isAnimStop checks
        // below.
        if (activity.dealCancelled) {
            try {
                activity.firstBackCard.setVisibility(View.GONE);
                Logger.e("PlayingActivity", "BACK CARD GONE............! 333");
                activity.thirdBackCard.setVisibility(View.GONE);
                activity.secondBackCard.setVisibility(View.GONE);
                activity.fourthBackCard.setVisibility(View.GONE);
                activity.sixthBackCard.setVisibility(View.GONE);
                activity.fifthBackCard.setVisibility(View.GONE);
                activity.backCardDeck.setVisibility(View.GONE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.e("PlayingActivity", "isAnimStop ==== " + activity.isAnimStop);
        if (!activity.isAnimStop) {
            Logger.e("PlayingActivity", "PART 11111111111 " + activity.dealtCardCount);
            // Thirteen is the stop point: once onAnimationStart has raised the count to 13, this
            // end hides the back cards, the deck and the whole dealingLayout instead of starting
            // another round. With the count at 12 the else branch runs and reveals dealtCards[12];
            // the next start makes it 13, and the end after that takes this branch.
            if (activity.dealtCardCount >= 13) {
                if (activity.firstBackCard.getAnimation() != null) {
                    activity.firstBackCard.clearAnimation();
                }
                Logger.e("PlayingActivity", "BackCard Animation Cleared..........44444");
                if (activity.thirdBackCard.getAnimation() != null) {
                    activity.thirdBackCard.clearAnimation();
                }
                if (activity.secondBackCard.getAnimation() != null) {
                    activity.secondBackCard.clearAnimation();
                }
                if (activity.fourthBackCard.getAnimation() != null) {
                    activity.fourthBackCard.clearAnimation();
                }
                if (activity.sixthBackCard.getAnimation() != null) {
                    activity.sixthBackCard.clearAnimation();
                }
                if (activity.fifthBackCard.getAnimation() != null) {
                    activity.fifthBackCard.clearAnimation();
                }

                activity.firstBackCard.setVisibility(View.GONE);
                Logger.e("PlayingActivity", "BACK CARD GONE............!444");
                activity.thirdBackCard.setVisibility(View.GONE);
                activity.secondBackCard.setVisibility(View.GONE);
                activity.fourthBackCard.setVisibility(View.GONE);
                activity.sixthBackCard.setVisibility(View.GONE);
                activity.fifthBackCard.setVisibility(View.GONE);
                activity.backCardDeck.setVisibility(View.GONE);

                activity.dealingLayout.setVisibility(View.GONE);
            } else {
                // Starting the slides again begins the next round; when this listener is attached
                // to one of them, its start and end calls come back here, which repeats the deal
                // until a stop condition holds. Four back cards always move; the fifth and sixth
                // join only in gameMode 3.
                activity.soundManager.dealtCard();
                activity.firstBackCard.startAnimation(backSlide);
                activity.secondBackCard.startAnimation(secondSlide);
                activity.thirdBackCard.startAnimation(thirdSlide);
                activity.fourthBackCard.startAnimation(fourthSlide);

                if (activity.gameMode == 3) {
                    activity.fifthBackCard.startAnimation(fifthSlide);
                    activity.sixthBackCard.startAnimation(sixthSlide);
                }

                // The newly counted card face comes from appData.cardimage when
                // getVipStoreCardsLoadURL returns a non-empty string, otherwise from a fixed
                // bundled resource. The count is used directly as the index, so dealtCards must
                // hold an entry for every count below 13.
                if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                    activity.dealtCards[activity.dealtCardCount].setImageDrawable(activity.appData.cardimage);
                } else {
                    activity.dealtCards[activity.dealtCardCount].setImageResource(2131230995);
                }
                activity.dealtCards[activity.dealtCardCount].setVisibility(View.VISIBLE);
                Logger.e("PlayingActivity", "Card VISIBLE NOW...........!");
            }
        } else {
            // isAnimStop ends the deal whatever the count: the dealing layout is hidden first,
            // then the back cards are cleared and hidden as in the other stop paths.
            Logger.e("PlayingActivity", "PART 22222222222222");
            activity.dealingLayout.setVisibility(View.GONE);
            if (activity.firstBackCard.getAnimation() != null) {
                activity.firstBackCard.clearAnimation();
            }
            Logger.e("PlayingActivity", "BackCard Animation Cleared..........5555");
            if (activity.thirdBackCard.getAnimation() != null) {
                activity.thirdBackCard.clearAnimation();
            }
            if (activity.secondBackCard.getAnimation() != null) {
                activity.secondBackCard.clearAnimation();
            }
            if (activity.fourthBackCard.getAnimation() != null) {
                activity.fourthBackCard.clearAnimation();
            }
            if (activity.sixthBackCard.getAnimation() != null) {
                activity.sixthBackCard.clearAnimation();
            }
            if (activity.fifthBackCard.getAnimation() != null) {
                activity.fifthBackCard.clearAnimation();
            }
            activity.firstBackCard.setVisibility(View.GONE);
            Logger.e("PlayingActivity", "BACK CARD GONE............!555");
            activity.thirdBackCard.setVisibility(View.GONE);
            activity.secondBackCard.setVisibility(View.GONE);
            activity.fourthBackCard.setVisibility(View.GONE);
            activity.sixthBackCard.setVisibility(View.GONE);
            activity.fifthBackCard.setVisibility(View.GONE);
            activity.backCardDeck.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens on repeat; the deal advances by restarting the slides in onAnimationEnd.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
