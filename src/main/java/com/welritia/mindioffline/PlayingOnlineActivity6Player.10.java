package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CircularImageView;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import com.utils.Tutorial;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import app.network.events.ConnectionController;

/**
 * Game screen for the six-player table. It either runs a scripted tutorial with fixed opponent
 * names or builds the table from the "DATA" extra. Network messages reach it through the static
 * cardHandler.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    public final AppData appData;

    public ArrayList cardList;
    public Button tutorialButton;
    public LinearLayout waitingTextLayout;
    public TextView bigCenterText;
    public Handler delayHandler;
    public int centerY;
    public boolean hasSuprememColor;
    public int pendingIndexU;
    public boolean pendingRotation;
    public int pendingIndexQ,leftX;
    public Tutorial tutorial;
    // One view per card in hand
    public final ImageView[] cardViews = new ImageView[13];

    /**
     * Static, so it outlives the activity. onCreate replaces it and onDestroy clears it on a
     * normal exit, so it stops holding this activity.
     */
    public static Handler cardHandler;

    public FrameLayout rootLayout, tableLayout,
    actionLayout, actionOverlayLayout,  hintBanner, loadingOverlay,frontLayer,notificationBadgeLayout;
    public ImageView tableBackgroundView,bottomCardView,cardLeft,cardRight,cardBottomLeft,cardTopLeft,cardBottomRight,
    actionIcon1,actionIcon2, actionIcon3,actionIcon4,
         cardIcon, giftImage2, giftImage3,giftImage4, overlayImage, cardImage,
             giftImage, modeIcon;

    public Button actionButton,actionButton2;

    public TextView hintMessage, bottomPlayerName, bottomLabelA, bottomLabelB,
            bottomLabelC, onlineFriendsView,notificationCountView;




    public CircularImageView bottomAvatar2,leftAvatar2,rightAvatar,topAvatar;



    public ProgressBar loadingBar;


    public Bundle intentExtras;


    public Timer countdownTimer,magicBoxTimer;
    public MusicManager musicManager;
    public String mode;
    public AppFonts appFonts;

    public ImageView bottomCard;

    public boolean isMyTurn,isReloading;
    public boolean cardsFaceUp;
    public int bottomHeight;

    public boolean layoutPaused;

    public TranslateAnimation hintAnimation;
    public ObjectAnimator pulseAnimator;
    public int bottomSeat, leftSeat, leftSeat2,leftSeat3,pendingRotationTarget,rightSeat,rightSeat2;
    public boolean animationsEnabled;
    /**
     * The order matters. Views must exist before the handler and the tutorial setup touch them,
     * and the handler is created before onResume hands it to appData.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_online_6player);
        intentExtras = getIntent().getExtras();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        screenHeight = getResources().getDisplayMetrics().heightPixels;

       appFonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(this);
       initViews();
        appData.isTimeout=false;
        // The other table screen's handler is dropped so only this screen's handler is left to
        // receive game messages.
        if(PlayingOnlineActivity.mainHandler2 != null)
        {
            PlayingOnlineActivity.mainHandler2 = null;
        }

        cardHandler = new Handler(new PlayingMessageHandler(this));
       appData.isExitClick = false;
       appData.isSwitchClicked = false;
       Logger.Print("WWWWWWWWWWWWWWW onCreate");
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A "ReloadData" launch closes immediately. isReloading tells onDestroy to keep the shared
        // appData table state, so whatever opens next can reuse it.
        if (getIntent().hasExtra("ReloadData"))
        {
            isReloading=true;
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_left);
            Logger.Print("WWWWWWWWWWWWWWW onCreate IFFFFFFFFFFFFF ");
        }
        else
        {
            Logger.Print("WWWWWWWWWWWWWWW onCreate ELSEEEEEEEEEEEE");
            // Tutorial mode is on when "TUT" equals 1 or when the extra is absent. Any other "TUT"
            // value leads to real table data.
            if (getIntent().hasExtra("TUT")) {

                if (intentExtras.getInt("TUT") == 1) {
                    hasSuprememColor = true;

                }
            } else {
                hasSuprememColor = true;
            }

            tableLayout.setVisibility(View.VISIBLE);
            showPlayerCards(false,false);
            highlightTurnSlot(0);

            if (hasSuprememColor) {
                bottomPlayerName.setText(PreferenceManager.GetShortName(PreferenceManager.GetUserName()) + "");

                bottomLabelA.setText("Uday");
                bottomLabelB.setText("RDX");
                bottomLabelC.setText("Majnu");
                // Each opponent gets an independent avatar index from 0 to 49, so two seats can
                // show the same picture.
                Random rand = new Random();
                // A VIP store avatar, when set, is appended to the S3 base URL. Otherwise the
                // account picture is used.
                if (PreferenceManager.getVipStoreAvatar().isEmpty())
                {
                    loadAvatar(bottomAvatar2, PreferenceManager.GetUserPicture());

                }
                else {
                    loadAvatar(bottomAvatar2, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());

                }
                loadAvatar(leftAvatar2,PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));
                loadAvatar(rightAvatar,PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));
                loadAvatar(topAvatar, PreferenceManager.GetUrl("images/avatar/" + rand.nextInt(50) + ".png"));






                giftImage.setVisibility(View.GONE);
                giftImage3.setVisibility(View.GONE);
                giftImage2.setVisibility(View.GONE);
                giftImage4.setVisibility(View.GONE);
                bigCenterText.setVisibility(View.VISIBLE);
                tutorial = new Tutorial();

                tutorialButton.setVisibility(View.VISIBLE);
                waitingTextLayout.setVisibility(View.GONE);
                frontLayer.setVisibility(View.GONE);
                actionIcon1.setVisibility(View.INVISIBLE);
                actionIcon2.setVisibility(View.INVISIBLE);
                actionIcon3.setVisibility(View.INVISIBLE);
                onlineFriendsView.setVisibility(View.INVISIBLE);
                actionIcon4.setVisibility(View.INVISIBLE);
                notificationCountView.setVisibility(View.INVISIBLE);
                modeIcon.setImageResource(R.drawable.tutor_hukum);

                // Starts the next tutorial step 3000 ms after the table is shown.
                new Handler().postDelayed(new PlayerUiTask(this, 4), 3000L);

            }
            else
            {
                if (intentExtras != null)
                {
                    // "Rejoin" restores an existing table through applyTableData. A fresh join
                    // parses the same "DATA" extra with parseTableData. Nothing is parsed when
                    // there are no extras.
                    if (getIntent().hasExtra("Rejoin"))
                    {
                        applyTableData(intentExtras.getString("DATA"));

                    } else {

                        parseTableData(intentExtras.getString("DATA"));

                    }
                }
            }
            }
        // Reached on every path, including the reload path that has already called finish.
        loadingBar.setVisibility(View.GONE);

        loadingOverlay.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This cleanup is skipped when the activity closed only for a reload, so the player slots,
        // table data and queued messages survive for the next screen.
        if (isReloading==false)
        {
            Logger.Print("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            appData.NewUser1="";
            appData.NewUser2="";
            appData.NewUser3="";
            appData.NewUser4="";
            appData.NewUser5="";

            appData.TOC = "";
            appData.GTIDATA = "";
            appData.messageData.clear();
            cardHandler = null;

           if (delayHandler != null)
            {
                try {
                  
                    // Removes every pending task and message so nothing runs against this
                    // destroyed activity.
                    delayHandler.removeCallbacksAndMessages(null);

                    delayHandler.removeCallbacks(null);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
            delayHandler = null;
            isReloading=false;
            if (countdownTimer != null) {
                countdownTimer.cancel();

                countdownTimer = null;
            }
            if (magicBoxTimer != null) {
                magicBoxTimer.cancel();
                magicBoxTimer = null;
            }
        }
        else
        {
            Logger.Print("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    @Override
    public final void onPause() {
        super.onPause();
        // Stops animations while the screen is hidden. onResume turns them back on.
        animationsEnabled = false;


    }


    @Override
    public final void onResume()
    {
        

        super.onResume();
        try
        {
            Logger.Print("playing online player 6 onresume myData.Height::"+AppData.Height+" myData.Width::"+AppData.Width+" myData.SHeight::"+appData.SHeight
                    +" myData.SWidth::"+appData.SWidth+" myData.ori_Height::"+appData.ori_Height+" myData.ori_Width::"+appData.ori_Width);


            // If any stored screen dimension is still zero, the sizes are calculated again before
            // layout code uses them.
            if(AppData.Height==0 || AppData.Width==0 || appData.SHeight==0 || appData.SWidth==0 || appData.ori_Height==0 || appData.ori_Width==0)
            {
                appData.CalculateDisplaySize(this);
            }

            Logger.Print("hhhhhhhhhhhhhhhhhhhh play6");
            animationsEnabled = true;

            appData.isTimeout = false;

           AppData.setContext(PlayingOnlineActivity6Player.this);
            
            ConnectionController.onActivityResume(this);
            // Points appData at this screen's handler each time it comes to the front, so incoming
            // messages reach the visible activity.
            appData.handler = cardHandler;

            onlineFriendsView.setText("" + appData.OnlineFriend);
            actionButton2.setText(PreferenceManager.NumFormat(PreferenceManager.GetChips()) + "");
            // The notification badge and online-friends count are only updated outside the
            // tutorial. The tutorial keeps them hidden from onCreate.
            if (hasSuprememColor == false)
            {
                if (appData.NotiCounter == 0) {
                    notificationCountView.setVisibility(View.GONE);
                    actionIcon4.setEnabled(false);
                    notificationBadgeLayout.setVisibility(View.GONE);
                }
                else {

                    notificationBadgeLayout.setVisibility(View.VISIBLE);
                    notificationCountView.setVisibility(View.VISIBLE);
                    actionIcon4.setEnabled(true);
                    notificationCountView.setText(appData.NotiCounter + "");

                }

                if (appData.OnlineFriend == 0) {
                    onlineFriendsView.setVisibility(View.GONE);
                } else {

                    onlineFriendsView.setVisibility(View.VISIBLE);
                }
            }

            if (!layoutPaused) {
                // cardsFaceUp is set once the suit choice has passed (mode "K"), so returning to
                // the screen re-lays the hand.
                if(cardsFaceUp)
                {
                    layoutCards();
                }
                tableLayout.invalidate();
                rootLayout.invalidate();

            }

            // Each card is raised inside its own try, so one failing view does not stop the
            // remaining cards from being brought forward.
            for (int i = 0; i < cardList.size(); i++)
            {
                try
                {

                    cardViews[i].bringToFront();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // With no VIP table URL, the built-in table drawable is shown instead.
        if (PreferenceManager.getVipStoreTableLoadURL().isEmpty()) {
            Glide.with(this).load(R.drawable.playingtable_back2).into(tableBackgroundView);

        }  else {

            Glide.with(this).load(PreferenceManager.getVipStoreTableLoadURL())
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                    .apply(new com.bumptech.glide.request.RequestOptions())
                    .addListener(new ImageLoadListener(4)).into(tableBackgroundView);
        }

        RequestBuilder requestBuilder = Glide.with(this).
                load(PreferenceManager.getVipStoreThemeLoadURL()).apply(
                        com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .apply(new com.bumptech.glide.request.RequestOptions());

        requestBuilder.into(new DrawableTarget2(this, 4));

        
        // Plays the rotation deferred while the screen was away. pulseAnimator must be non-null
        // whenever pendingRotation is true. Seats are checked in a fixed order and only the first
        // match rotates, which clears the flag.
        if (pendingRotation)
        {


            pulseAnimator.cancel();
            pulseAnimator = null;
            if (cardRight != null && pendingRotationTarget == rightSeat)
            {
                cardRight.setVisibility(View.VISIBLE);
                RoteteAnimation(cardRight);
                pendingRotation=false;
                pendingRotationTarget = rightSeat ;
            }
            else if (cardLeft!=null && pendingRotationTarget == leftSeat) {
                cardLeft.setVisibility(View.VISIBLE);
                RoteteAnimation(cardLeft);
                pendingRotation=false;
                pendingRotationTarget = leftSeat;


            }

            else if (cardBottomLeft != null && pendingRotationTarget == leftSeat3) {
                cardBottomLeft.setVisibility(View.VISIBLE);

                RoteteAnimation(cardBottomLeft);
                pendingRotation=false;
                pendingRotationTarget = leftSeat3;

            }

            else if (bottomCardView != null && pendingRotationTarget == bottomSeat) {

                bottomCardView.setVisibility(View.VISIBLE);

                RoteteAnimation(bottomCardView);

                pendingRotation=false;
                pendingRotationTarget = bottomSeat;

            }
            else if (cardTopLeft != null && pendingRotationTarget == leftSeat2) {
                cardTopLeft.setVisibility(View.VISIBLE);


                RoteteAnimation(cardTopLeft);

                pendingRotation=false;
                pendingRotationTarget = leftSeat2;

            }

            else if (cardBottomRight != null && pendingRotationTarget == rightSeat2) {
                cardBottomRight.setVisibility(View.VISIBLE);

                RoteteAnimation(cardBottomRight);

                pendingRotation= false;
                pendingRotationTarget = rightSeat2;

            }


        }

    }

    public int screenHeight;


    /**
     * hintIndex 1 asks the player to hide a trump card, shows the animated banner and opens the
     * hand for selection. Any other value just shows the hand. mode must be non-null because
     * equals is called on it.
     */
    public final void showSuitHint(int hintIndex) {
        layoutCards();
        if (hintIndex == 1)
        {
            // In mode "H" the player is the one who must choose, so it becomes their turn.
            if(mode.equals("H"))
            {
                isMyTurn = true;
            }

            hintBanner.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            hintBanner.setBackgroundResource(R.drawable.switch_card_suprem);
            hintMessage.setText("You have to hide one card as Suprem/Hukum color. Double tap on any card to hide.");
            // Slides the banner right by the scaled width of 700 and back. Each leg takes 3000 ms
            // and it repeats until the animation is replaced or cleared.
            hintAnimation = new TranslateAnimation(0, appData.getWidth(700), 0, 0);
            hintAnimation.setRepeatMode(TranslateAnimation.REVERSE);
            hintAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            hintAnimation.setDuration(3000L);
            hintAnimation.setFillAfter(false);
            hintBanner.startAnimation(hintAnimation);


            showPlayerCards(true,true);



        } else
        {
            showPlayerCards(true,false);



        }
        if (mode.equals("K")) {
            cardsFaceUp = true;

        }
        actionLayout.setVisibility(View.VISIBLE);
        actionOverlayLayout.setVisibility(View.VISIBLE);

    }


}
