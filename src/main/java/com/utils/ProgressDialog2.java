/*
 * Shows a non-cancelable full-screen dialog with a rotating image and a text message, and removes
 * it again. show inflates the layout through the Activity and replaces the stored Dialog and image
 * view. dismiss stops the rotation before closing, so both calls share those fields, and dismiss
 * only acts after show has run.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.R;

import java.util.Objects;

public class ProgressDialog2 {
    Context context;
    private Dialog dialog;
    private ImageView progessimg;
    private Activity activity;

    public ProgressDialog2(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Does nothing unless a dialog is showing, and swallows any exception from clearing or
     * dismissing. progessimg is assigned in the same show call as dialog, so it is set whenever
     * this branch runs.
     */
    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                if (progessimg.getAnimation() != null)
                    progessimg.clearAnimation();
                dialog.dismiss();
            }
        } catch (Exception ex) {

        }
    }

    public boolean isShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Each call first dismisses any dialog still showing, then builds a new Dialog and replaces
     * the stored one.
     */
    public void show(String text) {
        // Closes the previous dialog before its reference is overwritten by the new one.
        dismiss();
        dialog = new Dialog(context, R.style.FullScreenDialog);
        // requireNonNull throws if the dialog has no window; the transparent background leaves
        // only the inflated layout visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        @SuppressLint("InflateParams") View dialog_view = activity.getLayoutInflater().inflate(R.layout.pro_dialog_layout, null, false);
        progessimg = dialog_view.findViewById(R.id.progessimg);
        TextView textView = dialog_view.findViewById(R.id.text_progress_dialog);
        textView.setText(text);

        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotateinfinte);
        rotation.setInterpolator(new LinearInterpolator());
        // dismiss later clears this animation from the same image view.
        progessimg.startAnimation(rotation);

        dialog.setContentView(dialog_view);
        dialog.setCancelable(false);
        // A failure in show is printed, not thrown, and dialog still refers to the unshown dialog,
        // so isShowing returns false.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
