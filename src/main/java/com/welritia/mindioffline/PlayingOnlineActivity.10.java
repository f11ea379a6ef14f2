package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import anim.ScaleButtonEffect;
import com.applovin.impl.E1_2;
import com.bumptech.glide.Glide;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.FlipImageView;
import com.utils.Logger;
import com.utils.PreferenceManager;
import format.TextFormatter;
import java.util.Timer;

/**
 * Online game table screen. It implements View.OnClickListener so the buttons and labels wired
 * below can pass this as their click handler.
 */
public class PlayingOnlineActivity extends BaseGameActivity
implements View.OnClickListener {
    public ImageView seat2Card;
    public TextView cardBackText2;
    public TextView bottomLabelText;
    public ImageView seat3Card;
    public FrameLayout trickPanel3;
    public Animation baseAnimation;
    public ImageView roundNumberImage;
    public TextView hiddenStatusLabel;
    public ImageView seat4Card;
    public LinearLayout trickPanelList3;
    public Animation rotateAnimation;
    public TextView adTagText;
    public TextView seat1NameText;
    public Animation repeatingRotateAnimation;
    public FrameLayout emojiPlaceholder;
    public TextView seat2NameText;
    public ImageView soundButton;
    public FrameLayout myEmojiFrame;
    public TextView seat3NameText;
    public ImageView vibrateButton;
    public ImageView myEmojiImage;
    public TextView seat4NameText;
    public FrameLayout cardBackFrame3;
    public FrameLayout otpPanel;
    public TextView myEmojiText;
    public CircularProgress seat1Progress;
    public TextView cardBackText3;
    public TextView otpText;
    public CircularProgress seat2Progress;
    public FrameLayout trickPanel4;
    public TextView otpLabel;
    public CircularProgress seat3Progress;
    public LinearLayout trickPanelList4;
    public int currentSeat;
    public CircularProgress seat4Progress;
    public int currentTurn;
    public ImageView seat2FinishBadge;
    public Animation closeAnimation;
    public int currentRound;
    public ImageView seat4FinishBadge;
    public ImageView seat1FinishBadge;
    public FrameLayout cardBackFrame4;
    public ImageView seat3FinishBadge;
    public TextView cardBackText4;
    public ImageView seat1WinBadge;
    public ImageView goToTableButton;
    public ImageView seat3WinBadge;
    public ImageView exitLobbyButton;
    public ImageView seat2WinBadge;
    public ImageView shareIcon;
    public ImageView seat4WinBadge;
    public ImageView menuButton;
    public ImageView messageImage;
    public ImageView redHiddenCard;
    public ImageView seat1BidsIcon;
    public ImageView chatButton;
    public ImageView startImage;
    public ImageView greenHiddenCard;
    public ImageView seat2BidsIcon;
    public ImageView websiteButton;
    public Animation closeCardAnimation;
    public Button colorButton;
    public ImageView trumpHiddenCard;
    public ImageView seat3BidsIcon;
    public ImageView rebuyButton;
    public LinearLayout laterButton;
    public ImageView oneOnOneTrumpCard;
    public ImageView extraHiddenCard;
    public ImageView seat4BidsIcon;
    public FrameLayout userInputFrame;
    public ImageView middleCard2;
    public ImageView seat1PassIcon;
    public Button chipsButton;
    public ImageView middleCard3;
    public ImageView seat2PassIcon;
    public TextView pointsRequiredText;
    public ImageView middleCard1;
    public ImageView seat3PassIcon;
    public TextView userInputChipsText;
    public Animation inverseRotateAnimation;
    public ImageView myCardBack1;
    public ImageView seat4PassIcon;
    public TextView highestBidText;
    public TextView trickCountText1;
    public ImageView myCardBack2;
    public ImageView seat1ShowIcon;
    public TextView lowestBidText;
    public TextView trickCountText2;
    public ImageView myCardBack3;
    public ImageView seat2ShowIcon;
    public TextView addChipsText;
    public TextView trickCountText4;
    public ImageView redLabelImage;
    public ImageView seat3ShowIcon;
    public TextView leaderboardText;
    public TextView trickCountText3;
    public ImageView trumpLabelImage;
    public ImageView seat4ShowIcon;
    public LinearLayout leadCardLayout;
    public LinearLayout seat2InfoLayout;
    public ImageView greenLabelImage;
    public TextView seat1BidRequestText;
    public TextView leadCardValueText;
    public LinearLayout seat3InfoLayout;
    public FrameLayout waitingPanel;
    public ImageView extraLabelImage;
    public TextView seat2BidRequestText;
    public ImageView leadCardIcon;
    public LinearLayout seat4InfoLayout;
    public FrameLayout inviteLayout;
    public ImageView redMarkerImage;
    public TextView seat3BidRequestText;
    public ObjectAnimator shareRotationAnimator;
    public ImageView trumpMarkerImage;
    public TextView timerText;
    public TextView bidLabel;
    public Timer gameTimer;
    public ImageView greenMarkerImage;
    public FlipImageView flipCardView;
    public FrameLayout myTurnIndicator;
    public ImageView extraMarkerImage;
    public RelativeLayout tableLayout;
    public ImageView trumpImage;
    public ImageView exitButton;
    public LinearLayout bottomMessageLayout;
    public ProgressBar teamCardsProgress;
    public ImageView trumpCardImage;
    public TextView messageText;
    public ImageView messageButton;
    public TextView bottomMessageText;
    public FrameLayout teamCardsLayout;
    public FrameLayout seat1Layout;
    public FrameLayout trickPanel1;
    public ImageView hintButton;
    public ImageView cancelMessageButton;
    public ImageView teamPointsTriangle;
    public FrameLayout seat2Layout;
    public LinearLayout trickPanelList1;
    public ImageView addFriendButton;
    public ImageView emoteMessageButton;
    public int playerCount;
    public FrameLayout seat3Layout;
    public ImageView settingsButton;
    public Animation baseAnimation2;
    public int roundCount;
    public FrameLayout seat4Layout;
    public ImageView chatMenuButton;
    public Animation rotateAnimation2;
    public CircularImageView seat1Avatar;
    public ImageView emojiButton;
    public CircularImageView seat2Avatar;
    public FrameLayout cardBackFrame1;
    public ImageView helpButton;
    public CircularImageView seat3Avatar;
    public TextView cardBackText1;
    public TextView messageLabel;
    public CircularImageView seat4Avatar;
    public FrameLayout trickPanel2;
    public TextView hintLabel;
    public FrameLayout placingLayout;
    public ImageView seat1Frame;
    public LinearLayout trickPanelList2;
    public TextView addFriendLabel;
    public Button backToMainButton;
    public ImageView seat2Frame;
    public TextView settingsLabel;
    public TextView placingTopText;
    public ImageView seat3Frame;
    public TextView chatLabel;
    public ImageView seat4Frame;
    public TextView soundLabel;
    public int selectedIndex;
    public ImageView seat1Card;
    public FrameLayout cardBackFrame2;
    public TextView vibrateLabel;
    public final ImageView[] cardImages = new ImageView[13];
    public final FrameLayout[] deckRedCardFrames = new FrameLayout[4];
    public final ImageView[] deckRedCards = new ImageView[4];
    public final TextView[] deckRedCounters = new TextView[4];
    public final FrameLayout[] deckGreenCardFrames = new FrameLayout[4];
    public final ImageView[] deckGreenCards = new ImageView[4];
    public final TextView[] deckGreenCounters = new TextView[4];
    public final FrameLayout[] deckRedWinnerFrames = new FrameLayout[4];
    public final ImageView[] deckRedWinnerCards = new ImageView[4];
    public String infoText = "";

    /**
     * Runs once after the content view is set. findViewById only finds views in the current
     * layout, so calling it earlier leaves every field null. The method looks up every view on the
     * table and sets its starting visibility. It then loads the animations, wires the press
     * effects and click handling to this activity, applies the stored sound, vibrate, avatar and
     * chip values, and finally resets the table.
     */
    public final void initViews() {
        this.trumpImage = this.findViewById(R.id.trump_image);
        this.trumpCardImage = this.findViewById(R.id.Trumpcard);
        this.oneOnOneTrumpCard = this.findViewById(R.id.oneone_Trumpcard);
        this.hiddenStatusLabel = this.findViewById(R.id.hidden_status_label);
        this.hiddenStatusLabel.setVisibility(View.GONE);
        this.waitingPanel = this.findViewById(R.id.Waiting_panel);
        this.inviteLayout = this.findViewById(R.id.invite_main);
        this.redHiddenCard = this.findViewById(R.id.hidden_card_red_img);
        this.greenHiddenCard = this.findViewById(R.id.hidden_card_green_img);
        this.trumpHiddenCard = this.findViewById(R.id.hidden_lannetra_img);
        this.extraHiddenCard = this.findViewById(R.id.imagei0);
        this.myCardBack1 = this.findViewById(R.id.img_my_card1);
        // Card backs use the VIP store design when one has been loaded
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.myCardBack1.setImageDrawable(this.appData.cardimage);
        } else {
            this.myCardBack1.setImageResource(R.drawable.back2);
        }
        this.myCardBack2 = this.findViewById(R.id.img_my_card2);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.myCardBack2.setImageDrawable(this.appData.cardimage);
        } else {
            this.myCardBack2.setImageResource(R.drawable.back2);
        }
        this.myCardBack3 = this.findViewById(R.id.img_my_card3);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.myCardBack3.setImageDrawable(this.appData.cardimage);
        } else {
            this.myCardBack3.setImageResource(R.drawable.back2);
        }
        this.middleCard2 = this.findViewById(R.id.img_middle_card2);
        this.middleCard1 = this.findViewById(R.id.img_middle_card1);
        this.middleCard3 = this.findViewById(R.id.img_middle_card3);
        this.highestBidText = this.findViewById(R.id.tv_bid_highest);
        this.lowestBidText = this.findViewById(R.id.tv_bid_lowest);
        this.addChipsText = this.findViewById(R.id.tv_add_chips);
        this.leaderboardText = this.findViewById(R.id.tv_leaderboard);
        this.redLabelImage = this.findViewById(R.id.img_labeld);
        this.trumpLabelImage = this.findViewById(R.id.img_labelf);
        this.greenLabelImage = this.findViewById(R.id.img_labele);
        this.extraLabelImage = this.findViewById(R.id.img_labelg);
        this.redMarkerImage = this.findViewById(R.id.img_labela);
        this.trumpMarkerImage = this.findViewById(R.id.img_labelc);
        this.greenMarkerImage = this.findViewById(R.id.img_labelb);
        this.extraMarkerImage = this.findViewById(R.id.img_labelh);
        this.flipCardView = this.findViewById(R.id.img_Card_fwipe);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.flipCardView.setImageDrawable(this.appData.cardimage);
        } else {
            this.flipCardView.setImageResource(R.drawable.back2);
        }
        this.leadCardLayout = this.findViewById(R.id.ll_lead_card);
        this.leadCardIcon = this.findViewById(R.id.tv_lead_card_value);
        this.leadCardValueText = this.findViewById(R.id.tv_lead_card_value2);
        // The lead card row keeps its space while hidden, so the layout does not jump when it
        // appears.
        this.leadCardLayout.setVisibility(View.INVISIBLE);
        // A 400 ms flip that turns only around the Y axis, so the card turns like a page. It stays
        // hidden until play needs it.
        this.flipCardView.setDuration(400);
        this.flipCardView.setRotationYEnabled(true);
        this.flipCardView.setRotationXEnabled(false);
        this.flipCardView.setRotationZEnabled(false);
        this.flipCardView.setVisibility(View.GONE);
        this.messageText = this.findViewById(R.id.msg);
        this.myCardBack1.setVisibility(View.GONE);
        this.myCardBack3.setVisibility(View.GONE);
        this.myCardBack2.setVisibility(View.GONE);
        this.redMarkerImage.setVisibility(View.GONE);
        this.greenMarkerImage.setVisibility(View.GONE);
        this.extraMarkerImage.setVisibility(View.GONE);
        this.trumpMarkerImage.setVisibility(View.GONE);
        this.initCardSlots();
        int i = 0;
        while (true) {
            ImageView[] views = this.cardImages;
            if (i >= views.length) break;
            int num = i + 1;
            // The id name is built from the index plus one, so index 0 finds my_card_1 and index
            // 12 finds my_card_13. The array length of 13 fixes how many ids are needed.
            String str = "my_card_" + num;
            // getIdentifier returns 0 for a name that is not in the package, so a missing
            // my_card_N leaves its slot null. The listener loop near the end of this method then
            // throws.
            this.cardImages[i] = this.findViewById(this.getResources().getIdentifier(str, "id", this.getPackageName()));
            i = num;
        }
        Logger.Print("Usere profil");
        this.seat1Layout = this.findViewById(R.id.user_11);
        this.seat1Avatar = this.findViewById(R.id.user_11_profil);
        this.seat1Frame = this.findViewById(R.id.user_11_frame);
        this.seat1Card = this.findViewById(R.id.user_11_card);
        this.seat1NameText = this.findViewById(R.id.tv_user_11);
        this.seat1Progress = this.findViewById(R.id.progress_11);
        this.seat1FinishBadge = this.findViewById(R.id.label_1_fin);
        this.seat1WinBadge = this.findViewById(R.id.label_2_win);
        this.seat1BidsIcon = this.findViewById(R.id.img_forGreenBids_user11);
        this.seat1PassIcon = this.findViewById(R.id.img_pass_user11);
        this.seat1ShowIcon = this.findViewById(R.id.imgBShow);
        this.seat1BidRequestText = this.findViewById(R.id.tv_user2_BidRequest);
        this.seat2Layout = this.findViewById(R.id.user_12);
        this.seat2Avatar = this.findViewById(R.id.user_12_profil);
        this.seat2Frame = this.findViewById(R.id.user_12_frame);
        this.seat2Card = this.findViewById(R.id.user_12_card);
        this.seat2NameText = this.findViewById(R.id.tv_user_12);
        this.seat2Progress = this.findViewById(R.id.progress_12);
        this.seat2FinishBadge = this.findViewById(R.id.label_3_fin);
        this.seat2WinBadge = this.findViewById(R.id.label_4_win);
        this.seat2BidsIcon = this.findViewById(R.id.img_forGreenBids_user12);
        this.seat2PassIcon = this.findViewById(R.id.img_pass_user12);
        this.seat2ShowIcon = this.findViewById(R.id.imgCShow);
        this.seat2BidRequestText = this.findViewById(R.id.tv_user3_BidRequest);
        this.seat3Layout = this.findViewById(R.id.user_13);
        this.seat3Avatar = this.findViewById(R.id.user_13_profil);
        this.seat3Frame = this.findViewById(R.id.user_13_frame);
        this.seat3Card = this.findViewById(R.id.user_13_card);
        this.seat3NameText = this.findViewById(R.id.tv_user_13);
        this.seat3Progress = this.findViewById(R.id.progress_13);
        this.seat3FinishBadge = this.findViewById(R.id.label_5_fin);
        this.seat3WinBadge = this.findViewById(R.id.label_6_win);
        this.seat3BidsIcon = this.findViewById(R.id.img_forGreenBids_user13);
        this.seat3PassIcon = this.findViewById(R.id.img_pass_user13);
        this.seat3ShowIcon = this.findViewById(R.id.imgDShow);
        this.seat3BidRequestText = this.findViewById(R.id.tv_user4_BidRequest);
        this.seat4Layout = this.findViewById(R.id.user_14);
        this.seat4Avatar = this.findViewById(R.id.user_14_profil);
        this.seat4Frame = this.findViewById(R.id.user_14_frame);
        this.seat4Card = this.findViewById(R.id.user_14_card);
        this.seat4NameText = this.findViewById(R.id.tv_user_14);
        this.seat4Progress = this.findViewById(R.id.progress_14);
        this.seat4FinishBadge = this.findViewById(R.id.label_7_fin);
        this.seat4WinBadge = this.findViewById(R.id.label_8_win);
        this.seat4BidsIcon = this.findViewById(R.id.img_forGreenBids_user14);
        this.seat4PassIcon = this.findViewById(R.id.img_pass_user14);
        this.seat4ShowIcon = this.findViewById(R.id.imgBidRequest);
        this.timerText = this.findViewById(R.id.ic_user1_timer);
        // All four seat frames are shown from the start, even for empty seats, which show "Invite"
        // instead of a player.
        this.seat1Layout.setVisibility(View.VISIBLE);
        this.seat2Layout.setVisibility(View.VISIBLE);
        this.seat3Layout.setVisibility(View.VISIBLE);
        this.seat4Layout.setVisibility(View.VISIBLE);
        // Show, bid request and timer views stay INVISIBLE rather than GONE, so showing them later
        // does not shift the seat layout.
        this.seat1ShowIcon.setVisibility(View.INVISIBLE);
        this.seat2ShowIcon.setVisibility(View.INVISIBLE);
        this.seat3ShowIcon.setVisibility(View.INVISIBLE);
        this.seat4ShowIcon.setVisibility(View.INVISIBLE);
        this.seat1BidRequestText.setVisibility(View.INVISIBLE);
        this.seat2BidRequestText.setVisibility(View.INVISIBLE);
        this.seat3BidRequestText.setVisibility(View.INVISIBLE);
        this.timerText.setVisibility(View.INVISIBLE);
        this.roundNumberImage = this.findViewById(R.id.RndNo);
        this.adTagText = this.findViewById(R.id.adtag);
        this.adTagText.setVisibility(View.GONE);
        this.trickPanel1 = this.findViewById(R.id.CTp1);
        this.trickPanelList1 = this.findViewById(R.id.ll_ctop1);
        this.trickPanel2 = this.findViewById(R.id.CTp2);
        this.trickPanelList2 = this.findViewById(R.id.ll_ctop2);
        this.placingLayout = this.findViewById(R.id.placinglayout);
        this.placingTopText = this.findViewById(R.id.placingtoptext);
        this.backToMainButton = this.findViewById(R.id.btnBackMain);
        this.placingLayout.setVisibility(View.GONE);
        this.trickCountText1 = this.findViewById(R.id.CT1);
        this.trickCountText1.setVisibility(View.INVISIBLE);
        this.trickCountText2 = this.findViewById(R.id.CT2);
        this.trickCountText2.setVisibility(View.INVISIBLE);
        this.trickCountText4 = this.findViewById(R.id.CT4);
        this.trickCountText4.setVisibility(View.INVISIBLE);
        this.trickCountText3 = this.findViewById(R.id.CT3);
        this.trickCountText3.setVisibility(View.INVISIBLE);
        // Deck views are numbered 1..4 and looked up by resource name
        int j = 0;
        while (true) {
            FrameLayout[] frameArray = this.deckRedCardFrames;
            if (j >= frameArray.length) break;
            // The views are numbered from 1 while the arrays are indexed from 0, so index 0 looks
            // up the names ending in 1 and index 3 the names ending in 4. Ten views are looked up
            // for each index: red and green frame, card and counter, then the red and green
            // "_winner" set.
            int number = j + 1;
            String idName = "deck_red_card_frame_" + number;
            this.deckRedCardFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_red_card_");
            this.deckRedCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_red_counter_");
            this.deckRedCounters[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_card_frame_");
            this.deckGreenCardFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_card_");
            this.deckGreenCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildName(number, "deck_green_counter_");
            this.deckGreenCounters[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_card_frame_", "_winner");
            this.deckRedWinnerFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_card_", "_winner");
            this.deckRedWinnerCards[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_red_counter_", "_winner");
            // The red winner counter is stored in emoteTopBadgeCounts, and the three green winner
            // views go into bidFrames, bidImages and bidTexts. Code that reads those arrays gets
            // these deck views. Each of the four arrays needs at least four slots, because the
            // loop bound comes from deckRedCardFrames.
            this.emoteTopBadgeCounts[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_card_frame_", "_winner");
            this.bidFrames[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_card_", "_winner");
            this.bidImages[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            idName = TextFormatter.buildNameWithSuffix(number, "deck_green_counter_", "_winner");
            this.bidTexts[j] = this.findViewById(this.getResources().getIdentifier(idName, "id", this.getPackageName()));
            j = number;
        }
        this.cardBackFrame1 = this.findViewById(R.id.ll_winner);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            // Glide loads the VIP card back in the background. Each card-back frame gets its own
            // DrawableTarget3, with the second argument 0, 1, 2 or 3, so the background is applied
            // later by the target and not by this method. Without a VIP URL the back2 drawable is
            // set right away.
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 0));
        } else {
            this.cardBackFrame1.setBackgroundResource(R.drawable.back2);
        }
        this.cardBackText1 = this.findViewById(R.id.ctl);
        this.cardBackFrame2 = this.findViewById(2131362476);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 1));
        } else {
            this.cardBackFrame2.setBackgroundResource(R.drawable.back2);
        }
        this.cardBackText2 = this.findViewById(R.id.tv_Ltext2);
        this.seat3InfoLayout = this.findViewById(R.id.ll_ct_otp);
        this.seat2InfoLayout = this.findViewById(R.id.ll_lcrd);
        this.seat4InfoLayout = this.findViewById(R.id.ll_lcpl);
        this.teamCardsLayout = this.findViewById(R.id.ll_ctteamCards);
        this.teamPointsTriangle = this.findViewById(R.id.img_teamPointsTriangle);
        this.teamCardsProgress = this.findViewById(R.id.pb_teamCards);
        this.otpPanel = this.findViewById(R.id.adTabBottom);
        this.otpText = this.findViewById(R.id.txtOTP);
        this.otpLabel = this.findViewById(R.id.txtOTPlbl);
        this.trickPanel3 = this.findViewById(R.id.CTp3);
        this.trickPanelList3 = this.findViewById(R.id.ll_ctop3);
        this.trickPanel4 = this.findViewById(R.id.CTp4);
        this.trickPanelList4 = this.findViewById(R.id.ll_ctop4);
        this.cardBackFrame3 = this.findViewById(R.id.ct_otp);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 2));
        } else {
            this.cardBackFrame3.setBackgroundResource(R.drawable.back2);
        }
        this.cardBackText3 = this.findViewById(R.id.ctotl);
        this.cardBackFrame4 = this.findViewById(R.id.lcpl);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            Glide.with(this).load(PreferenceManager.getVipStoreCardsLoadURL()).into(new DrawableTarget3(this, 3));
        } else {
            this.cardBackFrame4.setBackgroundResource(R.drawable.back2);
        }
        this.cardBackText4 = this.findViewById(2131362487);
        // The bottom panel keeps its space while hidden, for the same reason.
        this.otpPanel.setVisibility(View.INVISIBLE);
        this.messageImage = this.findViewById(R.id.msg1);
        this.messageImage.setVisibility(View.GONE);
        this.startImage = this.findViewById(R.id.btnStart1);
        this.startImage.setVisibility(View.GONE);
        this.goToTableButton = this.findViewById(R.id.gototable);
        this.chipsButton = this.findViewById(R.id.betamount);
        this.exitLobbyButton = this.findViewById(R.id.btnExit1_lobby);
        this.shareIcon = this.findViewById(R.id.ic_share);
        this.menuButton = this.findViewById(R.id.ic_menu);
        this.chatButton = this.findViewById(R.id.ic_chat);
        this.websiteButton = this.findViewById(R.id.website);
        this.pointsRequiredText = this.findViewById(R.id.pointsrequired);
        this.rebuyButton = this.findViewById(R.id.rebuy);
        this.userInputFrame = this.findViewById(R.id.userInput);
        this.userInputChipsText = this.findViewById(R.id.userInputChips);
        this.bottomLabelText = this.findViewById(R.id.LtB2);
        this.colorButton = this.findViewById(R.id.fr_color);
        this.laterButton = this.findViewById(R.id.laterbtn);
        // Looked up but not stored in a field.
        LinearLayout layout = this.findViewById(R.id.tapx3);
        this.shareIcon.setVisibility(View.GONE);
        this.bidLabel = this.findViewById(R.id.bidlabel);
        this.bidLabel.setVisibility(View.GONE);
        this.myTurnIndicator = this.findViewById(R.id.MyTurnindicator);
        this.tableLayout = this.findViewById(R.id.ic_table);
        this.exitButton = this.findViewById(R.id.rli_img_exit);
        this.messageButton = this.findViewById(R.id.rli_img_msg);
        this.messageLabel = this.findViewById(R.id.rli_tv_msg_label);
        this.hintButton = this.findViewById(R.id.rli_img_hint);
        this.hintLabel = this.findViewById(R.id.rli_tv_hint_label);
        this.addFriendButton = this.findViewById(R.id.rli_img_add_friend);
        this.addFriendLabel = this.findViewById(R.id.rli_tv_add_friend_label);
        this.settingsButton = this.findViewById(R.id.rli_img_setting);
        this.settingsLabel = this.findViewById(R.id.rli_tv_setting_label);
        this.soundLabel = this.findViewById(R.id.rli_tv_sound_setting_label);
        this.soundButton = this.findViewById(R.id.rli_img_sound_setting);
        this.vibrateLabel = this.findViewById(R.id.rli_tv_vibration_setting_label);
        this.vibrateButton = this.findViewById(R.id.rli_img_vibration_setting);
        this.chatMenuButton = this.findViewById(R.id.rli_img_chat);
        this.emojiButton = this.findViewById(R.id.rli_img_Emoji);
        this.chatLabel = this.findViewById(R.id.rli_tv_chat_label);
        this.helpButton = this.findViewById(R.id.rli_img_help);
        this.bottomMessageLayout = this.findViewById(R.id.llBMsg);
        this.bottomMessageText = this.findViewById(R.id.tvMsg);
        this.cancelMessageButton = this.findViewById(R.id.img_cncl);
        this.emoteMessageButton = this.findViewById(R.id.img_emtMsg);
        // The bottom message bar stays hidden until a message is shown.
        this.bottomMessageLayout.setVisibility(View.GONE);
        this.emojiPlaceholder = this.findViewById(R.id.emoji_PlaceHolder);
        this.myEmojiFrame = this.findViewById(R.id.emoji_me);
        this.myEmojiImage = this.findViewById(R.id.imgEmoji_me);
        this.myEmojiText = this.findViewById(R.id.tv_msz_me);
        // Each slot of moveImages gets a new ImageView with shape4. The view is added to
        // emojiPlaceholder and starts hidden. The slot count comes from the array's length, and
        // every call adds another full set of views to the placeholder, so this must run only once
        // per activity.
        int k = 0;
        while (true) {
            ImageView[] views = this.moveImages;
            if (k >= views.length) break;
            views[k] = new ImageView(this);
            this.moveImages[k].setImageResource(R.drawable.shape4);
            this.emojiPlaceholder.addView(views[k]);
            this.moveImages[k].setVisibility(View.GONE);
            k++;
        }
        int lineIndex = 0;
        while (true) {
            ImageView[] lines = this.handImages;
            if (lineIndex >= lines.length) break;
            // The hand line views are found by name, line1 for index 0 and upward. The count
            // follows the length of handImages.
            lines[lineIndex] = this.findViewById(this.getResources().getIdentifier("line" + (lineIndex + 1), "id", this.getPackageName()));
            lineIndex = lineIndex + 1;
        }
        this.myTurnIndicator.setVisibility(View.GONE);
        this.baseAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation);
        this.rotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate);
        this.repeatingRotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotateR);
        this.repeatingRotateAnimation.setRepeatCount(1);
        // -1 is Animation.INFINITE, so this rotation repeats until it is cancelled.
        this.repeatingRotateAnimation.setRepeatCount(-1);
        this.closeCardAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_close_card);
        this.baseAnimation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation);
        this.rotateAnimation2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate);
        AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.zommin);
        this.closeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_close);
        this.inverseRotateAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animation_rotate_y_inverse);
        this.closeCardAnimation.setAnimationListener(new PlayingOnlineAnimationListener(this, 15));
        // Spins the share icon a full turn around its vertical axis every 3600 ms, with no end. It
        // is only built here and not started, and the icon itself is hidden above.
        this.shareRotationAnimator = ObjectAnimator.ofFloat(this.shareIcon, "rotationY", new float[]{0f, 360f});
        this.shareRotationAnimator.setDuration(3600);
        this.shareRotationAnimator.setRepeatCount(-1);
        this.shareRotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Both run after every lookup above, so any view field they read is already assigned.
        this.initPlayerSeats();
        this.layoutViews();
        // Seats 2 to 4 start as open "Invite" places. Seat 1 keeps its layout text here.
        this.seat2NameText.setText("Invite");
        this.seat4NameText.setText("Invite");
        this.seat3NameText.setText("Invite");
        this.seat1BidsIcon.setVisibility(View.INVISIBLE);
        this.seat2BidsIcon.setVisibility(View.INVISIBLE);
        this.seat3BidsIcon.setVisibility(View.INVISIBLE);
        this.seat4BidsIcon.setVisibility(View.INVISIBLE);
        this.seat1PassIcon.setVisibility(View.INVISIBLE);
        this.seat3PassIcon.setVisibility(View.INVISIBLE);
        this.seat2PassIcon.setVisibility(View.INVISIBLE);
        this.seat4PassIcon.setVisibility(View.INVISIBLE);
        // Trick panels 1 and 2 and the invite panel take no space at the start of a table.
        this.trickPanel1.setVisibility(View.GONE);
        this.trickPanel2.setVisibility(View.GONE);
        this.inviteLayout.setVisibility(View.GONE);
        // All seat progress rings start hidden, so no seat looks like it has a running turn timer
        // before play begins.
        this.seat2Progress.setVisibility(View.GONE);
        this.seat4Progress.setVisibility(View.GONE);
        this.seat1Progress.setVisibility(View.GONE);
        this.seat3Progress.setVisibility(View.GONE);
        // Only seat 1 shows its card at start. The other seat cards are INVISIBLE, not GONE, so
        // they still hold their place in the layout.
        this.seat1Card.setVisibility(View.VISIBLE);
        this.seat3Card.setVisibility(View.INVISIBLE);
        this.seat2Card.setVisibility(View.INVISIBLE);
        this.seat4Card.setVisibility(View.INVISIBLE);
        // Labels get the scale press effect through ScaleButtonEffect.attach. A move cancels the
        // press, the default durations and interpolators are used, and the click goes to this
        // activity. The same chain repeats for each label below.
        ScaleButtonEffect effect = ScaleButtonEffect.attach(this.goToTableButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.menuButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.chatButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.websiteButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.rebuyButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.exitButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.messageButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.messageLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.hintButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.hintLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.addFriendButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.addFriendLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.settingsLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.soundButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.vibrateButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.soundLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.vibrateLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        // The toggles start out showing the stored preference, both as icon and as label text, so
        // what the player sees matches the saved setting.
        if (PreferenceManager.GetVibrate()) {
            this.vibrateButton.setBackgroundResource(R.drawable.rli_vibrate_on);
            this.vibrateLabel.setText("Vibrate ON");
        } else {
            this.vibrateButton.setBackgroundResource(R.drawable.rli_vibrate_off);
            this.vibrateLabel.setText("Vibrate OFF");
        }
        if (PreferenceManager.GetSound()) {
            this.soundLabel.setText("Sound ON");
            this.soundButton.setBackgroundResource(R.drawable.rli_s_on);
        } else {
            this.soundLabel.setText("Sound OFF");
            this.soundButton.setBackgroundResource(R.drawable.rli_s_off);
        }
        effect = ScaleButtonEffect.attach(this.addChipsText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.leaderboardText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.highestBidText);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.settingsButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.chatMenuButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.emojiButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.chatLabel);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.helpButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.seat1Avatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.seat1Card, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.seat3Avatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.seat3Card, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.seat2Avatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.seat2Card, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.seat4Avatar);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        E1_2.E(this.seat4Card, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.emoteMessageButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        E1_2.E(this.cancelMessageButton, ScaleButtonEffect.DEFAULT_INTERPOLATOR, ScaleButtonEffect.DEFAULT_INTERPOLATOR, this);
        effect = ScaleButtonEffect.attach(this.myEmojiFrame);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.colorButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        effect = ScaleButtonEffect.attach(this.backToMainButton);
        effect.enableCancelOnMove();
        effect.resetDownDuration();
        effect.resetUpDuration();
        effect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        effect.setClickListener(this);
        // Every hand card shares clickListener for taps and timerTask for touches. Every
        // cardImages slot must already hold a view, or setOnClickListener throws
        // NullPointerException.
        int count = this.cardImages.length;
        int index = 0;
        while (index < count) {
            this.cardImages[index].setOnClickListener(this.clickListener);
            this.cardImages[index].setOnTouchListener(this.timerTask);
            index++;
        }

        // Only the three other seats get the circle_foreground background. Seat 1's avatar is
        // loaded from a URL just below.
        this.seat2Avatar.setBackgroundResource(R.drawable.circle_foreground);
        this.seat3Avatar.setBackgroundResource(R.drawable.circle_foreground);
        this.seat4Avatar.setBackgroundResource(R.drawable.circle_foreground);
        if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
            this.loadAvatar(this.seat1Avatar, PreferenceManager.GetUserPicture());
        } else {
            // The VIP avatar path is appended directly to the S3 base URL with no separator added.
            // The base must therefore end with one, or the path must start with one. An empty VIP
            // avatar falls back to the user's own picture.
            this.loadAvatar(this.seat1Avatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
        }
        // Concatenating with "" turns the formatted chip count into the string that setText shows.
        this.chipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));

        Logger.Print("www chips definbe : " + PreferenceManager.GetChips());
        // This runs last, once every view field above is assigned. The chat list is then emptied
        // so a fresh table starts without old messages.
        this.resetTable();
        this.chatMessages2.clear();
    }

}
