package anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Press-scale settings for one view, held weakly so the effect does not keep the view from being
 * collected.
 */
public final class ScaleButtonEffect implements ScaleEffect {
    public final float originalScaleX;
    public final float pressedScale;
    public final WeakReference<View> targetRef;
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR;
    public AnimatorSet animatorSet;
    public float cancelDistance;
    public AccelerateDecelerateInterpolator downInterpolator;
    public long downDuration;
    public long upDuration;
    public int state;
    public AccelerateDecelerateInterpolator upInterpolator;

    public ScaleButtonEffect(View view) {
        // Defaults: press to 97% in 50 ms, release in 125 ms, fixed-scale mode (state 0).
        this.state = 0;
        this.pressedScale = 0.97f;
        this.cancelDistance = 2.0f;
        this.downDuration = 50L;
        this.upDuration = 125L;
        this.upInterpolator = this.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        this.targetRef = new WeakReference<>(view);
        ((View) this.targetRef.get()).setClickable(true);
        // Only X scale is recorded; it is restored on both axes.
        this.originalScaleX = view.getScaleX();
    }

    public static void animateScale(ScaleButtonEffect effect, View view, int state, float scale,
                                          float distance, long duration, AccelerateDecelerateInterpolator interpolator) {
        // In state 1 the passed scale is ignored and derived from distance; distance 0 or less
        // means back to the original.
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

                // When dp exceeds the longer side, including an unmeasured view of size 0, the
                // scale stays 1.0.
                scale = width > height ? ((dp > effect.targetRef.get().getMeasuredWidth()) ? 1.0f : ((effect.targetRef.get().getMeasuredWidth() - 2.0f * dp) / effect.targetRef.get().getMeasuredWidth())) : ((dp > effect.targetRef.get().getMeasuredHeight()) ? 1.0f : ((effect.targetRef.get().getMeasuredHeight() - 2.0f * dp) / effect.targetRef.get().getMeasuredHeight()));
            }
        }
        // Stops any running property or set animation so two animations never drive the scale at
        // once.
        view.animate().cancel();
        final AnimatorSet animatorSet = effect.animatorSet;
        if (animatorSet != null) animatorSet.cancel();
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale);

        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.setDuration(duration);
        effect.animatorSet = new AnimatorSet();
        effect.animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // Listeners go on the X animator only; both axes share one duration, so one per-frame
        // invalidation covers them.
        scaleXAnimator.addListener(new ScaleAnimatorListener());
        scaleXAnimator.addUpdateListener(new PathUpdateListener(view, 0));
        effect.animatorSet.start();
    }

    public static ScaleButtonEffect attach(View view) {
        ScaleButtonEffect effect = new ScaleButtonEffect(view);
        effect.attachTouchListener();
        return effect;
    }



    /**
     * Restores the constructor default.
     */
    public final ScaleEffect resetDownDuration() {
        this.downDuration = 50L;
        return this;
    }

    public final ScaleEffect resetUpDuration() {
        this.upDuration = 125L;
        return this;
    }

    public final ScaleEffect setDownInterpolator(final AccelerateDecelerateInterpolator g) {
        this.downInterpolator = g;
        return this;
    }

    public final ScaleEffect setUpInterpolator(final AccelerateDecelerateInterpolator h) {
        this.upInterpolator = h;
        return this;
    }

    public final ScaleEffect setClickListener(View.OnClickListener listener) {
        View view = (ScaleButtonEffect.this.targetRef.get() != null) ? (View)ScaleButtonEffect.this.targetRef.get() : null;
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public final void attachTouchListener() {
        final View view = (ScaleButtonEffect.this.targetRef.get() != null) ? ScaleButtonEffect.this.targetRef.get() : null;
        if (view != null) {
            view.setOnTouchListener(new TouchScaleListener(this));
        }
    }

    /**
     * Switches to distance-based scaling; pressedScale is no longer used.
     */
    public final void enableCancelOnMove() {
        this.state = 1;
        this.cancelDistance = 5.0f;
    }

    static {
        DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    }
}
