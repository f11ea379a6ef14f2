/*
 * Builds a modal message dialog with a title, a message, up to three text buttons and an optional
 * close icon, all taken from a Builder. Builder.create stores the activity and calls the private
 * constructor, and initDialog then fills the layout and wires each control. The three text buttons
 * share one buttonClicked flag, so after the first click on any of them the rest are ignored. Each
 * of those clicks waits 500 ms before running its listener and dismissing. The show() and
 * dismiss() overrides check the owning activity's state first, and show() re-arms the flag when
 * the dialog was hidden.
 */
package com.utils;

import anim.ScaleButtonEffect;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.R;

public class CommonDialog extends Dialog
{
    Animation buttonClick;
    private Activity activity;
    private MusicManager musicManager;
    /**
     * Set by the first click on the positive, negative or extra button. While it is true, clicks
     * on all three are ignored, and only show() on a hidden dialog clears it. The close icon never
     * reads it.
     */
    private boolean buttonClicked = false;

    private CommonDialog(Builder builder)
    {
        // The AppCompat light dialog theme is applied here, and all content setup waits until the
        // base Dialog exists.
        super(builder.activity, R.style.Theme_AppCompat_Light_Dialog);

        initDialog(builder);
    }

    private void initDialog(final Builder builder)
    {
        activity = builder.activity;

        // Every control plays its click sound through this MusicManager instance.
        musicManager = MusicManager.getInstance(activity);

        setContentView(R.layout.dialog_common);

        // The Builder default is false, so unless setCancelable(true) was called, back presses and
        // outside touches do not close the dialog.
        setCancelable(builder.cancelable);

        if (getWindow() != null)
        {
            // The window may be null at this point, so the entry animation style is guarded here.
            // show() sets the same style again on every show.
            getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        }

        TextView tvTitle = findViewById(R.id.tv_title);

        // Builder defaults are "Title" and "Message", so a dialog built without setTitle or
        // setMessage shows those literal strings.
        tvTitle.setText(builder.title);

        TextView tvMessage = findViewById(R.id.tv_message);

        tvMessage.setText(builder.message);

        ImageView ivClose = findViewById(R.id.iv_close);

        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);
        Button btnExtra = findViewById(R.id.btn_extra);


        // A null label hides the button. A label with a null listener still shows the button, and
        // clicking it only dismisses the dialog after the delay.
        if (builder.positiveButton != null)
        {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(builder.positiveButton);

            ScaleButtonEffect scaleButton = ScaleButtonEffect.attach(btnPositive);

            // A press scales the button down in 50 ms and back up in 125 ms, and moving the finger
            // off cancels the press. The negative, extra and close controls repeat these same
            // settings.
            scaleButton.enableCancelOnMove();
            scaleButton.downDuration = 50L;
            scaleButton.upDuration = 125L;

            scaleButton.upInterpolator = scaleButton.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

            scaleButton.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard is shared with the negative and extra buttons, so a fast second
                    // tap on any of the three does nothing.
                    if (buttonClicked) return;
                    buttonClicked = true;
                    musicManager.buttonClick();

                    // The 500 ms delay lets the click sound and release animation play before the
                    // action runs. The listener is read from the builder when the delay ends, so a
                    // listener replaced on the same builder after create() is the one called.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.onPositiveButtonClickListener != null)
                                builder.onPositiveButtonClickListener.onClick();

                            // Dismissal always comes after the listener, so anything the listener
                            // shows opens while this dialog is still on screen.
                            dismiss();
                        }
                    },500);
                }
            });

        }
        else btnPositive.setVisibility(View.GONE);


        if (builder.negativeButton != null)
        {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(builder.negativeButton);


            ScaleButtonEffect scaleButton = ScaleButtonEffect.attach(btnNegative);

            scaleButton.enableCancelOnMove();
            scaleButton.downDuration = 50L;
            scaleButton.upDuration = 125L;

            scaleButton.upInterpolator = scaleButton.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

            scaleButton.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same shared guard as the positive button: one accepted click among the three
                    // text buttons per showing.
                    if (buttonClicked) return;
                    buttonClicked = true;
                    musicManager.buttonClick();

                    // Same 500 ms delay, then the negative listener (if any), then dismiss.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.onNegativeButtonClickListener != null)
                                builder.onNegativeButtonClickListener.onClick();

                            dismiss();
                        }
                    },500);
                }
            });

        }
        else btnNegative.setVisibility(View.GONE);


        if (builder.extraButton != null)
        {
            btnExtra.setVisibility(View.VISIBLE);
            btnExtra.setText(builder.extraButton);

            ScaleButtonEffect scaleButton = ScaleButtonEffect.attach(btnExtra);

            scaleButton.enableCancelOnMove();
            scaleButton.downDuration = 50L;
            scaleButton.upDuration = 125L;

            scaleButton.upInterpolator = scaleButton.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

            scaleButton.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same shared guard as the other two text buttons.
                    if (buttonClicked) return;
                    buttonClicked = true;
                    musicManager.buttonClick();

                    // Same 500 ms delay, then the extra listener (if any), then dismiss.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.onExtraButtonClickListener != null)
                                builder.onExtraButtonClickListener.onClick();

                            dismiss();
                        }
                    },500);

                }
            });

        }
        else btnExtra.setVisibility(View.GONE);


        // The close icon appears only when setCloseVisible(true, ...) was called. Unlike the text
        // buttons, it has no guard and no delay: it plays the sound, runs its listener and
        // dismisses at once.
        if (builder.closeVisible)
        {
            ivClose.setVisibility(View.VISIBLE);

            ScaleButtonEffect scaleButton = ScaleButtonEffect.attach(ivClose);

            scaleButton.enableCancelOnMove();
            scaleButton.downDuration = 50L;
            scaleButton.upDuration = 125L;

            scaleButton.upInterpolator = scaleButton.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

            scaleButton.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    musicManager.buttonClick();

                    if (builder.onCloseButtonClickListener != null)
                        builder.onCloseButtonClickListener.onClick();

                    dismiss();
                }
            });
        }
        else ivClose.setVisibility(View.GONE);

    }


    @Override
    public void dismiss() {

        // Once the owning activity is finishing or destroyed, dismiss does nothing at all,
        // including for the delayed button runnables that call it later.
        if(activity.isFinishing()|| activity.isDestroyed()) return;

        // The isShowing check makes repeat calls harmless, for example a delayed button action
        // that runs after the close icon already dismissed the dialog. Any exception from the base
        // dismiss is printed and swallowed.
        if (isShowing())
        {
            try {

                super.dismiss();

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {

        // Only a show on a hidden dialog re-arms the buttons. Calling show() while the dialog is
        // already visible keeps the current guard state.
        if (!isShowing()) buttonClicked = false;

        try {


            // When the activity is finishing or destroyed, the window setup is skipped but
            // super.show() is still attempted. Any exception it throws is printed and swallowed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {

                Window window = getWindow();

                if (window != null) {

                    window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                    // The dialog window and its decor view go to AppData.hideSystemUI before every
                    // show.
                    AppData.hideSystemUI(window, window.getDecorView());
                }
            }

            super.show();

        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
    }


    /**
     * Collects the text, button labels and listeners. create(activity) must be the last call,
     * because it binds the activity and builds the dialog from whatever the fields hold at that
     * moment.
     */
    public static class Builder {

        private Activity activity;

        /**
         * The title and message default to placeholder strings. The button labels start null,
         * which keeps those buttons hidden.
         */
        private String title = "Title", message = "Message", positiveButton, negativeButton, extraButton;

        private OnDialogClick onPositiveButtonClickListener, onNegativeButtonClickListener, onExtraButtonClickListener, onCloseButtonClickListener;

        /**
         * By default the close icon is hidden and the dialog cannot be cancelled.
         */
        private boolean closeVisible = false, cancelable = false;

        public CommonDialog create(Activity activity)
        {
            this.activity = activity;

            return new CommonDialog(this);
        }

        public Builder setCancelable(boolean cancelable)
        {
            this.cancelable = cancelable;

            return this;
        }

        /**
         * Passing false hides the close icon, so the given listener is never called.
         */
        public Builder setCloseVisible(boolean closeVisible, OnDialogClick onCloseButtonClickListener)
        {
            this.closeVisible = closeVisible;
            this.onCloseButtonClickListener = onCloseButtonClickListener;

            return this;
        }

        /**
         * The label decides whether the extra button shows. The listener may be null.
         */
        public Builder setExtraButton(String extraButton, OnDialogClick onExtraButtonClickListener)
        {
            this.extraButton = extraButton;
            this.onExtraButtonClickListener = onExtraButtonClickListener;

            return this;
        }

        public Builder setMessage(String message) {

            this.message = message;

            return this;
        }

        public Builder setNegativeButton(String negativeButton, OnDialogClick onNegativeButtonClickListener)
        {
            this.negativeButton = negativeButton;
            this.onNegativeButtonClickListener = onNegativeButtonClickListener;


            return this;
        }

        public Builder setPositiveButton(String positiveButton, OnDialogClick onPositiveButtonClickListener)
        {
            this.positiveButton = positiveButton;
            this.onPositiveButtonClickListener = onPositiveButtonClickListener;

            return this;
        }

        public Builder setTitle(String title)
        {
            this.title = title;

            return this;
        }

    }
}
