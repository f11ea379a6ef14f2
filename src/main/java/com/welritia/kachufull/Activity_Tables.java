/*
 * Sets up a table screen for a card game. It styles the views with one custom font and adds press
 * animations to the buttons. From the stored chip count it works out a bet and a seek bar range,
 * then either lets the play button start a game or shows an out-of-chips dialog. onCreate sets
 * screenWidth, noChips and selectedBet. onClick reads noChips and checks the chip count again
 * before it launches the playing screen. showOutOfChipsDialog builds a new dialog on every call
 * and sizes its text from the width stored by onCreate.
 */
package com.welritia.kachufull;

import com.welritia.mindioffline.R;
import app.game.fonts.FontLoader;

import anim.ScaleButtonEffect;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.MagicTextView;
import com.welritia.mindioffline.BetSeekBarListener;
import com.utils.AppData;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.game.ui.TablesClickListener;
import app.game.ui.GameState;

/**
 * Serves as the click listener for the back and play buttons through their ScaleButtonEffect
 * wrappers. The item-click callback has an empty body.
 */
public class Activity_Tables  extends BaseGameActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    public Button backButton;
    public MagicTextView playButton;
    public int screenWidth;
    /**
     * Starting value of maxValue in onCreate. The bet calculation replaces it when the player has
     * at least 500 chips.
     */
    public static final int defaultValue = 0;
    public Dialog outOfChipsDialog;

    public final GameState gameSettings = GameState.getInstance();
    public SeekBar betSeekBar;
    public TextView minBetText,titleText,chipsText;
    public long startTime;
    public long selectedBet;
    /**
     * Set to true in onCreate when chips are below 500. While it is true, pressing play does
     * nothing.
     */
    public boolean noChips = false;
    public Typeface customTypeface;

    public final AppData appData = AppData.getInstance();
    @Override
    public void onClick(View v) {
        // Calling overridePendingTransition right after finish applies the slide animation to this
        // screen's exit.
        if (v == backButton) {
            MusicManager.getInstance(this).buttonClick();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        else if(v == playButton) {
            if (!noChips) {
                appData.firebaseEvents("kachuful_start");
                MusicManager.getInstance(this).buttonClick();
                // The chip count is read again when play is pressed, so a count below 500 here
                // shows the dialog instead of starting a game. Note that GameState.selectedBet
                // gets 1, not the selectedBet field computed in onCreate.
                if (PreferenceManager.GetChips() >= 500) {
                    gameSettings.selectedBet = 1;
                    Intent intent = new Intent(this, PlayingActivitykachu.class);
                    intent.putExtra("isShowTutorial", false);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack once the game screen
                    // has started.
                    finish();
                }else {
                    showOutOfChipsDialog();
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tables);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Kept in a field because getScaledTextSize reads it later when the dialog text is sized.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        customTypeface = FontLoader.getFont(this, R.font.moon_get_heavy);
        backButton = (Button) findViewById(R.id.title_bar_left_bg);
        ScaleButtonEffect backEffect = ScaleButtonEffect.attach(backButton);
        backEffect.enableCancelOnMove();
        backEffect.downDuration = 50L;
        backEffect.upDuration = 125L;
        backEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backEffect.setClickListener(this);
        ImageView titleBar = findViewById(R.id.title_bg);
        ConstraintLayout constraintLayout = findViewById(R.id.table_squre_bg);
        ConstraintLayout background = findViewById(R.id.table_bg);
        ConstraintLayout bgDark = findViewById(R.id.bg_dark);
        ImageView tableBg = findViewById(R.id.tableBg);
        betSeekBar = findViewById(R.id.betSeekBar);
        titleText = findViewById(R.id.title_bar_title);
        minBetText = findViewById(R.id.minBetText);
        chipsText = findViewById(R.id.chipsText);
        playButton = findViewById(R.id.playBtn);

        titleText.setTypeface(customTypeface);
        minBetText.setTypeface(customTypeface);
        chipsText.setTypeface(customTypeface);
        playButton.setTypeface(customTypeface);

        ScaleButtonEffect playEffect = ScaleButtonEffect.attach(playButton);
        playEffect.enableCancelOnMove();
        playEffect.downDuration = 50L;
        playEffect.upDuration = 125L;
        playEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        playEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        playEffect.setClickListener(this);

        long maxValue = defaultValue;
        betSeekBar.setClickable(true);
        // Shows the formatted GameState.lastUpdate value, not the count returned by GetChips.
        chipsText.setText(""+PreferenceManager.NumFormat(gameSettings.lastUpdate));
        betSeekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this,2));
        if (PreferenceManager.GetChips() >= 500) {

            // Half the chips is split into ten steps. With 20000 chips: data is 10000 and remains
            // is 1000, so the bet is 1000 and the max is 10. With 23000 chips, remains is 1150,
            // which rounds down to a bet of 1000.
            long data = PreferenceManager.GetChips() / 2;
            // Above 2,000,000 chips the bet is fixed at 100000 and the max at 10.
            if (data > (1000000)){
                maxValue = 10;
                selectedBet = 100000;
            }else {
                maxValue = 10;
                long remains = data / 10;
                // When a step is under 500, the bet is raised to 500 and the max shrinks by the
                // same ratio. With 2000 chips: remains is 100, imus is 5, max is 2. With 500
                // chips: remains is 25, imus is 20, max is 0. Because this branch needs at least
                // 500 chips, remains is at least 25, so the division never divides by zero.
                if(remains < 500){
                    selectedBet = 500;
                    long imus = 500 / remains;
                    maxValue = 10 / imus;
                }else {
                    selectedBet = remains / 500 * 500;
                }
            }

        }else{
            noChips = true;
            showOutOfChipsDialog();
        }

        // This check is strict. With exactly 500 chips it takes the else branch and sets the max
        // to 1, not the 0 computed above.
        if (PreferenceManager.GetChips() > 500) {
            if (betSeekBar != null) {
                betSeekBar.setMax((int)maxValue);
                betSeekBar.setProgress(1);
            }
        }else{
            if (betSeekBar != null) {
                betSeekBar.setMax(1);
                betSeekBar.setProgress(1);
            }
        }

    }

    /**
     * Dismisses any copy of the dialog still showing, then builds and shows a new one, so only one
     * is on screen at a time. An exception during dismissal is printed and the rebuild goes ahead.
     */
    public final void showOutOfChipsDialog() {

        try {
            if (outOfChipsDialog != null
                    && outOfChipsDialog.isShowing()) {

                outOfChipsDialog.dismiss();
                outOfChipsDialog = null;
            }

        }
        catch (Exception e){

            e.printStackTrace();
        }
        outOfChipsDialog = new Dialog(this, R.style.Theme_Dialog_custom);
        outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        outOfChipsDialog.setContentView(R.layout.dialog_out_of_chip);
        // The dialog cannot be cancelled, so back or an outside touch does not close it. Only its
        // buttons can act.
        outOfChipsDialog.setCancelable(false);

        Button btnContuneFree, btnBuyNow, btnCancel;
        TextView txtHeading, txtDes;;

        btnCancel = outOfChipsDialog.findViewById(R.id.dailog_btncancel);
        txtHeading = outOfChipsDialog.findViewById(R.id.dailog_heading);
        txtDes = outOfChipsDialog.findViewById(R.id.dailg_dec);
        btnContuneFree = outOfChipsDialog.findViewById(R.id.dailog_contuneBtn);
        // The free-chips button is hidden but still gets its text, font and listener below.
        btnContuneFree.setVisibility(View.GONE);
        btnBuyNow = outOfChipsDialog.findViewById(R.id.dailog_buyNow);
        // Sizes are in raw pixels, taken from getScaledTextSize so the text scales with screen
        // width.
        txtHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize());
        txtDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize());
        btnBuyNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize());
        btnContuneFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize());

        txtHeading.setTypeface(customTypeface);
        txtDes.setTypeface(customTypeface);
        btnBuyNow.setTypeface(customTypeface);
        btnContuneFree.setTypeface(customTypeface);

        txtHeading.setText("Out of Chips");
        txtDes.setText("You don't have enough chips to play on this table.");
        btnBuyNow.setText("Buy Now!");
        btnContuneFree.setText("Free Chips");

        btnCancel.setVisibility(View.VISIBLE);

        // Buy Now Button Pressed
        ScaleButtonEffect buyNowEffect = ScaleButtonEffect.attach(btnBuyNow);
        buyNowEffect.enableCancelOnMove();
        buyNowEffect.downDuration = 50L;
        buyNowEffect.upDuration = 125L;
        buyNowEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        buyNowEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        // Each button passes this activity and its own code to TablesClickListener: 0 for buy, 1
        // for cancel, 2 for free chips.
        buyNowEffect.setClickListener(new TablesClickListener(this, 0));

        // Cancel Button Pressed
        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(btnCancel);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        cancelEffect.setClickListener(new TablesClickListener(this, 1));

        // Button Free Chips Pressed
        ScaleButtonEffect freeChipsEffect = ScaleButtonEffect.attach(btnContuneFree);
        freeChipsEffect.enableCancelOnMove();
        freeChipsEffect.downDuration = 50L;
        freeChipsEffect.upDuration = 125L;
        freeChipsEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        freeChipsEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        freeChipsEffect.setClickListener(new TablesClickListener(this, 2));

        // Skips showing when the activity is finishing, since its window may already be going
        // away.
        if (!isFinishing())
            AppData.showDialog(this, outOfChipsDialog, R.style.DialogTheme);

    }

    public final float getScaledTextSize() {
        // A width of zero falls back to 1280, which gives the base size of 30.
        if (screenWidth == 0) {
            screenWidth = 1280;
        }
        // The size is 30 px at a 1280 px width and scales linearly. For example, a 1080 px width
        // gives 1080 × 30 / 1280 = 25.3125 px.
        return (screenWidth * 30f) / 1280;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        int i = GameState.spinCount;

    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = GameState.spinCount;
    }

}
