/*
 * Shows one of two screens, chosen by intent extras. When the boolean extra DATA is true, it fills
 * a nine-row table-information sheet from the other extras; otherwise it lists rulesTexts in
 * lvHelp through MultiViewAdapter. onCreate must call initialization first, because the sizing,
 * font and text code indexes the view arrays that it fills. A join-table popup answers its yes and
 * cross buttons in onClick, which sends socket events. onResume hands this activity's message
 * handler to the shared AppData so that incoming messages reach it.
 */
package com.welritia.mindioffline;

import app.network.events.ConnectionController;
import app.network.events.SocketEmitter;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import anim.ScaleButtonEffect;
import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

public class HelpInfoOnline extends BaseGameActivity implements View.OnClickListener {

    public AppFonts mAppFonts;
    public MusicManager mMusicManager;
    public ImageView ivBack;

    /**
     * initialization binds index i of each array to the views whose ids are l, lb, d and pd
     * followed by i + 1. The layout must therefore define l1 to l9, lb1 to lb9, d1 to d9 and pd1
     * to pd9.
     */
    public final LinearLayout[] lArrLayout = new LinearLayout[9];
    public final TextView[] tvArrLabelView = new TextView[9];
    public final TextView[] tvArrValueView = new TextView[9];
    public final TextView[] tvArrDetailValueView = new TextView[9];

    /**
     * Holds the intent extras read in onCreate. It is null when the activity starts without
     * extras, and that case selects help mode.
     */
    public Bundle mBundle;

    public ListView lvHelp;
    public AppCompatTextView tvTitle;
    public ScrollView svInfoDetails;
    public LinearLayout linHelpLayout, linHelpPopupLayout; // linHelpLayout shows the table details, linHelpPopupLayout is the join table popup
    public ImageView ivHelpPopupCross, ivHelpPopupYes;
    public TextView tvHelpPopupText;
    public Animation animSlideInBottom, animSlideOutBottom;

    /**
     * Copied from extra DATA. When true and the extras are non-null, it selects the
     * table-information sheet.
     */
    public boolean bComingFromData = false;
    /**
     * The popup's yes button sends this value together with tableType, and both popup buttons send
     * notificationId. onClick uses whatever these fields hold at click time.
     */
    public String strTableId = "";
    public String notificationId;
    public String tableType;
    /**
     * Built in onCreate around a MessageDispatcher and assigned to mAppData.handler in each
     * onResume.
     */
    public Handler mHandler;
    public final AppData mAppData = AppData.getInstance();

    /**
     * In help mode, this whole array is handed to MultiViewAdapter to fill lvHelp.
     */
    public final String[] rulesTexts = {"MINDI is a team game, It requires 2 teams " +
            "(2 person in each team) to start new game. " +
            "The person who seat on your opposite side will become your team member (Partner).",
            "The game will be played with standard two 52 card deck.",
            "Out of 104 cards we have removed 52 cards (8 cards of 2, 3, 4, 5, 6, 7 and 4 cards of 8).",
            "The playing 52 cards are 4 cards of 8 and 8 cards of 9, 10, J, Q, K & A.",
            "On game startup, All player will get 13 cards. The winner of the turn selection round will hide one card as Suprem color card.",
            "Everybody will play one card when their turn comes. The person who played highest card will win that hand and will take turn 1st on next round.",
            "If there are two Ace (or King/Queen/Jack) in played trick then person who played last Ace will win that Hand.",
            "While playing trick everybody must have to follow the same suit.",
            "If you don't have card of the playing suit & Suprem color is not declared, The winner of turn selection round will open Suprem color card and everyone will know about Suprem color SIGN.",
            "In case of Katte LANNETRA, User will be able to declare LANNETRA of their choice when he/she is out of current suite being played.",
            "The person who called open Suprem color card must have to play any Suprem color card in that trick. Person can play any card in case of No Suprem color card.",
            "Suprem color Card: You can use Suprem color card when you don't have a card of playing suit. Suprem color card have a more weightage then any other card. If two or more Suprem color card played on same trick then person who played Highest Suprem color card will win that hand.",
            "If you don't have card of the playing suit & also you don't have Suprem color card then you can complete your turn by playing any card.",
            "Mindi(10 of any suit) is the most important card of this game. At the end of the game team with highest Mindi will win the game.Team with all Mindi have getting double chips and opponent double pay for no Mindi.In case of Tie (if both team have same number of Mindi) winning hands will be counted."
            ,
            "Always keep your eyes on MINDI which can makes you winner of the game."};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, because findViewById finds nothing until a
        // content view exists.
        setContentView(R.layout.activity_help_online);

        mBundle = getIntent().getExtras();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Creates mAppFonts and fills the view arrays; every loop below depends on this having
        // run.
        initialization();

        int iLabelWidth;

        int iImageSize = (AppData.Width * 84) / 1280;
        int iImageHeight = (iImageSize * 83) / 84;
        new ConstraintLayout.LayoutParams(iImageSize, iImageHeight);

        // Sizes scale from a 1280 by 720 reference. On a 1920 by 1080 screen, the scroll view is
        // 1920*950/1280 = 1425 px wide with a bottom margin of 1080*15/720 = 22 px after integer
        // division.
        LinearLayout.LayoutParams LLInfoScrollView = new LinearLayout.LayoutParams((AppData.Width * 950) / 1280,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LLInfoScrollView.bottomMargin = (AppData.Height * 15) / 720;
        svInfoDetails.setLayoutParams(LLInfoScrollView);

        // Sets a fixed row height of 70/720 of the screen height, which is 105 px at a height of
        // 1080.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (AppData.Height * 70) / 720);

        // length - 4 is 5, so only rows 0 to 4 get the fixed height. Rows 5 to 8 get wrap-content
        // params below.
        for (int i = 0; i < lArrLayout.length - 4; i++) {
            lArrLayout[i].setLayoutParams(lParams);
        }

        LinearLayout.LayoutParams lParamsMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lParamsMargin.topMargin = (AppData.Height * 12) / 720;
        // 1 + (9 - 3) is row 7, which gets a 12/720 top margin. Row 6 below gets no margin, and
        // rows 8 and 5 get the same 12/720 margin afterwards.
        lArrLayout[1 + (lArrLayout.length - 3)].setLayoutParams(lParamsMargin);

        LinearLayout.LayoutParams lParamsMargin1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lArrLayout[(lArrLayout.length - 3)].setLayoutParams(lParamsMargin1);

        LinearLayout.LayoutParams llParamsNote = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llParamsNote.topMargin = (AppData.Height * 12) / 720;
        lArrLayout[(lArrLayout.length - 1)].setLayoutParams(llParamsNote);

        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        l1.topMargin = (AppData.Height * 12) / 720;
        lArrLayout[(lArrLayout.length - 4)].setLayoutParams(l1);
        // Every label gets the same width, 300/1280 of the screen width. For example, that is 450
        // px on a width of 1920.
        iLabelWidth = (AppData.Width * 300) / 1280;
        LinearLayout.LayoutParams lParams1 = new LinearLayout.LayoutParams(iLabelWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < lArrLayout.length; i++) {
            tvArrLabelView[i].setLayoutParams(lParams1);
        }

        // The popup views are looked up here rather than in initialization, and the popup starts
        // out GONE.
        linHelpPopupLayout = (LinearLayout) findViewById(R.id.linHelpPopup);
        tvHelpPopupText = (TextView) findViewById(R.id.tvHelpPopup);
        ivHelpPopupCross = (ImageView) findViewById(R.id.ivHelpPopupCross);
        ivHelpPopupYes = (ImageView) findViewById(R.id.ivHelpPopupYes);
        linHelpPopupLayout.setVisibility(View.GONE);
        // animSlideOutBottom is the animation onClick plays when it hides the popup.
        animSlideInBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animate_bounce_out_left);
        animSlideOutBottom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animate_slide_out_right);

        // All three buttons get the same press behaviour: 50 ms to scale down, 125 ms to scale
        // back up, one shared interpolator, and the press cancels if the finger moves. Yes and
        // cross route to onClick in this class, while back goes to HelpCloseListener.
        ScaleButtonEffect yesAnimator = ScaleButtonEffect.attach(ivHelpPopupYes);
        yesAnimator.enableCancelOnMove();
        yesAnimator.downDuration = 50L;
        yesAnimator.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        yesAnimator.downInterpolator = interpolator;
        yesAnimator.upInterpolator = interpolator;
        yesAnimator.setClickListener(this);

        ScaleButtonEffect crossAnimator = ScaleButtonEffect.attach(ivHelpPopupCross);
        crossAnimator.enableCancelOnMove();
        crossAnimator.downDuration = 50L;
        crossAnimator.upDuration = 125L;
        crossAnimator.downInterpolator = interpolator;
        crossAnimator.upInterpolator = interpolator;
        crossAnimator.setClickListener(this);

        ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(ivBack);
        backAnimator.enableCancelOnMove();
        backAnimator.downDuration = 50L;
        backAnimator.upDuration = 125L;
        backAnimator.downInterpolator = interpolator;
        backAnimator.upInterpolator = interpolator;
        backAnimator.setClickListener(new HelpCloseListener(this));

        // Set font size
        for (int i = 0; i < lArrLayout.length; i++) {
            // Text sizes come from mAppData.getSize, with base values 35, 34 and 38 for the label,
            // value and detail views. The unit is pixels, so getSize's result is applied
            // unchanged.
            tvArrLabelView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mAppData.getSize(35));
            tvArrValueView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mAppData.getSize(34));
            tvArrDetailValueView[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mAppData.getSize(38));

            tvArrLabelView[i].setTypeface(mAppFonts.PSRegular);
            tvArrValueView[i].setTypeface(mAppFonts.PSRegular);
            tvArrDetailValueView[i].setTypeface(mAppFonts.PSRegular);
        }
        tvHelpPopupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAppData.getSize(18));
        tvHelpPopupText.setTypeface(mAppFonts.PSRegular);

        // Raises the popup above its siblings so that it draws over the info sheet and the list.
        linHelpPopupLayout.bringToFront();

        // The handler is only stored here. It starts receiving shared messages once onResume
        // assigns it to mAppData.handler.
        mHandler = new Handler(new MessageDispatcher(this, 9));

        if (mBundle != null) {
            // Bundle.getBoolean returns false for a missing key, so without DATA the help list is
            // shown.
            bComingFromData = mBundle.getBoolean("DATA");
        }

        if (mBundle != null && bComingFromData) {
            // Missing numeric extras read as 0, and missing strings read as null.
            int deck = mBundle.getInt("Deck");
            long bootValue = mBundle.getLong("Boot");
            int iSpeed = mBundle.getInt("Speed");
            String strMode = mBundle.getString("Category");
            String strKatte = mBundle.getString("Mode");
            int iAbsent = mBundle.getInt("Player");

            tvTitle.setText("Table Information");

            lvHelp.setVisibility(View.GONE);
            linHelpLayout.setVisibility(View.VISIBLE);


            String strSpeed = "";
            // Speed 0 shows Slow, and every other value, such as 1 or -1, shows Fast. A missing
            // extra reads as 0 and so shows Slow.
            switch (iSpeed) {
                case 0:
                    strSpeed = "Slow";
                    break;
                default:
                    strSpeed = "Fast";
                    break;
            }

            String strHideOrKatte = "";
            // Mode K selects the Katte description, and any other non-null mode selects the Hide
            // description. A null mode leaves the row empty.
            if (strKatte != null) {
                if (strKatte.equals("K"))
                    strHideOrKatte = "Katte. In case of Katte LANNETRA,"+
                            " User will be able to declare LANNETRA of their choice when he/she is out of current suite being played.";
                else
                    strHideOrKatte = "Hide. In case of Hide, The hidden card will be opened and that card sign will become LANNETRA sign.";
            }

            // Rows are filled in this order: boot (formatted by PreferenceManager), speed, player
            // count from extra Player, deck, category, then the Katte or Hide text. A null
            // Category renders as the text null through string concatenation.
            tvArrValueView[0].setText("" + PreferenceManager.GetNumberFormat(bootValue + ""));
            tvArrValueView[1].setText(strSpeed);
            tvArrValueView[2].setText(iAbsent + "");
            tvArrValueView[3].setText(deck + "");
            tvArrValueView[4].setText(strMode + "");
            tvArrValueView[5].setText(strHideOrKatte);

            // The point values come from shared AppData fields, not from the extras.
            String strGamePoint = "Complete the game and get " + mAppData.GamePoint + " point. Win the game and get " + mAppData.WinPoint + " bonus point." ;
            tvArrValueView[6].setText(strGamePoint + "");

            tvArrValueView[7].setText("In case " +
                    "team with all Mindi have getting double chips and opponent double pay for no Mindi." +
                    "");

            // When Panelty is 0, the whole note row is made INVISIBLE, which keeps its space in
            // the layout. Otherwise the row shows FEE_ON_BOOT as a percentage of the boot amount.
            if (mAppData.Panelty == 0) {
                tvArrLabelView[8].setVisibility(View.INVISIBLE);
                tvArrValueView[8].setVisibility(View.INVISIBLE);
                tvArrDetailValueView[8].setVisibility(View.INVISIBLE);
            } else {
                String strPenalty = "* " + mAppData.FEE_ON_BOOT + "% of Boot Amount will be levied";
                tvArrLabelView[8].setText("Note ");
                tvArrValueView[8].setText(strPenalty + "");
            }

        } else {
            tvTitle.setText("Help");

            // In help mode the rules list is shown and the table sheet is hidden.
            lvHelp.setAdapter(new MultiViewAdapter(HelpInfoOnline.this, rulesTexts));
            lvHelp.setVisibility(View.VISIBLE);
            linHelpLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onBackPressed() {
        // Calls finish directly rather than the superclass method, then applies the slide
        // transition to the closing screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Also creates the font holder and the music manager that onCreate and onClick use.
     */
    private void initialization() {
        mAppFonts = new AppFonts(getAssets());
        mMusicManager = MusicManager.getInstance(this);

        tvTitle = (AppCompatTextView) findViewById(R.id.tvTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);

        ImageView ivHeaderLogo = (ImageView) findViewById(R.id.ivHeaderLogo);

        lvHelp = (ListView) findViewById(R.id.lvHelp);

        linHelpLayout = (LinearLayout) findViewById(R.id.linHelpLayout);
        svInfoDetails = (ScrollView) findViewById(R.id.svInfoDetails);

        ConstraintLayout containLayout = (ConstraintLayout) findViewById(R.id.containLayout);

        for (int i = 0; i < lArrLayout.length; i++) {
            // Ids are resolved by name at run time; for example, i = 0 looks up l1, lb1, d1 and
            // pd1.
            lArrLayout[i] = (LinearLayout) findViewById(getResources().getIdentifier("l" + (i + 1), "id", getPackageName()));
            tvArrLabelView[i] = (TextView) findViewById(getResources().getIdentifier("lb" + (i + 1), "id", getPackageName()));
            tvArrValueView[i] = (TextView) findViewById(getResources().getIdentifier("d" + (i + 1), "id", getPackageName()));
            tvArrDetailValueView[i] = (TextView) findViewById(getResources().getIdentifier("pd" + (i + 1), "id", getPackageName()));
        }

    }

    @Override
    public void onClick(View view) {
        // Yes sends the join-table request before dismissing the notification, while cross only
        // dismisses it. Both then hide the popup and play the slide-out animation on it.
        if (view == ivHelpPopupYes) {
            mMusicManager.buttonClick();
            SocketEmitter.sendJoinTable(strTableId,tableType);
            SocketEmitter.sendDismissNotification(notificationId);
            linHelpPopupLayout.setVisibility(View.GONE);
            linHelpPopupLayout.startAnimation(animSlideOutBottom);
        } else if (view == ivHelpPopupCross) {
            mMusicManager.buttonClick();
            SocketEmitter.sendDismissNotification(notificationId);
            linHelpPopupLayout.setVisibility(View.GONE);
            linHelpPopupLayout.startAnimation(animSlideOutBottom);

        }

    }
    @Override
    public final void onResume() {
        super.onResume();

        try {
            // Pointing the shared handler at this activity routes messages here while it is in
            // front. Any exception is printed, and onResume still completes.
            mAppData.handler = mHandler;
            ConnectionController.onActivityResume(HelpInfoOnline.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        try{
            // Clears the keep-screen-on flag that onCreate added. It is cleared both before and
            // after super.onDestroy, with each attempt guarded separately.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();

        try{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
