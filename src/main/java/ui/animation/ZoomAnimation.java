/*
 * Runs a zoom-in or zoom-out on one view, chosen by which constructor built the object. Both modes
 * first turn off child clipping on every ancestor up to the root, so a view scaled to four times
 * its size is not cut off by its parents. Mode 0 starts the view at 4x scale and alpha 0 and
 * animates it to normal size and fully opaque, with SwitchingAnimatorListener kind 0 making it
 * visible at start. Mode 1 grows the view to 4x while fading it out, and ZoomRestoreListener then
 * hides it and restores the scale and alpha it had before.
 */
package ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ZoomAnimation {
    /**
     * Declared as Object, but both branches cast it to View.
     */
    public final Object target;
    public final AccelerateDecelerateInterpolator interpolator;
    public final long duration;
    /**
     * 0 when built from a View and 1 from a ViewGroup; overloads are chosen by the argument's
     * static type, so a ViewGroup passed through a View-typed variable gets mode 0.
     */
    public final int mode;

    public ZoomAnimation(View target) {
        this.mode = 0;
        this.target = target;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.duration = 500L;
    }

    public ZoomAnimation(ViewGroup target) {
        this.mode = 1;
        this.target = target;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.duration = 500L;
    }

    public final void runZoomAnimation() {
        switch (this.mode) {
            case 0:
                ViewGroup currentParent = (ViewGroup) ((View) this.target).getParent();
                ViewGroup rooView = (ViewGroup) ((View) this.target).getRootView();
                // Stops when it reaches the root, so the root itself is handled after the loop;
                // every parent up to the root is assumed to be a ViewGroup.
                while (currentParent != rooView) {
                    currentParent.setClipChildren(false);
                    currentParent = (ViewGroup) currentParent.getParent();
                }
                rooView.setClipChildren(false);
                ((View) this.target).setScaleX(4.0f);
                ((View) this.target).setScaleY(4.0f);
                ((View) this.target).setAlpha(0.0f);
                ((View) this.target).animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setInterpolator(this.interpolator).setDuration(this.duration).setListener(new SwitchingAnimatorListener(this, 0));
                return;
            default:
                ViewGroup currentParent2 = (ViewGroup) ((View) this.target).getParent();
                ViewGroup rooView2 = (ViewGroup) ((View) this.target).getRootView();
                while (currentParent2 != rooView2) {
                    currentParent2.setClipChildren(false);
                    currentParent2 = (ViewGroup) currentParent2.getParent();
                }
                rooView2.setClipChildren(false);
                // Captured before animating away so ZoomRestoreListener can put these values back
                // once the view is hidden.
                float xScale = ((View) this.target).getScaleX();
                float yScale = ((View) this.target).getScaleY();
                float al = ((View) this.target).getAlpha();
                ((View) this.target).animate().scaleX(4.0f).scaleY(4.0f).alpha(0.0f).setInterpolator(this.interpolator).setDuration(this.duration).setListener(new ZoomRestoreListener(this, xScale, yScale, al));
                return;
        }
    }
}
