package app.cards;

import util.ResourceNameBuilder;
import android.graphics.drawable.AnimationDrawable;

import com.welritia.kalinitidi.GameStatus_two;

/**
 * Chip pile animation helper for {@link GameStatus_two}.
 *
 * <p>This class uses a single {@link Runnable} entry point with an integer selector
 * to decide which animation phase to execute:
 *
 * <ul>
 *   <li><b>Phase 0 (assemble + prime)</b> — builds the frame-by-frame
 *       {@link android.graphics.drawable.AnimationDrawable}, assigns it as the
 *       background of {@link GameStatus_two#tipView}, and posts a task for
 *       phase 1 onto that view.</li>
 *   <li><b>Phase 1 (start)</b> — starts the animation that was prepared in
 *       phase 0.</li>
 * </ul>
 */
public final class ChipAnimationTask implements Runnable {
    public final int mode;
    public final GameStatus_two activity;

    /**
     * @param activity owning activity (provides resources, {@code tipView} and {@code loadingAnimation})
     * @param mode selects the phase to execute during the {@link #run()} call
     */
    public ChipAnimationTask(GameStatus_two activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameStatus_two activity = this.activity;
        switch (mode) {
            case 0:
                // Phase 0 builds a new drawable each time and replaces the previous one.
                activity.loadingAnimation = new AnimationDrawable();
                final int totalFrames = 6;
                // Frames chips 1..6 at 300 ms each give a 1.8 s cycle. The cycle repeats because
                // setOneShot is false.
                for (int i = 1; i <= totalFrames; i++) {
                    activity.loadingAnimation.addFrame(
                        activity.getResources().getDrawable(activity.getResources().getIdentifier(
                            ResourceNameBuilder.build(
                                i,
                                "chips"), "drawable", activity.getPackageName())),
                        300);
                }
                activity.loadingAnimation.setOneShot(false);
                activity.tipView.setBackground(activity.loadingAnimation);
                // Start is posted to tipView so it runs after the view has taken the background.
                // Phase 1 depends on loadingAnimation being set here.
                activity.tipView.post(new ChipAnimationTask(activity, 1));
                break;
            // Any mode other than 0 starts the animation, so loadingAnimation must already exist.
            default:
                // start the chip pile animation that was prepared by phase 0
                activity.loadingAnimation.start();
                break;
        }
    }
}
