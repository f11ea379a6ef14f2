/*
 * Handles a tap on one of the bid buttons in the tutorial's bid dialog. Each tap first re-enables
 * and repaints the selected-state button, then matches the tapped view's id to a bid from 0 to 13.
 * For that bid it walks buttons 0 through currentRound, giving the bid's own button a "redglow_"
 * drawable and the rest a "red_" drawable, and it records the bid in selectedBid and bidChosen.
 * The branches for bids 0, 1 and 2 also swap the hint panels for the glow views, and bids 0 and 1
 * also move tutorialStep.
 */
package app.game.ui;

import util.ResourceNameBuilder;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welritia.kachufull.Playingkachututorial;


/*
 * LevelSelectListener.java
 * Click listener for the numbered selection buttons.
 */
public final class LevelSelectListener implements View.OnClickListener {
    public final Playingkachututorial activity;
    /**
     * Re-enabled and given a fixed background at the start of every tap, whichever id was tapped.
     */
    public final Button selectedButton;
    /**
     * Indexed by bid value: entry i is the button for bid i. It must hold at least currentRound +
     * 1 buttons, or the loops throw ArrayIndexOutOfBoundsException.
     */
    public final Button[] levelButtons;
    /**
     * panelFrame is hidden by the bid 0, 1 and 2 branches, but panelImage only by the bid 0
     * branch.
     */
    public final FrameLayout panelFrame;
    public final ImageView panelImage;
    /**
     * glowFrame and glowImage are made visible by the bid 0, 1 and 2 branches only; higher bids
     * leave them as they were.
     */
    public final FrameLayout glowFrame;
    public final ImageView glowImage;
    /**
     * Hidden only by the bid 1 branch.
     */
    public final ImageView hintImage;

    public LevelSelectListener(Playingkachututorial activity, Button selectedButton, Button[] levelButtons,
                        FrameLayout panelFrame, ImageView panelImage, FrameLayout glowFrame,
                        ImageView glowImage, ImageView hintImage) {
        this.activity = activity;
        this.selectedButton = selectedButton;
        this.levelButtons = levelButtons;
        this.panelFrame = panelFrame;
        this.panelImage = panelImage;
        this.glowFrame = glowFrame;
        this.glowImage = glowImage;
        this.hintImage = hintImage;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // This runs before the id is checked, so even a tap on a view whose id matches no branch
        // re-enables and repaints this button.
        selectedButton.setEnabled(true);
        selectedButton.setBackground(activity.getResources().getDrawable(2131231165));

        // Each literal id below selects one bid value, in branch order 0, 1, 2 and on up to 13. An
        // id matching none changes nothing beyond the two lines above.
        int id = view.getId();
        if (id == 2131362043) {
            // The bound is inclusive: with currentRound 3 the loop repaints buttons 0 to 3 and
            // leaves higher buttons as they were. A negative currentRound skips the loop entirely.
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 0 is reached whenever currentRound is at least 0, since the loop starts at i
                // = 0.
                if (i == 0) {
                    Playingkachututorial.selectedBid = 0;
                    // DialogOkListener confirms the bid only while this flag is true. A kind 0
                    // DismissListener sets it back to false.
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    // The drawable name is built from the index and the prefix by
                    // ResourceNameBuilder, then resolved as a "drawable" resource through
                    // ActivityUtils.loadDrawableForTutorial.
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                    panelFrame.setVisibility(View.GONE);
                    panelImage.setVisibility(View.GONE);
                    activity.bidHintView.setVisibility(View.GONE);
                    glowFrame.setVisibility(View.VISIBLE);
                    glowImage.setVisibility(View.VISIBLE);
                    // Bid 0 sets tutorialStep to 8, bid 1 sets it to 11, and every other bid
                    // leaves it as it was.
                    Playingkachututorial.tutorialStep = 8;
                } else {
                    // Every other button in range gets the "red_" drawable, which also clears a
                    // glow left on a button picked in an earlier tap.
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362044) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // i reaches 1 only when currentRound is at least 1. With currentRound 0, only
                // button 0 is repainted and selectedBid and bidChosen stay unchanged.
                if (i == 1) {
                    Playingkachututorial.tutorialStep = 11;
                    Playingkachututorial.selectedBid = 1;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                    panelFrame.setVisibility(View.GONE);
                    // Unlike bid 0, this branch hides hintImage and leaves panelImage as it is.
                    hintImage.setVisibility(View.GONE);
                    activity.bidHintView.setVisibility(View.GONE);
                    glowFrame.setVisibility(View.VISIBLE);
                    glowImage.setVisibility(View.VISIBLE);
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362055) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 2 hides panelFrame and bidHintView and shows the glow views, but touches
                // neither panelImage nor hintImage.
                if (i == 2) {
                    Playingkachututorial.selectedBid = 2;
                    activity.bidChosen = true;
                    panelFrame.setVisibility(View.GONE);
                    activity.bidHintView.setVisibility(View.GONE);
                    glowFrame.setVisibility(View.VISIBLE);
                    glowImage.setVisibility(View.VISIBLE);
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362066) {
            int length = levelButtons.length;
            // With currentRound 2 the loop stops at i = 2, so a tap here repaints buttons 0 to 2
            // with "red_" and records no bid.
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // From bid 3 upward the branches only record the bid and repaint buttons. Panels,
                // hint views, glow views and tutorialStep are left as they are.
                if (i == 3) {
                    Playingkachututorial.selectedBid = 3;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362077) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 4 is recorded only when currentRound is at least 4; otherwise the tap just
                // repaints the buttons in range with "red_".
                if (i == 4) {
                    Playingkachututorial.selectedBid = 4;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362088) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // A button above currentRound is never repainted. So after picking bid 5 in round
                // 5, its glow stays until another tap runs while currentRound is still at least 5.
                if (i == 5) {
                    Playingkachututorial.selectedBid = 5;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362099) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 6 follows the same rule: the glow drawable goes to index 6, and "red_" goes
                // to indices 0 to 5 and to 7 through currentRound.
                if (i == 6) {
                    Playingkachututorial.selectedBid = 6;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362105) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 7 needs currentRound of at least 7. selectedBid is a static field, so the
                // value stays after this listener is gone.
                if (i == 7) {
                    Playingkachututorial.selectedBid = 7;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362106) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 8: if an earlier tap set a higher bid and currentRound is now below 8,
                // selectedBid keeps that earlier value.
                if (i == 8) {
                    Playingkachututorial.selectedBid = 8;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362107) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 9 is recorded at i = 9. Every other index up to currentRound is repainted in
                // the same pass.
                if (i == 9) {
                    Playingkachututorial.selectedBid = 9;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362045) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bids 10 to 13 use ids that sit numerically between those for bids 0 and 2. The
                // mapping to bids comes from the branch order, not from id size.
                if (i == 10) {
                    Playingkachututorial.selectedBid = 10;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362046) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 11 needs at least 12 entries in levelButtons and currentRound of at least
                // 11.
                if (i == 11) {
                    Playingkachututorial.selectedBid = 11;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362047) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 12 needs at least 13 entries in levelButtons and currentRound of at least
                // 12.
                if (i == 12) {
                    Playingkachututorial.selectedBid = 12;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        } else if (id == 2131362048) {
            for (int i = 0; i <= Playingkachututorial.currentRound; i++) {
                // Bid 13 is the highest value handled. It needs currentRound of at least 13 and at
                // least 14 entries in levelButtons.
                if (i == 13) {
                    Playingkachututorial.selectedBid = 13;
                    activity.bidChosen = true;
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "redglow_"), "drawable", resources));
                } else {
                    Button button = levelButtons[i];
                    Resources resources = activity.getResources();
                    button.setBackground(ActivityUtils.loadDrawableForTutorial(activity, activity.getResources(), ResourceNameBuilder.build(i, "red_"), "drawable", resources));
                }
            }
        }
    }
}
