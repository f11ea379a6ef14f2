/*
 * Lets the player choose one of three decks and a starting bet (boot) before opening
 * PlayingActivity. onCreate sizes the views, builds the table list and derives the slider range
 * and bootStep from half the player's chips. If the player has fewer than 1000 chips it sets
 * isOutOfChips and opens the out-of-chips dialog. The deck checkboxes act as a single choice and
 * write selectedDeck. onClick later checks that selection against the current chip balance before
 * moving to the game.
 */
package com.welritia.kalinitidi;

import com.welritia.mindioffline.R;
import anim.ScaleButtonEffect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cards.DialogClickListener;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.BetSeekBarListener;
import com.welritia.mindioffline.MagicTextView;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayOnTable extends BaseGameActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /** Read by DialogClickListener; nothing sets it. */
    public static int unusedFlag;

    public ConstraintLayout container_table, container_title;
    public TextView txt_title, txt_bootValue, txt_minValue;
    public ImageView image_chips, image_back;
    public MagicTextView btn_pLay;

    public AppFonts font;
    /**
     * Slot i holds the checkbox for deck i+1, and checkBox_texts[i] holds its label;
     * onCheckedChanged relies on this order.
     */
    public final CheckBox[] checkBoxes = new CheckBox[3];
    public final TextView[] checkBox_texts = new TextView[3];

    /**
     * Always 1, 2 or 3, matching the checked box's index plus one; copied into appData.deck when
     * play starts.
     */
    public int selectedDeck = 0x01;
    public TextView txt_info;
    public SeekBar seekbar_bootSlider;

    /**
     * One map per table, rebuilt in onCreate from AppData's parallel name and value arrays.
     */
    public final ArrayList<HashMap<String, Object>> tableList = new ArrayList<>();

    /**
     * Chip step for the boot slider; set only in onCreate, either a fixed 100000 or a multiple of
     * 500.
     */
    public long bootStep;
    public long reservedValue;



    public MusicManager musicManager;

    /**
     * Time of the last accepted click, on the elapsedRealtime clock; onClick uses it to drop taps
     * within one second.
     */
    public long mLastClickTime = 0;

    /**
     * Set once in onCreate when chips are below 1000; while true the play button does nothing.
     */
    public boolean isOutOfChips = false;

    public final AppData appData = AppData.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_on_table);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // Invokes the activity's own memory-trim callback directly; any exception is only
            // logged so layout setup still continues.
            onTrimMemory(Activity.TRIM_MEMORY_RUNNING_LOW);
        } catch (Exception e) {
            e.printStackTrace();
        }

        font=new AppFonts(getAssets());

        musicManager = MusicManager.getInstance(getApplicationContext());


        ConstraintLayout cc_bg=(ConstraintLayout) findViewById(R.id.cc_bg);
        container_table=(ConstraintLayout) findViewById(R.id.container_table);
        container_title=(ConstraintLayout) findViewById(R.id.container_title);
        image_chips =(ImageView) findViewById(R.id.image_chips);
        seekbar_bootSlider =(SeekBar) findViewById(R.id.seekbar_bootSlider);
        txt_minValue=(TextView) findViewById(R.id.txt_minValue);
        txt_bootValue=(TextView) findViewById(R.id.txt_bootValue);
        btn_pLay=(MagicTextView) findViewById(R.id.btn_pLay);

        txt_minValue.setTextSize(0, appData.getSize(35));
        txt_minValue.setTypeface(font.PSRegular);

        txt_bootValue.setTextSize(0, appData.getSize(35));
        txt_bootValue.setTypeface(font.PSRegular);

        btn_pLay.setTypeface(font.PSRegular);

        ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) container_table.getLayoutParams();
        // Sizes are in design units that AppData.getWidth scales to the screen, so the layout
        // keeps its proportions across densities.
        layoutParam.width = AppData.getInstance().getWidth(1220);

        ConstraintLayout.LayoutParams layoutParam2 = (ConstraintLayout.LayoutParams) container_title.getLayoutParams();
        layoutParam2.topMargin = AppData.getInstance().getWidth(80);

        ConstraintLayout.LayoutParams layoutParam3 = (ConstraintLayout.LayoutParams) image_chips.getLayoutParams();
        layoutParam3.width = layoutParam3.height = AppData.getInstance().getWidth(55);
        layoutParam3.rightMargin = AppData.getInstance().getWidth(10);
        layoutParam3.leftMargin = AppData.getInstance().getWidth(30);

        // Clicks on the play button reach onClick through this press effect, which also applies
        // the shrink-and-release animation.
        ScaleButtonEffect returnButtonBtnScaleButtonEffect = ScaleButtonEffect.attach(btn_pLay);
        returnButtonBtnScaleButtonEffect.enableCancelOnMove();
        returnButtonBtnScaleButtonEffect.downDuration = 50;
        returnButtonBtnScaleButtonEffect.upDuration = 125;
        returnButtonBtnScaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        returnButtonBtnScaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        returnButtonBtnScaleButtonEffect.setClickListener(this);

        seekbar_bootSlider.setClickable(true);

        // Shows the boot value already stored in AppData, formatted by PreferenceManager.
        txt_bootValue.setText("" + PreferenceManager.NumFormat(appData.bootValue));

        seekbar_bootSlider.setOnSeekBarChangeListener(new BetSeekBarListener(this, 3));

        ImageView image_header = (ImageView) findViewById(2131363112);
        image_back =(ImageView) findViewById(R.id.image_back);
        txt_title =(TextView) findViewById(R.id.txt_title);

        ScaleButtonEffect returnButtonBtnScaleButtonEffect2 = ScaleButtonEffect.attach(image_back);
        returnButtonBtnScaleButtonEffect2.enableCancelOnMove();
        returnButtonBtnScaleButtonEffect2.downDuration = 50;
        returnButtonBtnScaleButtonEffect2.upDuration = 125;
        returnButtonBtnScaleButtonEffect2.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        returnButtonBtnScaleButtonEffect2.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        returnButtonBtnScaleButtonEffect2.setClickListener(this);

        txt_title.setTypeface(font.PSRegular);

        selectedDeck = 0x01;

        txt_info=(TextView) findViewById(R.id.txt_info);

        ImageView image_chips2 = (ImageView) findViewById(R.id.image_chips2);

       // Views are looked up by name, "checkBox1" to "checkBox3"; the layout must define all
       // three, because the loop below dereferences every slot.
       for (int i = 0; i< checkBoxes.length ; i++){
           checkBoxes[i] = findViewById(getResources().getIdentifier("checkBox" + (i+1), "id", getPackageName()));
       }

       for (int i = 0; i< checkBox_texts.length ; i++){
           checkBox_texts[i] = findViewById(getResources().getIdentifier("checkBox_txt" + (i+1), "id", getPackageName()));
       }

       for (int i = 0; i< checkBoxes.length ; i++){
            checkBox_texts[i].setTypeface(font.PSRegular);
           checkBoxes[i].setOnCheckedChangeListener(this);
       }

       txt_info.setTypeface(font.PSRegular);

        // Start from an empty list so the loop below adds exactly one entry per table name.
        tableList.clear();

        // tableValue is indexed by the same i, so it must be at least as long as tableName.
        for (int i = 0; i < appData.tableName.length; i++) {
            HashMap<String, Object> val = new HashMap<>();
            val.put(appData.BOOT_VALUE, appData.tableValue[i]);
            val.put(appData.NAME, appData.tableName[i]);
            tableList.add(val);
        }

        // seekMax stays 10 unless one of the branches below lowers it.
        long cap_chips = 0;
        long seekMax = 10;

        // Slider range and boot step are derived from half of the player's chips
        if (PreferenceManager.GetChips() >= 1000) {

            // Using half the balance keeps a bet within range of the three-times-boot check in
            // onClick; at 1000 chips or more this half is at least 500, so cap_chips below is at
            // least 50 and never zero.
            long maxBetAmt = PreferenceManager.GetChips();
            maxBetAmt = maxBetAmt / 2;

            if (maxBetAmt > 1000000) {
                bootStep = 100000;
            } else {
                cap_chips = maxBetAmt / 10;
                bootStep = cap_chips;

                // Small balances use a 500 step with fewer slider positions: 4000 chips gives
                // 2000, then cap 200, then 500/200 = 2, so seekMax becomes 10/2 = 5. At 1000
                // chips, cap 50 gives seekMax 1.
                if (cap_chips < 500) {
                    cap_chips = 500 / cap_chips;
                    bootStep = 500;
                    seekMax = seekMax / cap_chips;
                } else {
                    // Rounds the step down to a multiple of 500: 13000 chips gives 6500 and cap
                    // 650, so bootStep is 500; 20000 chips gives cap 1000, so bootStep is 1000.
                    bootStep = (cap_chips / 500) * 500;
                }

            }
        } else {
            isOutOfChips = true;
            showOutOfChipsDialog();
            seekMax = 0;
        }

        // Balances from 501 to 999 take the else-branch value seekMax 0 here, while 500 or fewer
        // get a one-step slider.
        if (PreferenceManager.GetChips() > 500) {
            if (seekbar_bootSlider != null) {
                seekbar_bootSlider.setMax((int)seekMax);
                seekbar_bootSlider.setProgress(1);
            }
        } else {
            if (seekbar_bootSlider != null) {
                seekbar_bootSlider.setMax(1);
                seekbar_bootSlider.setProgress(1);
            }
        }

    }

    /**
     * Builds and shows a non-cancelable error dialog. Its only exits are the buy button and the
     * close image, handled by DialogClickListener with modes 0 and 1.
     */
    public final void showOutOfChipsDialog() {
        final Dialog bottom1_Dialog = new Dialog(PlayOnTable.this, R.style.Bottom1DialogTheme);

        bottom1_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom1_Dialog.setContentView(R.layout.dialog_error1);
        bottom1_Dialog.setCancelable(false);

        TextView text_title = bottom1_Dialog.findViewById(R.id.txt_title);
        TextView text_message = bottom1_Dialog.findViewById(R.id.pop_error_message_txt_id);
        MagicTextView btn_yes = bottom1_Dialog.findViewById(R.id.btn_btn2);
        MagicTextView btn_no = bottom1_Dialog.findViewById(R.id.btn_btn1);
        // Only one action button is offered, so the second one is hidden.
        btn_no.setVisibility(View.GONE);
        ImageView image_close = (ImageView) bottom1_Dialog.findViewById(R.id.image_back);

        image_close.setVisibility(View.VISIBLE);

        text_title.setTypeface(font.PSRegular);
        text_message.setTypeface(font.PSRegular);
        btn_yes.setTypeface(font.PSRegular);

        text_title.setText("Out of Chips");
        text_message.setText("You don't have enough chips! Buy Now!");

        btn_yes.setText("Buy Chips");

        ScaleButtonEffect scaleButtonEffect = ScaleButtonEffect.attach(btn_yes);
        scaleButtonEffect.enableCancelOnMove();
        scaleButtonEffect.downDuration = 50;
        scaleButtonEffect.upDuration = 125;
        scaleButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect.setClickListener(new DialogClickListener(this, bottom1_Dialog, 0));

        ScaleButtonEffect scaleButtonEffect2 = ScaleButtonEffect.attach(image_close);
        scaleButtonEffect2.enableCancelOnMove();
        scaleButtonEffect2.downDuration = 50;
        scaleButtonEffect2.upDuration = 125;
        scaleButtonEffect2.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.upInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        scaleButtonEffect2.setClickListener(new DialogClickListener(this, bottom1_Dialog, 1));

        // Showing a dialog on a finishing activity would fail, so it is skipped in that case.
        if (!isFinishing()){
            AppData.showDialog(this, bottom1_Dialog, R.style.Bottom1DialogTheme);
        }
    }

    @Override
    public void onClick(View view) {

        // Ignores a second tap within 1000 ms, which stops a double tap from starting two games.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == image_back) {
            MusicManager.getInstance(PlayOnTable.this).buttonClick();
            finish();
            overridePendingTransition(0,R.anim.exit_from_left);
        }

        if (view == btn_pLay && !isOutOfChips) {

            musicManager.buttonClick();

            long BootVal = appData.bootValue;

            // Logs one analytics event per deck; selectedDeck never holds any other value.
            if(selectedDeck == 0x01){
                appData.firebaseEvents("kali_ni_tidi_deck1_start");
            }else if(selectedDeck == 0x02){
                appData.firebaseEvents("kali_ni_tidi_deck2_start");
            }else if(selectedDeck == 0x03){
                appData.firebaseEvents("kali_ni_tidi_deck3_start");
            }

            // Example: a boot of 500 needs 1500 chips. With fewer chips the out-of-chips dialog
            // opens instead, and the activity stays open.
            if (PreferenceManager.GetChips() >= BootVal * 3) {
                appData.deck = selectedDeck;
                appData.bootValue = BootVal;

                startActivity(new Intent(getApplicationContext(), PlayingActivity.class));
                overridePendingTransition(0,R.anim.exit_from_left);
                finish();
            } else {
                showOutOfChipsDialog();
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (compoundButton == checkBoxes[0]){
            MusicManager.getInstance(this).buttonClick();
            if (isChecked){
                selectedDeck = 0x01;
                checkBoxes[0].setEnabled(false);
                checkBoxes[2].setEnabled(true);
                checkBoxes[1].setEnabled(true);

                // Unchecking the previously selected box calls this method again with isChecked
                // false, which only plays the click sound; re-checking the current box does not
                // trigger a call.
                checkBoxes[0].setChecked(true);
                checkBoxes[1].setChecked(false);
                checkBoxes[2].setChecked(false);

            }

        }else if (compoundButton == checkBoxes[1]){
            MusicManager.getInstance(this).buttonClick();
            if (isChecked){
                selectedDeck = 0x02;
                checkBoxes[0].setEnabled(true);
                checkBoxes[2].setEnabled(true);
                checkBoxes[1].setEnabled(false);

                checkBoxes[1].setChecked(true);
                checkBoxes[0].setChecked(false);
                checkBoxes[2].setChecked(false);
            }

        }else if (compoundButton == checkBoxes[2]){
            MusicManager.getInstance(this).buttonClick();
            if (isChecked){
                selectedDeck = 0x03;
                checkBoxes[0].setEnabled(true);
                checkBoxes[2].setEnabled(false);
                checkBoxes[1].setEnabled(true);

                checkBoxes[2].setChecked(true);
                checkBoxes[1].setChecked(false);
                checkBoxes[0].setChecked(false);

            }
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Points AppData's shared context at this activity each time it comes to the foreground.
        AppData.setContext(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            image_back.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();

        try {
            this.onTrimMemory(Activity.TRIM_MEMORY_COMPLETE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(0,R.anim.exit_from_left);
    }

    @Override
    public final void onStop() {
        super.onStop();

        try {
            onTrimMemory(Activity.TRIM_MEMORY_UI_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
    }
}
