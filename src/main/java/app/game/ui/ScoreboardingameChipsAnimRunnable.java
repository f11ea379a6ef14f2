package app.game.ui;

import util.ResourceNameBuilder;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.welritia.kachufull.Scorboardingame;


/**
 * Chip animation runnable for Scorboardingame.
 */
public final class ScoreboardingameChipsAnimRunnable implements Runnable {
    /** Builds the chip animation drawable and sets it as the view's background. */
    static final int SETUP = 0;
    /** Starts the configured animation drawable. */
    static final int START = 1;

    public final Scorboardingame activity;
    public final int mode;

    public ScoreboardingameChipsAnimRunnable(Scorboardingame activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case SETUP:
                setupLeveledAnimation();
                break;
            // Covers START and any other mode. winAnimation must already have been built by a
            // SETUP run, or this throws.
            default:
                activity.winAnimation.start();
                break;
        }
    }

    private void setupLeveledAnimation() {
        Scorboardingame g = activity;
        g.winAnimation = new AnimationDrawable();
        // Six frames of 300 ms each, so one loop lasts 1.8 s. A name with no drawable yields id 0,
        // and getDrawable throws.
        for (int i = 1; i <= 6; i++) {
            Drawable drawable = g.getResources().getDrawable(
                    g.getResources().getIdentifier(
                            ResourceNameBuilder.build(i, "chips"), "drawable", g.getPackageName()));
            g.winAnimation.addFrame(drawable, 300);
        }
        g.winAnimation.setOneShot(false);
        g.adBoxView.setBackground(g.winAnimation);
        // Start is posted to adBoxView's queue, so it runs after this setup has returned.
        g.adBoxView.post(new ScoreboardingameChipsAnimRunnable(g, START));
    }
}
