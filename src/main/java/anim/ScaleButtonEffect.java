/*
 * Gives views a short shrink-and-restore scale animation on touch. A TouchScaleListener installed
 * by attachTouchListener calls animateScale on press, on sliding out while pressed and on release.
 * Each call to animateScale cancels the previous set and starts a new one that scales X and Y of
 * the single target, or of every group view, together. The durations, interpolators, state and
 * cancelDistance set through the chained setters are read at each touch, so changes apply from the
 * next touch even after attaching. The first view is held through a WeakReference.
 */
package anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public final class ScaleButtonEffect {
    /**
     * Scale X of the view when the effect was built; release animations return both axes to it.
     */
    public final float originalScaleX;
    /**
     * Press scale while state is 0, leaving 97 percent of the size.
     */
    public final float pressedScale;
    public final WeakReference<View> targetRef;
    /**
     * One instance shared as the default press and release easing of every effect.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR;
    /**
     * The running set, kept so the next call can cancel it before starting its own.
     */
    public AnimatorSet animatorSet;
    public float cancelDistance;
    public AccelerateDecelerateInterpolator downInterpolator;
    public long downDuration;
    public long upDuration;
    /**
     * 0 uses the scale passed in; 1 makes animateScale derive the press scale from cancelDistance.
     */
    public int state;
    public AccelerateDecelerateInterpolator upInterpolator;
    /** The views pressed together, for an effect made over several views; null for one view. */
    public View[] views;

    public ScaleButtonEffect(View view) {
        this.state = 0;
        this.pressedScale = 0.97f;
        this.cancelDistance = 2.0f;
        this.downDuration = 50L;
        this.upDuration = 125L;
        this.upInterpolator = this.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        this.targetRef = new WeakReference<>(view);
        ((View) this.targetRef.get()).setClickable(true);
        this.originalScaleX = view.getScaleX();
    }

    /**
     * One effect over several views: a press on any of them scales them all.
     */
    public ScaleButtonEffect(View[] views) {
        // views[0] becomes the weakly held target whose scale and size are read; an empty array
        // throws ArrayIndexOutOfBoundsException.
        this(views[0]);
        this.views = views;
    }

    public static void animateScale(ScaleButtonEffect effect, View view, int state, float scale,
                                          float distance, long duration, AccelerateDecelerateInterpolator interpolator) {
        // In state 1 the scale argument is replaced: a positive distance gives an inset scale, and
        // zero or less gives originalScaleX, which is what move and release pass.
        if (state == 1) {
            if (distance <= 0.0f) {
                scale = effect.originalScaleX;
            } else {
                // shrink the view by the given distance (in dp) on each side of its longer dimension
                final float dp = TypedValue.applyDimension(1, distance, ((View) effect.targetRef.get()).getResources().getDisplayMetrics());

                int width;
                width = effect.targetRef.get().getMeasuredWidth();
                int height;
                height = effect.targetRef.get().getMeasuredHeight();

                // Example: measured 200 by 100 px, 5 dp at density 2 is 10 px, width is longer,
                // scale (200 - 20) / 200 = 0.9. An inset larger than the side, or an unmeasured 0
                // by 0 view, gives 1.0, no shrink; equal sides use height.
                scale = width > height ? ((dp > effect.targetRef.get().getMeasuredWidth()) ? 1.0f : ((effect.targetRef.get().getMeasuredWidth() - 2.0f * dp) / effect.targetRef.get().getMeasuredWidth())) : ((dp > effect.targetRef.get().getMeasuredHeight()) ? 1.0f : ((effect.targetRef.get().getMeasuredHeight() - 2.0f * dp) / effect.targetRef.get().getMeasuredHeight()));
            }
        }
        final AnimatorSet animatorSet = effect.animatorSet;
        // Cancelling first stops a half-run press from fighting the release for the same
        // properties.
        if (animatorSet != null) animatorSet.cancel();
        effect.animatorSet = new AnimatorSet();
        // A group effect moves all its views together, whichever of them was touched.
        final View[] targets = effect.views != null ? effect.views : new View[]{view};
        AnimatorSet.Builder builder = null;
        for (View target : targets) {
            // Stops any ViewPropertyAnimator on the view so it cannot overwrite the scale being
            // animated.
            target.animate().cancel();
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", scale);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", scale);

            scaleXAnimator.setInterpolator(interpolator);
            scaleXAnimator.setDuration(duration);
            scaleYAnimator.setInterpolator(interpolator);
            scaleYAnimator.setDuration(duration);
            // The first scaleX animator anchors the builder and every other animator joins it, so
            // all views start and finish together.
            if (builder == null) {
                builder = effect.animatorSet.play(scaleXAnimator);
            } else {
                builder.with(scaleXAnimator);
            }
            builder.with(scaleYAnimator);
            // Only scaleX gets listeners; its Y twin shares duration and easing, so one redraw per
            // frame covers both.
            scaleXAnimator.addListener(new ScaleAnimatorListener());
            // Each frame redraws the scaled view's parent; a detached view is skipped. (This is
            // PathUpdateListener's type 0, kept here so the press effect does not depend on the
            // screens that PathUpdateListener's other types move.)
            scaleXAnimator.addUpdateListener(animation -> {
                final View parent = (View) target.getParent();
                if (parent != null) parent.invalidate();
            });
        }
        effect.animatorSet.start();
    }

    /**
     * Single-view setup only; a group needs the array constructor, prepare and
     * attachTouchListener.
     */
    public static ScaleButtonEffect attach(View view) {
        ScaleButtonEffect effect = new ScaleButtonEffect(view);
        effect.attachTouchListener();
        return effect;
    }



    /**
     * Restores the constructor default of 50 ms, as resetUpDuration restores 125 ms.
     */
    public final ScaleButtonEffect resetDownDuration() {
        this.downDuration = 50L;
        return this;
    }

    public final ScaleButtonEffect resetUpDuration() {
        this.upDuration = 125L;
        return this;
    }

    public final ScaleButtonEffect setDownInterpolator(final AccelerateDecelerateInterpolator g) {
        this.downInterpolator = g;
        return this;
    }

    public final ScaleButtonEffect setUpInterpolator(final AccelerateDecelerateInterpolator h) {
        this.upInterpolator = h;
        return this;
    }

    public final ScaleButtonEffect setDownDuration(long duration) {
        this.downDuration = duration;
        return this;
    }

    public final ScaleButtonEffect setUpDuration(long duration) {
        this.upDuration = duration;
        return this;
    }

    public final ScaleButtonEffect setClickListener(View.OnClickListener listener) {
        if (views != null) {
            for (View member : views) member.setOnClickListener(listener);
            return this;
        }
        // A view already collected is skipped without error.
        View view = (ScaleButtonEffect.this.targetRef.get() != null) ? (View)ScaleButtonEffect.this.targetRef.get() : null;
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public final void attachTouchListener() {
        if (views != null) {
            // One listener serves the whole group, so its bounds and cancelled flag follow
            // whichever member was touched last.
            TouchScaleListener listener = new TouchScaleListener(this);
            for (View member : views) member.setOnTouchListener(listener);
            return;
        }
        final View view = (ScaleButtonEffect.this.targetRef.get() != null) ? ScaleButtonEffect.this.targetRef.get() : null;
        if (view != null) {
            view.setOnTouchListener(new TouchScaleListener(this));
        }
    }

    /**
     * Makes every view of a group effect clickable, as the constructor does for the first.
     */
    public final void prepare() {
        // TouchScaleListener ignores views that are not clickable, so without this only views[0]
        // reacts to touches.
        if (views != null) {
            for (View member : views) member.setClickable(true);
        }
    }

    /**
     * With state 1 and a 5 dp inset, presses use the inset-based scale and pressedScale is no
     * longer used.
     */
    public final ScaleButtonEffect enableCancelOnMove() {
        this.state = 1;
        this.cancelDistance = 5.0f;
        return this;
    }

    static {
        DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    }
}
