package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import anim.ScaleButtonEffect;
import com.bumptech.glide.Glide;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.PreferenceManager;
import textutil.TextJoin;

/**
 * This is the six-seat table screen. initViews binds every view, sets the starting visibility of
 * seats, decks and overlays, and routes taps on buttons, seats and menu items to this activity. It
 * also restores the sound and vibrate toggles and shows the user's chips and avatar.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    public TextView seat2Name;
    public ImageView menuItemIcon8;
    public TextView infoLabelOne;
    public ImageView dealCardImage1;
    public TextView seat3Name;
    public FrameLayout firstDeckBack;
    public TextView menuItemText2;
    public ImageView cardIconOne;
    public TextView seat5Name;
    public TextView firstDeckCount;
    public TextView menuItemText3;
    public LinearLayout seat2Row;
    public ImageView tableBackgroundView;
    public ImageView cardBackImage;
    public TextView seat4Name;
    public TextView menuItemText4;
    public LinearLayout seat3Row;
    public ImageView cardIconThree;
    public TextView seat6Name;
    public FrameLayout secondDeckLayout;
    public TextView menuItemText5;
    public LinearLayout seat5Row;
    public ImageView cardIconFour;
    public CircularProgress seat1Timer;
    public LinearLayout secondDeckRow;
    public TextView menuItemText7;
    public LinearLayout seat4Row;
    public ImageView cardIconFive;
    public CircularProgress seat2Timer;
    public TextView soundText;
    public LinearLayout seat6Row;
    public ImageView dealCardImage2;
    public CircularProgress seat3Timer;
    public TextView vibrateText;
    public ImageView dealCardImage5;
    public CircularProgress seat5Timer;
    public ImageView dealCardImage3;
    public CircularProgress seat4Timer;
    public FrameLayout secondDeckBack;
    public Animation showAnimation;
    public ImageView cardBorder1;
    public ImageView dealCardImage6;
    public CircularProgress seat6Timer;
    public ImageView firstDeckIcon;
    public Animation hideAnimation;
    public ImageView cardBorder2;
    public LinearLayout popupLayout;
    public ImageView dealCardImage4;
    public ImageView seat2Badge;
    public TextView secondDeckCount;
    public Animation blinkAnimation;
    public ImageView cardBorder3;
    public TextView popupText;
    public ImageView animatedCardView;
    public ImageView seat1Badge;
    public FrameLayout firstWinnerDeckLayout;
    public ImageView soundIcon;
    public ImageView cardBorder4;
    public ImageView popupIconTwo;
    public ImageView cardDeckBadge;
    public ImageView seat3Badge;
    public LinearLayout firstWinnerDeckRow;
    public ImageView vibrateIcon;
    public ImageView cardBorder5;
    public ImageView popupIconOne;
    public ProgressBar loadingProgress;
    public ImageView cardSlotThree;
    public ImageView seat5Badge;
    public ImageView cardBorder6;
    public Animation popupShowAnimation;
    public FrameLayout loadingFrame;
    public ImageView cardIcon;
    public ImageView seat4Badge;
    public Animation popupHideAnimation;
    public ImageView loadingImage;
    public ImageView dealCardImage7;
    public ImageView seat6Badge;
    public ImageView cardIconSix;
    public ImageView seat1Indicator;
    public FrameLayout firstWinnerDeckBack;
    public ImageView dealCardImage8;
    public ImageView seat2Indicator;
    public TextView firstWinnerDeckCount;
    public ImageView bottomCard;
    public ImageView seat3Indicator;
    public FrameLayout secondWinnerDeckLayout;
    public FrameLayout noticeFrame;
    public ImageView dealCardImage9;
    public ImageView seat5Indicator;
    public LinearLayout secondWinnerDeckRow;
    public Button actionButton;
    public ImageView cardLeft;
    public ImageView seat4Indicator;
    public TextView hintMessage;
    public ImageView deckCardView;
    public ImageView cardRight;
    public ImageView seat6Indicator;
    public FrameLayout waitingFrame;
    public ImageView cardTopLeft;
    public ImageView seat1StatusIcon;
    public TextView waitingTitle;
    public ImageView cardBottomRight;
    public ImageView seat2StatusIcon;
    public FrameLayout secondWinnerDeckBack;
    public TextView waitingText;
    public ImageView bottomCardView;
    public ImageView seat3StatusIcon;
    public TextView secondWinnerDeckCount;
    public TextView statusMessageText;
    public FrameLayout seat1Frame;
    public ImageView seat5StatusIcon;
    public ImageView backButton;
    public ImageView magicBoxIcon;
    public FrameLayout seat2Frame;
    public ImageView seat4StatusIcon;
    public ImageView coinBaseImage;
    public TextView highTotalTextTwo;
    public FrameLayout seat3Frame;
    public ImageView seat6StatusIcon;
    public ImageView coinImage;
    public FrameLayout flyingCoinsLayout;
    public TextView startLabel;
    public FrameLayout seat5Frame;
    public ImageView seat1DealerIcon;
    public ImageView actionIcon1;
    public FrameLayout rewardButtonLayout;
    public FrameLayout seat4Frame;
    public ImageView seat2DealerIcon;
    public ImageView actionIcon2;
    public ImageView rewardIcon;
    public TextView infoText;
    public FrameLayout seat6Frame;
    public ImageView seat3DealerIcon;
    public ImageView actionIcon3;
    public TextView rewardText;
    public TextView confirmButton;
    public CircularImageView seat1Avatar;
    public ImageView seat5DealerIcon;
    public ImageView actionIcon4;
    public TextView cancelButton;
    public CircularImageView seat2Avatar;
    public ImageView seat4DealerIcon;
    public FrameLayout notificationBadgeLayout;
    public FrameLayout rootLayout;
    public CircularImageView seat3Avatar;
    public ImageView seat6DealerIcon;
    public Button chipsButton;
    public Animation rewardAnimation;
    public FrameLayout tableLayout;
    public CircularImageView seat5Avatar;
    public ImageView seat1Highlight;
    public TextView actionIcon3Text;
    public Animation coinAnimation;
    public CircularImageView seat4Avatar;
    public ImageView seat2Highlight;
    public TextView notificationCountView;
    public CircularImageView seat6Avatar;
    public ImageView seat3Highlight;
    public ImageView overlayImageOne;
    public ImageView seat1AvatarFrame;
    public ImageView seat5Highlight;
    public LinearLayout bottomBar;
    public ImageView overlayImageTwo;
    public int pendingCount;
    public ImageView seat2AvatarFrame;
    public ImageView seat4Highlight;
    public TextView betAmountText;
    public Animation introAnimation;
    public ImageView seat3AvatarFrame;
    public ImageView seat6Highlight;
    public ImageView centerIcon;
    public TextView statusText;
    public ImageView seat5AvatarFrame;
    public FlipImageView flipCard;
    /**
     * This animator is created in initViews but never started there.
     */
    public ObjectAnimator coinSpinAnimator;
    public int currentPosition;
    public ImageView seat4AvatarFrame;
    public TextView noticeText;
    public int currentMode;
    public ImageView seat6AvatarFrame;
    public FrameLayout menuFrame;
    public ImageView avatarImage;
    public RelativeLayout menuPanel;
    public Button menuActionButton;
    public ImageView seat1ActionIcon;
    public ImageView topIcon;
    public ImageView menuItemIcon1;
    public LinearLayout bottomRow;
    public ImageView seat2ActionIcon;
    public ImageView menuItemIcon2;
    public ImageView seat3ActionIcon;
    public TextView bigCenterText;
    public ImageView menuItemIcon3;
    public TextView bottomChatText;
    public ImageView seat5ActionIcon;
    public ImageView menuItemIcon4;

    /**
     * This looks up and prepares every view on the six-seat table. It must run after the layout
     * holding these ids has been set as the content view; otherwise findViewById returns null and
     * the first setBackgroundResource call throws NullPointerException.
     */
    public final void initViews() {
        cardBorder1 = (ImageView) findViewById(2131363019);
        cardBorder2 = (ImageView) findViewById(2131363020);
        cardBorder3 = (ImageView) findViewById(2131363021);
        cardBorder4 = (ImageView) findViewById(2131363022);
        cardBorder5 = (ImageView) findViewById(2131363023);
        cardBorder6 = (ImageView) findViewById(2131363024);

        cardBorder1.setBackgroundResource(2131231050);
        cardBorder2.setBackgroundResource(2131231050);
        cardBorder3.setBackgroundResource(2131231050);
        cardBorder4.setBackgroundResource(2131231050);
        cardBorder5.setBackgroundResource(2131231050);
        cardBorder6.setBackgroundResource(2131231050);

        tableBackgroundView = (ImageView) findViewById(2131363815);

        avatarImage = (ImageView) findViewById(2131362367);
        topIcon = (ImageView) findViewById(2131363352);
        startLabel = (TextView) findViewById(2131362193);
        infoText = (TextView) findViewById(2131362421);
        confirmButton = (TextView) findViewById(2131362185);
        cancelButton = (TextView) findViewById(2131362184);
        statusText = (TextView) findViewById(2131361903);
        statusText.setVisibility(View.GONE);
        rootLayout = (FrameLayout) findViewById(2131363112);
        tableLayout = (FrameLayout) findViewById(2131363539);
        dealCardImage1 = (ImageView) findViewById(2131363921);
        cardIconOne = (ImageView) findViewById(2131363626);
        cardIconThree = (ImageView) findViewById(2131363627);
        cardBackImage = (ImageView) findViewById(2131362979);
        cardIconFour = (ImageView) findViewById(2131362980);
        cardIconFive = (ImageView) findViewById(2131362138);
        animatedCardView = (ImageView) findViewById(2131363341);
        // A non-empty VIP card URL selects appData.cardimage as the card back, and an empty one
        // selects the default resource. This method never loads cardimage itself, so the drawable
        // must already be in appData before this runs. The same check repeats for each card-back
        // view below.
        boolean empty = PreferenceManager.getVipStoreCardsLoadURL().isEmpty();
        // This local copy of appData is reused by every card-back branch below and by the magic
        // box check at the end.
        AppData appData = this.appData;
        if (!empty)
            animatedCardView.setImageDrawable(appData.cardimage);
        else
            animatedCardView.setImageResource(2131230995);

        cardDeckBadge = (ImageView) findViewById(2131363342);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            cardDeckBadge.setImageDrawable(appData.cardimage);
        else
            cardDeckBadge.setImageResource(2131230995);

        deckCardView = (ImageView) findViewById(2131362137);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            deckCardView.setImageDrawable(appData.cardimage);
        else
            deckCardView.setImageResource(2131230995);

        // The card back is set before the view is hidden, so it already shows the right image
        // whenever it is made visible again.
        deckCardView.setVisibility(View.GONE);

        dealCardImage2 = (ImageView) findViewById(2131363923);
        dealCardImage3 = (ImageView) findViewById(2131363630);
        dealCardImage4 = (ImageView) findViewById(2131363631);
        dealCardImage5 = (ImageView) findViewById(2131362983);
        dealCardImage6 = (ImageView) findViewById(2131362984);
        cardSlotThree = (ImageView) findViewById(2131363924);
        cardIcon = (ImageView) findViewById(2131362985);
        cardIconSix = (ImageView) findViewById(2131362986);
        dealCardImage7 = (ImageView) findViewById(2131363632);
        dealCardImage8 = (ImageView) findViewById(2131363633);
        bottomCard = (ImageView) findViewById(2131362140);
        dealCardImage9 = (ImageView) findViewById(2131363922);
        cardLeft = (ImageView) findViewById(2131362981);
        cardTopLeft = (ImageView) findViewById(2131362982);
        cardRight = (ImageView) findViewById(2131363628);
        cardBottomRight = (ImageView) findViewById(2131363629);
        bottomCardView = (ImageView) findViewById(2131362139);

        flipCard = (FlipImageView) findViewById(2131362633);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            flipCard.setImageDrawable(appData.cardimage);
        else
            flipCard.setImageResource(2131230995);

        bottomBar = (LinearLayout) findViewById(2131362131);
        centerIcon = (ImageView) findViewById(2131362130);
        betAmountText = (TextView) findViewById(2131362132);
        // The bottom bar is INVISIBLE rather than GONE, so it keeps its place in the layout while
        // hidden.
        bottomBar.setVisibility(View.INVISIBLE);

        // The flip lasts 400 ms and turns only around the Y axis. X and Z rotation are switched
        // off so the card turns like a page.
        flipCard.setDuration(400);
        flipCard.setRotationYEnabled(true);
        flipCard.setRotationXEnabled(false);
        flipCard.setRotationZEnabled(false);
        flipCard.setVisibility(View.INVISIBLE);

        bigCenterText = (TextView) findViewById(2131363979);

        // INVISIBLE is used rather than GONE. A hidden view still takes part in layout, so these
        // card views keep their measured size and on-screen position while hidden.
        animatedCardView.setVisibility(View.INVISIBLE);
        cardDeckBadge.setVisibility(View.INVISIBLE);
        dealCardImage9.setVisibility(View.INVISIBLE);
        cardRight.setVisibility(View.INVISIBLE);
        cardBottomRight.setVisibility(View.INVISIBLE);
        bottomCardView.setVisibility(View.INVISIBLE);
        cardLeft.setVisibility(View.INVISIBLE);
        cardTopLeft.setVisibility(View.INVISIBLE);

        hideTopSlotCards();

        // FIND PLAYING CARDS //
        ImageView[] cards = cardViews;
        // Every id from my_card_1 up to my_card_N, where N is cardViews.length, must exist in the
        // layout. For i = 0 the name looked up is "my_card_1". A missing name makes getIdentifier
        // return 0 and findViewById return null, and the listener loop near the end of this method
        // then throws on that null entry.
        for (int i = 0; i < cards.length; i++) {
            cards[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }

        // Seat 1 //
        seat1Frame = (FrameLayout) findViewById(2131362145);
        seat1Avatar = (CircularImageView) findViewById(2131362147);
        seat1AvatarFrame = (ImageView) findViewById(2131362148);
        seat1ActionIcon = (ImageView) findViewById(2131362146);
        seat1Name = (TextView) findViewById(2131362150);
        seat1Timer = (CircularProgress) findViewById(2131362151);
        seat1Badge = (ImageView) findViewById(2131362152);
        seat1Indicator = (ImageView) findViewById(2131362153);
        seat1StatusIcon = (ImageView) findViewById(2131362144);
        seat1DealerIcon = (ImageView) findViewById(2131362149);
        seat1Highlight = (ImageView) findViewById(2131364260);

        // Seat 2 //
        seat2Frame = (FrameLayout) findViewById(2131363936);
        seat2Avatar = (CircularImageView) findViewById(2131363938);
        seat2AvatarFrame = (ImageView) findViewById(2131363939);
        seat2ActionIcon = (ImageView) findViewById(2131363937);
        seat2Name = (TextView) findViewById(2131363941);
        seat2Timer = (CircularProgress) findViewById(2131363942);
        seat2Badge = (ImageView) findViewById(2131363943);
        seat2Indicator = (ImageView) findViewById(2131363944);
        seat2StatusIcon = (ImageView) findViewById(2131363934);
        seat2DealerIcon = (ImageView) findViewById(2131363940);
        seat2Highlight = (ImageView) findViewById(2131364265);

        // Seat 3 //
        seat3Frame = (FrameLayout) findViewById(2131362994);
        seat3Avatar = (CircularImageView) findViewById(2131362998);
        seat3AvatarFrame = (ImageView) findViewById(2131363000);
        seat3ActionIcon = (ImageView) findViewById(2131362996);
        seat3Name = (TextView) findViewById(2131363004);
        seat3Timer = (CircularProgress) findViewById(2131363006);
        seat3Badge = (ImageView) findViewById(2131363008);
        seat3Indicator = (ImageView) findViewById(2131363010);
        seat3StatusIcon = (ImageView) findViewById(2131362990);
        seat3DealerIcon = (ImageView) findViewById(2131363002);
        seat3Highlight = (ImageView) findViewById(2131364261);

        // Seat 4 //
        seat4Frame = (FrameLayout) findViewById(2131362995);
        seat4Avatar = (CircularImageView) findViewById(2131362999);
        seat4AvatarFrame = (ImageView) findViewById(2131363001);
        seat4ActionIcon = (ImageView) findViewById(2131362997);
        seat4Name = (TextView) findViewById(2131363005);
        seat4Timer = (CircularProgress) findViewById(2131363007);
        seat4Badge = (ImageView) findViewById(2131363009);
        seat4Indicator = (ImageView) findViewById(2131363011);
        seat4StatusIcon = (ImageView) findViewById(2131362991);
        seat4DealerIcon = (ImageView) findViewById(2131363003);
        seat4Highlight = (ImageView) findViewById(2131364262);

        // Seat 5 //
        seat5Frame = (FrameLayout) findViewById(2131363643);
        seat5Avatar = (CircularImageView) findViewById(2131363647);
        seat5AvatarFrame = (ImageView) findViewById(2131363649);
        seat5ActionIcon = (ImageView) findViewById(2131363645);
        seat5Name = (TextView) findViewById(2131363653);
        seat5Timer = (CircularProgress) findViewById(2131363655);
        seat5Badge = (ImageView) findViewById(2131363657);
        seat5Indicator = (ImageView) findViewById(2131363659);
        seat5StatusIcon = (ImageView) findViewById(2131363639);
        seat5DealerIcon = (ImageView) findViewById(2131363651);
        seat5Highlight = (ImageView) findViewById(2131364263);

        // Seat 6 //
        seat6Frame = (FrameLayout) findViewById(2131363644);
        seat6Avatar = (CircularImageView) findViewById(2131363648);
        seat6AvatarFrame = (ImageView) findViewById(2131363650);
        seat6ActionIcon = (ImageView) findViewById(2131363646);
        seat6Name = (TextView) findViewById(2131363654);
        seat6Timer = (CircularProgress) findViewById(2131363656);
        seat6Badge = (ImageView) findViewById(2131363658);
        seat6Indicator = (ImageView) findViewById(2131363660);
        seat6StatusIcon = (ImageView) findViewById(2131363640);
        seat6DealerIcon = (ImageView) findViewById(2131363652);
        seat6Highlight = (ImageView) findViewById(2131364264);

        // All six seat frames are shown from the start. Empty seats are marked by their "Invite"
        // label and placeholder avatar, not by hiding the frame.
        seat1Frame.setVisibility(View.VISIBLE);
        seat2Frame.setVisibility(View.VISIBLE);
        seat3Frame.setVisibility(View.VISIBLE);
        seat5Frame.setVisibility(View.VISIBLE);
        seat4Frame.setVisibility(View.VISIBLE);
        seat6Frame.setVisibility(View.VISIBLE);

        // Seat highlights start hidden so that no seat is marked before play begins.
        seat1Highlight.setVisibility(View.INVISIBLE);
        seat2Highlight.setVisibility(View.INVISIBLE);
        seat3Highlight.setVisibility(View.INVISIBLE);
        seat5Highlight.setVisibility(View.INVISIBLE);
        seat4Highlight.setVisibility(View.INVISIBLE);
        seat6Highlight.setVisibility(View.INVISIBLE);

        magicBoxIcon = (ImageView) findViewById(2131363833);
        highTotalTextTwo = (TextView) findViewById(2131363121);
        highTotalTextTwo.setVisibility(View.GONE);
        firstDeckLayout = (FrameLayout) findViewById(2131362523);
        firstDeckRow = (LinearLayout) findViewById(2131362525);
        secondDeckLayout = (FrameLayout) findViewById(2131362488);
        secondDeckRow = (LinearLayout) findViewById(2131362490);
        noticeFrame = (FrameLayout) findViewById(2131363967);

        hintMessage = (TextView) findViewById(2131363980);
        actionButton = (Button) findViewById(2131363442);

        noticeFrame.setVisibility(View.GONE);

        bottomChatText = (TextView) findViewById(2131362288);
        bottomChatText.setVisibility(View.INVISIBLE);
        infoLabelFour = (TextView) findViewById(2131362289);
        infoLabelFour.setVisibility(View.INVISIBLE);
        infoLabelFive = (TextView) findViewById(2131362291);
        infoLabelFive.setVisibility(View.INVISIBLE);
        infoLabelSeven = (TextView) findViewById(2131362290);
        infoLabelSeven.setVisibility(View.INVISIBLE);
        infoLabelSix = (TextView) findViewById(2131362293);
        infoLabelSix.setVisibility(View.INVISIBLE);
        infoLabelOne = (TextView) findViewById(2131362292);
        infoLabelOne.setVisibility(View.INVISIBLE);

        // The length of redCardFrames sets the bound for all twelve deck arrays filled here. Each
        // of the other eleven arrays must be at least that long, or this loop throws
        // ArrayIndexOutOfBoundsException. The same rule as for the hand cards applies: every
        // generated id name must exist in the layout, or the slot is filled with null.
        for (int i = 0; i < this.redCardFrames.length; i++) {
            int number = i + 1;

            // For i = 0 the name is "deck_red_card_frame_1", so the numbering in the ids starts at
            // 1 while the array index starts at 0.
            redCardFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    "deck_red_card_frame_" + number, "id", getPackageName()));

            redCards[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumber(number, "deck_red_card_"), "id", getPackageName()));

            redCounters[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumber(number, "deck_red_counter_"), "id", getPackageName()));

            greenCardFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextJoin.withNumber(number, "deck_green_card_frame_"), "id", getPackageName()));

            greenCards[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumber(number, "deck_green_card_"), "id", getPackageName()));

            greenCounters[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumber(number, "deck_green_counter_"), "id", getPackageName()));

            /// For winner ////
            redWinnerCardFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_red_card_frame_", "_winner"), "id", getPackageName()));

            redWinnerCards[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_red_card_", "_winner"), "id", getPackageName()));

            redWinnerCounters[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_red_counter_", "_winner"), "id", getPackageName()));

            greenWinnerCardFrames[i] = (FrameLayout) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_green_card_frame_", "_winner"), "id", getPackageName()));

            greenWinnerCards[i] = (ImageView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_green_card_", "_winner"), "id", getPackageName()));

            greenWinnerCounters[i] = (TextView) findViewById(getResources().getIdentifier(
                    TextJoin.withNumberAndSuffix(number, "deck_green_counter_", "_winner"), "id", getPackageName()));
        }

        firstDeckBack = (FrameLayout) findViewById(2131362510);
        // With a URL, the background arrives only when Glide finishes loading, which happens after
        // this method has returned. Until then the view keeps whatever background the layout gave
        // it. Each deck back gets its own target with its own index (3, 0, 1, 2 in this method),
        // so the four loads do not share a target.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 3));
        } else
            firstDeckBack.setBackgroundResource(2131230995);

        firstDeckCount = (TextView) findViewById(2131362521);
        secondDeckBack = (FrameLayout) findViewById(2131362476);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 0));
        else
            secondDeckBack.setBackgroundResource(2131230995);

        firstDeckIcon = (ImageView) findViewById(2131362511);
        secondDeckCount = (TextView) findViewById(2131362486);
        seat3Row = (LinearLayout) findViewById(2131362992);
        seat4Row = (LinearLayout) findViewById(2131362993);
        seat2Row = (LinearLayout) findViewById(2131363935);
        seat5Row = (LinearLayout) findViewById(2131363641);
        seat6Row = (LinearLayout) findViewById(2131363642);
        loadingFrame = (FrameLayout) findViewById(2131362751);
        loadingImage = (ImageView) findViewById(2131362755);
        loadingProgress = (ProgressBar) findViewById(2131362271);
        waitingFrame = (FrameLayout) findViewById(2131364276);
        waitingTitle = (TextView) findViewById(2131364294);
        waitingText = (TextView) findViewById(2131364275);
        firstWinnerDeckLayout = (FrameLayout) findViewById(2131362524);
        firstWinnerDeckRow = (LinearLayout) findViewById(2131362526);
        secondWinnerDeckLayout = (FrameLayout) findViewById(2131362489);
        secondWinnerDeckRow = (LinearLayout) findViewById(2131362491);
        firstWinnerDeckBack = (FrameLayout) findViewById(2131362512);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 1));
        else
            firstWinnerDeckBack.setBackgroundResource(2131230995);

        firstWinnerDeckCount = (TextView) findViewById(2131362522);
        secondWinnerDeckBack = (FrameLayout) findViewById(2131362477);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty())
            Glide.with(this)
                    .load(PreferenceManager.getVipStoreCardsLoadURL())
                    .into(new PlayerBackgroundTarget(this, 2));
        else
            secondWinnerDeckBack.setBackgroundResource(2131230995);

        secondWinnerDeckCount = (TextView) findViewById(2131362487);
        waitingFrame.setVisibility(View.INVISIBLE);
        overlayImageOne = (ImageView) findViewById(2131363350);
        overlayImageOne.setVisibility(View.INVISIBLE);
        overlayImageTwo = (ImageView) findViewById(2131363898);
        overlayImageTwo.setVisibility(View.INVISIBLE);
        backButton = (ImageView) findViewById(2131362007);
        chipsButton = (Button) findViewById(2131362321);
        coinBaseImage = (ImageView) findViewById(2131362753);
        coinImage = (ImageView) findViewById(2131362754);
        actionIcon1 = (ImageView) findViewById(2131362809);
        actionIcon2 = (ImageView) findViewById(2131362295);
        actionIcon3 = (ImageView) findViewById(2131362218);
        actionIcon3Text = (TextView) findViewById(2131362219);
        actionIcon4 = (ImageView) findViewById(2131363460);
        notificationBadgeLayout = (FrameLayout) findViewById(2131363456);
        notificationCountView = (TextView) findViewById(2131363457);
        statusMessageText = (TextView) findViewById(2131363553);
        menuActionButton = (Button) findViewById(2131363753);
        bottomRow = (LinearLayout) findViewById(2131363926);
        LinearLayout layout = (LinearLayout) findViewById(2131363927);
        coinImage.setVisibility(View.INVISIBLE);
        noticeText = (TextView) findViewById(2131363337);
        noticeText.setVisibility(View.GONE);

        // Menu //
        menuFrame = (FrameLayout) findViewById(2131362011);
        menuPanel = (RelativeLayout) findViewById(2131362027);
        menuItemIcon1 = (ImageView) findViewById(2131362360);
        menuItemIcon2 = (ImageView) findViewById(2131362603);
        menuItemText2 = (TextView) findViewById(2131362605);
        menuItemIcon3 = (ImageView) findViewById(2131363811);
        menuItemText3 = (TextView) findViewById(2131363812);
        menuItemIcon4 = (ImageView) findViewById(2131363818);
        menuItemText4 = (TextView) findViewById(2131363821);
        menuItemIcon5 = (ImageView) findViewById(2131362729);
        menuItemText5 = (TextView) findViewById(2131362731);
        soundText = (TextView) findViewById(2131363772);
        vibrateText = (TextView) findViewById(2131364206);
        soundIcon = (ImageView) findViewById(2131363769);
        vibrateIcon = (ImageView) findViewById(2131364203);
        menuItemIcon6 = (ImageView) findViewById(2131362727);
        menuItemIcon7 = (ImageView) findViewById(2131363732);
        menuItemText7 = (TextView) findViewById(2131363733);
        menuItemIcon8 = (ImageView) findViewById(2131363730);

        // Popup //
        popupLayout = (LinearLayout) findViewById(2131363605);
        popupText = (TextView) findViewById(2131363606);
        popupIconTwo = (ImageView) findViewById(2131362362);
        popupIconOne = (ImageView) findViewById(2131361816);
        popupLayout.setVisibility(View.GONE);

        // Reward coins //
        flyingCoinsLayout = (FrameLayout) findViewById(2131363099);
        rewardButtonLayout = (FrameLayout) findViewById(2131363101);
        rewardIcon = (ImageView) findViewById(2131363100);
        rewardText = (TextView) findViewById(2131363102);
        // The coin array's length decides how many coin views are created.
        ImageView[] coins = this.flyingCoins;
        // Coin views are created in code, one per slot of flyingCoins, and added to
        // flyingCoinsLayout. They start invisible. Each call to this method adds a fresh set, so
        // it is meant to run once per activity instance.
        for (int i = 0; i < coins.length; i++) {
            coins[i] = new ImageView(this);
            coins[i].setImageResource(2131231368);
            flyingCoinsLayout.addView(coins[i]);
            coins[i].setVisibility(View.INVISIBLE);
        }

        // Line views are looked up by the names "line1" up to "lineN", where N is
        // lineViews.length.
        ImageView[] lines = lineViews;
        for (int i = 0; i < lines.length; i++) {
            lines[i] = (ImageView) findViewById(getResources().getIdentifier("line" + (i + 1), "id", getPackageName()));
        }

        menuFrame.setVisibility(View.GONE);

        // Show/hide and popup show/hide load the same animation resources but as separate
        // Animation instances. An Animation holds its own running state, so separate instances let
        // the menu and the popup animate at the same time without disturbing each other.
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772061);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772060);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772046);
        blinkAnimation.setRepeatCount(1);
        // The repeat count that takes effect is the last one set, -1, which is Animation.INFINITE.
        // The blink therefore runs until it is cancelled or cleared.
        blinkAnimation.setRepeatCount(-1);
        AnimationUtils.loadAnimation(getApplicationContext(), 2130772047);
        introAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772038);
        AnimationUtils.loadAnimation(getApplicationContext(), 2130772039);
        popupShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772061);
        popupHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772060);
        rewardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772034);
        coinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772058);
        extraAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772069);
        introAnimation.setAnimationListener(new ActivityAnimationListener(this, 0));

        // Endless spin of the coin image around its vertical axis
        coinSpinAnimator = ObjectAnimator.ofFloat(coinImage, "rotationY", new float[]{0.0F, 360.0F});
        // Each full turn takes 3600 ms, which is 10 degrees every 100 ms. The linear interpolator
        // keeps that speed constant, so there is no slow-down where one loop joins the next. A
        // repeat count of -1 is ValueAnimator.INFINITE. The animator is only built here and is
        // never started in this method.
        coinSpinAnimator.setDuration(3600L);
        coinSpinAnimator.setRepeatCount(-1);
        coinSpinAnimator.setInterpolator(new LinearInterpolator());

        // Both calls run after every lookup above, so any view field they touch is already
        // assigned. The seat names, icons and timers set below come after resetTableState, so
        // those values are the ones that show.
        initCardPositions();
        resetTableState();

        // Seat 1 is not labelled "Invite". It belongs to the local user, whose picture is loaded
        // into seat1Avatar further down. Seats 2 to 6 start as empty seats.
        seat2Name.setText("Invite");
        seat5Name.setText("Invite");
        seat3Name.setText("Invite");
        seat6Name.setText("Invite");
        seat4Name.setText("Invite");

        seat1StatusIcon.setVisibility(View.INVISIBLE);
        seat2StatusIcon.setVisibility(View.INVISIBLE);
        seat3StatusIcon.setVisibility(View.INVISIBLE);
        seat5StatusIcon.setVisibility(View.INVISIBLE);
        seat4StatusIcon.setVisibility(View.INVISIBLE);
        seat6StatusIcon.setVisibility(View.INVISIBLE);
        seat1DealerIcon.setVisibility(View.INVISIBLE);
        seat3DealerIcon.setVisibility(View.INVISIBLE);
        seat4DealerIcon.setVisibility(View.INVISIBLE);
        seat2DealerIcon.setVisibility(View.INVISIBLE);
        seat5DealerIcon.setVisibility(View.INVISIBLE);
        seat6DealerIcon.setVisibility(View.INVISIBLE);

        // Both decks and the table area start GONE, so they take no space until they are shown.
        firstDeckLayout.setVisibility(View.GONE);
        secondDeckLayout.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);

        // Seat timers use GONE rather than INVISIBLE, so they take no layout space until they are
        // shown.
        seat2Timer.setVisibility(View.GONE);
        seat5Timer.setVisibility(View.GONE);
        seat6Timer.setVisibility(View.GONE);
        seat1Timer.setVisibility(View.GONE);
        seat3Timer.setVisibility(View.GONE);
        seat4Timer.setVisibility(View.GONE);

        // Only the local user's seat starts with a visible action icon. The other five stay
        // invisible.
        seat1ActionIcon.setVisibility(View.VISIBLE);
        seat3ActionIcon.setVisibility(View.INVISIBLE);
        seat4ActionIcon.setVisibility(View.INVISIBLE);
        seat2ActionIcon.setVisibility(View.INVISIBLE);
        seat5ActionIcon.setVisibility(View.INVISIBLE);
        seat6ActionIcon.setVisibility(View.INVISIBLE);

        // Press animations and click handling //
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        // Each ScaleButtonEffect gets the same setup: default scale, push and release durations,
        // the shared interpolator, and clicks routed to this activity's onClick. Any new pressable
        // view should follow the same six steps.
        ScaleButtonEffect confirmEffect = ScaleButtonEffect.attach(confirmButton);
        confirmEffect.enableCancelOnMove();
        confirmEffect.resetDownDuration();
        confirmEffect.resetUpDuration();
        confirmEffect.setDownInterpolator(interpolator);
        confirmEffect.setUpInterpolator(interpolator);
        confirmEffect.setClickListener(this);

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancelButton);
        cancelEffect.enableCancelOnMove();
        cancelEffect.resetDownDuration();
        cancelEffect.resetUpDuration();
        cancelEffect.setDownInterpolator(interpolator);
        cancelEffect.setUpInterpolator(interpolator);
        cancelEffect.setClickListener(this);

        ScaleButtonEffect startEffect = ScaleButtonEffect.attach(startLabel);
        startEffect.enableCancelOnMove();
        startEffect.resetDownDuration();
        startEffect.resetUpDuration();
        startEffect.setDownInterpolator(interpolator);
        startEffect.setUpInterpolator(interpolator);
        startEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(backButton, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon1, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon2, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon3, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(actionIcon4, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon1, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon2, interpolator, interpolator, this);

        ScaleButtonEffect menuText2Effect = ScaleButtonEffect.attach(menuItemText2);
        menuText2Effect.enableCancelOnMove();
        menuText2Effect.resetDownDuration();
        menuText2Effect.resetUpDuration();
        menuText2Effect.setDownInterpolator(interpolator);
        menuText2Effect.setUpInterpolator(interpolator);
        menuText2Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon3, interpolator, interpolator, this);

        ScaleButtonEffect menuText3Effect = ScaleButtonEffect.attach(menuItemText3);
        menuText3Effect.enableCancelOnMove();
        menuText3Effect.resetDownDuration();
        menuText3Effect.resetUpDuration();
        menuText3Effect.setDownInterpolator(interpolator);
        menuText3Effect.setUpInterpolator(interpolator);
        menuText3Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon4, interpolator, interpolator, this);

        ScaleButtonEffect menuText4Effect = ScaleButtonEffect.attach(menuItemText4);
        menuText4Effect.enableCancelOnMove();
        menuText4Effect.resetDownDuration();
        menuText4Effect.resetUpDuration();
        menuText4Effect.setDownInterpolator(interpolator);
        menuText4Effect.setUpInterpolator(interpolator);
        menuText4Effect.setClickListener(this);

        ScaleButtonEffect menuText5Effect = ScaleButtonEffect.attach(menuItemText5);
        menuText5Effect.enableCancelOnMove();
        menuText5Effect.resetDownDuration();
        menuText5Effect.resetUpDuration();
        menuText5Effect.setDownInterpolator(interpolator);
        menuText5Effect.setUpInterpolator(interpolator);
        menuText5Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon5, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(soundIcon, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(vibrateIcon, interpolator, interpolator, this);

        ScaleButtonEffect soundTextEffect = ScaleButtonEffect.attach(soundText);
        soundTextEffect.enableCancelOnMove();
        soundTextEffect.resetDownDuration();
        soundTextEffect.resetUpDuration();
        soundTextEffect.setDownInterpolator(interpolator);
        soundTextEffect.setUpInterpolator(interpolator);
        soundTextEffect.setClickListener(this);

        ScaleButtonEffect vibrateTextEffect = ScaleButtonEffect.attach(vibrateText);
        vibrateTextEffect.enableCancelOnMove();
        vibrateTextEffect.resetDownDuration();
        vibrateTextEffect.resetUpDuration();
        vibrateTextEffect.setDownInterpolator(interpolator);
        vibrateTextEffect.setUpInterpolator(interpolator);
        vibrateTextEffect.setClickListener(this);

        // The vibrate icon and its label are set together from the stored preference. Anything
        // that toggles vibration has to update both, because this method sets them only once.
        if (PreferenceManager.GetVibrate()) {
            vibrateIcon.setBackgroundResource(2131231618);
            vibrateText.setText("Vibrate ON");
        } else {
            vibrateIcon.setBackgroundResource(2131231617);
            vibrateText.setText("Vibrate OFF");
        }
        // The sound icon and label follow the same rule as vibrate: both come from the stored
        // preference and must change together.
        if (PreferenceManager.GetSound()) {
            soundText.setText("Sound ON");
            soundIcon.setBackgroundResource(2131231616);
        } else {
            soundText.setText("Sound OFF");
            soundIcon.setBackgroundResource(2131231615);
        }

        com.applovin.impl.E1_2.D(menuItemIcon6, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(menuItemIcon7, interpolator, interpolator, this);

        ScaleButtonEffect menuText7Effect = ScaleButtonEffect.attach(menuItemText7);
        menuText7Effect.enableCancelOnMove();
        menuText7Effect.resetDownDuration();
        menuText7Effect.resetUpDuration();
        menuText7Effect.setDownInterpolator(interpolator);
        menuText7Effect.setUpInterpolator(interpolator);
        menuText7Effect.setClickListener(this);

        com.applovin.impl.E1_2.D(menuItemIcon8, interpolator, interpolator, this);

        ScaleButtonEffect seat1AvatarEffect = ScaleButtonEffect.attach(seat1Avatar);
        seat1AvatarEffect.enableCancelOnMove();
        seat1AvatarEffect.resetDownDuration();
        seat1AvatarEffect.resetUpDuration();
        seat1AvatarEffect.setDownInterpolator(interpolator);
        seat1AvatarEffect.setUpInterpolator(interpolator);
        seat1AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(this.seat1ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat3AvatarEffect = ScaleButtonEffect.attach(seat3Avatar);
        seat3AvatarEffect.enableCancelOnMove();
        seat3AvatarEffect.resetDownDuration();
        seat3AvatarEffect.resetUpDuration();
        seat3AvatarEffect.setDownInterpolator(interpolator);
        seat3AvatarEffect.setUpInterpolator(interpolator);
        seat3AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat3ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat4AvatarEffect = ScaleButtonEffect.attach(seat4Avatar);
        seat4AvatarEffect.enableCancelOnMove();
        seat4AvatarEffect.resetDownDuration();
        seat4AvatarEffect.resetUpDuration();
        seat4AvatarEffect.setDownInterpolator(interpolator);
        seat4AvatarEffect.setUpInterpolator(interpolator);
        seat4AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat4ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat2AvatarEffect = ScaleButtonEffect.attach(seat2Avatar);
        seat2AvatarEffect.enableCancelOnMove();
        seat2AvatarEffect.resetDownDuration();
        seat2AvatarEffect.resetUpDuration();
        seat2AvatarEffect.setDownInterpolator(interpolator);
        seat2AvatarEffect.setUpInterpolator(interpolator);
        seat2AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat2ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat5AvatarEffect = ScaleButtonEffect.attach(seat5Avatar);
        seat5AvatarEffect.enableCancelOnMove();
        seat5AvatarEffect.resetDownDuration();
        seat5AvatarEffect.resetUpDuration();
        seat5AvatarEffect.setDownInterpolator(interpolator);
        seat5AvatarEffect.setUpInterpolator(interpolator);
        seat5AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat5ActionIcon, interpolator, interpolator, this);

        ScaleButtonEffect seat6AvatarEffect = ScaleButtonEffect.attach(seat6Avatar);
        seat6AvatarEffect.enableCancelOnMove();
        seat6AvatarEffect.resetDownDuration();
        seat6AvatarEffect.resetUpDuration();
        seat6AvatarEffect.setDownInterpolator(interpolator);
        seat6AvatarEffect.setUpInterpolator(interpolator);
        seat6AvatarEffect.setClickListener(this);

        com.applovin.impl.E1_2.D(seat6ActionIcon, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(popupIconOne, interpolator, interpolator, this);
        com.applovin.impl.E1_2.D(popupIconTwo, interpolator, interpolator, this);

        ScaleButtonEffect rewardEffect = ScaleButtonEffect.attach(rewardButtonLayout);
        rewardEffect.enableCancelOnMove();
        rewardEffect.resetDownDuration();
        rewardEffect.resetUpDuration();
        rewardEffect.setDownInterpolator(interpolator);
        rewardEffect.setUpInterpolator(interpolator);
        rewardEffect.setClickListener(this);

        ScaleButtonEffect menuActionEffect = ScaleButtonEffect.attach(menuActionButton);
        menuActionEffect.enableCancelOnMove();
        menuActionEffect.resetDownDuration();
        menuActionEffect.resetUpDuration();
        menuActionEffect.setDownInterpolator(interpolator);
        menuActionEffect.setUpInterpolator(interpolator);
        menuActionEffect.setClickListener(this);

        ScaleButtonEffect actionButtonEffect = ScaleButtonEffect.attach(actionButton);
        actionButtonEffect.enableCancelOnMove();
        actionButtonEffect.resetDownDuration();
        actionButtonEffect.resetUpDuration();
        actionButtonEffect.setDownInterpolator(interpolator);
        actionButtonEffect.setUpInterpolator(interpolator);
        actionButtonEffect.setClickListener(this);

        // The hand cards use the shared cardClickListener and cardTouchListener instead of this
        // activity's onClick. Every entry in cards must be non-null here.
        for (View card : cards) {
            card.setOnClickListener(cardClickListener);
            card.setOnTouchListener(cardTouchListener);
        }

        // Seats 2 to 6 get the same placeholder avatar background. Seat 1 is filled with the
        // user's picture below instead.
        seat2Avatar.setBackgroundResource(2131231641);
        seat3Avatar.setBackgroundResource(2131231641);
        seat5Avatar.setBackgroundResource(2131231641);
        seat4Avatar.setBackgroundResource(2131231641);
        seat6Avatar.setBackgroundResource(2131231641);

        // A stored VIP avatar takes precedence over the user's own picture, and an empty string
        // falls back to that picture. The VIP value is joined directly onto the S3 base URL with
        // no separator added, so the two must already fit together as one URL.
        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
            loadAvatar(seat1Avatar, PreferenceManager.GetUserPicture());
        } else {
            loadAvatar(seat1Avatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
        }
        // The string concatenation turns the formatted chip count into text for the button.
        chipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
        refreshUserInfo();
        // This is cleared last, after all setup above. Any action queued before this point is
        // dropped.
        queuedActions.clear();
        // The timer starts only while time remains and the box has not been clicked. A clicked box
        // shows as opened whatever the time. When the time is 0 or less and the box was never
        // clicked, neither call runs and the icon keeps its layout state.
        if (appData.magicBoxTime > 0 && !appData.IsClickMagicBox) {
            startMagicBoxTimer();
        } else if (appData.IsClickMagicBox) {
            showMagicBoxOpened();
        }
    }
}
