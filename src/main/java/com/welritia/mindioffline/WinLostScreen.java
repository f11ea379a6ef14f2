/*
 * Shows the chip result after a game: the title depends on the sign of the "CHIPS" extra, and the
 * amount is shown as its absolute value. Two scaled-press buttons are set up, one closing the
 * screen and one for the video reward. A static handler routed through MessageDispatcher with code
 * 20 is created in onCreate. finish clears that handler's queue and nulls it, while onResume puts
 * a plain handler in place if it is null. On creation, code 4 is sent to the result dialog's
 * handler when it exists.
 */
package com.welritia.mindioffline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import anim.ScaleButtonEffect;
import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

public class WinLostScreen extends BaseGameActivity {

    public final AppData appData = AppData.getInstance();
    /**
     * Static, so other screens can post to it while this screen lives; finish clears it.
     */
    public static Handler timeoutHandler;
    public MusicManager musicManager;
    public ImageView resultIcon;
    public ImageView chipsIcon;
    public TextView titleText;
    public TextView amountText;
    /**
     * Signed chip result: a negative value means a loss, zero or more a win.
     */
    public long chips = 0L;
    public AppFonts appFonts;
    public TextViewWithImages videoChipsText;

    @Override
    public final void finish() {
        // After finishing, every pending callback and message is removed and the static reference
        // dropped, so nothing queued runs for a finished screen.
        super.finish();
        Handler handler = timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	AppData.strictmode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winlost_layout);
        musicManager = MusicManager.getInstance(getApplicationContext());
        appFonts = new AppFonts(getAssets());

        // A missing "CHIPS" key gives 0 from getLong, which takes the win branch below.
        chips = getIntent().getExtras().getLong("CHIPS");
        chipsIcon = (ImageView) findViewById(R.id.close);
        titleText = (TextView) findViewById(R.id.title);
        amountText = (TextView) findViewById(R.id.amt);

        resultIcon = (ImageView) findViewById(R.id.result);
        videoChipsText = (TextViewWithImages) findViewById(R.id.videochips);
        videoChipsText.setTypeface(appFonts.PSRegular, 1);
        videoChipsText.setText(getResources().getString(R.string.video_chips).replace("###", PreferenceManager.GetVideoChips() + ""));

        // This title is always replaced by one of the two branches below.
        titleText.setText("Out Of Chips");

        if (chips < 0) {
            // For -2500, Math.abs(-chips) gives 2500, shown under "You Lost Chips".
            amountText.setText(PreferenceManager.GetNumberFormat(String.valueOf(Math.abs(-chips))) + "");
            titleText.setText("You Lost Chips");
        } else {
            amountText.setText(PreferenceManager.GetNumberFormat(String.valueOf(Math.abs(chips))) + "");
            titleText.setText("You Won Chips");
        }

        // getSize converts the design size of 45, and the result is applied in raw pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45f));
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appData.getSize(45f));

        titleText.setTypeface(appFonts.PSRegular);
        amountText.setTypeface(appFonts.PSRegular);

        // Both buttons use the same 50 ms press and 125 ms release timings and the shared
        // interpolator.
        ScaleButtonEffect closeAnimator = ScaleButtonEffect.attach(chipsIcon);
        closeAnimator.enableCancelOnMove();
        closeAnimator.downDuration = 50L;
        closeAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeAnimator.downInterpolator = interpolator;
        closeAnimator.upInterpolator = interpolator;
        closeAnimator.setClickListener(new CloseWinLostListener(this));

        ScaleButtonEffect resultAnimator = ScaleButtonEffect.attach(resultIcon);
        resultAnimator.enableCancelOnMove();
        resultAnimator.downDuration = 50L;
        resultAnimator.upDuration = 125L;
        resultAnimator.downInterpolator = interpolator;
        resultAnimator.upInterpolator = interpolator;
        resultAnimator.setClickListener(new WatchVideoClickListener(this));

        // Only this handler routes messages to MessageDispatcher with code 20.
        timeoutHandler = new Handler(new MessageDispatcher(this, 20));
        try {

            // Code 4 goes to the result dialog's handler only if it exists; any error there is
            // printed and does not stop creation.
            if (ResultDialog.handler != null) {
                Message message = new Message();
                message.what = 4;
                ResultDialog.handler.sendMessage(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume() {

        super.onResume();

        // A handler built here has no callback, so messages posted to it are not routed to
        // MessageDispatcher.
        if (timeoutHandler == null) {
            timeoutHandler = new Handler();
        }
    }
}
