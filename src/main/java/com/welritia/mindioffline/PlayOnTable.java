/*
 * Table setup screen: the player picks a deck count from 1 to 3 and a mode letter, a seek bar
 * picks the stake, and Play hands these choices to a game activity. onCreate finds the views by
 * generated resource names and routes both buttons through scale-press animators into onClick. It
 * also sizes the seek bar from the chip balance. onCheckedChanged makes each group of check boxes
 * act like radio buttons. On Play, deck, mode and boot value are written into the shared AppData
 * singleton, then the game activity chosen by deck starts and this screen finishes.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import anim.ScaleButtonEffect;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

public class PlayOnTable extends BaseGameActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Shared singleton into which Play writes the chosen deck, mode and boot value.
     */
    public final AppData appData = AppData.getInstance();
    /**
     * Filled in onCreate from ids checkBox1 to checkBox3; index i selects deck i+1.
     */
    public final CheckBox[] deckCheckBoxes = new CheckBox[3];
    /**
     * Index 0 selects mode H and index 1 selects mode K.
     */
    public final CheckBox[] modeCheckBoxes = new CheckBox[2];
    public final CheckBox[] optionCheckBoxes = new CheckBox[2];
    public final TextView[] deckLabels = new TextView[3];
    public final TextView[] modeLabels = new TextView[2];
    public AppFonts fonts;
    public ImageView backButton;
    public MagicTextView playButton;
    public SeekBar seekBar;
    public TextView amountText;
    public TextView titleText;
    /**
     * Stake to play with; Play refuses to start while it is 0 or above the chip balance.
     */
    public long bootAmount;
    /**
     * Stake step size, derived from the chip balance in onCreate; see the worked examples there.
     */
    public long minBet;
    /**
     * Deck choice 1, 2 or 3; 3 starts the six-player game and the others start the standard game.
     */
    public int deck = 1;
    public String mode = "H";
    /**
     * Measured with SystemClock.elapsedRealtime, so the one-second click guard is unaffected by
     * wall-clock changes.
     */
    public long lastClickTime = 0L;

    public MusicManager musicManager;

    /**
     * Leaves with the same slide-down transition as the back button.
     */
    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.down);
    }

    /**
     * Makes each group act as a radio group: the newly checked box is disabled so a second tap
     * cannot uncheck it, and the others are re-enabled and unchecked. The setChecked calls here
     * re-enter this listener for the other boxes, but those calls pass false and the if (z) guards
     * ignore them, so no loop forms. Events with z false never change deck or mode.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (compoundButton == this.deckCheckBoxes[0]) {
            if (z) {
                this.deck = 1;
                this.deckCheckBoxes[0].setEnabled(false);
                this.deckCheckBoxes[2].setEnabled(true);
                this.deckCheckBoxes[1].setEnabled(true);
                this.deckCheckBoxes[0].setChecked(true);
                this.deckCheckBoxes[1].setChecked(false);
                this.deckCheckBoxes[2].setChecked(false);
            }
        } else if (compoundButton == this.deckCheckBoxes[1]) {
            if (z) {
                this.deck = 2;
                this.deckCheckBoxes[0].setEnabled(true);
                this.deckCheckBoxes[2].setEnabled(true);
                this.deckCheckBoxes[1].setEnabled(false);
                this.deckCheckBoxes[1].setChecked(true);
                this.deckCheckBoxes[0].setChecked(false);
                this.deckCheckBoxes[2].setChecked(false);
            }
        } else if (compoundButton == this.deckCheckBoxes[2]) {
            if (z) {
                this.deck = 3;
                this.deckCheckBoxes[0].setEnabled(true);
                this.deckCheckBoxes[2].setEnabled(false);
                this.deckCheckBoxes[1].setEnabled(true);
                this.deckCheckBoxes[2].setChecked(true);
                this.deckCheckBoxes[1].setChecked(false);
                this.deckCheckBoxes[0].setChecked(false);
            }
        } else if (compoundButton == this.modeCheckBoxes[0]) {
            if (z) {
                this.mode = "H";
                this.modeCheckBoxes[0].setEnabled(false);
                this.modeCheckBoxes[1].setEnabled(true);
                this.modeCheckBoxes[0].setChecked(true);
                this.modeCheckBoxes[1].setChecked(false);
            }
        } else if (compoundButton == this.modeCheckBoxes[1]) {
            if (z) {
                this.mode = "K";
                this.modeCheckBoxes[0].setEnabled(true);
                this.modeCheckBoxes[1].setEnabled(false);
                this.modeCheckBoxes[1].setChecked(true);
                this.modeCheckBoxes[0].setChecked(false);
            }
        } else if (compoundButton == this.optionCheckBoxes[0]) {
            if (z) {
                this.optionCheckBoxes[0].setEnabled(false);
                this.optionCheckBoxes[1].setEnabled(true);
                this.optionCheckBoxes[0].setChecked(true);
                this.optionCheckBoxes[1].setChecked(false);
            }
        } else if (compoundButton == this.optionCheckBoxes[1] && z) {
            this.optionCheckBoxes[1].setEnabled(false);
            this.optionCheckBoxes[0].setChecked(true);
            this.optionCheckBoxes[1].setChecked(true);
            this.optionCheckBoxes[0].setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        //Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (view == this.backButton) {
            musicManager.buttonClick();
            seekBar.setEnabled(true);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.down);
        } else if (view == this.playButton) {
            musicManager.buttonClick();

            com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>> VVVV >>>Chips::: ")
                    .append(PreferenceManager.GetChips()).append(" >>> BootAmount >>> "), bootAmount);

            // One analytics event per deck choice is logged before the chip check, so it is sent
            // even when the player lacks chips.
            if (deck == 1) {
                appData.firebaseEvents("mindi_deck1_start");
            } else if (deck == 2) {
                appData.firebaseEvents("mindi_deck2_start");
            } else if (deck == 3) {
                appData.firebaseEvents("mindi_deck3_start");
            }
            // Example: with 4,000 chips and a boot of 5,000 this test fails and the out-of-chips
            // dialog shows instead.
            if (bootAmount != 0 && PreferenceManager.GetChips() >= bootAmount) {
                // Deck, mode and boot value are written to the shared AppData before the game
                // activity is started.
                appData.deck = deck;
                appData.mode = mode;

                appData.bootValue = bootAmount;
                if (deck == 3) {
                    startActivity(new Intent(PlayOnTable.this, Playing6player.class));
                    overridePendingTransition(R.anim.none, R.anim.no_anim);
                    finish();
                } else {
                    startActivity(new Intent(PlayOnTable.this, PlayingActivity.class));
                    overridePendingTransition(R.anim.none, R.anim.no_anim);
                    finish();
                }
                return;
            }
            // Reached only when bootAmount is 0 or exceeds the chip balance.
            appData.AlertDialog(PlayOnTable.this, true, "You don't have enough chips! Buy Now ..!", "Out of Chips");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppData.strictmode();
        super.onCreate(bundle);
        setContentView(R.layout.play_on_table);
        this.fonts = new AppFonts(getAssets());

        musicManager = MusicManager.getInstance(getApplicationContext());

        this.titleText = (TextView) findViewById(R.id.position_header);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.seekBar = (SeekBar) findViewById(R.id.playseek);
        this.playButton = (MagicTextView) findViewById(R.id.playrray);
        this.amountText = (TextView) findViewById(R.id.bootamt);
        this.titleText.setTypeface(this.fonts.PSRegular);
        this.playButton.setTypeface(this.fonts.PSRegular);
        this.amountText.setTypeface(this.fonts.PSRegular);
        // Clicks on both buttons arrive through the animators' click listener, which is this
        // activity's onClick, so the one-second guard covers both.
        ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(this.backButton);
        backAnimator.enableCancelOnMove();
        backAnimator.downDuration = 50L;
        backAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backAnimator.downInterpolator = interpolator;
        backAnimator.upInterpolator = interpolator;
        backAnimator.setClickListener(this);
        ScaleButtonEffect playAnimator = ScaleButtonEffect.attach(this.playButton);
        playAnimator.enableCancelOnMove();
        playAnimator.downDuration = 50L;
        playAnimator.upDuration = 125L;
        playAnimator.downInterpolator = interpolator;
        playAnimator.upInterpolator = interpolator;
        playAnimator.setClickListener(this);
        int i = 1;
        this.deck = 1;
        this.mode = "H";
        int i2 = 0;
        for (int i3 = 0; i3 < this.deckCheckBoxes.length; i3++) {
            // Ids are looked up by name, checkBox1 to checkBox3, so the layout must define these
            // names; a name it lacks yields a null entry.
            this.deckCheckBoxes[i3] = (CheckBox) findViewById(getResources().getIdentifier("checkBox" + i, "id", getPackageName()));
            i++;
        }
        int i4 = 1;
        for (int i5 = 0; i5 < this.modeCheckBoxes.length; i5++) {
            this.modeCheckBoxes[i5] = (CheckBox) findViewById(getResources().getIdentifier("mode_checkBox" + i4, "id", getPackageName()));
            i4++;
        }
        int i6 = 1;
        for (int i7 = 0; i7 < this.deckLabels.length; i7++) {
            this.deckLabels[i7] = (TextView) findViewById(getResources().getIdentifier("checkBox_txt" + i6, "id", getPackageName()));
            i6++;
        }
        int i8 = 1;
        for (int i9 = 0; i9 < this.modeLabels.length; i9++) {
            this.modeLabels[i9] = (TextView) findViewById(getResources().getIdentifier("mode_checkBox_txt" + i8, "id", getPackageName()));
            i8++;
        }
        // One loop covers both groups: all three deck boxes, and the two mode boxes only for
        // indices 0 and 1.
        while (i2 < this.deckCheckBoxes.length) {
            this.deckLabels[i2].setTypeface(this.fonts.PSRegular);
            this.deckCheckBoxes[i2].setOnCheckedChangeListener(this);
            if (i2 < 2) {
                this.modeLabels[i2].setTypeface(this.fonts.PSRegular);
                this.modeCheckBoxes[i2].setOnCheckedChangeListener(this);
            }
            i2++;
        }
        this.seekBar.setClickable(true);
        this.amountText.setText("" + PreferenceManager.NumFormat(minBet));
        this.appData.bootValue = bootAmount;
        this.appData.category = "Fish";

        // GetChips ends up as the seek bar's maximum step count
        long GetChips;
        // Stake steps come from half the chip balance. With 50,000 chips: half is 25,000 and a
        // tenth of it is 2,500, already a multiple of 500, so minBet is 2,500 and there are 25,000
        // / 2,500 = 10 steps. With 8,000 chips: a tenth of the half is 400, below 500, so minBet
        // is 500 and there are 4,000 / 500 = 8 steps. Above 2,000,000 chips the half exceeds
        // 1,000,000, so minBet is fixed at 100,000 and the steps stay at 10.
        if (PreferenceManager.GetChips() >= 1000) {
            long GetChips2 = PreferenceManager.GetChips() / 2;
            GetChips = 10;
            if (GetChips2 > 1000000) {

                this.minBet = 100000;
            } else {
                long j = GetChips2 / 10;
                this.minBet = j;
                if (j < 500) {
                    GetChips = GetChips2 / 500;
                    this.minBet = 500;
                } else {
                    // Integer division followed by multiplication rounds down, so 2,730 becomes
                    // 2,500; j is at least 500 here, so the divisor is never 0.
                    long j2 = j / 500 * 500;
                    this.minBet = j2;
                    GetChips = GetChips2 / j2;
                }
            }
        } else {
            // Below 1,000 chips no stake can be chosen: the out-of-chips dialog appears and the
            // step count is 0.
            this.appData.AlertDialog(this, true, "You don't have enough chips! Buy Now ..!", "Out of Chips");
            GetChips = 0;
        }


        // Attached before the max and progress are set, so those changes are reported to it when
        // they alter the progress.
        this.seekBar.setOnSeekBarChangeListener(new BetSeekBarListener(this, 0));
        // With 501 to 999 chips the step count computed above is 0, so the max becomes 0; with 500
        // chips or fewer the bar gets a single step.
        if (PreferenceManager.GetChips() > 500 && this.seekBar != null) {
            this.seekBar.setMax((int) GetChips);
            this.seekBar.setProgress(1);
        } else if (this.seekBar != null) {
            this.seekBar.setMax(1);
            this.seekBar.setProgress(1);
        }
    }

    /**
     * Detaches background drawables from the views; any exception here is printed and swallowed so
     * destruction still completes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            this.backButton.setBackgroundResource(0);
            this.seekBar.setBackgroundResource(0);
            this.modeCheckBoxes[0].setBackgroundResource(0);
            this.modeCheckBoxes[1].setBackgroundResource(0);
            this.deckCheckBoxes[0].setBackgroundResource(0);
            this.deckCheckBoxes[1].setBackgroundResource(0);
            this.deckCheckBoxes[2].setBackgroundResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points AppData's shared context at this activity each time the activity returns to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppData.setContext(this);
    }
}
