/*
 * Finishes a zoom-out by hiding the view and putting back the scale and alpha captured before it
 * started. A later show or zoom-in then begins from the view's earlier state instead of 4x scale
 * and full transparency.
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ZoomRestoreListener extends AnimatorListenerAdapter {
    public final ZoomAnimation owner;
    public final float scaleY;
    public final float scaleX;
    public final float alpha;

    public ZoomRestoreListener(final ZoomAnimation owner, final float scaleX, final float scaleY, final float alpha) {
        this.owner = owner;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ((View) owner.target).setVisibility(4);
        ((View) owner.target).setScaleX(scaleX);
        ((View) owner.target).setScaleY(scaleY);
        ((View) owner.target).setAlpha(alpha);
        owner.getClass();
    }
}
