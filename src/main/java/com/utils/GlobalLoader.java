/*
 * Full-screen, non-cancellable loading dialog that plays a 28-frame drawable animation beside a
 * text message. Dialog runs onCreate during the first show, which inflates the layout and fills
 * the frame list. show(message) displays the window, sets the text and starts a Timer that posts a
 * frame change to the UI thread every 80 ms. dismiss stops the timer before closing.
 * forceToHideSystemUI keeps the window immersive by re-applying the flags whenever the system bars
 * reappear.
 */
package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritia.mindioffline.R;

import java.util.Timer;
import java.util.TimerTask;

public class GlobalLoader extends Dialog
{
    /**
     * Must be an Activity: the frame updates run through Activity.runOnUiThread, and show() reads
     * the activity window's system UI flags.
     */
    private Context mContext;
    private ImageView ivPro;
    private TextView tvMessage;
    private Timer proTimer;
    private int[] res;
    /**
     * Index into res of the next frame to draw. It wraps to 0 after the last one.
     */
    private int resIndex = 0;
    private static final String TAG = "GlobalLoader";

    public GlobalLoader(Context context)
    {
        super(context, R.style.TransparentProgressDialog);
        this.mContext = context;
    }

    public static void forceToHideSystemUI(Window window)
    {
        try
        {
            // Applies the immersive, full-screen, hidden-navigation flags to the decor view
            // straight away.
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            final View decorView = window.getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (
                            new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int visibility)
                                {
                                    // The listener fires when the system changes UI visibility. If
                                    // the full-screen bit has been cleared, for example because
                                    // the bars came back, the same flags are applied again.
                                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                                    {
                                        decorView.setSystemUiVisibility(
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                                    }
                                }
                            }
                    );
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void startProgress()
    {
        try
        {
            // Cancels any earlier timer first, so a second show does not leave two timers
            // advancing frames at double speed.
            if (this.proTimer != null)
            {
                this.proTimer.cancel();
                this.proTimer = null;
            }
            this.proTimer = new Timer();
            this.proTimer.scheduleAtFixedRate(new TimerTask()
            {
                public void run()
                {
                    ((Activity) mContext).runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            GlobalLoader.this.ivPro.setBackgroundResource(GlobalLoader.this.res[resIndex]);
                            // With 28 frames, the index goes 0 to 27. After frame 27 it becomes
                            // 28, which is not less than res.length, so it resets to 0 and the
                            // loop restarts.
                            GlobalLoader.this.resIndex++;
                            if (GlobalLoader.this.resIndex >= GlobalLoader.this.res.length)
                            {
                                GlobalLoader.this.resIndex = 0;
                            }
                        }
                    });
                }
            }, 0, 80);
        }
        catch (Exception e)
        {
            Logger.e(TAG, "startProgress" + e);
        }
    }

    private void stopProgress()
    {
        // Safe to call when no timer is running. Cancelling stops any further frame posts.
        if (this.proTimer != null)
        {
            this.proTimer.cancel();
            this.proTimer = null;
        }
    }

    public void changeMessage(String Message)
    {
        // tvMessage is only set in onCreate, which runs on the first show, so this must not be
        // called before the dialog has been shown once.
        tvMessage.setText(Message);
    }

    public void dismiss()
    {
        try
        {
            // The timer is stopped before the window goes away, so no more frames are posted to a
            // hidden dialog. Exceptions from dismissing are printed and swallowed.
            stopProgress();
            super.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Context getCurrentContext()
    {
        return this.mContext;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Configures the window before setContentView, as requestWindowFeature requires. The
        // dialog cannot be cancelled, so only dismiss() closes it.
        requestWindowFeature(1);
        setCancelable(false);

        Window window = getWindow();
        if (window != null)
        {
            forceToHideSystemUI(window);
        }
        setContentView(R.layout.loader_live_layout);

        tvMessage = (TextView) findViewById(R.id.tvMessage);
        ivPro = (ImageView) findViewById(R.id.ivPro);
        // animation frames in playback order
        res = new int[]{
                R.drawable.loader_1, R.drawable.loader_2, R.drawable.loader_3, R.drawable.loader_4, R.drawable.loader_5, R.drawable.loader_6, R.drawable.loader_7, R.drawable.loader_8, R.drawable.loader_9,
                R.drawable.loader_10,
                R.drawable.loader_11,
                R.drawable.loader_12,
                R.drawable.loader_13,
                R.drawable.loader_14,
                R.drawable.loader_15,
                R.drawable.loader_16,
                R.drawable.loader_17,
                R.drawable.loader_18,
                R.drawable.loader_19,
                R.drawable.loader_20,
                R.drawable.loader_21,
                R.drawable.loader_22,
                R.drawable.loader_23,
                R.drawable.loader_24,
                R.drawable.loader_25,
                R.drawable.loader_26,
                R.drawable.loader_27,
                R.drawable.loader_28};
        // Every creation starts the animation at the first frame.
        this.resIndex = 0;


    }

    public void show(String strLoadingMessage)
    {
        try
        {
            // The flag is set before showing, the activity's current system UI visibility is
            // copied onto this dialog's decor view, and then the flag is cleared. The dialog
            // therefore matches the activity's full-screen state.
            getWindow().setFlags(8, 8);
            super.show();
            getWindow().getDecorView().setSystemUiVisibility(((Activity) getCurrentContext()).getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(8);
        } catch (Exception e)
        {
            e.printStackTrace();
            // If anything above threw before the window appeared, a plain show is attempted once
            // more.
            if (!isShowing())
            {
                super.show();
            }
        }

        // Sets the message and starts the animation after the show attempt, even if that attempt
        // failed.
        changeMessage(strLoadingMessage);
        startProgress();
    }
}
