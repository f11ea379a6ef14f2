/*
 * Confirms the partner card chosen in the picker, copying it onto the activity's partner card view
 * and moving the dialog to its next stage. Clicks within 1000 ms of the last one, timed by the
 * shared activity.lastClickTime, are ignored. The path depends on partnerCount and
 * selectingSecondPartner: outside the three-partner game it confirms the first pick and either
 * closes the dialog or shows the second panel, and with three partners it confirms the first or
 * second pick and hides buttons for copies that may no longer be chosen. Picks come from
 * firstPartnerCard and secondPartnerCard, which the picker listeners fill; confirmed ids go to
 * gameState.lastPlayed and gameState.currentCard.
 */
package app.cards;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;

public final class PartnerSelectListener implements View.OnClickListener {
    public final PlayingActivity activity;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    /**
     * These three buttons are only shown or hidden here, never given listeners or backgrounds.
     */
    public final Button actionButton, sideButton, extraButton;

    public PartnerSelectListener(
            PlayingActivity activity,
            LinearLayout firstPanel,
            LinearLayout secondPanel,
            Button actionButton,
            Button sideButton,
            Button extraButton) {
        this.activity = activity;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.actionButton = actionButton;
        this.sideButton = sideButton;
        this.extraButton = extraButton;
    }

    @Override
    public void onClick(View view) {

        int index;
        // Debounce: Ignore click if less than 1000ms since last
        long currentTime = SystemClock.elapsedRealtime();
        // elapsedRealtime counts from boot and is not moved by wall-clock changes; the stamp is
        // taken again after the check, so a refused click does not push the window forward.
        if (currentTime - activity.lastClickTime < 1000) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();
        try {
            MusicManager.getInstance(activity).buttonClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any partner count other than 3 confirms the first pick; an empty firstPartnerCard means
        // nothing was picked and only shows a prompt.
        if (activity.partnerCount != 3) {
            if (!activity.firstPartnerCard.equals("")) {
                // cardImages must line up with cardIds by index. The view's tag becomes the bare
                // id, and that id is kept in gameState.lastPlayed, where DealCardsListener and the
                // second-pick check read the first partner card.
                for (index = 0; index < activity.cardIds.length; index++) {
                    if (activity.firstPartnerCard.contains(activity.cardIds[index])) {
                        activity.firstPartnerCardView.setBackgroundResource(activity.cardImages[index]);
                        activity.firstPartnerCardView.setTag(activity.cardIds[index]);
                        activity.gameState.lastPlayed = activity.firstPartnerCardView.getTag().toString();
                        activity.firstPartnerPlaceholder.setVisibility(View.INVISIBLE);
                        activity.firstPartnerCardView.setVisibility(View.VISIBLE);
                        activity.firstPartnerLabel.setVisibility(View.VISIBLE);
                    }
                }
                firstPanel.setVisibility(View.GONE);
                // One partner finishes the selection and closes the dialog; two partners move on
                // to the second panel with actionButton hidden.
                if (activity.partnerCount == 1) {
                    activity.partnerSelected = true;
                    AppData.dismissDialog(activity, activity.partnerDialog);
                } else if (activity.partnerCount == 2) {
                    secondPanel.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                } else if (activity.partnerCount == 3) {
                    secondPanel.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.VISIBLE);
                }
                if (activity.isTutorial) {
                    // Any earlier animation is cleared first, so the one started at the end of
                    // this block runs from its start with the new rotation.
                    if (activity.tutorialArrow.getAnimation() != null) {
                        activity.tutorialArrow.clearAnimation();
                    }

                    activity.tutorialArrow.bringToFront();
                    activity.tutorialArrow.setVisibility(View.VISIBLE);
                    // Arrow placement scales from a 50-unit base: the arrow is size wide and
                    // 80*size/50 high, with right margin 210*size/50 and top margin 10*height/80.
                    // For size 50 that is 50 by 80 with margins 210 and 10; for size 100, 100 by
                    // 160 with margins 420 and 20. Multiplying before dividing keeps the integer
                    // rounding to one step.
                    int size = activity.scaleSize(50);
                    FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(size, 80 * size / 50, Gravity.TOP | Gravity.END);
                    lParams.rightMargin = 210 * size / 50;
                    lParams.topMargin = 10 * lParams.height / 80;
                    activity.tutorialArrow.setLayoutParams(lParams);

                    activity.showTutorialStep(0);
                    FrameLayout.LayoutParams balloonParams = new FrameLayout.LayoutParams(activity.scaleWidth(350), activity.scaleSize(230), Gravity.TOP | Gravity.END);
                    balloonParams.topMargin = activity.scaleSize(170);
                    balloonParams.rightMargin = activity.scaleWidth(60);
                    activity.tutorialBalloon.setLayoutParams(balloonParams);
                    activity.tutorialBalloon.bringToFront();
                    activity.tutorialBalloon.setVisibility(View.VISIBLE);
                    activity.tutorialButton.setVisibility(View.VISIBLE);
                    activity.tutorialButton.setEnabled(true);
                    // The cast needs the tutorial button's parent to be a FrameLayout; other
                    // layout params would throw ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.tutorialButton.getLayoutParams();
                    layoutParams.bottomMargin = -activity.scaleSize(8);
                    activity.tutorialButton.setLayoutParams(layoutParams);
                    activity.tutorialText.setText("This Indicates partner's card");
                    activity.tutorialArrow.setRotation(-90.0f);
                    activity.tutorialArrow.startAnimation(activity.getArrowAnimation());
                }
            } else {
                activity.showMessage("Select Partner's card !");
            }
        } else if (activity.selectingSecondPartner) {
            Logger.Print("Second selected  1111 ");
            if (!activity.secondPartnerCard.equals("")) {
                for (index = 0; index < activity.cardIds.length; index++) {
                    if (activity.secondPartnerCard.contains(activity.cardIds[index])) {
                        Logger.Print("Second selected  11 ");
                        activity.secondPartnerCardView.setBackgroundResource(activity.cardImages[index]);
                        activity.secondPartnerCardView.setTag(activity.cardIds[index]);
                        activity.gameState.currentCard = activity.secondPartnerCardView.getTag().toString();
                        activity.secondPartnerPlaceholder.setVisibility(View.INVISIBLE);
                        activity.secondPartnerCardView.setVisibility(View.VISIBLE);
                        activity.secondPartnerLabel.setVisibility(View.VISIBLE);
                    }
                }
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                // When both partner cards are the same, the copy already chosen for the first
                // card is hidden: copy 1 hides sideButton, copy 2 hides extraButton, and copy 3
                // hides actionButton.
                if (activity.gameState.lastPlayed.equals(activity.gameState.currentCard)) {
                    if (activity.firstPartnerCardNumber == 1) {
                        sideButton.setVisibility(View.GONE);
                    } else if (activity.firstPartnerCardNumber == 2) {
                        extraButton.setVisibility(View.GONE);
                    } else {
                        actionButton.setVisibility(View.GONE);
                    }
                }
                // Substring check: any id containing the character 9, such as F-9, hides
                // extraButton and actionButton, so of the three only sideButton can remain
                // visible.
                if (activity.gameState.currentCard.contains("9")) {
                    extraButton.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                }
                Logger.Print("Second selected  22 ");
            } else {
                activity.showMessage("Select Partner's card !");
            }
        } else {
            Logger.Print("Second selected  33 ");
            if (!activity.firstPartnerCard.equals("")) {
                Logger.Print("Second selected  44 ");
                for (index = 0; index < activity.cardIds.length; index++) {
                    if (activity.firstPartnerCard.contains(activity.cardIds[index])) {
                        Logger.Print("Second selected  55 ");
                        activity.firstPartnerCardView.setBackgroundResource(activity.cardImages[index]);
                        activity.firstPartnerCardView.setTag(activity.cardIds[index]);
                        activity.gameState.lastPlayed = activity.firstPartnerCardView.getTag().toString();
                        activity.firstPartnerPlaceholder.setVisibility(View.INVISIBLE);
                        activity.firstPartnerCardView.setVisibility(View.VISIBLE);
                        activity.firstPartnerLabel.setVisibility(View.VISIBLE);
                    }
                }
                firstPanel.setVisibility(View.GONE);
                if (activity.partnerCount == 1) {
                    activity.partnerSelected = true;
                    AppData.dismissDialog(activity, activity.partnerDialog);
                } else if (activity.partnerCount == 2) {
                    secondPanel.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                } else if (activity.partnerCount == 3) {
                    secondPanel.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.VISIBLE);
                }
                if (activity.gameState.lastPlayed.contains("9")) {
                    extraButton.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                activity.showMessage("Select Partner's card !");
            }
        }
    }
}
