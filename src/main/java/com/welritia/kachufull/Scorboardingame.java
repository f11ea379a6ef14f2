/*
 * Shows the scoreboard between rounds of the card game and sends the player's choice back to the
 * playing screen. onCreate reads three intent extras: "1", a JSON array whose column 0 sets the
 * row count and whose columns 1 to 4 hold each seat's points per round; "2", whether the round was
 * won; and "3", whether the board is a view-only game-over screen. It sums each column into a
 * total, shows it, and copies the totals into the shared GameState singleton. Clicks go through
 * onClick, which resets GameState fields and sends a Message to
 * PlayingActivitykachu.callbackHandler before finishing. The static messageHandler exists from the
 * end of onCreate until finish or onDestroy clears it.
 */
package com.welritia.kachufull;

import com.welritia.mindioffline.R;
import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import app.handlers.MessageDispatcher;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.BaseGameActivity;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.game.ui.ActivityUtils;
import app.game.ui.GameState;
import app.game.ui.ScoreTableAdapter;
import app.game.ui.ScoreboardDialogClickListener;
import app.game.ui.ScoreboardingameChipsAnimRunnable;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as its own click listener for the next, quit, close and ad-box views, attached through
 * ScaleButtonEffect rather than set on the views directly.
 */
public class Scorboardingame extends BaseGameActivity implements View.OnClickListener {

    public ListView scoreList;
    public Button nextButton;
    public Button quitButton;
    public ImageView closeImage;
    public ImageView winnerAnimView;
    public ImageView topTextureView;
    public boolean finalRoundReached = false;
    /**
     * Set just before the next-round message is sent; the finish that follows checks it.
     */
    public boolean roundAdvanced = false;
    /**
     * Display width in pixels, filled in onCreate; getTextSizeScale treats 0 as 1280.
     */
    public int screenWidth;
    public TextView adBoxView;
    public final GameState gameState = GameState.getInstance();
    public Typeface typeface;
    /**
     * Per-seat totals summed over every row of the score JSON; A, B, C and D come from JSON
     * columns 1, 3, 2 and 4 in that order.
     */
    public int scoreA = 0;
    public int scoreC = 0;
    public int scoreB = 0;
    public int scoreD = 0;
    /**
     * Points from the final row of the score JSON only.
     */
    public int lastScoreA = 0;
    public int lastScoreC = 0;
    public int lastScoreB = 0;
    public int lastScoreD = 0;
    public TextView userNameView;
    public AnimationDrawable winAnimation;
    /**
     * Static, so it is reached through the class; created at the end of onCreate with a
     * MessageDispatcher bound to this activity and set to null in finish and onDestroy, so callers
     * must check it for null.
     */
    public static Handler messageHandler;
    public AppFonts appFonts;
    public AppCompatImageView bottomBanner;
    public AppCompatImageView resultBanner;
    public TextView scoreAView;
    public TextView scoreBView;
    public TextView scoreCView;
    public TextView scoreDView;
    /**
     * From intent extra "2"; in play mode it picks which result event is reported and whether the
     * leader check runs.
     */
    public boolean won;
    public TextView winLoseView;
    /**
     * From intent extra "3"; true turns the board into a view-only screen with only the close
     * button, and it lets the back key close the screen.
     */
    public boolean gameOver = false;
    /**
     * Totals in the order A, B, D, C, filled only for a won round so that Collections.max can find
     * the top score.
     */
    public final ArrayList totalScores = new ArrayList();
    /**
     * elapsedRealtime of the last accepted click, used for the one-second debounce in onClick.
     */
    public long lastClickTime = 0;
    public ConstraintLayout rootLayout;

    public final AppData appData = AppData.getInstance();
    public MusicManager musicManager;

    /**
     * Drops every queued message and callback before releasing the static handler, so nothing
     * posted to it runs against a finished activity; later calls see null and skip this step.
     */
    @Override
    public final void finish() {
        super.finish();

        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    // Dialog text size, scaled from a 1280px-wide reference screen.
    public final float getTextSizeScale() {
        // A width still at 0 falls back to 1280, which gives exactly 30. A 1080-pixel-wide screen
        // gives 1080*30/1280 = 25.3125. The fallback value is also written into screenWidth.
        if (screenWidth == 0) {
            screenWidth = 1280;
        }
        return screenWidth * 30.0F / 1280.0F;
    }


    /**
     * Each clickable view is checked in its own if block, after a shared debounce. The debounce
     * rejects any click within 1000 ms of the last accepted one. It uses the monotonic
     * elapsedRealtime clock, so changes to the wall clock neither block nor release clicks.
     */
    @Override
    public void onClick(View view) {

        int i;

        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;

        // The time is stored for any view, including the ad box, so a tap there also blocks the
        // other buttons for a second.
        lastClickTime = SystemClock.elapsedRealtime();

        View view2;
        if (view == quitButton) {
            appData.firebaseEvents("kachuful_quit");
            musicManager.buttonClick();
            // Resets the shared GameState fields to zero, except retryCount, difficulty and
            // playerLevel, which are set to 1; the next button writes the same values.
            gameState.tutorialStep = 0;
            gameState.levelUnlocked = 0;
            gameState.rewardCount = 0;
            gameState.dealerLevel = 0;
            gameState.maxBet = 0;
            gameState.soundLevel = 0;
            gameState.musicLevel = 0;
            gameState.minBet = 0;
            gameState.retryCount = 1;
            gameState.difficulty = 1;
            gameState.playerLevel = 1;

            // The quit message (what 3001, arg1 1) and the finish happen only when the playing
            // screen's handler exists; without it the state is reset but the scoreboard stays
            // open.
            if (PlayingActivitykachu.callbackHandler != null) {

                try {
                    if (PlayingActivitykachu.callbackHandler != null) {
                        Message message = new Message();
                        message.what = 3001;
                        message.arg1 = 1;
                        PlayingActivitykachu.callbackHandler.sendMessage(message);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        view2 = closeImage;

        // This button is visible only in game-over mode; it closes the scoreboard without
        // messaging the playing screen.
        if (view == view2) {
            musicManager.buttonClick();
            finish();
            overridePendingTransition(R.anim.back_exit_anim, R.anim.back_exit_anim_off);
        }

        if (view == nextButton) {
            //next round or new game
            musicManager.buttonClick();

            try {

                gameState.tutorialStep = 0;
                gameState.levelUnlocked = 0;
                gameState.rewardCount = 0;
                gameState.dealerLevel = 0;
                gameState.maxBet = 0;
                gameState.soundLevel = 0;
                gameState.musicLevel = 0;
                gameState.minBet = 0;
                gameState.retryCount = 1;
                gameState.difficulty = 1;
                gameState.playerLevel = 1;

                // A roundIndex of 13 marks the last round. finalRoundReached is set once and
                // never cleared here.
                if (gameState.roundIndex == 13 && !finalRoundReached) {
                    System.out.getClass();
                    finalRoundReached = true;
                }

                // At round 13 the game restarts: roundIndex goes back to 1, and the restart
                // happens only if the player's chip balance is at least gameState.lastUpdate.
                if (gameState.roundIndex == 13) {

                    appData.firebaseEvents("kachuful_start");

                    //new game
                    gameState.roundIndex = 1;
                    // roundIndex is already 1 at this point, so it stays 1 even when the no-chips
                    // dialog is shown instead. For example, 500 chips against a lastUpdate of 1000
                    // keeps the scoreboard open and sends no message.
                    if (PreferenceManager.GetChips() >= gameState.lastUpdate) {
                        System.out.getClass();

                        // Message 5679 reaches the playing screen only if its handler exists, but
                        // this screen finishes either way.
                        Message message = new Message();
                        message.what = 5679;

                        if (PlayingActivitykachu.callbackHandler != null)
                            PlayingActivitykachu.callbackHandler.sendMessage(message);

                        finish();
                        overridePendingTransition(R.anim.back_exit_anim, R.anim.back_exit_anim_off);

                    } else {
                        showNoChipsDialog();
                    }

                } else {

                    //next round
                    gameState.roundIndex++;

                    if (gameState.roundIndex == 13) {
                        int i2 = GameState.roundLimit;
                    }

                    i = GameState.roundLimit;
                    this.roundAdvanced = true;
                    System.out.getClass();

                    // Example: from round 12 the index becomes 13, message 5678 goes to the
                    // playing screen, and a scoreboard created afterwards labels its button New
                    // Game.
                    Message message = new Message();
                    message.what = 5678;

                    if (PlayingActivitykachu.callbackHandler != null)
                        PlayingActivitykachu.callbackHandler.sendMessage(message);

                    if (this.roundAdvanced) {
                        finish();
                        overridePendingTransition(R.anim.auction_page_anim_, 0);
                    }
                }
            } catch (Exception e2) {
                // Any exception here is only printed; the GameState resets and the roundIndex
                // change made before it are kept.
                e2.printStackTrace();
            }
        }
        view2 = adBoxView;

        if (view == view2) {
            i = GameState.roundLimit;
        }
    }

    /**
     * Builds a non-cancelable no-chips dialog, so back presses and outside taps do not dismiss it.
     * Its buttons are handled by ScoreboardDialogClickListener instances tagged 0 for the buy
     * button and 1 for cancel.
     */
    public final void showNoChipsDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.no_chips_dialog);
        dialog.setCancelable(false);

        TextView tv_header = dialog.findViewById(R.id.tv_notify_title);
        TextView tv_body = dialog.findViewById(R.id.tv_notify_body);
        Button btn_ok = dialog.findViewById(R.id.btn_notify_ok);
        Button btn_cancel = dialog.findViewById(R.id.btn_notify_cancel);

        // Sizes follow the screen width through getTextSizeScale, so all four texts share one
        // scale.
        tv_header.setTextSize(0, getTextSizeScale());
        tv_body.setTextSize(0, getTextSizeScale());
        btn_ok.setTextSize(0, getTextSizeScale());
        btn_cancel.setTextSize(0, getTextSizeScale());

        tv_header.setTypeface(this.typeface);
        tv_body.setTypeface(this.typeface);
        btn_ok.setTypeface(this.typeface);
        btn_cancel.setTypeface(this.typeface);
        tv_header.setText("No chips");
        tv_body.setText("You don't have enough chips\nto play on this table.");
        btn_ok.setText("Buy now!");
        btn_cancel.setText("Cancel");

        // Both dialog buttons get the same press effect as the scoreboard buttons: 50 ms down, 125
        // ms up, the shared ease-in-out interpolator, and enableCancelOnMove turned on.
        ScaleButtonEffect okEffect = ScaleButtonEffect.attach(btn_ok);
        okEffect.enableCancelOnMove();
        okEffect.downDuration = 50L;
        okEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        okEffect.downInterpolator = interpolator;
        okEffect.upInterpolator = interpolator;
        okEffect.setClickListener(new ScoreboardDialogClickListener(this, dialog, 0));

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(btn_cancel);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = interpolator;
        cancelEffect.upInterpolator = interpolator;
        cancelEffect.setClickListener(new ScoreboardDialogClickListener(this, dialog, 1));

        // A finishing activity's window is being torn down and cannot host a dialog, so the dialog
        // is skipped in that case.
        if (!isFinishing())
            AppData.showDialog(this, dialog, 2132017526);
    }

    /**
     * Back is ignored during play, so the player must choose next or quit; only the game-over view
     * lets back close the screen.
     */
    @Override
    public final void onBackPressed() {
        if (gameOver) {
            super.onBackPressed();
        }
    }

    /**
     * Looks up the views, scales text to the screen height, loads the scores from the intent and
     * sets visibility by mode. Score parsing writes into views found earlier, and the message
     * handler is created only at the very end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int baseHeight;
        super.onCreate(bundle);
        setContentView(R.layout.scoreboard_xml);
        this.appFonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(this);

        // getExtras() is used without a null check, so the starting intent must carry extras; a
        // missing "3" key reads as false.
        gameOver = getIntent().getExtras().getBoolean("3");
        int i2 = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        this.typeface = FontLoader.getFont(this, R.font.poppins_regular);
        baseHeight = 720;
        this.scoreList = findViewById(R.id.scorelist);
        TextView titleView = findViewById(R.id.titile);

        rootLayout = findViewById(R.id.rootLayout);

        this.userNameView = (TextView) findViewById(R.id.txt_name1);
        String userName = PreferenceManager.GetUserName();
        this.userNameView.setText(userName);
        TextView textView = (TextView) findViewById(2131361879);
        // Bot names come from appData.botdata at the seat indices listed in tableused. Any failure
        // here, such as fewer than three entries, is ignored and leaves the layout's own text.
        try {
            textView.setText(appData.botdata.get(appData.tableused.get(0).intValue()).un);
        } catch (Exception unused) {
        }
        TextView textView2 = findViewById(R.id.txt_name2);
        try {
            textView2.setText(appData.botdata.get(appData.tableused.get(1).intValue()).un);
        } catch (Exception unused2) {
        }
        TextView textView3 = findViewById(R.id.txt_name4);
        try {
            textView3.setText(appData.botdata.get(appData.tableused.get(2).intValue()).un);
        } catch (Exception unused3) {
        }

        this.scoreAView = findViewById(2131361890);
        this.scoreCView = findViewById(2131361880);
        this.scoreBView = findViewById(2131361887);
        this.scoreDView = findViewById(2131361884);
        this.closeImage = findViewById(R.id.btn_close);
        // The close button stays hidden unless game-over mode shows it further down.
        this.closeImage.setVisibility(View.GONE);
        ScaleButtonEffect closeEffect = ScaleButtonEffect.attach(closeImage);
        closeEffect.enableCancelOnMove();
        closeEffect.downDuration = 50L;
        closeEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeEffect.downInterpolator = interpolator;
        closeEffect.upInterpolator = interpolator;
        closeEffect.setClickListener(this);

        this.scoreCView.setTypeface(this.appFonts.PSRegular);
        this.scoreAView.setTypeface(this.appFonts.PSRegular);
        this.scoreBView.setTypeface(this.appFonts.PSRegular);
        this.scoreDView.setTypeface(this.appFonts.PSRegular);

        this.winLoseView = findViewById(R.id.winlosse);
        this.winLoseView.setTypeface(this.appFonts.PSRegular);

        this.topTextureView = findViewById(R.id.toptexture);
        this.winnerAnimView = findViewById(R.id.winneranime);

        this.nextButton = findViewById(R.id.btnbeton);
        this.quitButton = findViewById(2131361878);

        ScaleButtonEffect nextEffect = ScaleButtonEffect.attach(nextButton);
        nextEffect.enableCancelOnMove();
        nextEffect.downDuration = 50L;
        nextEffect.upDuration = 125L;
        nextEffect.downInterpolator = interpolator;
        nextEffect.upInterpolator = interpolator;
        nextEffect.setClickListener(this);
        ScaleButtonEffect quitEffect = ScaleButtonEffect.attach(quitButton);
        quitEffect.enableCancelOnMove();
        quitEffect.downDuration = 50L;
        quitEffect.upDuration = 125L;
        quitEffect.downInterpolator = interpolator;
        quitEffect.upInterpolator = interpolator;
        quitEffect.setClickListener(this);

        bottomBanner = findViewById(R.id.fbnr);
        resultBanner = findViewById(R.id.fbnr2);

        // The label reflects the round already stored in GameState; at round 13 the next press
        // starts a new game.
        if (gameState.roundIndex == 13) {
            nextButton.setText("New Game");
            int j = GameState.roundLimit;
        } else {
            nextButton.setText("Next Round");
        }

        quitButton.setVisibility(View.VISIBLE);
        // Sizes scale against a 720-pixel reference height. On a 1080-pixel-tall screen the header
        // is 1080*45/720 = 67 px, and labels are 1080*25/720 = 37 px after integer division.
        int headerSize = i2 * 45 / baseHeight;
        int labelSize = i2 * 25 / baseHeight;
        TextView textView4 = findViewById(2131361885);
        textView4.setTextSize(0, (float) headerSize);
        textView4.setTypeface(this.appFonts.PSRegular);

        TextView textView5 = findViewById(R.id.titile);
        textView5.setTextSize(0, (float) labelSize);
        textView5.setTypeface(this.appFonts.PSRegular);

        TextView textView6 = findViewById(R.id.txt_name1);
        textView6.setTextSize(0, (float) labelSize);
        textView6.setTypeface(this.appFonts.PSRegular);

        TextView textView7 = findViewById(2131361879);
        textView7.setTextSize(0, (float) labelSize);
        textView7.setTypeface(this.appFonts.PSRegular);

        TextView textView8 = findViewById(R.id.txt_name2);
        textView8.setTextSize(0, (float) labelSize);
        textView8.setTypeface(this.appFonts.PSRegular);

        TextView textView9 = findViewById(R.id.txt_name4);
        textView9.setTextSize(0, (float) labelSize);
        textView9.setTypeface(this.appFonts.PSRegular);

        TextView textView10 = findViewById(2131361888);
        textView10.setTextSize(0, (float) labelSize);
        textView10.setTypeface(this.appFonts.PSRegular);

        TextView textView12 = findViewById(2131361890);
        textView12.setTextSize(0, (float) labelSize);
        TextView textView13 = findViewById(2131361880);
        textView13.setTextSize(0, (float) labelSize);
        textView13.setTypeface(this.appFonts.PSRegular);

        TextView textView14 = findViewById(2131361887);
        textView14.setTextSize(0, (float) labelSize);
        textView14.setTypeface(this.appFonts.PSRegular);

        TextView textView15 = findViewById(2131361884);
        textView15.setTextSize(0, (float) labelSize);
        textView15.setTypeface(this.appFonts.PSRegular);

        nextButton.setTypeface(this.appFonts.PSRegular);
        quitButton.setTypeface(this.appFonts.PSRegular);
        // The result text uses 48/720 of the height, for example 72 px on a 1080-pixel screen.
        this.winLoseView.setTextSize(0, (float) ((i2 * 48) / baseHeight));
        this.winLoseView.setTypeface(this.appFonts.PSRegular);

        try {
            this.won = getIntent().getExtras().getBoolean("2");

            // Extra "1" must be a JSON array of at least five arrays. Column 0 only sets the row
            // count, so columns 1 to 4 need at least that many entries; otherwise getJSONArray or
            // getInt throws and the rest of this block is skipped.
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("1"));
            ScoreTableAdapter arrayAdapter = new ScoreTableAdapter(this, jsonArray);
            this.scoreList.setAdapter(arrayAdapter);

            for (int i3 = 0; i3 < jsonArray.getJSONArray(0).length(); i3++) {
                // Example: if column 1 is [5, 0, 12], scoreA becomes 17.
                this.scoreA += jsonArray.getJSONArray(1).getInt(i3);
                this.scoreC += jsonArray.getJSONArray(2).getInt(i3);
                this.scoreB += jsonArray.getJSONArray(3).getInt(i3);
                this.scoreD += jsonArray.getJSONArray(4).getInt(i3);
            }
            this.scoreAView.setText(this.scoreA + "");
            this.scoreBView.setText(this.scoreB + "");
            this.scoreDView.setText(this.scoreD + "");
            this.scoreCView.setText(this.scoreC + "");
            // Each pass overwrites the previous values, so only the last row remains; with the
            // example above lastScoreA is 12.
            for (int i4 = 0; i4 < jsonArray.getJSONArray(0).length(); i4++) {
                this.lastScoreA = jsonArray.getJSONArray(1).getInt(i4);
                this.lastScoreC = jsonArray.getJSONArray(2).getInt(i4);
                this.lastScoreB = jsonArray.getJSONArray(3).getInt(i4);
                this.lastScoreD = jsonArray.getJSONArray(4).getInt(i4);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(this.lastScoreC));
            arrayList.add(Integer.valueOf(this.lastScoreD));
            arrayList.add(Integer.valueOf(this.lastScoreB));
            arrayList.add(Integer.valueOf(this.lastScoreA));
            int intValue = ((Integer) Collections.max(arrayList)).intValue();
            if (this.lastScoreA == this.lastScoreB && this.lastScoreA == this.lastScoreC && this.lastScoreA == this.lastScoreD) {
                System.out.getClass();

            } else if (intValue == this.lastScoreA) {
                System.out.getClass();

            } else {
                System.out.getClass();

            }

            // Totals are copied into GameState by parsing the text just written. chipCount gets A,
            // betIndex gets C, handsPlayed gets D and winStreak gets B.
            this.gameState.chipCount = Integer.valueOf(this.scoreAView.getText().toString());
            this.gameState.betIndex = Integer.valueOf(this.scoreCView.getText().toString());
            this.gameState.handsPlayed = Integer.valueOf(this.scoreDView.getText().toString());
            this.gameState.winStreak = Integer.valueOf(this.scoreBView.getText().toString());

        } catch (JSONException e) {
            // Only JSONException is caught. If parsing fails, the score views keep their layout
            // text and GameState keeps its earlier values.
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("WWWWWWWWWWWWWW CURRENT CARD::: ");
        ActivityUtils.appendAndLogNumber(gameState.roundIndex, sb);

        // For a won round in play mode, seat A's total is compared with the largest of all four
        // totals. A tie at the top counts as A leading: A at 40 and B at 40 hides the result text.
        if (this.won && !gameOver) {
            this.totalScores.add(Integer.valueOf(this.scoreA));
            this.totalScores.add(Integer.valueOf(this.scoreB));
            this.totalScores.add(Integer.valueOf(this.scoreD));
            this.totalScores.add(Integer.valueOf(this.scoreC));
            if (this.scoreA == ((Integer) Collections.max(this.totalScores)).intValue()) {
                int level = GameState.roundLimit;
                this.winLoseView.setVisibility(View.GONE);
            }
        }

        // Result events are reported only for live rounds, never for the game-over view.
        if (!gameOver) {

            if (won) {
                appData.firebaseEvents("kachuful_won");
            } else {
                appData.firebaseEvents("kachuful_lost");
            }
        }

        // Game-over mode leaves only the close button; the next and quit actions and the win
        // decoration are hidden.
        if (gameOver) {
            this.closeImage.setVisibility(View.VISIBLE);
            this.quitButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.GONE);
            this.topTextureView.setVisibility(View.GONE);
            this.winnerAnimView.setVisibility(View.GONE);
            this.winLoseView.setVisibility(View.GONE);
        }
        adBoxView = findViewById(R.id.adbox);
        String.valueOf(PreferenceManager.get_v_reward());
        ScaleButtonEffect adBoxEffect = ScaleButtonEffect.attach(adBoxView);
        adBoxEffect.enableCancelOnMove();
        adBoxEffect.downDuration = 50L;
        adBoxEffect.upDuration = 125L;
        adBoxEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        adBoxEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        adBoxEffect.setClickListener(this);

        // The runnable is posted to the ad box's queue, so it runs later on the main thread, not
        // during onCreate.
        this.adBoxView.post(new ScoreboardingameChipsAnimRunnable(this, 0));
        // Created last, on the main thread's looper, so this activity handles messages only after
        // its views are set up.
        messageHandler = new Handler(new MessageDispatcher(this, 27));
    }

    /**
     * Clears the static handler again for a destroy that happens without finish, then passes the
     * root layout to GameState.clearViewImages after the framework teardown.
     */
    @Override
    public final void onDestroy() {
        messageHandler = null;

        super.onDestroy();
        GameState.clearViewImages(rootLayout);
    }

    /**
     * Runs on every resume, so banners are requested again each time the screen returns; with the
     * ad-removal purchase, both banner views are hidden instead.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int i = GameState.roundLimit;

        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {

            AppData.placeThirdPartyAd(this, resultBanner, AppData.getInstance().getThirdPartyAd("kachu_ful_result_banner"), null, true);
            AppData.placeThirdPartyAd(this, bottomBanner, AppData.getInstance().getThirdPartyAd("kachu_ful_bottom_banner"), null, true);

        } else {
            resultBanner.setVisibility(View.GONE);
            bottomBanner.setVisibility(View.GONE);
        }
    }
}
