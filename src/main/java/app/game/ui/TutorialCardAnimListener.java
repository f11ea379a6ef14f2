/*
 * Completes a card swap in the tutorial when the animation for one of three seats ends. That
 * seat's face card is hidden and its discard card is shown on top, then the playing layout is
 * redrawn and reorderCards() runs.
 */
package app.game.ui;

import android.view.View;
import android.view.animation.Animation;

import com.welritia.kachufull.Playingkachututorial;

/**
 * Tutorial screen AnimationListener (for Playingkachututorial).
 */
public final class TutorialCardAnimListener implements Animation.AnimationListener {
    /** Hides opponent1FaceCard and shows opponent1DiscardCard. */
    static final int DISCARD_OPP1 = 0;
    /** Hides opponent2FaceCard and shows opponent2DiscardCard. */
    static final int DISCARD_OPP2 = 1;
    /** Hides playerFaceCard and shows playerDiscardCard. */
    static final int DISCARD_PLAYER = 2;

    public final Playingkachututorial activity;
    public final int mode;

    public TutorialCardAnimListener(Playingkachututorial activity, int tutorMode) {
        this.activity = activity;
        this.mode = tutorMode;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end event acts; start and repeat events are ignored, so the swap happens after
        // the animation has fully run.
        Playingkachututorial g = activity;
        switch (mode) {
            case DISCARD_OPP1:
                try {
                    g.opponent1FaceCard.setVisibility(View.GONE);
                    g.opponent1DiscardCard.setVisibility(View.VISIBLE);
                    // bringToFront moves the discard card to the top of its parent's drawing
                    // order, so it is drawn over the other cards.
                    g.opponent1DiscardCard.bringToFront();
                    // invalidate schedules a redraw with the new visibility and order before
                    // reorderCards runs.
                    g.playingLayout.invalidate();
                    g.reorderCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case DISCARD_OPP2:
                try {
                    g.opponent2FaceCard.setVisibility(View.GONE);
                    g.opponent2DiscardCard.setVisibility(View.VISIBLE);
                    g.opponent2DiscardCard.bringToFront();
                    g.playingLayout.invalidate();
                    g.reorderCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Covers DISCARD_PLAYER and any other mode.
            default:
                try {
                    g.playerFaceCard.setVisibility(View.GONE);
                    g.playerDiscardCard.setVisibility(View.VISIBLE);
                    g.playerDiscardCard.bringToFront();
                    g.playingLayout.invalidate();
                    g.reorderCards();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // unused
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // unused
    }
}
