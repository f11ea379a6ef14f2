/*
 * Binds one social-media reward row: an image container, an icon, a text view that shows the
 * amount, and a ribbon image. setAmountText fills the text, and setLocked switches the three
 * interactive views on or off together while showing or hiding the ribbon. animateClick wires a
 * press-scale effect to the icon and text that calls the supplied listener on click.
 */
package com.melsatro;

import anim.ScaleButtonEffect;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welritia.mindioffline.SocialMediaClickListener;
import com.utils.PreferenceManager;

public class SocialMediaBinder {
    private final AppCompatImageView container;
    private final AppCompatImageView icon;
    private final AppCompatTextView textBg;
    private final AppCompatImageView ribbon;


    /**
     * Stores the four views as given; the text view argument is kept as textBg. All later calls
     * act on these same view instances.
     */
    public SocialMediaBinder(
            AppCompatImageView container,
            AppCompatImageView icon,
            AppCompatTextView bg,
            AppCompatImageView ribbon
    ) {
        this.container = container;
        this.icon = icon;
        this.textBg = bg;
        this.ribbon = ribbon;
    }


    /**
     * The amount is formatted by PreferenceManager.NumFormat before display, so the text follows
     * that helper's format rather than the raw long.
     */
    public final void setAmountText(long amount) {
        textBg.setText(PreferenceManager.NumFormat(amount));
    }

    /**
     * The ribbon is shown exactly when the row is locked. setLocked(true) disables the container,
     * icon and text and makes the ribbon VISIBLE. setLocked(false) enables them and sets the
     * ribbon to GONE, so it takes no layout space.
     */
    public final void setLocked(boolean isLocked) {
        container.setEnabled(!isLocked);
        icon.setEnabled(!isLocked);
        textBg.setEnabled(!isLocked);
        ribbon.setVisibility(!isLocked ? View.GONE : View.VISIBLE);
    }


    public final void animateClick(SocialMediaClickListener callback) {
        // Both variables hold the same shared DEFAULT_INTERPOLATOR instance, so the press and the
        // release use one easing curve.
        AccelerateDecelerateInterpolator accelerateInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        AccelerateDecelerateInterpolator decelerateInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        // A new effect object is built on each call, so calling animateClick again attaches a
        // fresh effect to the same two views.
        ScaleButtonEffect animator = new ScaleButtonEffect(new View[]{textBg, icon});
        // A press on either view scales both; the callback becomes the click listener of both.
        animator.prepare();
        animator.attachTouchListener();
        animator.enableCancelOnMove();
        animator.setDownInterpolator(accelerateInterpolator);
        animator.setUpInterpolator(decelerateInterpolator);
        animator.setClickListener(callback);
    }

}
