/*
 * Builds the result screen shown after a team round ends, using the team ids, points, bids and won
 * flag that the launching intent carries. onCreate reorders the team id lists so the local player
 * (id 1) comes first, then calls initViews to bind and size every view, then calls showResult.
 * showResult either fills a four-seat summary (decks other than 3, via layoutThreePlayers and
 * layoutFourPlayers) or a ten-seat grid (deck 3, via a populateSlots method and its matching
 * applyDeckSize method). All positions come from a 1280 by 720 design scaled by AppData.Width and
 * AppData.Height. A bonus countdown is started or marked ready in initViews, stopped in onPause
 * and restarted in onResume, and bonusFrame's tag holds the one pulse animator. The restart and
 * exit buttons send numbered messages to other screens' static handlers and then finish.
 */
package com.welritia.kalinitidi;

import com.welritia.mindioffline.R;
import util.ResourceNameBuilder;
import anim.ScaleButtonEffect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.datastore.preferences.protobuf.g_2;

import app.cards.BonusClickListener;
import app.cards.ChipAnimationTask;
import app.game.ui.ActivityUtils;
import app.handlers.MessageDispatcher;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.welritia.mindioffline.ScreenCountdownTimer;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.drive.a_2;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.GoogleAdsManager;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Activity whose view arrays and team lists are shared state across its methods. initViews must
 * run before showResult or any layout method, because those methods dereference the views it looks
 * up without null checks.
 */
public class GameStatus_two extends BaseGameActivity implements View.OnClickListener {
    /**
     * Static, so other code can post to this screen while it exists. onCreate assigns it a Handler
     * built on a MessageDispatcher bound to this activity, and onDestroy sets it back to null.
     */
    public static Handler messageHandler;

    /**
     * Four panels that showResult hides for decks other than 3. For deck 3, initViews and each
     * applyDeckSize method size and place them with widths and margins passed through
     * appData.getwidth1.
     */
    public LinearLayout panelTop;
    public LinearLayout panelRight;
    public LinearLayout panelMiddle;
    public LinearLayout panelBottom;

    /**
     * Both buttons get a ScaleButtonEffect in initViews that forwards clicks to onClick. onClick
     * tells them apart by reference equality with these fields.
     */
    public Button restartButton, exitButton;

    public ImageView tipView;
    public TextView winnerText, rewardText;
    public FrameLayout tableFrame;
    public FrameLayout bottomFrame;
    public TextView titleText, resultText, pointsText, myPointsText, bidTextA, oppoPointsText, bidTextB;
    public TextView bidTextD, bidTextC, scoreTextA, scoreTextB;

    /**
     * Ten-seat grid used only for deck 3. Seat i is bound in initViews from ids numbered i + 1.
     * Seats 0 to 4 and 5 to 9 form the two groups that the populateSlots methods fill, and that
     * the applyDeckSize methods size and hide.
     */
    public final LinearLayout[] userLinLayouts = new LinearLayout[10];
    public final ImageView[] capImages = new ImageView[10];
    public final ImageView[] tagYourImages = new ImageView[10];
    public final ImageView[] winnerShadows = new ImageView[10];
    public final ImageView[] winnerAnims = new ImageView[10];
    public final FrameLayout[] userFrames = new FrameLayout[10];
    public final CircularImageView[] userImages = new CircularImageView[10];
    public final TextView[] userNameViews = new TextView[10];

    /**
     * Four-seat summary used for decks other than 3. Seat 0 is the first slot that showResult
     * fills, with the local player on a win. The avatars and names here take the players' pictures
     * and short names.
     */
    public final LinearLayout[] userLinears = new LinearLayout[4];
    public final CircularImageView[] smallAvatars = new CircularImageView[4];
    public final TextView[] smallNames = new TextView[4];
    /**
     * Two entries each, one for the left score column and one for the right. initViews positions
     * them at 257 and at screen centre plus scaleWidth(260) in design space.
     */
    public final TextView[] smallHandMarks = new TextView[2];
    public final TextView[] smallDotLabels = new TextView[2];
    public final ImageView[] tagYouImages = new ImageView[4];

    /**
     * Three entries each, filled by setupTimerDialog from the timer dialog's layout rather than
     * from the activity layout. startBonusTimer and showBonusReady index them by
     * appData.bonusCount, so that count must stay within 0 to 2 whenever those methods run.
     */
    public final TextView[] bonusTimerTexts = new TextView[3];
    public final TextView[] bonusCollectTexts = new TextView[3];
    public final ImageView[] bonusFrameImages = new ImageView[3];
    /**
     * Four durations in milliseconds (one, two, three and five minutes). setupTimerDialog shows
     * only the first three, because its loop runs over the three-entry view arrays.
     * startBonusTimer reads the entry at appData.bonusCount for its log text.
     */
    public final long[] bonusDurations = new long[]{60000L, 120000L, 180000L, 300000L};

    /**
     * Set from the WINNER extra in onCreate, and left false in the tutorial. onResume uses it to
     * choose the win or lose sound, and onClick uses it to choose which of the two to stop.
     */
    public boolean isWinner = false;
    public ImageView logoImage;
    public FrameLayout headerFrame;
    /**
     * Sent as the "time" value in milliseconds in the restart message: 10 * 1000 gives 10000.
     */
    public final int timeoutSeconds = 10;

    /**
     * Raw list from the DATA extra. Each entry is cast to a HashMap and read with the
     * appData.IMAGE and appData.NAME keys. The deck-3 fill methods index it with player id minus
     * 2.
     */
    public ArrayList teamData;
    public ImageView cardRevealA, cardRevealB, cardRevealC, cardRevealD, cardRevealE, rightCardGlow;
    public ImageView crownView;
    public ImageView dealerSlotA;
    public ImageView dealerSlotB;
    public ImageView dealerSlotC;
    public ImageView trumpIconA;
    public ImageView trumpIconB;
    public ImageView winnerCrown;

    /**
     * Player ids from the MY_TEAM and OPPO_TEAM extras. They start as empty lists, so a tutorial
     * launch or missing extras leaves both sizes at zero. onCreate rearranges myTeam so that index
     * 0 holds the local id 1 whenever it appears at a checked index.
     */
    public ArrayList myTeam = new ArrayList<>(), oppoTeam = new ArrayList<>();

    /**
     * Clickable bonus view. Its tag holds the running ObjectAnimator, if there is one, so that
     * showBonusReady, startBonusTimer and onPause can find and stop it.
     */
    public FrameLayout bonusFrame;
    public TextView bonusTimerText;
    public AppCompatImageView bottomBannerView;
    public AppCompatImageView resultBannerView;

    public Handler unusedHandler;
    /**
     * Rebuilt on every setupTimerDialog call. Any earlier instance is dismissed first, so only one
     * dialog ever backs the bonus arrays.
     */
    public Dialog timerDialog;
    /**
     * isTutorial is true when the intent carries a Tutorial extra at all. bonusTimerComplete
     * copies the completion flag that showBonusReady and startBonusTimer also write to appData.
     */
    public boolean isTutorial = false, bonusTimerComplete;
    public final AppData appData = AppData.getInstance();
    /**
     * Created in onCreate before initViews, which applies fonts.PSRegular to most text views.
     * Calling initViews earlier would fail on a null reference.
     */
    public AppFonts fonts;
    public MusicManager musicPlayer;
    public AnimationDrawable loadingAnimation;
    /**
     * Receives defaults of 250, 500, 750 and 1000 ms in initViews when it is null or empty; an
     * existing non-empty array is kept.
     */
    public long[] timerDelays;
    /**
     * Holds the countdown that startBonusTimer starts, so onPause can cancel it. onPause sets it
     * to null, and it stays null until the next startBonusTimer call.
     */
    public CountDownTimer bonusCountDown;

    /**
     * Loaded once in initViews and started on many views, including the crown animations and the
     * reveal cards. It must be loaded before any layout method or applyDeckSize method runs.
     */
    public Animation pulseAnimation;

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. Ignored taps do
     * not move it, so the one-second window always counts from the last tap that was handled.
     */
    public long lastClickTime = 0L;
    /**
     * Set by onPause and cleared by onResume. The first resume after onCreate therefore does not
     * restart the bonus timer that initViews already handled.
     */
    public boolean wasPaused = false;

    /**
     * Splits a millisecond count into whole minutes and leftover seconds, then joins the two
     * padded parts with ":" through ResourceNameBuilder.concat. For example, 125000 ms gives 125
     * s, which is 2 minutes and 5 seconds. Any partial second is dropped by the integer division.
     */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000L;
        long minutes = totalSeconds / 60L;
        long seconds = totalSeconds % 60L;
        return ResourceNameBuilder.concat(twoDigits(minutes), ":", twoDigits(seconds));
    }

    /**
     * Values below 10, including zero and negative values, take the branch that passes "0" to
     * g_2.j; values of 10 and above pass an empty string. For example, 5 takes the first branch
     * and 42 takes the second.
     */
    public static String twoDigits(long value) {
        if (value < 10L) {
            return g_2.j(value, "0");
        }
        return g_2.j(value, "");
    }

    /**
     * Maps a value from the 1280-wide design onto the real screen width. Multiplying before
     * dividing keeps integer precision. For example, with AppData.Width 1920, scaleWidth(550) =
     * 1920 * 550 / 1280 = 825.
     */
    public static int scaleWidth(int value) {
        return AppData.Width * value / 1280;
    }

    /**
     * Clears the whole four-seat table so it does not show through the deck-3 grid. The deck-3
     * paths in initViews and showResult call it, and every applyDeckSize method calls it as its
     * last step, so a later call hides whatever an earlier layout made visible.
     */
    public final void hideCardViews() {
        Logger.e("GameStatus_two", "hideOldLayout:  pppp ");
        // GONE rather than INVISIBLE, so the hidden seats also give up their layout space.
        for (LinearLayout layout : userLinears) {
            layout.setVisibility(View.GONE);
        }

        cardRevealD.setVisibility(View.GONE);
        cardRevealE.setVisibility(View.GONE);
        rightCardGlow.setVisibility(View.GONE);

        trumpIconA.setVisibility(View.GONE);
        trumpIconB.setVisibility(View.GONE);
        winnerCrown.setVisibility(View.GONE);
        dealerSlotA.setVisibility(View.GONE);
        dealerSlotB.setVisibility(View.GONE);
        dealerSlotC.setVisibility(View.GONE);
        cardRevealA.setVisibility(View.GONE);
        cardRevealB.setVisibility(View.GONE);
        cardRevealC.setVisibility(View.GONE);

        // The "you" tags are hidden in a separate loop, because they are positioned independently
        // of the seat layouts and would otherwise remain visible alone.
        for (ImageView view : tagYouImages) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Four-seat arrangement that showResult uses when a win has myTeam of size 1, or a loss has
     * myTeam of size 3. It spreads the seats across the table, keeps one reveal card and one
     * dealer slot, and hides the extras. Its final visible set is reveal card A, pulsing card D
     * and winnerCrown.
     */
    public final void layoutFourPlayers() {

        // These views are switched on and start pulsing, but dealerSlotC, cardRevealE and
        // rightCardGlow are hidden again further down. Only winnerCrown stays visible from this
        // group.
        dealerSlotC.setVisibility(View.VISIBLE);
        winnerCrown.setVisibility(View.VISIBLE);
        rightCardGlow.setVisibility(View.VISIBLE);
        cardRevealD.startAnimation(pulseAnimation);
        cardRevealE.startAnimation(pulseAnimation);
        rightCardGlow.startAnimation(pulseAnimation);


        // Design-space positions for seats 0 to 3 are 300, 645, 815 and 985 across, all at 263
        // down. Each params object is passed to the next helper call together with the previous
        // seat. For example, 300 at width 1920 gives 450 px, and 263 at height 1080 gives 394 px.
        FrameLayout.LayoutParams lin0Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin0Params.leftMargin = 300 * AppData.Width / 1280;
        lin0Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin1Params = a_2.i(userLinears[0], lin0Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin1Params.leftMargin = 645 * AppData.Width / 1280;
        lin1Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin2Params = a_2.i(userLinears[1], lin1Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin2Params.leftMargin = 815 * AppData.Width / 1280;
        lin2Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin3Params = a_2.i(userLinears[2], lin2Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin3Params.leftMargin = 985 * AppData.Width / 1280;
        lin3Params.topMargin = 263 * AppData.Height / 720;
        userLinears[3].setLayoutParams(lin3Params);

        // Tag width is 116 design units, and its height is width * 115 / 118 to keep the image's
        // proportions. At width 1280 this gives 116 by 113 px after integer division.
        int param = 116 * AppData.Width / 1280;
        FrameLayout.LayoutParams frame1Params = new FrameLayout.LayoutParams(param, (param * 115) / 118, 8388659);
        frame1Params.leftMargin = 645 * AppData.Width / 1280;
        frame1Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams frame0Params = a_2.h(tagYouImages[1], frame1Params, param, (param * 115) / 118, 8388659);
        frame0Params.leftMargin = 300 * AppData.Width / 1280;
        frame0Params.topMargin = 263 * AppData.Height / 720;
        tagYouImages[0].setLayoutParams(frame0Params);

        // The remaining reveal card is a 275-unit square at 255, 205. B and C are hidden because
        // this arrangement uses a single card.
        FrameLayout.LayoutParams dealerACParams = new FrameLayout.LayoutParams(275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        dealerACParams.leftMargin = 255 * AppData.Width / 1280;
        dealerACParams.topMargin = 205 * AppData.Height / 720;
        cardRevealA.setLayoutParams(dealerACParams);
        cardRevealB.setVisibility(View.GONE);
        cardRevealC.setVisibility(View.GONE);

        // Dealer slot height is width * 114 / 79, which keeps a 79 by 114 shape. At width 1280 it
        // is exactly 79 by 114 px.
        FrameLayout.LayoutParams dealerCAParams = new FrameLayout.LayoutParams(79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerCAParams.leftMargin = 337 * AppData.Width / 1280;
        dealerCAParams.topMargin = 172 * AppData.Height / 720;
        dealerSlotA.setLayoutParams(dealerCAParams);
        dealerSlotB.setVisibility(View.GONE);
        dealerSlotC.setVisibility(View.GONE);

        // cardRevealD keeps the pulse started above and becomes the single highlighted card, a
        // 235-unit square at 258, 228.
        FrameLayout.LayoutParams dealerCParams = new FrameLayout.LayoutParams((235 * AppData.Width / 1280), (235 * AppData.Width / 1280), 8388659);
        dealerCParams.leftMargin = 258 * AppData.Width / 1280;
        dealerCParams.topMargin = 228 * AppData.Height / 720;
        cardRevealD.setLayoutParams(dealerCParams);


        // The pulses started at the top of this method are cleared before these two views are
        // hidden, so a view that is not shown does not keep an animation attached.
        if (cardRevealE.getAnimation() != null) {
            cardRevealE.clearAnimation();
        }

        if (rightCardGlow.getAnimation() != null) {
            rightCardGlow.clearAnimation();
        }

        cardRevealE.setVisibility(View.GONE);
        rightCardGlow.setVisibility(View.GONE);

    }


    /**
     * Three-seat arrangement that showResult uses when a win has myTeam of size 3, or a loss has
     * myTeam of size 1. Unlike layoutFourPlayers, it keeps all three reveal cards, all three
     * dealer slots and all three pulsing cards.
     */
    public final void layoutThreePlayers() {
        // Everything switched on here stays visible. No later line in this method hides or clears
        // these views.
        dealerSlotC.setVisibility(View.VISIBLE);
        winnerCrown.setVisibility(View.VISIBLE);
        rightCardGlow.setVisibility(View.VISIBLE);
        cardRevealD.startAnimation(pulseAnimation);
        cardRevealE.startAnimation(pulseAnimation);
        rightCardGlow.startAnimation(pulseAnimation);

        // The leading seats sit at 80, 250 and 420; seat 3 is set apart at 707.
        FrameLayout.LayoutParams lin0Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin0Params.leftMargin = 80 * AppData.Width / 1280;
        lin0Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin1Params = a_2.i(userLinears[0], lin0Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin1Params.leftMargin = 250 * AppData.Width / 1280;
        lin1Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin2Params = a_2.i(userLinears[1], lin1Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin2Params.leftMargin = 420 * AppData.Width / 1280;
        lin2Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams lin3Params = a_2.i(userLinears[2], lin2Params, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 8388659);
        lin3Params.leftMargin = 707 * AppData.Width / 1280;
        lin3Params.topMargin = 263 * AppData.Height / 720;
        userLinears[3].setLayoutParams(lin3Params);

        // Reveal cards A, B and C are 275-unit squares at 55, 235 and 395 across. The first sits
        // higher, at 145 down, and the other two at 205.
        FrameLayout.LayoutParams dealerABCParams = new FrameLayout.LayoutParams(275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        dealerABCParams.leftMargin = 55 * AppData.Width / 1280;
        dealerABCParams.topMargin = 145 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerAParams = a_2.h(cardRevealA, dealerABCParams, 275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        dealerAParams.leftMargin = 235 * AppData.Width / 1280;
        dealerAParams.topMargin = 205 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerBParams = a_2.h(cardRevealB, dealerAParams, 275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        dealerBParams.leftMargin = 395 * AppData.Width / 1280;
        dealerBParams.topMargin = 205 * AppData.Height / 720;
        cardRevealC.setLayoutParams(dealerBParams);

        // Dealer slots A, B and C use the same 79 by 114 shape as in layoutFourPlayers, at 115,
        // 285 and 460 across and 172 down.
        FrameLayout.LayoutParams dealerABCDParams = new FrameLayout.LayoutParams(79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerABCDParams.leftMargin = 115 * AppData.Width / 1280;
        dealerABCDParams.topMargin = 172 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerAParam = a_2.h(dealerSlotA, dealerABCDParams, 79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerAParam.leftMargin = 285 * AppData.Width / 1280;
        dealerAParam.topMargin = 172 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerBParam = a_2.h(dealerSlotB, dealerAParam, 79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerBParam.leftMargin = 460 * AppData.Width / 1280;
        dealerBParam.topMargin = 172 * AppData.Height / 720;
        dealerSlotC.setLayoutParams(dealerBParam);

        // Pulsing cards D, E and the right glow are 235-unit squares at 45, 205 and 380 across and
        // 226 down, just below the reveal cards.
        FrameLayout.LayoutParams dealerADDParams = new FrameLayout.LayoutParams((235 * AppData.Width / 1280), (235 * AppData.Width / 1280), 8388659);
        dealerADDParams.leftMargin = 45 * AppData.Width / 1280;
        dealerADDParams.topMargin = 226 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerDParams = a_2.h(cardRevealD, dealerADDParams, (235 * AppData.Width / 1280), (235 * AppData.Width / 1280), 8388659);
        dealerDParams.leftMargin = 205 * AppData.Width / 1280;
        dealerDParams.topMargin = 226 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerEParams = a_2.h(cardRevealE, dealerDParams, (235 * AppData.Width / 1280), (235 * AppData.Width / 1280), 8388659);
        dealerEParams.leftMargin = 380 * AppData.Width / 1280;
        dealerEParams.topMargin = 226 * AppData.Height / 720;
        rightCardGlow.setLayoutParams(dealerEParams);

        // Tag 1 goes over the separated seat at 707 and tag 0 over the first seat at 80, using the
        // same 116-unit width and 115/118 height ratio as in layoutFourPlayers.
        int param = 116 * AppData.Width / 1280;
        FrameLayout.LayoutParams frame1Params = new FrameLayout.LayoutParams(param, (param * 115) / 118, 8388659);
        frame1Params.leftMargin = 707 * AppData.Width / 1280;
        frame1Params.topMargin = 263 * AppData.Height / 720;
        FrameLayout.LayoutParams frame0Params = a_2.h(tagYouImages[1], frame1Params, param, (param * 115) / 118, 8388659);
        frame0Params.leftMargin = 80 * AppData.Width / 1280;
        frame0Params.topMargin = 263 * AppData.Height / 720;
        tagYouImages[0].setLayoutParams(frame0Params);

    }

    /**
     * Marks the bonus as ready to collect in both appData and the local flag, shows zero time in
     * the dialog, and switches bonusFrame to its ready background with an endless pulse. initViews
     * and onResume call it when no countdown is running. appData.bonusCount must be 0 to 2 here,
     * because it indexes the three-entry bonusTimerTexts.
     */
    @SuppressLint("SetTextI18n")
    public final void showBonusReady() {
        appData.isBonusTimerStart = false;
        appData.isBonusTimerComplete = true;
        // formatTime(0) gives 0 minutes and 0 seconds, so the dialog entry for the current bonus
        // shows an expired timer.
        bonusTimerTexts[appData.bonusCount].setText("" + formatTime(0L));
        bonusTimerText.setText("");
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.timer_ready));
        // Any animator left from an earlier call is stopped and removed before a new one is
        // stored. Without this, repeated calls would stack several infinite animators on one view.
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ObjectAnimator oldAnimator = (ObjectAnimator) bonusFrame.getTag();
            if (oldAnimator != null && oldAnimator.isRunning()) {
                // end() jumps the running animator to its final values, and cancel() then stops
                // it, so the frame is not left partway through a scale step.
                oldAnimator.end();
                oldAnimator.cancel();
            }
            bonusFrame.setTag(null);
        }
        // Scales from 80 to 100 percent and back without end. Each direction takes 700 ms, so one
        // full in-and-out cycle lasts 1.4 seconds.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(bonusFrame,
                PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.0f));
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setDuration(700);
        scaleAnimator.start();
        // The tag is the only reference kept to this animator. onPause and startBonusTimer read it
        // back to cancel the animation.
        bonusFrame.setTag(scaleAnimator);

        bonusTimerComplete = true;
    }

    /**
     * Starts or resumes the bonus countdown with totalMillis remaining. initViews and onResume
     * pass appData.BonusmilliLeft. It sets the running flags, swaps in the reset background,
     * highlights the current dialog entry, stops the ready pulse, and keeps the new countdown in
     * bonusCountDown for onPause.
     */
    public final void startBonusTimer(long totalMillis) {
        // The log text uses bonusDurations[appData.bonusCount], so the count must be 0 to 3 here,
        // or this line throws before the timer starts.
        StringBuilder builder = new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  ");
        a_2.A(builder, bonusDurations[appData.bonusCount]);
        appData.isBonusTimerStart = true;
        bonusTimerComplete = false;
        // This background switch reverses the ready background that showBonusReady sets.
        bonusFrame.setBackground(getResources().getDrawable(R.drawable.timer_reset));

        // Only the entry matching the current bonusCount gets the info background. The other
        // entries keep whatever background they already had.
        for (int timerImageIndex = 0; timerImageIndex < bonusFrameImages.length; timerImageIndex++) {
            if (timerImageIndex == appData.bonusCount) {
                bonusFrameImages[timerImageIndex].setBackgroundResource(R.drawable.bg_time_info);
            }
        }

        // The ready pulse from showBonusReady is stopped here, so the frame does not keep pulsing
        // while a countdown is running.
        if (bonusFrame.getTag() != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ObjectAnimator frameAnimator = (ObjectAnimator) bonusFrame.getTag();
            if (frameAnimator != null && frameAnimator.isRunning()) {
                frameAnimator.end();
                frameAnimator.cancel();
            }
            bonusFrame.setTag(null);
        }

        // ScreenCountdownTimer is given this activity, the remaining time and 9. start() returns
        // the running timer, which is stored for cancellation.
        bonusCountDown = new ScreenCountdownTimer(this, totalMillis, 9).start();
    }

    /**
     * Looks up every view, applies text sizes and fonts, and places the fixed elements in design
     * coordinates scaled to the screen. It also sets up the bonus timer and the press effects.
     * onCreate calls it once, after fonts is created and before showResult. For deck 3 it also
     * sizes the ten-seat grid and hides the four-seat table.
     */
    public final void initViews() {

        // The two banner views are filled or hidden in onResume, depending on whether ads have
        // been removed.
        bottomBannerView = (AppCompatImageView) findViewById(R.id.iv_bottom_ad);
        resultBannerView = (AppCompatImageView) findViewById(R.id.iv_result_top_ad);

        bonusTimerText = (TextView) findViewById(R.id.tv_timer_still_time);

        // setupTimerDialog must run before the showBonusReady or startBonusTimer call below,
        // because those methods write into the dialog views that it binds.
        bonusFrame = (FrameLayout) findViewById(R.id.frm_bonus);
        bonusFrame.setVisibility(View.VISIBLE);
        setupTimerDialog();

        // Defaults apply both when the array was never set and when it is empty. The values rise
        // in 250 ms steps up to one second.
        if (timerDelays == null) {
            timerDelays = new long[]{250L, 500L, 750L, 1000L};
        } else if (timerDelays.length == 0) {
            timerDelays = new long[]{250L, 500L, 750L, 1000L};
        }

        // bonusFrame is looked up again here before the press effect is attached. The tag and
        // background set earlier belong to the same view, because the same id is used.
        bonusFrame = (FrameLayout) findViewById(R.id.frm_bonus);
        // A quick 50 ms press-down and a 125 ms release. Movement during a press cancels it, and
        // the click goes to a BonusClickListener bound to this activity.
        ScaleButtonEffect bonusEffect = ScaleButtonEffect.attach(bonusFrame);
        bonusEffect.enableCancelOnMove();
        bonusEffect.downDuration = 50L;
        bonusEffect.upDuration = 125L;
        bonusEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        bonusEffect.setClickListener(new BonusClickListener(this));
        bonusTimerText = (TextView) findViewById(R.id.tv_timer_still_time);
        // Text sizes are given in the unit chosen by the first argument, with the amount taken
        // from appData.getSize, the same way as for every text view in this method.
        bonusTimerText.setTextSize(0, appData.getSize(26.0F));
        bonusTimerText.setTypeface(fonts.PSRegular, Typeface.BOLD);

        // A running bonus resumes from the saved remaining time. Otherwise the frame goes straight
        // to the ready state.
        if (appData.isBonusTimerStart) {
            startBonusTimer(appData.BonusmilliLeft);
        } else {
            showBonusReady();
        }

        panelTop = (LinearLayout) findViewById(R.id.ll_hide_front_down);
        panelRight = (LinearLayout) findViewById(R.id.ll_hide_left);
        panelMiddle = (LinearLayout) findViewById(R.id.ll_hide_front_Up);
        panelBottom = (LinearLayout) findViewById(R.id.ll_hide_right);

        // i counts along with the for-each loop. The loop variable cannot write into the array, so
        // each seat is stored with an explicit index.
        int i = 0;

        for (LinearLayout userLinLayout : userLinLayouts) {
            Resources resources = getResources();
            int linearindex = i + 1;
            // The seat layout id is "user_lin" plus the seat number, counted from 1. Seat 0 uses
            // user_lin1, and seat 9 uses user_lin10.
            userLinLayout = (LinearLayout) findViewById(resources.getIdentifier("user_lin" + linearindex, "id", getPackageName()));
            // Assigning to userLinLayout only changes the loop variable. This line is what
            // actually stores the view in the array.
            userLinLayouts[i] = userLinLayout;
            // The other per-seat ids come from ResourceNameBuilder with the same 1-based number.
            // These five pass an extra "6" argument, while the tag and name ids further down use
            // the two-argument build form.
            userFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(ResourceNameBuilder.indexedName(linearindex, "user_frame", "6"), "id", getPackageName()));
            capImages[i] = (ImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.indexedName(linearindex, "cap", "6"), "id", getPackageName()));
            winnerShadows[i] = (ImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.indexedName(linearindex, "winner_shadow", "6"), "id", getPackageName()));
            winnerAnims[i] = (ImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.indexedName(linearindex, "winner_anim", "6"), "id", getPackageName()));
            userImages[i] = (CircularImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.indexedName(linearindex, "user_image", "6"), "id", getPackageName()));
            tagYourImages[i] = (ImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(linearindex, "tag_your"), "id", getPackageName()));
            userNameViews[i] = (TextView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(linearindex, "username"), "id", getPackageName()));

            i++;
        }

        // The ids below name the result header, score texts, buttons, reveal cards, dealer slots
        // and trump icons used by both layouts.
        tableFrame = (FrameLayout) findViewById(R.id.table);
        headerFrame = (FrameLayout) findViewById(R.id.rl_text_game_over);
        titleText = (TextView) findViewById(R.id.tv_game_over);
        resultText = (TextView) findViewById(R.id.tv_result);
        pointsText = (TextView) findViewById(R.id.tv_oppo_points);
        restartButton = (Button) findViewById(R.id.btnRestart);
        logoImage = (ImageView) findViewById(R.id.imageView5);
        myPointsText = (TextView) findViewById(R.id.tv_my_points);
        oppoPointsText = (TextView) findViewById(R.id.tv_oppo_points2);
        rewardText = (TextView) findViewById(R.id.tv_rs_value);
        winnerText = (TextView) findViewById(R.id.tv_winner_points);
        tipView = (ImageView) findViewById(R.id.iv_tip_oppo);
        // The tip image and reward text start hidden, and no method here shows them again.
        tipView.setVisibility(View.GONE);
        rewardText.setVisibility(View.GONE);
        exitButton = (Button) findViewById(R.id.btnExit);
        cardRevealA = (ImageView) findViewById(R.id.iv_card_setofA);
        cardRevealB = (ImageView) findViewById(R.id.iv_card_setofB);
        cardRevealC = (ImageView) findViewById(R.id.iv_card_setofC);
        cardRevealD = (ImageView) findViewById(R.id.iv_card_setofD);
        cardRevealE = (ImageView) findViewById(R.id.iv_card_setofE);
        rightCardGlow = (ImageView) findViewById(R.id.iv_card_glow_right);
        bottomFrame = (FrameLayout) findViewById(2131362141);

        // The four-seat layouts use winnerCrown; crownView is hidden at the end of this method.
        crownView = (ImageView) findViewById(R.id.iv_winner_hat);
        dealerSlotA = (ImageView) findViewById(R.id.iv_dealer);
        dealerSlotB = (ImageView) findViewById(R.id.iv_dealer_loser);
        dealerSlotC = (ImageView) findViewById(R.id.iv_dealer_draw);
        trumpIconA = (ImageView) findViewById(R.id.iv_trump_sign);
        trumpIconB = (ImageView) findViewById(R.id.iv_trump_sign_two);
        winnerCrown = (ImageView) findViewById(R.id.iv_winner_hat_draw);

        // Small-seat ids use 1-based numbers, like the ten-seat ones. The "you" tags start
        // INVISIBLE, which keeps their space; showResult or the tutorial branch shows the one
        // matching the local player.
        for (int j = 0; j < 4; j++) {
            Resources resources = getResources();
            int smallIndex = j + 1;
            userLinears[j] = (LinearLayout) findViewById(resources.getIdentifier("user_linear" + smallIndex, "id", getPackageName()));
            smallAvatars[j] = (CircularImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(smallIndex, "user_image"), "id", getPackageName()));
            smallNames[j] = (TextView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(smallIndex, "user_name"), "id", getPackageName()));
            tagYouImages[j] = (ImageView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(smallIndex, "tag_you"), "id", getPackageName()));
            tagYouImages[j].setVisibility(View.INVISIBLE);
        }

        // Only two score columns exist, so just the first two numbers (1 and 2) are looked up.
        for (int j = 0; j < 2; j++) {
            Resources resources = getResources();
            int smallIndex = j + 1;
            smallDotLabels[j] = (TextView) findViewById(resources.getIdentifier("dot" + smallIndex, "id", getPackageName()));
            smallHandMarks[j] = (TextView) findViewById(getResources().getIdentifier(ResourceNameBuilder.build(smallIndex, "hm"), "id", getPackageName()));
        }

        // B is the right-hand column and A the left. C and D are the extra bid texts placed
        // between them.
        scoreTextB = (TextView) findViewById(R.id.tv_oppo_score);
        scoreTextA = (TextView) findViewById(R.id.tv_my_score);
        bidTextB = (TextView) findViewById(R.id.tv_oppo_bid);
        bidTextA = (TextView) findViewById(R.id.tv_my_bid);
        bidTextD = (TextView) findViewById(R.id.tv_other_bid);
        bidTextC = (TextView) findViewById(R.id.tv_my_oppo_bid);
        // The one blink animation loaded here is started on many views throughout this activity,
        // so every later layout call depends on this line having run.
        pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        titleText.setTextSize(0, appData.getSize(40.0F));
        rewardText.setTextSize(0, appData.getSize(25.0F));

        resultText.setTextSize(0, appData.getSize(24.0F));
        pointsText.setTextSize(0, appData.getSize(24.0F));
        myPointsText.setTextSize(0, appData.getSize(24.0F));
        oppoPointsText.setTextSize(0, appData.getSize(24.0F));
        winnerText.setTextSize(0, appData.getSize(30.0F));

        // Avatar border widths also scale through appData.getSize, so the ring stays the same
        // thickness relative to the text.
        for (int k = 0; k < smallNames.length; k++) {
            smallNames[k].setTextSize(0, appData.getSize(25.0F));
            smallAvatars[k].setBorderWidth((int) appData.getSize(4.0F));
            smallNames[k].setTypeface(fonts.PSRegular);
        }

        for (int l = 0; l < 2; l++) {
            smallDotLabels[l].setTextSize(0, appData.getSize(28.0F));
            smallDotLabels[l].setTypeface(fonts.PSRegular);
            smallHandMarks[l].setTextSize(0, appData.getSize(28.0F));
            smallHandMarks[l].setTypeface(fonts.PSRegular);
        }

        scoreTextA.setTextSize(0, appData.getSize(28.0F));
        scoreTextB.setTextSize(0, appData.getSize(28.0F));
        bidTextA.setTextSize(0, appData.getSize(28.0F));
        bidTextB.setTextSize(0, appData.getSize(28.0F));
        bidTextC.setTextSize(0, appData.getSize(28.0F));
        bidTextD.setTextSize(0, appData.getSize(28.0F));
        exitButton.setTextSize(0, appData.getSize(30.0F));
        restartButton.setTextSize(0, appData.getSize(30.0F));


        titleText.setTypeface(fonts.PSRegular);
        resultText.setTypeface(fonts.PSRegular);
        pointsText.setTypeface(fonts.PSRegular);
        myPointsText.setTypeface(fonts.PSRegular);
        oppoPointsText.setTypeface(fonts.PSRegular);
        winnerText.setTypeface(fonts.PSRegular);
        exitButton.setTypeface(fonts.PSRegular);
        restartButton.setTypeface(fonts.PSRegular);
        rewardText.setTypeface(fonts.PSRegular);
        scoreTextA.setTypeface(fonts.PSRegular);
        scoreTextB.setTypeface(fonts.PSRegular);
        bidTextA.setTypeface(fonts.PSRegular);
        bidTextB.setTypeface(fonts.PSRegular);
        bidTextC.setTypeface(fonts.PSRegular);
        bidTextD.setTypeface(fonts.PSRegular);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams((350 * AppData.Height / 720) * 2 / 350, 350 * AppData.Height / 720, 49);
        logoParams.topMargin = 190 * AppData.Height / 720;
        FrameLayout.LayoutParams titleParams = a_2.h(logoImage, logoParams, -2, -2, 49);
        titleParams.topMargin = 15 * AppData.Height / 720;
        titleText.setLayoutParams(titleParams);
        // The header band is 857 units wide, with height = width * 63 / 857 to keep its shape. At
        // width 1280 that is 857 by 63 px.
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(857 * AppData.Width / 1280, (857 * AppData.Width / 1280) * 63 / 857, 49);
        headerParams.topMargin = 80 * AppData.Height / 720;
        FrameLayout.LayoutParams resultParams = a_2.f(headerFrame, headerParams, -2, -2, 8388627);
        resultParams.leftMargin = 140 * AppData.Width / 1280;
        resultText.setLayoutParams(resultParams);
        FrameLayout.LayoutParams pointsParams = new FrameLayout.LayoutParams(-2, -2, 8388629);
        pointsParams.rightMargin = 155 * AppData.Width / 1280;
        pointsText.setLayoutParams(pointsParams);
        // Small seat 0 and its "you" tag both start at 247, 253. The layout methods for three and
        // four players move them later if needed.
        FrameLayout.LayoutParams lin0Params = new FrameLayout.LayoutParams(-2, -2, 8388659);
        lin0Params.leftMargin = 247 * AppData.Width / 1280;
        lin0Params.topMargin = 253 * AppData.Height / 720;
        userLinears[0].setLayoutParams(lin0Params);
        // The tag is 118 units wide, with height = width * 117 / 118. It is shared by all four
        // tags placed in this method.
        int tagSize = 118 * AppData.Width / 1280;
        int tagHeight = tagSize * 117 / 118;
        FrameLayout.LayoutParams frame0Params = new FrameLayout.LayoutParams(tagSize, tagHeight, 8388659);
        frame0Params.leftMargin = 247 * AppData.Width / 1280;
        frame0Params.topMargin = 253 * AppData.Height / 720;
        tagYouImages[0].setLayoutParams(frame0Params);
        // Default two-team placement. Reveal A sits over seat 0, reveal B over seat 1, and C sits
        // slightly larger at 280 units near B.
        FrameLayout.LayoutParams dealerABParams = new FrameLayout.LayoutParams(275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        dealerABParams.leftMargin = 185 * AppData.Width / 1280;
        dealerABParams.topMargin = 202 * AppData.Height / 720;
        cardRevealA.setLayoutParams(dealerABParams);
        // Pulsing cards D and E are 240-unit squares at 210 and 393 across, each offset from the
        // seat below it.
        FrameLayout.LayoutParams cardDParams = new FrameLayout.LayoutParams(240 * AppData.Width / 1280, 240 * AppData.Width / 1280, 8388659);
        cardDParams.leftMargin = 210 * AppData.Width / 1280;
        cardDParams.topMargin = 222 * AppData.Height / 720;
        FrameLayout.LayoutParams lin1Params = a_2.h(cardRevealD, cardDParams, -2, -2, 8388659);
        lin1Params.leftMargin = 430 * AppData.Width / 1280;
        lin1Params.topMargin = 253 * AppData.Height / 720;
        FrameLayout.LayoutParams frame1Params = a_2.i(userLinears[1], lin1Params, tagSize, tagHeight, 8388659);
        frame1Params.leftMargin = 430 * AppData.Width / 1280;
        frame1Params.topMargin = 253 * AppData.Height / 720;
        tagYouImages[1].setLayoutParams(frame1Params);
        FrameLayout.LayoutParams cardBParams = new FrameLayout.LayoutParams(275 * AppData.Width / 1280, 275 * AppData.Width / 1280, 8388659);
        cardBParams.leftMargin = 368 * AppData.Width / 1280;
        cardBParams.topMargin = 202 * AppData.Height / 720;
        cardRevealB.setLayoutParams(cardBParams);
        FrameLayout.LayoutParams cardCParams = new FrameLayout.LayoutParams(280 * AppData.Width / 1280, 280 * AppData.Width / 1280, 8388659);
        cardCParams.leftMargin = 390 * AppData.Width / 1280;
        cardCParams.topMargin = 202 * AppData.Height / 720;
        cardRevealC.setLayoutParams(cardCParams);
        FrameLayout.LayoutParams cardEParams = new FrameLayout.LayoutParams(240 * AppData.Width / 1280, 240 * AppData.Width / 1280, 8388659);
        cardEParams.leftMargin = 393 * AppData.Width / 1280;
        cardEParams.topMargin = 222 * AppData.Height / 720;
        FrameLayout.LayoutParams lin2Params = a_2.h(cardRevealE, cardEParams, -2, -2, 8388659);
        lin2Params.leftMargin = 707 * AppData.Width / 1280;
        lin2Params.topMargin = 253 * AppData.Height / 720;
        FrameLayout.LayoutParams frame2Params = a_2.i(userLinears[2], lin2Params, tagSize, tagHeight, 8388659);
        frame2Params.leftMargin = 707 * AppData.Width / 1280;
        frame2Params.topMargin = 253 * AppData.Height / 720;
        FrameLayout.LayoutParams lin3Params = a_2.h(tagYouImages[2], frame2Params, -2, -2, 8388659);
        lin3Params.leftMargin = 880 * AppData.Width / 1280;
        lin3Params.topMargin = 253 * AppData.Height / 720;
        // Seats 2 and 3 sit at 707 and 880, leaving a gap after seat 1 at 430 that separates the
        // two teams.
        FrameLayout.LayoutParams frame3Params = a_2.i(userLinears[3], lin3Params, tagSize, tagHeight, 8388659);
        frame3Params.leftMargin = 880 * AppData.Width / 1280;
        frame3Params.topMargin = 253 * AppData.Height / 720;
        tagYouImages[3].setLayoutParams(frame3Params);
        // Avatars 0 and 1 share one params object, and avatars 2 and 3 share another. Editing one
        // params object later would change both views that use it.
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(160 * AppData.Width / 1280, 160 * AppData.Width / 1280);
        smallAvatars[0].setLayoutParams(avatarParams);
        smallAvatars[1].setLayoutParams(avatarParams);
        LinearLayout.LayoutParams avatarParams2 = new LinearLayout.LayoutParams(160 * AppData.Width / 1280, 160 * AppData.Width / 1280);
        // Moves the second pair of avatars right by half the screen minus 550 scaled units. At
        // width 1280 that is 640 - 550 = 90 px. At width 1920 it is 960 - 825 = 135 px.
        avatarParams2.leftMargin = AppData.Width / 2 - scaleWidth(550);
        smallAvatars[2].setLayoutParams(avatarParams2);
        smallAvatars[3].setLayoutParams(avatarParams2);
        // Name widths match the 160-unit avatars, so names line up under their pictures, and the
        // second pair gets the same 90 px shift at width 1280.
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(160 * AppData.Width / 1280, -2);
        smallNames[0].setLayoutParams(nameParams);
        smallNames[1].setLayoutParams(nameParams);
        LinearLayout.LayoutParams nameParams2 = new LinearLayout.LayoutParams(160 * AppData.Width / 1280, -2);
        nameParams2.leftMargin = AppData.Width / 2 - scaleWidth(550);
        smallNames[2].setLayoutParams(nameParams2);
        smallNames[3].setLayoutParams(nameParams2);
        // The left column's hand mark and score sit at 257 across, at 530 and 560 down. The right
        // column is placed relative to the screen centre.
        FrameLayout.LayoutParams hmAParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        hmAParams.leftMargin = 257 * AppData.Width / 1280;
        hmAParams.topMargin = 530 * AppData.Height / 720;
        smallHandMarks[0].setLayoutParams(hmAParams);
        FrameLayout.LayoutParams scoreAParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        scoreAParams.leftMargin = 257 * AppData.Width / 1280;
        scoreAParams.topMargin = 560 * AppData.Height / 720;
        scoreTextA.setLayoutParams(scoreAParams);
        FrameLayout.LayoutParams hmBParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        // The right-column mark sits scaleWidth(260) past the centre. At width 1280 that is 640 +
        // 260 = 900 px.
        hmBParams.leftMargin = (AppData.Width / 2) + scaleWidth(260);
        hmBParams.topMargin = 530 * AppData.Height / 720;
        smallHandMarks[1].setLayoutParams(hmBParams);
        FrameLayout.LayoutParams scoreBParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        scoreBParams.leftMargin = (AppData.Width / 2) + scaleWidth(260);
        scoreBParams.topMargin = 560 * AppData.Height / 720;
        scoreTextB.setLayoutParams(scoreBParams);
        // The dot labels and the C and D bids sit 100 units right of each hand mark: 357 on the
        // left, and the centre plus 370 on the right.
        FrameLayout.LayoutParams dotCParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        dotCParams.leftMargin = 357 * AppData.Width / 1280;
        dotCParams.topMargin = 530 * AppData.Height / 720;
        smallDotLabels[0].setLayoutParams(dotCParams);
        FrameLayout.LayoutParams bidCParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        bidCParams.leftMargin = 357 * AppData.Width / 1280;
        bidCParams.topMargin = 560 * AppData.Height / 720;
        bidTextC.setLayoutParams(bidCParams);
        FrameLayout.LayoutParams dotDParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        dotDParams.leftMargin = (AppData.Width / 2) + scaleWidth(370);
        dotDParams.topMargin = 530 * AppData.Height / 720;
        smallDotLabels[1].setLayoutParams(dotDParams);
        FrameLayout.LayoutParams bidDParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        bidDParams.leftMargin = (AppData.Width / 2) + scaleWidth(370);
        bidDParams.topMargin = 560 * AppData.Height / 720;
        bidTextD.setLayoutParams(bidDParams);
        FrameLayout.LayoutParams myPointsParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        myPointsParams.leftMargin = 393 * AppData.Width / 1280;
        myPointsParams.topMargin = 530 * AppData.Height / 720;
        myPointsText.setLayoutParams(myPointsParams);
        FrameLayout.LayoutParams bidAParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        bidAParams.leftMargin = 393 * AppData.Width / 1280;
        bidAParams.topMargin = 560 * AppData.Height / 720;
        bidTextA.setLayoutParams(bidAParams);
        FrameLayout.LayoutParams oppoPointsParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        oppoPointsParams.leftMargin = (AppData.Width / 2) + scaleWidth(400);
        oppoPointsParams.topMargin = 530 * AppData.Height / 720;
        oppoPointsText.setLayoutParams(oppoPointsParams);
        FrameLayout.LayoutParams bidBParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        bidBParams.leftMargin = (AppData.Width / 2) + scaleWidth(400);
        bidBParams.topMargin = 560 * AppData.Height / 720;
        bidTextB.setLayoutParams(bidBParams);
        // The winner banner is 941 units wide, with height = width * 99 / 941. It starts invisible
        // and no method here shows it.
        FrameLayout.LayoutParams winnerParams = new FrameLayout.LayoutParams(941 * AppData.Width / 1280, (941 * AppData.Width / 1280) * 99 / 941, 81);
        winnerText.setLayoutParams(winnerParams);
        winnerText.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams((141 * AppData.Width) / 1280, ((141 * AppData.Width) / 1280) * 940 / 941, 81);
        tipView.setLayoutParams(tipParams);
        FrameLayout.LayoutParams rsParams = new FrameLayout.LayoutParams((137 * AppData.Width) / 1280, ((137 * AppData.Width) / 1280) * 280 / 941, 81);
        rsParams.leftMargin = (150 * AppData.Width) / 1280;
        rsParams.topMargin = (870 * AppData.Height) / 1280;
        rewardText.setLayoutParams(rsParams);
        // The bottom bar spans 1100 of the 1280 design width and sits 5 units above the bottom
        // edge.
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(AppData.Width * 1100 / 1280, -2, 81);
        bottomParams.bottomMargin = 5 * AppData.Height / 720;
        bottomFrame.setLayoutParams(bottomParams);
        // Dealer slots A and B use the 79 by 114 shape, at 289 and 472 across and 164 down.
        FrameLayout.LayoutParams dealerAParams = new FrameLayout.LayoutParams(79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerAParams.leftMargin = 289 * AppData.Width / 1280;
        dealerAParams.topMargin = 164 * AppData.Height / 720;
        FrameLayout.LayoutParams dealerBParams = a_2.h(dealerSlotA, dealerAParams, 79 * AppData.Width / 1280, (79 * AppData.Width / 1280) * 114 / 79, 8388659);
        dealerBParams.leftMargin = 472 * AppData.Width / 1280;
        dealerBParams.topMargin = 164 * AppData.Height / 720;
        dealerSlotB.setLayoutParams(dealerBParams);
        // The trump icons are 180 units wide, with height = width * 200 / 180, at 240 and 422
        // across. Both are hidden at the end of this method.
        FrameLayout.LayoutParams trumpAParams = new FrameLayout.LayoutParams(180 * AppData.Width / 1280, (180 * AppData.Width / 1280) * 200 / 180, 8388659);
        trumpAParams.topMargin = 240 * AppData.Height / 720;
        trumpAParams.leftMargin = 240 * AppData.Width / 1280;
        FrameLayout.LayoutParams trumpBParams = a_2.h(trumpIconA, trumpAParams, 180 * AppData.Width / 1280, (180 * AppData.Width / 1280) * 200 / 180, 8388659);
        trumpBParams.topMargin = 240 * AppData.Height / 720;
        trumpBParams.leftMargin = 422 * AppData.Width / 1280;
        trumpIconB.setLayoutParams(trumpBParams);

        // Deck 3 uses the ten-seat grid. These sizes are a starting point that applyDeckSizeOne to
        // applyDeckSizeFive, called from showResult, overwrite.
        if (appData.deck == 3) {
            Logger.e("GameStatus_two", "SetThreeDeckView: ");

            // The seat index runs over the length of userImages, which is 10, and the loop assumes
            // all five parallel arrays were filled by the lookup loop above.
            for (int ull = 0; ull < userImages.length; ull++) {
                // The casts assume each frame sits inside a LinearLayout and each image and tag
                // inside a FrameLayout. A different parent in the layout file would throw
                // ClassCastException here.
                LinearLayout.LayoutParams framepramus = (LinearLayout.LayoutParams) userFrames[ull].getLayoutParams();
                framepramus.width = framepramus.height = appData.getwidth1(160);
                userFrames[ull].setLayoutParams(framepramus);

                FrameLayout.LayoutParams userimagsevram = (FrameLayout.LayoutParams) userImages[ull].getLayoutParams();
                userimagsevram.width = userimagsevram.height = appData.getwidth1(130);
                userImages[ull].setLayoutParams(userimagsevram);

                FrameLayout.LayoutParams tagyouimgseve = (FrameLayout.LayoutParams) tagYourImages[ull].getLayoutParams();
                tagyouimgseve.width = tagyouimgseve.height = appData.getwidth1(68);
                tagyouimgseve.topMargin = tagyouimgseve.leftMargin = appData.getwidth1(18);
                tagYourImages[ull].setLayoutParams(tagyouimgseve);

                // The cap's bottom margin is negative, so it overlaps the top of the frame below
                // it.
                LinearLayout.LayoutParams capImagesavepram = (LinearLayout.LayoutParams) capImages[ull].getLayoutParams();
                capImagesavepram.height = appData.getwidth1(60);
                capImagesavepram.width = appData.getwidth1(50);
                capImagesavepram.bottomMargin = -appData.getwidth1(23);

                // Seats 5 to 9 lose their cap, crown animation and shadow. Seats 0 to 4 keep them
                // and pulse, so only the first group of five is marked.
                if (ull > 4) {
                    capImages[ull].setVisibility(View.GONE);
                    winnerAnims[ull].setVisibility(View.GONE);
                    winnerShadows[ull].setVisibility(View.GONE);
                } else {
                    winnerAnims[ull].startAnimation(pulseAnimation);
                }

                // A negative top margin pulls each name up, closer to its avatar.
                LinearLayout.LayoutParams txtvramm = (LinearLayout.LayoutParams) userNameViews[ull].getLayoutParams();
                txtvramm.topMargin = -appData.getwidth1(10);
                userNameViews[ull].setTextSize(0, appData.getSize(18));
                userNameViews[ull].setTypeface(fonts.PSRegular);
                // Brings the tag above its sibling views, so the avatar does not cover it.
                tagYourImages[ull].bringToFront();
            }


            // Panel sizes here are starting values. Each applyDeckSize method later sets new
            // widths and margins for the same four panels.
            FrameLayout.LayoutParams lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
            lparms.width = appData.getwidth1(650);
            lparms.topMargin = appData.getwidth1(130);
            lparms.leftMargin = appData.getwidth1(15);
            panelTop.setLayoutParams(lparms);

            FrameLayout.LayoutParams lparmright = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
            lparmright.width = appData.getwidth1(650);
            lparmright.topMargin = appData.getwidth1(140);
            lparmright.rightMargin = appData.getwidth1(30);
            panelRight.setLayoutParams(lparmright);

            FrameLayout.LayoutParams lpamiddle = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
            lpamiddle.width = appData.getwidth1(650);
            lpamiddle.topMargin = appData.getwidth1(290);
            lpamiddle.leftMargin = appData.getwidth1(15);
            panelMiddle.setLayoutParams(lpamiddle);

            FrameLayout.LayoutParams lpabottom = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
            lpabottom.width = appData.getwidth1(650);
            lpabottom.topMargin = appData.getwidth1(330);
            lpabottom.rightMargin = appData.getwidth1(30);
            panelBottom.setLayoutParams(lpabottom);

            // Hides the four-seat table, since deck 3 shows only the grid.
            hideCardViews();

        }


        // The same press timing as the bonus frame. Restart, exit and the tip image all report
        // clicks to this activity's onClick.
        ScaleButtonEffect scaleButtonEffect = ScaleButtonEffect.attach(restartButton);
        scaleButtonEffect.enableCancelOnMove();
        scaleButtonEffect.downDuration = 50;
        scaleButtonEffect.upDuration = 125;
        scaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.setClickListener(this);

        ScaleButtonEffect scaleButtonEffect2 = ScaleButtonEffect.attach(exitButton);
        scaleButtonEffect2.enableCancelOnMove();
        scaleButtonEffect2.downDuration = 50;
        scaleButtonEffect2.upDuration = 125;
        scaleButtonEffect2.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.setClickListener(this);

        ScaleButtonEffect scaleButtonEffect3 = ScaleButtonEffect.attach(tipView);
        scaleButtonEffect3.enableCancelOnMove();
        scaleButtonEffect3.downDuration = 50;
        scaleButtonEffect3.upDuration = 125;
        scaleButtonEffect3.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect3.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect3.setClickListener(this);

        // These pulses start for every deck. The three-player and four-player layouts restart or
        // clear them later.
        cardRevealD.startAnimation(pulseAnimation);
        cardRevealE.startAnimation(pulseAnimation);

        // The crown and trump icons start hidden. Only the layout methods for three and four
        // players make winnerCrown visible.
        crownView.setVisibility(View.GONE);
        trumpIconA.setVisibility(View.GONE);
        trumpIconB.setVisibility(View.GONE);
    }

    /**
     * Fills the result for the team ids in myTeam and oppoTeam. isSame is the won flag from
     * onCreate. Points and bids go in the left column for the winning side: on a loss the two
     * sides are swapped, so the left column still shows the winners. Which seats show the local
     * player, teammates and opponents depends on the deck, the won flag and myTeam's size compared
     * with oppoTeam's.
     */
    @SuppressLint("SetTextI18n")
    public final void showResult(boolean isSame, int myPoints, int oppoPoints, int myBid, int oppoBid) {

        Objects.toString(getIntent().getSerializableExtra("DATA"));

        // Deck 3 hides the four-seat table. Every other deck hides the four grid panels, so only
        // one of the two presentations shows.
        if (appData.deck == 3) {

            hideCardViews();

        } else {

            panelMiddle.setVisibility(View.GONE);
            panelBottom.setVisibility(View.GONE);
            panelTop.setVisibility(View.GONE);
            panelRight.setVisibility(View.GONE);
        }

        // Reread from the intent on every call. Every lookup below depends on this list and on the
        // ids in the two team lists.
        teamData = (ArrayList) getIntent().getSerializableExtra("DATA");
        // One cache setting is shared by every Glide load in this method.
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;

        // The event names for won and lost follow the same pattern as the start and quit events in
        // onClick. Other deck values log no event.
        if (isSame) {

            if (appData.deck == 1) {
                appData.firebaseEvents("kali_ni_tidi_deck1_won");
            } else if (appData.deck == 2) {
                appData.firebaseEvents("kali_ni_tidi_deck2_won");
            } else if (appData.deck == 3) {
                appData.firebaseEvents("kali_ni_tidi_deck3_won");
            }

            // On a win the caller's own points and bid go in the left column and the opponents' in
            // the right.
            myPointsText.setText(myPoints + "");
            bidTextA.setText(myBid + "");
            oppoPointsText.setText(oppoPoints + "");
            bidTextB.setText(oppoBid + "");

            // Default four-seat win colouring: seats 0 and 1 green, seats 2 and 3 red. The
            // branches for 1 player and 3 players replace it.
            if (appData.deck != 3) {
                smallAvatars[0].setBorderColor(Color.GREEN);
                smallAvatars[1].setBorderColor(Color.GREEN);
                smallAvatars[2].setBorderColor(Color.RED);
                smallAvatars[3].setBorderColor(Color.RED);
                smallNames[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");
                // Picture order for the local player is: store avatar from a base URL if one is
                // set; otherwise a saved picture file if it exists; otherwise the profile
                // resource. The same logic repeats for every seat that shows the local player.
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    if (PreferenceManager.GetUserPicture().equals(""))
                        smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                    else {
                        try {
                            // If the saved file path no longer exists, it is cleared in
                            // preferences, so later screens skip the file check and use the
                            // profile picture straight away.
                            File imgFile = new File(PreferenceManager.GetUserPicture());
                            if (imgFile.exists()) {
                                Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                smallAvatars[0].setImageDrawable(bg);
                            } else {
                                PreferenceManager.SetUserPicture("");
                                smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                        }
                    }
                } else {

                    Glide.with(this)
                            .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                            .placeholder(R.drawable.loading)
                            .placeholder(R.drawable.loading)
                            .into(smallAvatars[0]);
                }

                tagYouImages[0].setVisibility(View.VISIBLE);
                // Equal team sizes put the local player and teammate on seats 0 and 1 and the two
                // opponents on seats 2 and 3. myTeam index 0 is skipped because onCreate moves the
                // local id there.
                if (myTeam.size() == oppoTeam.size()) {
                    if (appData.deck != 3) {
                        // Each ActivityUtils.itemAt call gets a player id, 2 and teamData, and its
                        // result is cast to a HashMap. A null result or a missing key would throw
                        // here, outside any try.
                        String oppoOneImage = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);
                        String oppoTwoImage = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.IMAGE);
                        String user2image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.IMAGE);

                        // Glide loads these images asynchronously, with the loading drawable shown
                        // until each image arrives.
                        Glide.with(this).load(user2image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[1]);
                        Glide.with(this).load(oppoOneImage).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[2]);
                        Glide.with(this).load(oppoTwoImage).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[3]);

                        String mateName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.NAME);
                        // appendShortNameToView gets the same name twice, plus an empty
                        // StringBuilder, and writes into the target name view.
                        ActivityUtils.appendShortNameToView(mateName, mateName, new StringBuilder(""), smallNames[1]);
                        String oppoOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                        ActivityUtils.appendShortNameToView(oppoOneName, oppoOneName, new StringBuilder(""), smallNames[2]);
                        String oppoTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.NAME);
                        ActivityUtils.appendShortNameToView(oppoTwoName, oppoTwoName, new StringBuilder(""), smallNames[3]);
                        smallNames[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                        // Animations are cleared before hiding, so the pulses that initViews
                        // started on these views do not stay attached after they are hidden.
                        if (winnerCrown.getAnimation() != null) {
                            winnerCrown.clearAnimation();
                        }

                        if (rightCardGlow.getAnimation() != null) {
                            rightCardGlow.clearAnimation();
                        }

                        dealerSlotC.setVisibility(View.GONE);
                        winnerCrown.setVisibility(View.GONE);
                        rightCardGlow.setVisibility(View.GONE);

                    }

                } else if (myTeam.size() == 1) {
                    // With the local player alone, the arrangement that keeps one reveal card is
                    // used. The three opponents fill seats 1 to 3, and seat 3 is recoloured green.
                    layoutFourPlayers();

                    smallAvatars[2].setBorderColor(Color.RED);
                    smallAvatars[3].setBorderColor(Color.GREEN);
                    smallAvatars[1].setBorderColor(Color.RED);
                    smallAvatars[0].setBorderColor(Color.RED);

                    // Only the local player's tag on seat 0 stays visible. The other three are
                    // GONE, so they do not take space either.
                    tagYouImages[0].setVisibility(View.VISIBLE);
                    tagYouImages[1].setVisibility(View.GONE);
                    tagYouImages[2].setVisibility(View.GONE);
                    tagYouImages[3].setVisibility(View.GONE);

                    String user1Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);
                    String user2Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String user3image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(2), 2, teamData)).get(appData.IMAGE);

                    Glide.with(this).load(user1Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[1]);
                    Glide.with(this).load(user2Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[2]);
                    Glide.with(this).load(user3image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[3]);

                    smallNames[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                    String oppoOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoOneName, oppoOneName, new StringBuilder(""), smallNames[1]);
                    String oppoTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoTwoName, oppoTwoName, new StringBuilder(""), smallNames[2]);
                    String oppoThreeName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(2), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoThreeName, oppoThreeName, new StringBuilder(""), smallNames[3]);

                } else if (myTeam.size() == 3) {
                    // With three on the local team, the three-card arrangement is used. Seats 1
                    // and 2 are teammates, seat 3 is the single opponent, and the colours match
                    // the branch for 1 player.
                    layoutThreePlayers();

                    smallAvatars[2].setBorderColor(Color.RED);
                    smallAvatars[3].setBorderColor(Color.GREEN);
                    smallAvatars[1].setBorderColor(Color.RED);
                    smallAvatars[0].setBorderColor(Color.RED);

                    tagYouImages[0].setVisibility(View.VISIBLE);
                    tagYouImages[1].setVisibility(View.GONE);
                    tagYouImages[2].setVisibility(View.GONE);
                    tagYouImages[3].setVisibility(View.GONE);

                    String user1Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String user2Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(2), 2, teamData)).get(appData.IMAGE);
                    String user3image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);
                    Glide.with(this).load(user1Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[1]);
                    Glide.with(this).load(user2Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[2]);
                    Glide.with(this).load(user3image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[3]);

                    String mateOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(mateOneName, mateOneName, new StringBuilder(""), smallNames[1]);
                    String mateTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(2), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(mateTwoName, mateTwoName, new StringBuilder(""), smallNames[2]);
                    String oppoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoName, oppoName, new StringBuilder(""), smallNames[3]);

                }
            } else {
                // Deck 3 win: the local player always takes grid seat 0, and the populateSlots
                // method called below fills the other seats from the two team lists.
                userNameViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");
                tagYourImages[0].setVisibility(View.VISIBLE);
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    if (PreferenceManager.GetUserPicture().equals(""))
                        userImages[0].setImageResource(PreferenceManager.getProfile_pic());
                    else {
                        try {
                            File imgFile = new File(PreferenceManager.GetUserPicture());
                            if (imgFile.exists()) {
                                Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                userImages[0].setImageDrawable(bg);
                            } else {
                                PreferenceManager.SetUserPicture("");
                                userImages[0].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } catch (Exception e) {
                            userImages[0].setImageResource(PreferenceManager.getProfile_pic());
                        }
                    }
                } else {

                    Glide.with(this)
                            .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                            .placeholder(R.drawable.loading)
                            .into(userImages[0]);
                }

                // Equal teams on deck 3 colour seats 0 to 2 green and 5 to 7 red. populateSlotsC
                // fills those six seats, and applyDeckSizeThree sizes the grid.
                if (myTeam.size() == oppoTeam.size()) {
                    userImages[0].setBorderColor(Color.GREEN);
                    userImages[1].setBorderColor(Color.GREEN);
                    userImages[2].setBorderColor(Color.GREEN);
                    userImages[5].setBorderColor(Color.RED);
                    userImages[6].setBorderColor(Color.RED);
                    userImages[7].setBorderColor(Color.RED);
                    populateSlotsC(true);
                    applyDeckSizeThree();


                } else if (myTeam.size() == 1) {
                    // Each team size has a matching fill method and sizing method: 1 uses A and
                    // One, 2 uses B and Two, 4 uses D and Four, 5 uses E and Five. A size with no
                    // branch leaves the grid unfilled.
                    populateSlotsA(true);
                    applyDeckSizeOne();


                } else if (myTeam.size() == 2) {
                    populateSlotsB(true);
                    applyDeckSizeTwo();

                } else if (myTeam.size() == 4) {
                    populateSlotsD(true);
                    applyDeckSizeFour();

                } else if (myTeam.size() == 5) {
                    populateSlotsE(true);
                    applyDeckSizeFive();

                }
            }
        } else {
            if (appData.deck == 1) {
                appData.firebaseEvents("kali_ni_tidi_deck1_lost");
            } else if (appData.deck == 2) {
                appData.firebaseEvents("kali_ni_tidi_deck2_lost");
            } else if (appData.deck == 3) {
                appData.firebaseEvents("kali_ni_tidi_deck3_lost");
            }

            // On a loss the opponents' points and bid go in the left column, so the winners stay
            // on the left. For example, a loss of 30 to 185 shows 185 on the left.
            myPointsText.setText(oppoPoints + "");
            bidTextA.setText(oppoBid + "");
            oppoPointsText.setText(myPoints + "");
            bidTextB.setText(myBid + "");

            if (appData.deck != 3) {

                // Default four-seat loss colouring is the reverse of the win: seats 2 and 3 green,
                // 0 and 1 red. The local player is placed on seat 2.
                smallAvatars[2].setBorderColor(Color.GREEN);
                smallAvatars[3].setBorderColor(Color.GREEN);
                smallAvatars[1].setBorderColor(Color.RED);
                smallAvatars[0].setBorderColor(Color.RED);

                // Positions 0, 2 and 1 of teamData fill the names by list order, not by id. The
                // branches below overwrite them, so these names stay only when no branch matches
                // the team sizes.
                String firstName = (String) ((HashMap) teamData.get(0)).get(appData.NAME);
                ActivityUtils.appendShortNameToView(firstName, firstName, new StringBuilder(""), smallNames[0]);
                String thirdName = (String) ((HashMap) teamData.get(2)).get(appData.NAME);
                ActivityUtils.appendShortNameToView(thirdName, thirdName, new StringBuilder(""), smallNames[1]);
                smallNames[2].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");
                String secondName = (String) ((HashMap) teamData.get(1)).get(appData.NAME);
                ActivityUtils.appendShortNameToView(secondName, secondName, new StringBuilder(""), smallNames[3]);
                tagYouImages[2].setVisibility(View.VISIBLE);

                // Equal teams on a loss: the two opponents take seats 0 and 1, the local player
                // seat 2, and the teammate seat 3.
                if (myTeam.size() == oppoTeam.size()) {

                    if (winnerCrown.getAnimation() != null) {
                        winnerCrown.clearAnimation();
                    }

                    if (rightCardGlow.getAnimation() != null) {
                        rightCardGlow.clearAnimation();
                    }

                    dealerSlotC.setVisibility(View.GONE);
                    winnerCrown.setVisibility(View.GONE);
                    rightCardGlow.setVisibility(View.GONE);

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        if (PreferenceManager.GetUserPicture().equals(""))
                            smallAvatars[2].setImageResource(PreferenceManager.getProfile_pic());
                        else {
                            try {
                                File imgFile = new File(PreferenceManager.GetUserPicture());
                                if (imgFile.exists()) {
                                    Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                    smallAvatars[2].setImageDrawable(bg);
                                } else {
                                    PreferenceManager.SetUserPicture("");
                                    smallAvatars[2].setImageResource(PreferenceManager.getProfile_pic());
                                }
                            } catch (Exception e) {
                                smallAvatars[2].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        }
                    } else {
                        Glide.with(this)
                                .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                                .placeholder(R.drawable.loading)
                                .into(smallAvatars[2]);

                    }

                    // The three remote pictures are looked up by id: opponents 0 and 1 and the
                    // teammate at myTeam index 1.
                    String oppoUserImage = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String user2Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String user1Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);

                    Glide.with(this).load(user1Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[0]);
                    Glide.with(this).load(oppoUserImage).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[1]);
                    Glide.with(this).load(user2Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[3]);

                    String oppoOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoOneName, oppoOneName, new StringBuilder(""), smallNames[0]);
                    String oppoTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoTwoName, oppoTwoName, new StringBuilder(""), smallNames[1]);
                    String mateName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(mateName, mateName, new StringBuilder(""), smallNames[3]);
                    smallNames[2].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                } else if (myTeam.size() == 1) {
                    // With the local player alone on a loss, the three-card arrangement is used.
                    // The three winners fill seats 0 to 2 and the local player sits on seat 3, in
                    // green.
                    smallAvatars[2].setBorderColor(Color.RED);
                    smallAvatars[3].setBorderColor(Color.GREEN);
                    smallAvatars[1].setBorderColor(Color.RED);
                    smallAvatars[0].setBorderColor(Color.RED);
                    layoutThreePlayers();

                    // Tag 1 is shown here, while the local player's name and picture go to seat 3.
                    tagYouImages[1].setVisibility(View.VISIBLE);
                    tagYouImages[0].setVisibility(View.GONE);
                    tagYouImages[2].setVisibility(View.GONE);
                    tagYouImages[3].setVisibility(View.GONE);


                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        if (PreferenceManager.GetUserPicture().equals(""))
                            smallAvatars[3].setImageResource(PreferenceManager.getProfile_pic());
                        else {
                            try {
                                File imgFile = new File(PreferenceManager.GetUserPicture());
                                if (imgFile.exists()) {
                                    Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                    smallAvatars[3].setImageDrawable(bg);
                                } else {
                                    PreferenceManager.SetUserPicture("");
                                    smallAvatars[3].setImageResource(PreferenceManager.getProfile_pic());

                                }
                            } catch (Exception e) {
                                smallAvatars[3].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        }
                    } else {
                        Glide.with(this)
                                .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                                .placeholder(R.drawable.loading)
                                .into(smallAvatars[3]);
                    }

                    String oppouser0Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);
                    String oppoUser1Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String oppoUser2image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(2), 2, teamData)).get(appData.IMAGE);

                    Glide.with(this).load(oppouser0Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[0]);
                    Glide.with(this).load(oppoUser1Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[1]);
                    Glide.with(this).load(oppoUser2image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[2]);

                    String oppoOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoOneName, oppoOneName, new StringBuilder(""), smallNames[0]);
                    String oppoTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoTwoName, oppoTwoName, new StringBuilder(""), smallNames[1]);
                    String oppoThreeName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(2), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoThreeName, oppoThreeName, new StringBuilder(""), smallNames[2]);
                    smallNames[3].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");


                } else if (myTeam.size() == 3) {

                    // With three on the local team on a loss, the one-card arrangement is used.
                    // The single winner takes seat 0, the local player seat 1, and the two
                    // teammates seats 2 and 3.
                    layoutFourPlayers();

                    smallAvatars[2].setBorderColor(Color.RED);
                    smallAvatars[3].setBorderColor(Color.GREEN);
                    smallAvatars[1].setBorderColor(Color.RED);
                    smallAvatars[0].setBorderColor(Color.RED);

                    tagYouImages[1].setVisibility(View.VISIBLE);
                    tagYouImages[0].setVisibility(View.GONE);
                    tagYouImages[2].setVisibility(View.GONE);
                    tagYouImages[3].setVisibility(View.GONE);

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        if (PreferenceManager.GetUserPicture().equals(""))
                            smallAvatars[1].setImageResource(PreferenceManager.getProfile_pic());
                        else {
                            try {

                                File imgFile = new File(PreferenceManager.GetUserPicture());
                                if (imgFile.exists()) {
                                    Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                    smallAvatars[1].setImageDrawable(bg);
                                } else {
                                    PreferenceManager.SetUserPicture("");
                                    smallAvatars[1].setImageResource(PreferenceManager.getProfile_pic());
                                }
                            } catch (Exception e) {
                                smallAvatars[1].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        }
                    } else {

                        Glide.with(this)
                                .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                                .placeholder(R.drawable.loading)
                                .into(smallAvatars[1]);
                    }

                    // Seat 0 gets the winning opponent, and seats 2 and 3 get myTeam indexes 1 and
                    // 2; index 0 is the local player, whose picture was set above.
                    String oppoUser0Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.IMAGE);
                    String user1Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.IMAGE);
                    String user2Image = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(2), 2, teamData)).get(appData.IMAGE);

                    Glide.with(this).load(oppoUser0Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[0]);
                    Glide.with(this).load(user1Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[2]);
                    Glide.with(this).load(user2Image).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(smallAvatars[3]);

                    String oppoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) oppoTeam.get(0), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(oppoName, oppoName, new StringBuilder(""), smallNames[0]);
                    String mateOneName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(1), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(mateOneName, mateOneName, new StringBuilder(""), smallNames[2]);
                    String mateTwoName = (String) ((HashMap) ActivityUtils.itemAt((Integer) myTeam.get(2), 2, teamData)).get(appData.NAME);
                    ActivityUtils.appendShortNameToView(mateTwoName, mateTwoName, new StringBuilder(""), smallNames[3]);
                    smallNames[1].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                }
            } else {

                // Deck 3 loss: the local player always takes grid seat 5, the first seat of the
                // second group, and the winners fill the first group.
                userNameViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    if (PreferenceManager.GetUserPicture().equals(""))
                        userImages[5].setImageResource(PreferenceManager.getProfile_pic());
                    else {
                        try {
                            File imgFile = new File(PreferenceManager.GetUserPicture());
                            if (imgFile.exists()) {
                                Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                                userImages[5].setImageDrawable(bg);
                            } else {
                                PreferenceManager.SetUserPicture("");
                                userImages[5].setImageResource(PreferenceManager.getProfile_pic());
                            }
                        } catch (Exception e) {
                            userImages[5].setImageResource(PreferenceManager.getProfile_pic());
                        }
                    }
                } else {
                    Glide.with(this)
                            .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                            .placeholder(R.drawable.loading)
                            .into(userImages[5]);
                }

                tagYourImages[5].setVisibility(View.VISIBLE);
                // Logs both team sizes before a branch is chosen, which shows why a combination
                // matched no branch.
                Logger.Print("SetThreeDeck View for 3*3 : " + myTeam.size() + "  :: OPPOTEAM SIZE :: " + oppoTeam.size());
                if (myTeam.size() == oppoTeam.size()) {
                    Logger.Print("SetThreeDeck View for 3*3 : ");
                    // Equal teams on a loss colour the local group (seats 5 to 7) green and seats
                    // 0 to 2 red. That is the mirror of the win case.
                    userImages[5].setBorderColor(Color.GREEN);
                    userImages[6].setBorderColor(Color.GREEN);
                    userImages[7].setBorderColor(Color.GREEN);
                    userImages[0].setBorderColor(Color.RED);
                    userImages[1].setBorderColor(Color.RED);
                    userImages[2].setBorderColor(Color.RED);

                    populateSlotsC(false);
                    applyDeckSizeThree();

                } else if (myTeam.size() == 1) {
                    // Each losing size uses the fill and sizing pair that a win uses for the
                    // opposite size: 1 with E, 2 with D, 4 with B and 5 with A. The populateSlots
                    // argument decides which list fills which group.
                    populateSlotsE(false);
                    applyDeckSizeFive();


                } else if (myTeam.size() == 2) {

                    populateSlotsD(false);
                    applyDeckSizeFour();


                } else if (myTeam.size() == 4) {

                    populateSlotsB(false);
                    applyDeckSizeTwo();


                } else if (myTeam.size() == 5) {

                    populateSlotsA(false);
                    applyDeckSizeOne();

                }
            }
        }
    }

    /**
     * Fills the ten-seat grid for a lone player against five. On a win the local player holds seat
     * 0 (picture set by showResult), and the five opponents fill seats 5 to 9. On a loss the lone
     * opponent takes seat 0, the local player seat 5, and myTeam indexes 1 to 4 seats 6 to 9.
     */
    public final void populateSlotsA(boolean b) {
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        TextView[] textViews = userNameViews;
        String nullLongtext = "";

        // Everything is in one try block. A short team list, a bad cast or a missing map entry
        // stops the fill at that point, leaves the later seats as they were, and only prints the
        // stack trace.
        try {
            if (b) {

                // The colours are the same in both branches: seat 0 green and seats 5 to 9 red.
                userImages[0].setBorderColor(Color.GREEN);
                userImages[5].setBorderColor(Color.RED);
                userImages[6].setBorderColor(Color.RED);
                userImages[7].setBorderColor(Color.RED);
                userImages[8].setBorderColor(Color.RED);
                userImages[9].setBorderColor(Color.RED);

                // teamData is indexed by player id minus 2, so id 2 maps to entry 0 and id 6 to
                // entry 4. The local id 1 is never looked up; its name comes from preferences.
                String userA = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String userB = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String userC = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);
                String userD = (String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.IMAGE);
                String userE = (String) ((HashMap) teamData.get((int) oppoTeam.get(4) - 2)).get(appData.IMAGE);

                // Opponents go into seats 5 to 9 in the order of oppoTeam indexes 0 to 4.
                Glide.with(GameStatus_two.this).load(userA).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[5]);
                Glide.with(GameStatus_two.this).load(userB).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[6]);
                Glide.with(GameStatus_two.this).load(userC).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[7]);
                Glide.with(GameStatus_two.this).load(userD).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[8]);
                Glide.with(GameStatus_two.this).load(userE).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[9]);

                // Names go through PreferenceManager.GetShortName and land on the same seats as
                // their pictures.
                textViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[8].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[9].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(4) - 2)).get(appData.NAME)) + nullLongtext);

            } else {
                userImages[0].setBorderColor(Color.GREEN);
                userImages[5].setBorderColor(Color.RED);
                userImages[6].setBorderColor(Color.RED);
                userImages[7].setBorderColor(Color.RED);
                userImages[8].setBorderColor(Color.RED);
                userImages[9].setBorderColor(Color.RED);

                // On a loss the picture for seat 5 is not set here, because showResult already
                // placed the local player's picture there.
                String oppo1 = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String ownOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String ownTwo = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String ownThree = (String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.IMAGE);
                String ownfour = (String) ((HashMap) teamData.get((int) myTeam.get(4) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(oppo1).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[0]);
                Glide.with(GameStatus_two.this).load(ownOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[6]);
                Glide.with(GameStatus_two.this).load(ownTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[7]);
                Glide.with(GameStatus_two.this).load(ownThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[8]);
                Glide.with(GameStatus_two.this).load(ownfour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[9]);

                textViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[0].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[8].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[9].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(4) - 2)).get(appData.NAME)) + nullLongtext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid for two against four. On a win the local player and teammate take seats 0 and
     * 1, and the four opponents take seats 5, 7, 8 and 9. On a loss the two winners take seats 0
     * and 1, the local player seat 5, and the three teammates seats 7 to 9. Seat 6 is never
     * filled, and applyDeckSizeTwo makes it INVISIBLE so the others keep their places.
     */
    public final void populateSlotsB(boolean b) {
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        TextView[] textViews = userNameViews;
        String nullLongtext = "";

        try {
            // Seats 0 and 1 are green and 5, 7, 8 and 9 red in both branches. Here the colours are
            // set before the images are loaded.
            if (b) {
                userImages[0].setBorderColor(Color.GREEN);
                userImages[1].setBorderColor(Color.GREEN);
                userImages[7].setBorderColor(Color.RED);
                userImages[8].setBorderColor(Color.RED);
                userImages[9].setBorderColor(Color.RED);
                userImages[5].setBorderColor(Color.RED);

                // Only myTeam index 1 is read for the teammate. Index 0 is the local player, whose
                // picture showResult placed on seat 0.
                String userOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String userTwo = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String userThree = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String userFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);
                String userFive = (String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(userOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[1]);
                Glide.with(GameStatus_two.this).load(userTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[5]);
                Glide.with(GameStatus_two.this).load(userThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[7]);
                Glide.with(GameStatus_two.this).load(userFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[8]);
                Glide.with(GameStatus_two.this).load(userFive).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[9]);

                textViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[8].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[9].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);

            } else {
                // Losing side: three teammates (myTeam 1 to 3) and two winners (oppoTeam 0 and 1)
                // are looked up. The local player is added by name only, on seat 5.
                String oppoOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String oppoTwo = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String oppoThree = (String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.IMAGE);
                String oppoFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String oppoFive = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(oppoOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[7]);
                Glide.with(GameStatus_two.this).load(oppoTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[8]);
                Glide.with(GameStatus_two.this).load(oppoThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[9]);
                Glide.with(GameStatus_two.this).load(oppoFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[0]);
                Glide.with(GameStatus_two.this).load(oppoFive).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[1]);

                // The winners on seats 0 and 1 are green and the local group red, the same as in
                // the win branch.
                userImages[0].setBorderColor(Color.GREEN);
                userImages[1].setBorderColor(Color.GREEN);
                userImages[7].setBorderColor(Color.RED);
                userImages[8].setBorderColor(Color.RED);
                userImages[9].setBorderColor(Color.RED);
                userImages[5].setBorderColor(Color.RED);

                textViews[0].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[8].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[9].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid for three against three. On a win: local player at seat 0, teammates at 1 and
     * 2, opponents at 5 to 7. On a loss: opponents at 0 to 2, local player at 5, teammates at 6
     * and 7. Border colours come from showResult, which sets them before calling this.
     */
    public final void populateSlotsC(boolean b) {

        Logger.Print("SetThreeDeck View for 3*3 1: ");
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        // Local aliases for the shared arrays. Writes through them change the same views.
        CircularImageView[] imageViews = userImages;
        TextView[] textViews = userNameViews;
        String nullLongtext = "";

        try {
            if (b) {

                // Teammates are myTeam indexes 1 and 2, and opponents oppoTeam 0 to 2. Each id is
                // shifted down by 2 to index teamData.
                String userOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String userTwo = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String userThree = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String userFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String userFive = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);


                Glide.with(GameStatus_two.this).load(userOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[1]);
                Glide.with(GameStatus_two.this).load(userTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[2]);
                Glide.with(GameStatus_two.this).load(userThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[5]);
                Glide.with(GameStatus_two.this).load(userFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[6]);
                Glide.with(GameStatus_two.this).load(userFive).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[7]);

                textViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);


            } else {

                // Loss branch: the same six lookups as on a win, with the two groups swapped
                // between the upper and lower seats.
                Logger.Print("SetThreeDeck View for 3*3 2: ");

                String imagesoneB = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String imagestwoB = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String imagesthreeB = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);

                String opponentBoneImages = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String opponentBtwoImages = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(imagesoneB).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[6]);
                Glide.with(GameStatus_two.this).load(imagestwoB).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[7]);
                Glide.with(GameStatus_two.this).load(imagesthreeB).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[0]);
                Glide.with(GameStatus_two.this).load(opponentBoneImages).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[1]);
                Glide.with(GameStatus_two.this).load(opponentBtwoImages).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(imageViews[2]);

                textViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[7].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[0].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid for four against two. On a win the three teammates take seats 2 to 4 and the
     * two opponents seats 5 and 6. On a loss the four winners take seats 0, 2, 3 and 4, and the
     * local player and teammate seats 5 and 6. Seat 1 is never filled, and applyDeckSizeFour makes
     * it invisible.
     */
    public final void populateSlotsD(boolean b) {
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        TextView[] textViews = userNameViews;
        String nullLongtext = "";

        try {
            if (b) {
                // Win branch: myTeam indexes 1 to 3 and oppoTeam 0 and 1. An id that points past
                // the end of teamData throws and ends the fill.
                String userOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String userTwo = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String userThree = (String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.IMAGE);
                String userFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String userFive = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(userOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[2]);
                Glide.with(GameStatus_two.this).load(userTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[3]);
                Glide.with(GameStatus_two.this).load(userThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[4]);
                Glide.with(GameStatus_two.this).load(userFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[5]);
                Glide.with(GameStatus_two.this).load(userFive).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[6]);

                // Seats 0 and 2 to 4 are green and 5 and 6 red in both branches, so the first
                // group is always green whichever side holds it.
                userImages[0].setBorderColor(Color.GREEN);
                userImages[2].setBorderColor(Color.GREEN);
                userImages[3].setBorderColor(Color.GREEN);
                userImages[4].setBorderColor(Color.GREEN);
                userImages[6].setBorderColor(Color.RED);
                userImages[5].setBorderColor(Color.RED);

                textViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[3].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[4].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);

            } else {
                // Loss branch: one teammate (myTeam 1) for seat 6 and four winners (oppoTeam 0 to
                // 3) for the first group, skipping seat 1.
                String mateOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String oppoOne = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String oppoTwo = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String oppoThree = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);
                String oppoFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(mateOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[6]);
                Glide.with(GameStatus_two.this).load(oppoOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[0]);
                Glide.with(GameStatus_two.this).load(oppoTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[2]);
                Glide.with(GameStatus_two.this).load(oppoThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[3]);
                Glide.with(GameStatus_two.this).load(oppoFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[4]);

                userImages[0].setBorderColor(Color.GREEN);
                userImages[2].setBorderColor(Color.GREEN);
                userImages[3].setBorderColor(Color.GREEN);
                userImages[4].setBorderColor(Color.GREEN);
                userImages[6].setBorderColor(Color.RED);
                userImages[5].setBorderColor(Color.RED);

                // Seat 5 gets the local player's short name; the picture there was set by
                // showResult.
                textViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[6].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[0].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[3].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[4].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid for five against one. On a win the four teammates take seats 1 to 4 and the
     * single opponent seat 5. On a loss the five winners take seats 0 to 4 and the local player
     * seat 5.
     */
    public final void populateSlotsE(boolean b) {
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        TextView[] textViews = userNameViews;
        String nullLongtext = "";

        try {
            if (b) {
                // Both branches colour seat 5 green and seats 0 to 4 red, the reverse of
                // populateSlotsA.
                userImages[5].setBorderColor(Color.GREEN);
                userImages[0].setBorderColor(Color.RED);
                userImages[1].setBorderColor(Color.RED);
                userImages[2].setBorderColor(Color.RED);
                userImages[3].setBorderColor(Color.RED);
                userImages[4].setBorderColor(Color.RED);

                // myTeam indexes 1 to 4 are read, so the list must hold five ids; a shorter list
                // throws here and ends the fill.
                String mateOne = (String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.IMAGE);
                String mateTwo = (String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.IMAGE);
                String mateThree = (String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.IMAGE);
                String mateFour = (String) ((HashMap) teamData.get((int) myTeam.get(4) - 2)).get(appData.IMAGE);
                String oppoOne = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(mateOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[1]);
                Glide.with(GameStatus_two.this).load(mateTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[2]);
                Glide.with(GameStatus_two.this).load(mateThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[3]);
                Glide.with(GameStatus_two.this).load(mateFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[4]);
                Glide.with(GameStatus_two.this).load(oppoOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[5]);

                // The local player's name goes on seat 0 to match the picture that showResult
                // placed there.
                textViews[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[3].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[4].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) myTeam.get(4) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[5].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);

            } else {
                userImages[5].setBorderColor(Color.GREEN);
                userImages[0].setBorderColor(Color.RED);
                userImages[1].setBorderColor(Color.RED);
                userImages[2].setBorderColor(Color.RED);
                userImages[3].setBorderColor(Color.RED);
                userImages[4].setBorderColor(Color.RED);

                // All five oppoTeam entries are read, so the winning list must hold five ids.
                String oppoOne = (String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.IMAGE);
                String oppoTwo = (String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.IMAGE);
                String oppoThree = (String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.IMAGE);
                String oppoFour = (String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.IMAGE);
                String oppoFive = (String) ((HashMap) teamData.get((int) oppoTeam.get(4) - 2)).get(appData.IMAGE);

                Glide.with(GameStatus_two.this).load(oppoOne).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[0]);
                Glide.with(GameStatus_two.this).load(oppoTwo).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[1]);
                Glide.with(GameStatus_two.this).load(oppoThree).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[2]);
                Glide.with(GameStatus_two.this).load(oppoFour).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[3]);
                Glide.with(GameStatus_two.this).load(oppoFive).placeholder(R.drawable.loading).apply(RequestOptions.placeholderOf(R.drawable.profile_defalt).diskCacheStrategy(options)).into(userImages[4]);

                textViews[5].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + nullLongtext);
                textViews[0].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(0) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[1].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(1) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[2].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(2) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[3].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(3) - 2)).get(appData.NAME)) + nullLongtext);
                textViews[4].setText(PreferenceManager.GetShortName((String) ((HashMap) teamData.get((int) oppoTeam.get(4) - 2)).get(appData.NAME)) + nullLongtext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the grid for the layout that pairs with populateSlotsE: five seats in the first group
     * and one alone. Every seat gets the standard size first; then seats 6 to 9 are hidden, and
     * seat 5, the lone seat, is enlarged. It ends by placing the panels, removing the bottom panel
     * and hiding the four-seat table.
     */
    public final void applyDeckSizeFive() {

        Logger.e("GameStatus_two", "SetThreeDeckView51: ");
        LinearLayout.LayoutParams framepra, capImspara, txtvrapara;
        FrameLayout.LayoutParams tagyouremgpar, usrimagepra;

        FrameLayout.LayoutParams lparms;
        // The loop covers all ten seats and relies on the five parallel arrays having been filled
        // in initViews.
        for (int xx = 0; xx < userImages.length; xx++) {
            // Standard seat: 140 frame, 110 picture and 58 tag, each value passed through
            // appData.getwidth1.
            framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
            framepra.width = framepra.height = appData.getwidth1(140);
            userFrames[xx].setLayoutParams(framepra);

            usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
            usrimagepra.width = usrimagepra.height = appData.getwidth1(110);
            userImages[xx].setLayoutParams(usrimagepra);

            tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
            tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(58);
            tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(18);
            tagYourImages[xx].setLayoutParams(tagyouremgpar);

            // The cap's params are changed in place, with a negative bottom margin so the cap
            // overlaps the frame below it.
            capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
            capImspara.height = appData.getwidth1(50);
            capImspara.width = appData.getwidth1(40);
            capImspara.bottomMargin = -appData.getwidth1(23);

            // Seats 6 to 9 hide their frame with INVISIBLE, which keeps its space, and their name
            // with GONE. Seats 0 to 5 start the shared pulse.
            if (xx > 5) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
                userFrames[xx].setVisibility(View.INVISIBLE);
                userNameViews[xx].setVisibility(View.GONE);
            } else {
                winnerAnims[xx].startAnimation(pulseAnimation);
            }

            // Seat 5 started its pulse in the branch above. Here the pulse is cleared and the
            // crown hidden, and the seat is enlarged to a 160 frame, 150 picture and 95 tag,
            // overwriting the standard sizes set earlier in this pass.
            if (xx == 5) {
                capImages[xx].setVisibility(View.GONE);
                if (winnerAnims[xx].getAnimation() != null) {
                    winnerAnims[xx].clearAnimation();
                }
                winnerAnims[xx].setVisibility(View.GONE);
                framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
                framepra.width = framepra.height = appData.getwidth1(160);
                userFrames[xx].setLayoutParams(framepra);

                usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
                usrimagepra.width = usrimagepra.height = appData.getwidth1(150);
                userImages[xx].setLayoutParams(usrimagepra);

                tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
                tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(95);
                tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(10);
                tagYourImages[xx].setLayoutParams(tagyouremgpar);
            }

            // Every seat's name gets a negative top margin of 10 and text size 18, whether or not
            // the seat is shown.
            txtvrapara = (LinearLayout.LayoutParams) userNameViews[xx].getLayoutParams();
            txtvrapara.topMargin = -appData.getwidth1(10);
            userNameViews[xx].setTextSize(0, appData.getSize(18));
            userNameViews[xx].setTypeface(fonts.PSRegular);
            tagYourImages[xx].bringToFront();

        }


        // Panel margins differ from the deck-3 defaults in initViews: top 160, right 200, middle
        // 290, bottom 330.
        lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(160);
        lparms.leftMargin = appData.getwidth1(15);
        panelTop.setLayoutParams(lparms);

        lparms = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(200);
        lparms.rightMargin = appData.getwidth1(30);
        panelRight.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(290);
        lparms.leftMargin = appData.getwidth1(15);
        panelMiddle.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(330);
        lparms.rightMargin = appData.getwidth1(30);
        panelBottom.setLayoutParams(lparms);

        // The bottom panel is removed entirely, so only three panels show in this arrangement.
        panelBottom.setVisibility(View.GONE);
        hideCardViews();

    }

    /**
     * Sizes the grid for the layout that pairs with populateSlotsD: four seats in the first group
     * and two in the second. Seat 1 is made invisible, so the gap keeps the others in place; seats
     * 7 to 9 are removed, and seats 5 and 6 are enlarged.
     */
    public final void applyDeckSizeFour() {

        Logger.e("GameStatus_two", "SetThreeDeckView42: ");
        LinearLayout.LayoutParams framepra, capImspara, txtvrapara;
        FrameLayout.LayoutParams tagyouremgpar, usrimagepra;

        FrameLayout.LayoutParams lparms;
        // All ten seats first get the standard 140 frame, 110 picture and 58 tag sizes.
        for (int xx = 0; xx < userImages.length; xx++) {
            framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
            framepra.width = framepra.height = appData.getwidth1(140);
            userFrames[xx].setLayoutParams(framepra);

            usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
            usrimagepra.width = usrimagepra.height = appData.getwidth1(110);
            userImages[xx].setLayoutParams(usrimagepra);

            tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
            tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(58);
            tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(18);
            tagYourImages[xx].setLayoutParams(tagyouremgpar);

            capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
            capImspara.height = appData.getwidth1(50);
            capImspara.width = appData.getwidth1(40);
            capImspara.bottomMargin = -appData.getwidth1(23);

            // Seats 5 to 9 lose cap, crown and shadow; seats 0 to 4 pulse, including seat 1, which
            // is hidden just below.
            if (xx > 4) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
            } else {
                winnerAnims[xx].startAnimation(pulseAnimation);
            }

            txtvrapara = (LinearLayout.LayoutParams) userNameViews[xx].getLayoutParams();
            txtvrapara.topMargin = -appData.getwidth1(10);
            userNameViews[xx].setTextSize(0, appData.getSize(18));
            userNameViews[xx].setTypeface(fonts.PSRegular);
            tagYourImages[xx].bringToFront();

            // INVISIBLE keeps seat 1's space, so seats 2 to 4 stay where the layout puts them,
            // with an empty place where no player was filled.
            if (xx == 1) {
                userFrames[xx].setVisibility(View.INVISIBLE);
                capImages[xx].setVisibility(View.INVISIBLE);
                userNameViews[xx].setVisibility(View.INVISIBLE);
            } else if (xx > 6) {
                userFrames[xx].setVisibility(View.GONE);
                capImages[xx].setVisibility(View.GONE);
                userNameViews[xx].setVisibility(View.GONE);
            } else if (xx == 5 || xx == 6) {
                framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
                framepra.width = framepra.height = appData.getwidth1(150);
                userFrames[xx].setLayoutParams(framepra);

                usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
                usrimagepra.width = usrimagepra.height = appData.getwidth1(140);
                userImages[xx].setLayoutParams(usrimagepra);

                tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
                tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(95);
                tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(10);
                tagYourImages[xx].setLayoutParams(tagyouremgpar);
            }

        }

        // The right panel gets a larger right margin (90) than in the other arrangements, and the
        // bottom panel is removed.
        lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(160);
        lparms.leftMargin = appData.getwidth1(15);
        panelTop.setLayoutParams(lparms);

        lparms = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(210);
        lparms.rightMargin = appData.getwidth1(90);
        panelRight.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(310);
        lparms.leftMargin = appData.getwidth1(15);
        panelMiddle.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(350);
        lparms.rightMargin = appData.getwidth1(30);
        panelBottom.setLayoutParams(lparms);

        panelBottom.setVisibility(View.GONE);

        hideCardViews();
    }

    /**
     * Sizes the grid for three against three, the pairing with populateSlotsC. Every seat gets the
     * largest standard size (185 frame, 160 picture, 87 tag), seats 5 to 9 lose their cap and
     * crown, and the middle and bottom panels are removed.
     */
    public final void applyDeckSizeThree() {

        Logger.e("GameStatus_two", "SetThreeDeckView33: ");
        LinearLayout.LayoutParams framepra, capImspara, txtvrapara;
        FrameLayout.LayoutParams tagyouremgpar, usrimagepra;

        FrameLayout.LayoutParams lparms;
        Logger.Print("SetThreeDeck View for SetThreeDeckView33 : ");
        // No seat is hidden in this loop, unlike in the other applyDeckSize methods.
        for (int xx = 0; xx < userImages.length; xx++) {


            framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
            framepra.width = framepra.height = appData.getwidth1(185);
            userFrames[xx].setLayoutParams(framepra);

            usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
            usrimagepra.width = usrimagepra.height = appData.getwidth1(160);
            userImages[xx].setLayoutParams(usrimagepra);

            tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
            tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(87);
            tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(15);
            tagYourImages[xx].setLayoutParams(tagyouremgpar);

            // Caps are larger here (78 by 63) to match the larger frames, still overlapping
            // downward by 23.
            capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
            capImspara.height = appData.getwidth1(78);
            capImspara.width = appData.getwidth1(63);
            capImspara.bottomMargin = -appData.getwidth1(23);


            // Seats 0 to 4 pulse and seats 5 to 9 lose cap, crown and shadow.
            if (xx > 4) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
            } else {
                winnerAnims[xx].startAnimation(pulseAnimation);
            }

            txtvrapara = (LinearLayout.LayoutParams) userNameViews[xx].getLayoutParams();
            txtvrapara.topMargin = -appData.getwidth1(10);
            userNameViews[xx].setTextSize(0, appData.getSize(18));
            userNameViews[xx].setTypeface(fonts.PSRegular);
            tagYourImages[xx].bringToFront();


        }


        // Panel tops are lower here (200, 255, 330, 370), which makes room for the larger seats.
        lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(200);
        lparms.leftMargin = appData.getwidth1(15);
        panelTop.setLayoutParams(lparms);

        lparms = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(255);
        lparms.rightMargin = appData.getwidth1(30);
        panelRight.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(330);
        lparms.leftMargin = appData.getwidth1(15);
        panelMiddle.setLayoutParams(lparms);
        // Two of the four panels are removed, so only the top and right panels show in this
        // arrangement.
        panelMiddle.setVisibility(View.GONE);


        lparms = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(370);
        lparms.rightMargin = appData.getwidth1(30);
        panelBottom.setLayoutParams(lparms);
        panelBottom.setVisibility(View.GONE);
        hideCardViews();

    }

    /**
     * Sizes the grid for two against four, the pairing with populateSlotsB. Seats 2 to 4 are
     * removed, seats 0 and 1 are enlarged, and seat 6 is made invisible so seats 5, 7, 8 and 9
     * keep their places.
     */
    public final void applyDeckSizeTwo() {

        Logger.e("GameStatus_two", "SetThreeDeckView24: ");
        LinearLayout.LayoutParams framepra, capImspara, txtvrapara;
        FrameLayout.LayoutParams tagyouremgpar, usrimagepra;

        FrameLayout.LayoutParams lparms;
        // Every seat first gets the standard 140, 110 and 58 sizes, with a 60 by 50 cap.
        for (int xx = 0; xx < userImages.length; xx++) {


            framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
            framepra.width = framepra.height = appData.getwidth1(140);
            userFrames[xx].setLayoutParams(framepra);

            usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
            usrimagepra.width = usrimagepra.height = appData.getwidth1(110);
            userImages[xx].setLayoutParams(usrimagepra);

            tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
            tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(58);
            tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(18);
            tagYourImages[xx].setLayoutParams(tagyouremgpar);

            capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
            capImspara.height = appData.getwidth1(60);
            capImspara.width = appData.getwidth1(50);
            capImspara.bottomMargin = -appData.getwidth1(23);


            if (xx > 4) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
            } else {
                winnerAnims[xx].startAnimation(pulseAnimation);
            }

            // For seats 2 to 4 the whole seat layout is removed, not just the frame, since
            // populateSlotsB fills none of them.
            if (xx > 1 && xx < 5) {
                userLinLayouts[xx].setVisibility(View.GONE);
            } else if (xx == 0 || xx == 1) {
                framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
                framepra.width = framepra.height = appData.getwidth1(170);
                userFrames[xx].setLayoutParams(framepra);

                usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
                usrimagepra.width = usrimagepra.height = appData.getwidth1(140);
                userImages[xx].setLayoutParams(usrimagepra);

                tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
                tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(90);
                tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(15);
                tagYourImages[xx].setLayoutParams(tagyouremgpar);

                capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
                capImspara.height = appData.getwidth1(80);
                capImspara.width = appData.getwidth1(65);
                capImspara.bottomMargin = -appData.getwidth1(23);
            }

            // Seat 6 is hidden with INVISIBLE, which keeps its space, matching the empty seat that
            // populateSlotsB leaves.
            if (xx == 6) {
                userLinLayouts[xx].setVisibility(View.INVISIBLE);
            }


            txtvrapara = (LinearLayout.LayoutParams) userNameViews[xx].getLayoutParams();
            txtvrapara.topMargin = -appData.getwidth1(10);
            userNameViews[xx].setTextSize(0, appData.getSize(18));
            userNameViews[xx].setTypeface(fonts.PSRegular);
            tagYourImages[xx].bringToFront();


        }

        // All four panels stay visible here, at tops 155, 180, 300 and 330.
        lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(155);
        lparms.leftMargin = appData.getwidth1(15);
        panelTop.setLayoutParams(lparms);

        lparms = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(180);
        lparms.rightMargin = appData.getwidth1(30);
        panelRight.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(300);
        lparms.leftMargin = appData.getwidth1(15);
        panelMiddle.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(330);
        lparms.rightMargin = appData.getwidth1(30);
        panelBottom.setLayoutParams(lparms);

        hideCardViews();

    }

    /**
     * Sizes the grid for one against five, the pairing with populateSlotsA. Only seat 0 keeps its
     * cap and pulse and is enlarged. Seats 1 to 4 are removed completely, and seats 5 to 9 keep
     * their frames but lose cap, crown and shadow.
     */
    public final void applyDeckSizeOne() {

        Logger.e("GameStatus_two", "SetThreeDeckView15: ");

        LinearLayout.LayoutParams framepra, capImspara, txtvrapara;
        FrameLayout.LayoutParams tagyouremgpar, usrimagepra;

        FrameLayout.LayoutParams lparms;
        // The standard picture here is 90, smaller than in the other arrangements, and the tag's
        // top and left margins differ (10 and 18).
        for (int xx = 0; xx < userImages.length; xx++) {
            framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
            framepra.width = framepra.height = appData.getwidth1(140);
            userFrames[xx].setLayoutParams(framepra);

            usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
            usrimagepra.width = usrimagepra.height = appData.getwidth1(90);
            userImages[xx].setLayoutParams(usrimagepra);

            tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
            tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(58);
            tagyouremgpar.topMargin = appData.getwidth1(10);
            tagyouremgpar.leftMargin = appData.getwidth1(18);
            tagYourImages[xx].setLayoutParams(tagyouremgpar);

            capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
            capImspara.height = appData.getwidth1(50);
            capImspara.width = appData.getwidth1(40);
            capImspara.bottomMargin = -appData.getwidth1(23);


            // Seats 1 to 4 also lose frame and name with GONE, leaving seat 0 alone in the first
            // group.
            if (xx > 0 && xx < 5) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
                userFrames[xx].setVisibility(View.GONE);
                userNameViews[xx].setVisibility(View.GONE);
            } else if (xx >= 5) {
                capImages[xx].setVisibility(View.GONE);
                winnerAnims[xx].setVisibility(View.GONE);
                winnerShadows[xx].setVisibility(View.GONE);
            }

            // Seat 0's cap is made visible again, in case an earlier pass had hidden it, and it is
            // the only seat that starts the pulse.
            if (xx == 0) {
                capImages[xx].setVisibility(View.VISIBLE);
                winnerAnims[xx].startAnimation(pulseAnimation);
                framepra = (LinearLayout.LayoutParams) userFrames[xx].getLayoutParams();
                framepra.width = framepra.height = appData.getwidth1(170);
                userFrames[xx].setLayoutParams(framepra);

                usrimagepra = (FrameLayout.LayoutParams) userImages[xx].getLayoutParams();
                usrimagepra.width = usrimagepra.height = appData.getwidth1(140);
                userImages[xx].setLayoutParams(usrimagepra);

                tagyouremgpar = (FrameLayout.LayoutParams) tagYourImages[xx].getLayoutParams();
                tagyouremgpar.width = tagyouremgpar.height = appData.getwidth1(80);
                tagyouremgpar.topMargin = tagyouremgpar.leftMargin = appData.getwidth1(15);
                tagYourImages[xx].setLayoutParams(tagyouremgpar);


                capImspara = (LinearLayout.LayoutParams) capImages[xx].getLayoutParams();
                capImspara.height = appData.getwidth1(70);
                capImspara.width = appData.getwidth1(55);
                capImspara.bottomMargin = -appData.getwidth1(23);
            }
            // The names in this arrangement use text size 15 and a smaller negative margin (8) to
            // fit the six-seat group.
            txtvrapara = (LinearLayout.LayoutParams) userNameViews[xx].getLayoutParams();
            txtvrapara.topMargin = -appData.getwidth1(8);

            userNameViews[xx].setTextSize(0, appData.getSize(15));

            userNameViews[xx].setTypeface(fonts.PSRegular);
            tagYourImages[xx].bringToFront();


        }

        // All four panels stay visible, at tops 170, 180, 280 and 320.
        lparms = (FrameLayout.LayoutParams) panelTop.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(170);
        lparms.leftMargin = appData.getwidth1(15);
        panelTop.setLayoutParams(lparms);

        lparms = (FrameLayout.LayoutParams) panelRight.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(180);
        lparms.rightMargin = appData.getwidth1(30);
        panelRight.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelMiddle.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(280);
        lparms.leftMargin = appData.getwidth1(15);
        panelMiddle.setLayoutParams(lparms);


        lparms = (FrameLayout.LayoutParams) panelBottom.getLayoutParams();
        lparms.width = appData.getwidth1(650);
        lparms.topMargin = appData.getwidth1(320);
        lparms.rightMargin = appData.getwidth1(30);
        panelBottom.setLayoutParams(lparms);

        hideCardViews();

    }

    /**
     * With no call to super, the system back action does nothing. The only ways off this screen
     * are the restart and exit buttons, and both call finish.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on the result screen.
    }

    /**
     * Handles restart, exit and the tip image, all routed here by their ScaleButtonEffect. For
     * example, taps at 5000 ms and 5600 ms give a 600 ms gap, so the second tap is dropped.
     */
    @Override
    public void onClick(View view) {
        // Ignore repeated taps within one second.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        // elapsedRealtime keeps counting regardless of changes to the wall clock, so the
        // one-second window cannot be reset by a clock change.
        lastClickTime = SystemClock.elapsedRealtime();
        // The result sound started in onResume stops on any accepted tap, before the button is
        // identified.
        if (musicPlayer != null) {
            if (isWinner) {
                MusicManager.getInstance(this).winSoundStop();
            } else {
                MusicManager.getInstance(this).loseSoundStop();
            }
        }
        if (view == restartButton) {
            MusicManager.getInstance(this).buttonClick();
            // The offline alert appears only when SubDashboradVisibility is non-zero. With it at
            // 0, restart continues without a connection.
            if (!AppData.isNetworkAvailable(this) && appData.SubDashboradVisibility != 0) {
                appData.AlertDialog(this, false, "No Internet Connection.", "Alert");
            } else if (PreferenceManager.GetChips() <= 500L && isTutorial) {
                Logger.e("GameStatus_two", "INSIDE IF PART.............!");
                Message message = new Message();
                message.what = 1005;
                DashBoard_Screen.handler.sendMessage(message);
                finish();
                overridePendingTransition(0, 2130772065);
            } else {
                if (appData.deck == 1) {
                    appData.firebaseEvents("kali_ni_tidi_deck1_start");
                } else if (appData.deck == 2) {
                    appData.firebaseEvents("kali_ni_tidi_deck2_start");
                } else if (appData.deck == 3) {
                    appData.firebaseEvents("kali_ni_tidi_deck3_start");
                }
                try {
                    Logger.e("GameStatus_two", "INSIDE ELSE PART.............!");
                    // The restart payload is {"en":"GS","data":{"time":10000}}, sent as message
                    // 1017.
                    JSONObject timeData = new JSONObject();
                    timeData.put("time", timeoutSeconds * 1000);
                    JSONObject restartEvent = new JSONObject();
                    restartEvent.put("data", timeData);
                    restartEvent.put("en", "GS");
                    Message message = new Message();
                    message.what = 1017;
                    message.obj = restartEvent;
                    Logger.e("GameStatus_two", "onClick:    RESTART DATA " + restartEvent.toString());
                    // When PlayingActivity.mainHandler is null, the restart message is dropped,
                    // but the screen still finishes.
                    Handler playingHandler = PlayingActivity.mainHandler;
                    if (playingHandler != null) {
                        playingHandler.sendMessage(message);
                    }
                    // finish is inside the try, so if building the JSON throws, the screen stays
                    // open and only the stack trace is printed.
                    finish();
                    overridePendingTransition(0, 2130772065);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == exitButton) {
            // Exit logs the quit event, plays the click, sends message 2033 to
            // PlayingActivity.mainHandler if it exists, may show an interstitial, then finishes.
            Logger.e("ExitBtn", "onClick111: ");
            if (appData.deck == 1) {
                appData.firebaseEvents("kali_ni_tidi_deck1_quit");
            } else if (appData.deck == 2) {
                appData.firebaseEvents("kali_ni_tidi_deck2_quit");
            } else if (appData.deck == 3) {
                appData.firebaseEvents("kali_ni_tidi_deck3_quit");
            }
            MusicManager.getInstance(this).buttonClick();
            if (PlayingActivity.mainHandler != null) {
                Message message = new Message();
                message.what = 2033;
                PlayingActivity.mainHandler.sendMessage(message);
            }
            // An interstitial is attempted only when checkAdsProbability(0) passes and ads have
            // not been removed by purchase.
            if (AppData.checkAdsProbability(0) && !PreferenceManager.GetIsPurchaseRemoveADS()) {
                GoogleAdsManager.getInstance().ShowInterstitialAd(this);
            }
            finish();
        } else if (view == tipView) {
            AppData.isNetworkAvailable(this);
        }
    }

    /**
     * Stops the bonus countdown and the ready pulse while the screen is hidden. wasPaused tells
     * onResume to rebuild them.
     */
    @SuppressLint({"Override", "SetTextI18n"})
    @Override
    public final void onPause() {
        super.onPause();
        wasPaused = true;
        // The countdown is cancelled only while appData still marks it running. Otherwise the
        // stored reference is left unchanged.
        if (bonusCountDown != null && appData.isBonusTimerStart) {
            bonusCountDown.cancel();
            bonusCountDown = null;

        }
        // instanceof is false for a null tag, so this handles both an empty tag and a tag holding
        // an animator.
        if (bonusFrame != null && bonusFrame.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) bonusFrame.getTag()).cancel();
            bonusFrame.setTag(null);
        }
    }

    /**
     * Restarts the bonus state after a real pause, plays the result sound, and fills or hides the
     * two banner views.
     */
    @SuppressLint({"Override", "SetTextI18n"})
    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume after onCreate this is false, so initViews' timer is not started a
        // second time.
        if (wasPaused) {
            wasPaused = false;
            // A running bonus restarts from appData.BonusmilliLeft, so it resumes from whatever
            // remaining time that field holds now.
            if (appData.isBonusTimerStart) {
                a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 222 >>>  "), appData.BonusmilliLeft);
                startBonusTimer(appData.BonusmilliLeft);
            } else {
                showBonusReady();
            }
        }
        // The sound plays on every resume. musicPlayer is set in onCreate, so it is never null
        // here.
        if (isWinner) {
            musicPlayer.winSound();
        } else {
            musicPlayer.loseSound();
        }

        // Placements are looked up by the keys for the result and bottom banners. After an
        // ad-removal purchase both views are hidden instead.
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            AppData.placeThirdPartyAd(GameStatus_two.this, resultBannerView, AppData.getInstance().getThirdPartyAd("kali_tidi_result_banner"), null, true);
            AppData.placeThirdPartyAd(GameStatus_two.this, bottomBannerView, AppData.getInstance().getThirdPartyAd("kali_tidi_bottom_banner"), null, true);
        } else {
            resultBannerView.setVisibility(View.GONE);
            bottomBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the screen in a fixed order: content view, fonts, music, keep-screen-on, tutorial
     * flag, team ordering, initViews, then the tutorial content or showResult. After that it posts
     * the chip animation, creates the message handler, sets the reward text and may show an
     * interstitial.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_status_two);
        // fonts must exist before initViews, which applies fonts.PSRegular throughout.
        fonts = new AppFonts(getAssets());
        musicPlayer = MusicManager.getInstance(getApplicationContext());
        // Keeps the display awake while the result shows; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only the presence of the Tutorial extra matters. Its value is never read.
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("Tutorial")) {
                isTutorial = true;
            }
        }

        // Any exception in reading or reordering the teams is printed and skipped. initViews still
        // runs, and the lists stay as far as they got.
        try {

            // Tutorial launches never read the team extras, so both lists stay empty.
            if (!isTutorial) {
                if (getIntent().getExtras() != null) {
                    // Each list is replaced only when its extra is present; otherwise it keeps its
                    // empty default.
                    if (getIntent().hasExtra("MY_TEAM"))
                        myTeam = getIntent().getExtras().getIntegerArrayList("MY_TEAM");

                    if (getIntent().hasExtra("OPPO_TEAM"))
                        oppoTeam = getIntent().getExtras().getIntegerArrayList("OPPO_TEAM");

                    // Move the local player (id 1) to the front of the team list.
                    if (appData.deck != 3) {
                        // For two equal teams only index 1 is checked. For example, [5, 1] becomes
                        // [1, 5].
                        if (myTeam.size() == oppoTeam.size()) {
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }
                        } else if (myTeam.size() == 3) {
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }
                            if ((int) myTeam.get(2) == 1) {
                                Collections.swap(myTeam, 0, 2);
                            }
                        }

                    } else {
                        // For deck 3 the checks go as far as index 2 for equal teams, which
                        // matches three-against-three.
                        if (myTeam.size() == oppoTeam.size()) {
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }

                            if (myTeam.size() >= 2) {
                                if ((int) myTeam.get(2) == 1) {
                                    Collections.swap(myTeam, 0, 2);
                                }
                            }
                        } else if (myTeam.size() == 2) {
                            // A two-player team needs only the index 1 check.
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }

                        } else if (myTeam.size() == 4) {
                            // Each index is checked in order, and any match swaps it with index 0.
                            // The populateSlots methods then skip index 0 and read teammates from
                            // index 1 up.
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }
                            if ((int) myTeam.get(2) == 1) {
                                Collections.swap(myTeam, 0, 2);
                            }
                            if ((int) myTeam.get(3) == 1) {
                                Collections.swap(myTeam, 0, 3);
                            }
                        } else if (myTeam.size() == 5) {
                            // Five-player teams check indexes 1 to 4, which the win branch of
                            // populateSlotsE reads as the four teammates.
                            if ((int) myTeam.get(1) == 1) {
                                Collections.swap(myTeam, 0, 1);
                            }
                            if ((int) myTeam.get(2) == 1) {
                                Collections.swap(myTeam, 0, 2);
                            }
                            if ((int) myTeam.get(3) == 1) {
                                Collections.swap(myTeam, 0, 3);
                            }
                            if ((int) myTeam.get(4) == 1) {
                                Collections.swap(myTeam, 0, 4);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs after team ordering and before showResult, which needs every view bound.
        initViews();

        // The tutorial shows a fixed four-seat result with preset names, points and bids instead
        // of intent data.
        if (isTutorial) {
            panelMiddle.setVisibility(View.GONE);
            panelBottom.setVisibility(View.GONE);
            panelTop.setVisibility(View.GONE);
            panelRight.setVisibility(View.GONE);
            smallNames[0].setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");
            smallNames[1].setText("Majnu");
            smallNames[2].setText("Uday");
            smallNames[3].setText("Ghoonghroo");

            tagYouImages[0].setVisibility(View.VISIBLE);

            // Fixed tutorial scores: 185 and 30 points, with bids of 180 and 75.
            myPointsText.setText("185");
            oppoPointsText.setText("30");
            bidTextA.setText("180");
            bidTextB.setText("75");

            // The tutorial hides the third dealer slot, crown and right glow, the same as the
            // equal-teams four-seat result.
            if (winnerCrown.getAnimation() != null) {
                winnerCrown.clearAnimation();
            }

            if (rightCardGlow.getAnimation() != null) {
                rightCardGlow.clearAnimation();
            }

            dealerSlotC.setVisibility(View.GONE);
            winnerCrown.setVisibility(View.GONE);
            rightCardGlow.setVisibility(View.GONE);

            if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                if (PreferenceManager.GetUserPicture().equals(""))
                    smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                else {
                    try {
                        File imgFile = new File(PreferenceManager.GetUserPicture());
                        if (imgFile.exists()) {
                            Drawable bg = Drawable.createFromPath((PreferenceManager.GetUserPicture()));
                            smallAvatars[0].setImageDrawable(bg);
                        } else {
                            PreferenceManager.SetUserPicture("");
                            smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                        }
                    } catch (Exception e) {
                        smallAvatars[0].setImageResource(PreferenceManager.getProfile_pic());
                    }

                }
            } else {
                Glide.with(GameStatus_two.this)
                        .load(PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar())
                        .placeholder(R.drawable.loading)
                        .into(smallAvatars[0]);
            }


            // The colours follow a win by the local team: seats 0 and 1 green, 2 and 3 red. Seats
            // 1 to 3 get bundled pictures.
            smallAvatars[1].setBorderColor(Color.GREEN);
            smallAvatars[0].setBorderColor(Color.GREEN);
            smallAvatars[2].setBorderColor(Color.RED);
            smallAvatars[3].setBorderColor(Color.RED);

            smallAvatars[1].setImageResource(R.drawable.pic2);
            smallAvatars[2].setImageResource(R.drawable.up2);
            smallAvatars[3].setImageResource(R.drawable.pic7);

            winnerText.setVisibility(View.INVISIBLE);


        } else {
            // A missing extra or a failure inside showResult is caught and printed. The screen
            // stays with the defaults from initViews.
            try {
                int myPoints = getIntent().getExtras().getInt("MY_POINTS");
                int oppoPoints = getIntent().getExtras().getInt("OPPO_POINTS");
                int myBid = getIntent().getExtras().getInt("MY_BID");
                int oppoBid = getIntent().getExtras().getInt("OPPO_BID");
                // The won flag is stored in the field before showResult, so onResume and onClick
                // later see the same value.
                isWinner = getIntent().getExtras().getBoolean("WINNER");
                showResult(isWinner, myPoints, oppoPoints, myBid, oppoBid);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posting through tipView runs the chip animation on the UI thread after the current work
        // finishes.
        tipView.post(new ChipAnimationTask(this, 0));
        // The handler is created after the views exist, so messages it dispatches find them bound.
        // onDestroy sets this field back to null.
        messageHandler = new Handler(new MessageDispatcher(this, 28));

        // The reward text is set even though initViews hid the view, so the value is ready if it
        // is shown.
        String rewardValue = String.valueOf(PreferenceManager.get_v_reward());
        rewardText.setText(rewardValue);
        // A second interstitial check on creation uses checkAdsProbability(2), separate from the
        // exit-button check that uses 0.
        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
            if (AppData.checkAdsProbability(2)) {
                GoogleAdsManager.getInstance().ShowInterstitialAd(this);

            }
        }
    }

    /**
     * Drops the static handler and clears keep-screen-on. Each step sits in its own try, so a
     * failure in one does not stop the other or the super call.
     */
    @Override
    public final void onDestroy() {

        // Clearing the static field stops it from referring to a handler bound to this finished
        // activity.
        if (messageHandler != null)
            messageHandler = null;

        // Clears the flag added in onCreate, so the display can sleep normally after this screen.
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        try {
            if (messageHandler != null)
                messageHandler = null;

            try {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the bonus dialog from the times_up_dialog layout and binds its three timer entries
     * into the bonus arrays. Each entry shows its full duration. initViews calls it before any
     * timer method writes into those arrays.
     */
    @SuppressLint("SetTextI18n")
    public final void setupTimerDialog() {
        // Any earlier dialog is dismissed before it is replaced, so no stale dialog stays on
        // screen.
        if (null != timerDialog) {
            if (timerDialog.isShowing())
                timerDialog.dismiss();
            timerDialog = null;
        }

        timerDialog = new Dialog(GameStatus_two.this, 2132017854);
        timerDialog.requestWindowFeature(1);
        timerDialog.setContentView(R.layout.times_up_dialog);
        // Back and taps outside both close the dialog.
        timerDialog.setCancelable(true);

        timerDialog.setCanceledOnTouchOutside(true);
        // The ids here use 0-based numbers, unlike the 1-based seat ids in initViews: entry 0 uses
        // the names built with 0.
        for (int i = 0; i < bonusFrameImages.length; i++) {
            // Views are looked up in the dialog, not the activity, so these arrays refer to the
            // dialog's own views.
            bonusFrameImages[i] = (ImageView) timerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "frm_time_"), "id", getPackageName()));
            bonusTimerTexts[i] = (TextView) timerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "tv_timer_"), "id", getPackageName()));
            bonusCollectTexts[i] = (TextView) timerDialog.findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i, "collect"), "id", getPackageName()));

            bonusTimerTexts[i].setTypeface(fonts.PSRegular);
            bonusCollectTexts[i].setTypeface(fonts.PSRegular);
            // Each entry starts at its full duration: 60000 ms shows 1 minute 0 seconds, 120000
            // shows 2 minutes and 180000 shows 3 minutes.
            bonusTimerTexts[i].setText("" + formatTime(bonusDurations[i]));

        }
    }
}
