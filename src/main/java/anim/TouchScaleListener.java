/*
 * Turns touches on a view into scale animations of its ScaleButtonEffect: press shrinks, sliding
 * out of the view restores once, and release or cancel restores. It never consumes events, so the
 * view's own click handling still runs.
 */
package anim;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class TouchScaleListener implements View.OnTouchListener {
    public final ScaleButtonEffect effect;
    public Rect bounds;
    /**
     * Set once the finger leaves the bounds, so later moves start no further animation until the
     * next press.
     */
    public boolean cancelled;

    public TouchScaleListener(ScaleButtonEffect buttonEffect) {
        this.effect = buttonEffect;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Non-clickable views get no animation, and the event is left to the view.
        if (!view.isClickable())
            return false;

        final ScaleButtonEffect effect = this.effect;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // initialize bounds etc.
                this.cancelled = false;
                // Bounds are in parent coordinates at press time; move events are local, so the
                // view's left and top are added before testing. Example: bounds 100,50 to 180,90
                // with local x 90 gives 190, outside.
                this.bounds = new Rect(view.getLeft(), view.getTop(),
                        view.getRight(), view.getBottom());

                // start scaling down animation
                final float scale = effect.pressedScale;
                ScaleButtonEffect.animateScale(effect, view, effect.state,
                        scale, effect.cancelDistance, effect.downDuration, effect.downInterpolator);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (bounds != null && !cancelled) {
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    if (!bounds.contains(view.getLeft() + x,
                                    view.getTop() + y)) {

                        this.cancelled = true;
                        ScaleButtonEffect.animateScale(effect, view, effect.state,
                                effect.originalScaleX, 0,
                                effect.upDuration, effect.upInterpolator);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int state = effect.state;
                float scale = effect.originalScaleX;
                long duration = effect.upDuration;
                AccelerateDecelerateInterpolator interpolator = effect.upInterpolator;
                float distance = 0;

                ScaleButtonEffect.animateScale(effect,
                        view, state, scale, distance, duration, interpolator);
                break;
            }
        }

        // Returning false lets the view handle the event too, so its click listener still fires.
        return false;
    }
}
