/*
 * Screen that shows either the current table settings or the game rules, depending on the boolean
 * extra "DATA" in the launching intent. onCreate looks up a title, a back button, a rules list and
 * a settings group, and then styles and fills them. The settings view reads its values from the
 * shared AppData instance, and the rules view feeds the rules array to a MultiViewAdapter. Only
 * one of the two views is made visible at a time. Pressing back or the close button ends the
 * screen, and onResume sends the user to LoginActivity when the static screen dimensions in
 * AppData are zero.
 */
package com.welritia.mindioffline;

import util.ResourceNameBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import anim.ScaleButtonEffect;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.Objects;

public class HelpInfo extends BaseGameActivity {
    public Group contentGroup;
    public AppFonts fonts;
    public ImageView help_back;
    public ListView optionsList;
    public MusicManager musicManager;
    public TextView title_label;
    /**
     * The rules list: fifteen rule texts, each one a row of the rules list when "DATA" is false.
     */
    public final String[] rules = {"MINDI is a team game, It requires 2 teams (2 person in each team) to start new game. The person who seat on your opposite side will become your team member (Partner).", "The game will be played with standard two 52 card deck.", "Out of 104 cards we have removed 52 cards (8 cards of 2, 3, 4, 5, 6, 7 and 4 cards of 8).", "The playing 52 cards are 4 cards of 8 and 8 cards of 9, 10, J, Q, K & A.", "On game startup, All player will get 13 cards. The winner of the turn selection round will hide one card as Suprem color card.", "Everybody will play one card when their turn comes. The person who played highest card will win that hand and will take turn 1st on next round.", "If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.", "While playing trick everybody must have to follow the same suit.", "If you don't have card of the playing suit & Suprem color is not declared, The winner of turn selection round will open Suprem color card and everyone will know about Suprem color SIGN.", "In case of Katte LANNETRA, User will be able to declare LANNETRA of their choice when he/she is out of current suite being played.", "The person who called open Suprem color card must have to play any Suprem color card in that trick. Person can play any card in case of No Suprem color card.", "Suprem color Card: You can use Suprem color card when you don't have a card of playing suit. Suprem color card have a more weightage then any other card. If two or more Suprem color card played on same trick then person who played Highest Suprem color card will win that hand.", "If you don't have card of the playing suit & also you don't have Suprem color card then you can complete your turn by playing any card.", "MINDI (10 of any suit) is the most important card of this game. At the end of the game team with highest MINDI will win the game. In case of Tie (if both team have same number of MINDI) winning hands will be counted.", "Always keep your eyes on MINDI which can makes you winner of the game."};
    public final AppData appData = AppData.getInstance();
    /**
     * Both arrays are filled in the lookup loop, from id names lb1 to lb6 and from names built for
     * positions 1 to 6. The layout must define all of these views, because the styling loop calls
     * methods on every entry.
     */
    public final TextView[] labels = new TextView[6];
    public final TextView[] valueTexts = new TextView[6];

    @Override
    public final void onBackPressed() {
        // overridePendingTransition follows finish() directly, so these two animations apply to
        // this screen's exit.
        finish();
        overridePendingTransition(2130772043, 2130772063);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppData.strictmode();
        super.onCreate(bundle);
        setContentView(2131558543);
        this.fonts = new AppFonts(getAssets());
        this.musicManager = MusicManager.getInstance(getApplicationContext());
        
        this.title_label = findViewById(R.id.title_label);
        this.help_back = findViewById(R.id.help_back);
        ImageView wrapupNote = findViewById(R.id.wrapupNote);
        this.optionsList = findViewById(R.id.optionsList);
        this.contentGroup = findViewById(R.id.contentGroup);

        for (int i = 0; i < this.labels.length; i++) {
            // getIdentifier returns 0 when a name is not found, and findViewById(0) returns null.
            // The matching setTextSize call below would then fail on that entry.
            this.labels[i] = findViewById(getResources().getIdentifier("lb" + (i + 1), "id", getPackageName()));
            this.valueTexts[i] = findViewById(getResources().getIdentifier(ResourceNameBuilder.build(i + 1, "d"), "id", getPackageName()));
        }

        // The close button scales down in 50 ms and back up in 125 ms, with the default
        // interpolator for both. A move outside the button cancels the press.
        ScaleButtonEffect closeButtonEffect = ScaleButtonEffect.attach(this.help_back);
        closeButtonEffect.enableCancelOnMove();
        closeButtonEffect.downDuration = 50L;
        closeButtonEffect.upDuration = 125L;
        closeButtonEffect.upInterpolator = closeButtonEffect.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        closeButtonEffect.setClickListener(new HelpInfoCloseListener(this));

        this.title_label.setTextSize(0, this.appData.getSize(40.0f));
        this.title_label.setTypeface(this.fonts.PSRegular, 1);
        // The loop bound comes from valueTexts, and labels is read with the same index. Both
        // arrays must keep the same length.
        for (int i = 0; i < this.valueTexts.length; i++) {
            this.labels[i].setTextSize(0, this.appData.getSize(35.0f));
            this.valueTexts[i].setTextSize(0, this.appData.getSize(35.0f));
            this.labels[i].setTypeface(this.fonts.PSRegular);
            this.valueTexts[i].setTypeface(this.fonts.PSRegular);
        }
        Bundle extras = getIntent().getExtras();
        // A launch without extras throws here, before either view is chosen.
        Objects.requireNonNull(extras);
        // getBoolean gives false when the key is missing, so a launch without "DATA" shows the
        // rules list.
        if (extras.getBoolean("DATA")) {
            this.title_label.setText(2131952452);
            this.optionsList.setVisibility(View.GONE);
            this.contentGroup.setVisibility(View.VISIBLE);
            // A mode of "K" picks the Katte description, and any other value picks the Hide
            // description. mode must not be null, because equals is called on it.
            String str = this.appData.mode.equals("K") ? "Katte. In case of Katte LANNETRA, User will be able to declare LANNETRA of their choice when he/she is out of current suite being played." : "Hide. In case of Hide, The hidden card will be opened and that card sign will become LANNETRA sign.";
            this.valueTexts[0].setText(String.valueOf(PreferenceManager.GetNumberFormat("" + this.appData.bootValue)));
            // A deck value of 3 shows "6" in the fourth row, and any other deck value shows "4".
            // For example, a deck of 3 shows 6 and 3 in rows three and four.
            if (this.appData.deck == 3) {
                this.valueTexts[2].setText("6");
            } else {
                this.valueTexts[2].setText("4");
            }
            this.valueTexts[3].setText(String.valueOf(this.appData.deck));
            this.valueTexts[4].setText(String.valueOf(this.appData.category));
            this.valueTexts[5].setText(str);
            return;
        }
        this.title_label.setText(2131952024);
        // In rules mode the adapter gets the fixed rules array, and the settings group is hidden
        // so only the list shows.
        this.optionsList.setAdapter(new MultiViewAdapter(this, this.rules));
        this.optionsList.setVisibility(View.VISIBLE);
        this.contentGroup.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A zero Height or Width in AppData sends the user to LoginActivity. This screen is not
        // finished here.
        if (AppData.Height == 0 || AppData.Width == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
        }
    }
}
