package com.welritia.mindioffline;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.binding.DialogViewHolder;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Online four-seat table screen. Seats are numbered 1 to 4 by the server, and the local player is
 * always drawn at the bottom.
 */
public class PlayingOnlineActivity extends BaseGameActivity implements View.OnClickListener {

    public TextView labelTextA;
    public TextView extraLabel;
    public ImageView deckImage;
    public int bonusCount;
    public TextView bottomNameText;
    public int bettingRound;
    public int bottomMarginOffset;
    public CircularProgress myProgress;
    public TextView seat2WinLabel;
    public CircularProgress topSeatProgress;
    public CircularProgress leftSeatProgress;
    public CircularProgress rightSeatProgress;
    public int anchorX;
    public int anchorY;
    public int cardWidth;
    public int cardHeight;
    public TextView seat1WinLabel;
    public int cardSpacing;
    public int handOffset;
    public ImageView dealerBadge;
    public ImageView lannetraImage;
    public ImageView topThrownCard;
    public ImageView rightThrownCard;
    public ImageView leftThrownCard;
    public ImageView myThrownCard;
    public DialogViewHolder dialogViews;
    public Dialog randomNoDialog;
    public ImageView animatedCard;
    public TextView quitButton;
    public ImageView bottomThrownCardBack;
    public TextView actionLabelB;
    public ImageView bottomCardBack;
    public TextView actionLabelC;
    public MusicManager musicManager;
    public ImageView hintIconA;
    public TextView actionLabelD;
    public ImageView hintIconB;
    public LinearLayout actionBar;
    public TextView betAmountText;
    public FrameLayout cardContainer;
    public ImageView brightBadge;
    public ObjectAnimator flashAnimator;
    public ImageView leftSeatCardImage;
    public TextView infoText;
    public TextView bidLabel;
    public Timer chatTimer;
    public ImageView rightSeatCardImage;
    public ImageView bottomCardImage;
    public int screenWidth;
    public int screenHeight;
    public TextView timerText;
    public FrameLayout scorePanel;
    public ImageView continueIcon;
    public int thrownCardWidth;
    public CircularImageView bottomAvatar;
    public int thrownCardHeight;
    public TextView bottomTableLabel;
    public FrameLayout bottomTableFrame;
    public TextView continueText;
    public int avatarSize;
    public int cardLift;
    public ImageView giftImage;
    public final LoadImage imageLoader = LoadImage.init();
    /**
     * One image slot per card position in the hand. cardList indexes map directly onto these
     * slots.
     */
    public final ImageView[] cardImages = new ImageView[13];
    public boolean cardTurnFlag = false;
    public int cardCursor = 0;
    public final FrameLayout[] deckRedCardFrames = new FrameLayout[4];
    public final ImageView[] deckRedCards = new ImageView[4];
    public final TextView[] deckRedCounters = new TextView[4];
    public final FrameLayout[] deckGreenCardFrames = new FrameLayout[4];
    public final ImageView[] deckGreenCards = new ImageView[4];
    public final TextView[] deckGreenCounters = new TextView[4];
    public final FrameLayout[] deckRedWinnerFrames = new FrameLayout[4];
    public final TextView[] emoteTopBadgeCounts = new TextView[4];
    public final FrameLayout[] bidFrames = new FrameLayout[4];
    public final TextView[] bidTexts = new TextView[4];
    public final ImageView[] handImages = new ImageView[8];
    public final String[] lannetraCodes = {"S", "F", "L", "K"};
    /**
     * Kept in the same order as lannetraCodes, because the trump image is chosen by matching index.
     */
    public final int[] cardBackgroundIds = {2131231568, 2131231569, 2131231570, 2131231571};
    public float time1 = 0.0F;
    public int lastBidIndex = -1;
    public ArrayList cardList = new ArrayList<>();
    public boolean isMyTurn = false;
    public boolean cardsFaceDown = true;
    public boolean awaitingAction = false;
    /**
     * The defaults match the layout for seat 1, and they remain in use until a snapshot names the
     * local seat.
     */
    public int mySeatIndex = 1;
    public int leftSeat = 2;
    public int topSeat = 3;
    public int rightSeat = 4;
    public String statusMessage = "";
    public String tableId = "";
    public String inviteLink = "";
    public String randomNumber = "";
    public String shareMessage = "";
    public String trumpSuit;
    public String leadSuit;
    public boolean isBidding;
    public HashMap extraData;
    public final int dimColor;
    public final int normalColor;
    public int deckType;
    public int multiplierB;
    public long betValue;
    public String categoryName;
    public String gameType;
    public boolean isBetGame;
    public final AppData appData;
    public int dealIndex;
    public final ImageView[] cardViews2;
    public final String[] cardNames;

    /**
     * Rebuilds the whole table from one server snapshot. The message must be JSON with a "data"
     * object. Only a parse failure or a missing "t_id" ends the method before any view changes. An
     * exception after that is printed and skips all remaining steps, leaving the screen partly
     * updated.
     */
    public final void applyGameState(String msg) {
        ImageView[] cardViews = this.cardImages;
        JSONObject data;
        try {
            data = new JSONObject(msg).getJSONObject("data");
            this.tableId = data.getString("t_id");
            // "deck" and "bv" are optional, and each keeps its previous value when absent.
            if (data.has("deck")) {
                this.deckType = data.getInt("deck");
            }

            if (data.has("bv")) {
                this.betValue = data.getLong("bv");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (data.has("Panelty")) {
                this.appData.Panelty = data.getInt("Panelty");
            }

            this.isBetGame = true;
            this.actionBar.setVisibility(View.VISIBLE);
            // The amount shown is four times "bv". For example, a bv of 250 displays the formatted
            // value of 1000.
            this.betAmountText.setText(" " + PreferenceManager.GetNumberFormat("" + this.betValue * 4L) + "\nBet Amt");

            // Any status other than "I" or "P" leaves the quit button as it was.
            if (data.optString("status").equals("I")) {
                this.quitButton.setVisibility(View.VISIBLE);
            }

            if (data.optString("status").equals("P")) {
                this.quitButton.setVisibility(View.GONE);
                this.actionLabelB.setVisibility(View.GONE);
                this.actionLabelC.setVisibility(View.GONE);
                this.actionLabelD.setVisibility(View.GONE);
            }

            if (data.has("speed")) {
                this.multiplierB = data.getInt("speed");
            }

            if (data.has("category")) {
                this.categoryName = data.getString("category");
            }

            if (data.has("mode")) {
                this.gameType = data.getString("mode");
            }

            // The deck image is picked from two flags, deckType 1 or any other value and mode "H"
            // or any other value, which gives four images.
            if (this.deckType == 1) {
                if (this.gameType.equals("H")) {
                    this.deckImage.setImageResource(2131232016);
                } else {
                    this.deckImage.setImageResource(2131232017);
                }
            } else if (this.gameType.equals("H")) {
                this.deckImage.setImageResource(2131232265);
            } else {
                this.deckImage.setImageResource(2131232266);
            }

            if (data.has("link")) {
                this.inviteLink = data.getString("link");
            }

            if (data.has("randomNo")) {
                this.randomNumber = data.getString("randomNo");
                // The dialog text is updated only while it is open on a live activity. Otherwise
                // the number is stored and used for shareMessage.
                if (!this.isFinishing() && this.randomNoDialog != null && this.randomNoDialog.isShowing()) {
                    this.dialogViews.randomNumberText.setText(this.randomNumber);
                }
            }

            // shareMessage is rebuilt on every call. When "link" or "randomNo" is absent, it uses
            // the values kept from earlier calls.
            this.shareMessage = this.getApplicationContext().getResources().getString(2131952588) + " " + this.inviteLink + " " + this.getApplicationContext().getResources().getString(2131952589) + " " + this.randomNumber;
            // When "type" is absent, none of these controls change. For a "PR" table, "status"
            // must be present, because getString throws otherwise and the outer catch skips the
            // rest.
            if (data.has("type")) {
                if (data.getString("type").equals("PR")) {
                    this.extraLabel.setVisibility(View.GONE);
                    this.continueIcon.setVisibility(View.GONE);
                    this.continueText.setVisibility(View.GONE);
                    this.handImages[2].setVisibility(View.GONE);
                    if (data.getString("status").equals("I")) {
                        this.actionLabelB.setVisibility(View.VISIBLE);
                        this.actionLabelC.setVisibility(View.VISIBLE);
                        this.actionLabelD.setVisibility(View.VISIBLE);
                        this.showTurnDialog();
                    }
                } else {
                    this.actionLabelB.setVisibility(View.GONE);
                    this.actionLabelC.setVisibility(View.GONE);
                    this.actionLabelD.setVisibility(View.GONE);
                    this.extraLabel.setVisibility(View.GONE);
                    this.continueIcon.setVisibility(View.VISIBLE);
                    this.continueText.setVisibility(View.VISIBLE);
                    this.handImages[2].setVisibility(View.VISIBLE);
                }
            }

            // Every seat s1 to s4 is checked, so if the user id appears in more than one seat, the
            // last match wins. If no seat matches, mySeatIndex keeps its prior value, which starts
            // at 1. All four seat objects must exist, because getJSONObject throws when one is
            // missing.
            if (data.getJSONObject("s1").has("id")
                    && data.getJSONObject("s1").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 1;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s1").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s1").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s1").getString("id"));
                String Logoget = data.getJSONObject("s1").getString("pp");
                // A stored VIP store avatar replaces the server's "pp" image for the local player.
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                // The gift image is loaded only when "gift" is non-empty. Otherwise giftImage
                // keeps whatever it showed before.
                if (!data.getJSONObject("s1").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s1").getString("gift")), this.giftImage, null);
                }
            }

            if (data.getJSONObject("s2").has("id")
                    && data.getJSONObject("s2").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 2;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s2").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s2").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s2").getString("id"));
                String Logoget = data.getJSONObject("s2").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s2").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s2").getString("gift")), this.giftImage, null);
                }
            }

            if (data.getJSONObject("s3").has("id")
                    && data.getJSONObject("s3").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 3;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s3").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s3").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s3").getString("id"));
                String Logoget = data.getJSONObject("s3").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s3").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s3").getString("gift")), this.giftImage, null);
                }
            }

            if (data.getJSONObject("s4").has("id")
                    && data.getJSONObject("s4").getString("id").equals(PreferenceManager.GetUserId())) {
                this.mySeatIndex = 4;
                this.bottomNameText.setText("" + PreferenceManager.GetShortName(data.getJSONObject("s4").getString("name")));
                this.extraData.put("bottom_user_name", data.getJSONObject("s4").getString("name"));
                this.extraData.put("bottom_user_id", data.getJSONObject("s4").getString("id"));
                String Logoget = data.getJSONObject("s4").getString("pp");
                if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                    this.loadAvatar(this.bottomAvatar, Logoget);
                } else {
                    this.loadAvatar(this.bottomAvatar, PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar());
                }

                if (!data.getJSONObject("s4").getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s4").getString("gift")), this.giftImage, null);
                }
            }

            // Seats are numbered clockwise; place the others relative to the local player at the bottom.
            if (this.mySeatIndex == 1) {
                // For local seat n, left is n+1, top is n+2 and right is n+3, wrapping past 4 back
                // to 1. For example, seat 3 gives left 4, top 1 and right 2. A mySeatIndex outside
                // 1..4 keeps the previous mapping.
                this.leftSeat = 2;
                this.topSeat = 3;
                this.rightSeat = 4;
            } else if (this.mySeatIndex == 2) {
                this.rightSeat = 1;
                this.leftSeat = 3;
                this.topSeat = 4;
            } else if (this.mySeatIndex == 3) {
                this.topSeat = 1;
                this.rightSeat = 2;
                this.leftSeat = 4;
            } else if (this.mySeatIndex == 4) {
                this.leftSeat = 1;
                this.topSeat = 2;
                this.rightSeat = 3;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + this.mySeatIndex);

            // Only opponent seats whose "lock" is 1 are passed to fillSeat. Other seats keep their
            // current views. Each branch visits the three opponents in left, top, right screen
            // order.
            if (this.mySeatIndex == 1) {
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.leftSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.topSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 2) {
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.leftSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.topSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 3) {
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    this.fillSeat("s4", data, this.leftSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.topSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.rightSeat);
                }
            } else if (this.mySeatIndex == 4) {
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    this.fillSeat("s1", data, this.leftSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    this.fillSeat("s2", data, this.topSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    this.fillSeat("s3", data, this.rightSeat);
                }
            }

            // All 13 card views are reset to normalColor before any dimming, so every slot in
            // cardImages must be non-null.
            for (int i = 0; i < cardViews.length; i++) {
                cardViews[i].setColorFilter(this.normalColor);
            }

            if (!data.getString("lannetra").equals("N")) {
                this.trumpSuit = data.getString("lannetra");

                for (int i = 0; i < this.lannetraCodes.length; i++) {
                    if (this.trumpSuit.equals(this.lannetraCodes[i])) {
                        // lannetraCodes and cardBackgroundIds are matched by index, so the two arrays
                        // must stay the same length and order. A lannetra value matching no code
                        // still shows lannetraImage with its previous image.
                        this.lannetraImage.setImageResource(this.cardBackgroundIds[i]);
                    }
                }

                this.lannetraImage.setVisibility(View.VISIBLE);
                this.flashAnimator.start();
                this.dealerBadge.setVisibility(View.VISIBLE);
            } else {
                this.cardsFaceDown = true;
                if (this.gameType.equals("H")) {
                    // In mode "H", while lannetra is "N", "hi" names the seat whose card view gets
                    // the rotate animation. The top seat uses brightBadge for this. A seat number
                    // matching none of the four leaves all of them unchanged.
                    int lannetraSeat = data.getInt("hi");
                    if (lannetraSeat == this.mySeatIndex) {
                        this.bottomCardImage.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.bottomCardImage);
                    } else if (lannetraSeat == this.leftSeat) {
                        this.leftSeatCardImage.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.leftSeatCardImage);
                    } else if (lannetraSeat == this.topSeat) {
                        this.brightBadge.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.brightBadge);
                    } else if (lannetraSeat == this.rightSeat) {
                        this.rightSeatCardImage.setVisibility(View.VISIBLE);
                        this.RoteteAnimation(this.rightSeatCardImage);
                    }
                }
            }

            this.cardsFaceDown = true;
            // cardList is fully replaced by "user_card" in server order. Its positions index
            // cardImages, so at most 13 cards fit.
            JSONArray userCards = data.getJSONArray("user_card");
            this.cardList.clear();

            for (int i = 0; i < userCards.length(); i++) {
                String card = userCards.getString(i);
                this.cardList.add(card);
            }

            this.cardTurnFlag = true;
            this.isBidding = false;
            if (this.animatedCard.getAnimation() != null) {
                this.animatedCard.clearAnimation();
            }

            if (this.bottomCardBack.getAnimation() != null) {
                this.bottomCardBack.clearAnimation();
            }

            this.layoutCards();
            this.animatedCard.setVisibility(View.GONE);
            this.bottomThrownCardBack.setVisibility(View.GONE);
            this.bottomCardBack.setVisibility(View.GONE);
            this.bidLabel.setVisibility(View.GONE);
            this.setCardsVisible(true, false);
            this.scorePanel.setVisibility(View.VISIBLE);
            this.bottomTableFrame.setVisibility(View.VISIBLE);
            // Seats 1 and 3 form one team ("o" values), seats 2 and 4 the other ("e" values).
            if (this.mySeatIndex != 1 && this.mySeatIndex != 3) {
                // The local team's values always go to the red and bottom views and the other
                // team's to the green views. Only the "o" and "e" source keys swap between the two
                // branches.
                this.bottomTableLabel.setText("" + data.getInt("eh"));
                this.seat2WinLabel.setText("" + data.getInt("eh"));
                JSONArray marks = data.getJSONArray("em");
                ArrayList markList = new ArrayList<>();

                for (int i = 0; i < marks.length(); i++) {
                    markList.add(Integer.valueOf(marks.getInt(i)));
                }

                // Only non-zero marks are shown, and zero entries leave their frames in whatever
                // state they were in. For example, [2,0,1,0] shows frames 0 and 2 with "2" and
                // "1". The index goes straight into the four-slot arrays, so "em" and "om" may
                // hold at most 4 entries.
                for (int i = 0; i < markList.size(); i++) {
                    if (((Integer) markList.get(i)).intValue() != 0) {
                        this.deckRedCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckRedCounters[i].setText("" + markList.get(i));
                        this.deckRedWinnerFrames[i].setVisibility(View.VISIBLE);
                        this.emoteTopBadgeCounts[i].setText("" + markList.get(i));
                        this.deckRedCards[i].setColorFilter(this.normalColor);
                    }
                }

                this.labelTextA.setText("" + data.getInt("oh"));
                this.seat1WinLabel.setText("" + data.getInt("oh"));
                JSONArray otherMarks = data.getJSONArray("om");
                ArrayList otherMarkList = new ArrayList<>();

                for (int i = 0; i < otherMarks.length(); i++) {
                    otherMarkList.add(Integer.valueOf(otherMarks.getInt(i)));
                }

                for (int i = 0; i < otherMarkList.size(); i++) {
                    if (((Integer) otherMarkList.get(i)).intValue() != 0) {
                        this.deckGreenCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckGreenCounters[i].setText("" + otherMarkList.get(i));
                        this.bidFrames[i].setVisibility(View.VISIBLE);
                        this.bidTexts[i].setText("" + otherMarkList.get(i));
                        this.deckGreenCards[i].setColorFilter(this.normalColor);
                    }
                }
            } else {
                this.bottomTableLabel.setText("" + data.getInt("oh"));
                this.seat2WinLabel.setText("" + data.getInt("oh"));
                JSONArray marks = data.getJSONArray("om");
                ArrayList markList = new ArrayList<>();

                for (int i = 0; i < marks.length(); i++) {
                    markList.add(Integer.valueOf(marks.getInt(i)));
                }

                for (int i = 0; i < markList.size(); i++) {
                    if (((Integer) markList.get(i)).intValue() != 0) {
                        this.deckRedCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckRedCounters[i].setText("" + markList.get(i));
                        this.deckRedWinnerFrames[i].setVisibility(View.VISIBLE);
                        this.emoteTopBadgeCounts[i].setText("" + markList.get(i));
                        this.deckRedCards[i].setColorFilter(this.normalColor);
                    }
                }

                this.labelTextA.setText("" + data.getInt("eh"));
                this.seat1WinLabel.setText("" + data.getInt("eh"));
                JSONArray otherMarks = data.getJSONArray("em");
                ArrayList otherMarkList = new ArrayList<>();

                for (int i = 0; i < otherMarks.length(); i++) {
                    otherMarkList.add(Integer.valueOf(otherMarks.getInt(i)));
                }

                for (int i = 0; i < otherMarkList.size(); i++) {
                    if (((Integer) otherMarkList.get(i)).intValue() != 0) {
                        this.deckGreenCardFrames[i].setVisibility(View.VISIBLE);
                        this.deckGreenCounters[i].setText("" + otherMarkList.get(i));
                        this.bidFrames[i].setVisibility(View.VISIBLE);
                        this.bidTexts[i].setText("" + otherMarkList.get(i));
                        this.deckGreenCards[i].setColorFilter(this.normalColor);
                    }
                }
            }

            this.leadSuit = data.getString("cs");
            this.prepareHand();
            // The offset is scaled from a 1280-wide baseline using integer division. A width of
            // 1920 gives 195, and 720 gives 73 (93600 / 1280 = 73.125, truncated).
            int cardOffset = AppData.Width * 130 / 1280;
            this.layoutCardViews(this.appData.getheight1(178), cardOffset);
            this.topSeatProgress.setVisibility(View.GONE);
            this.rightSeatProgress.setVisibility(View.GONE);
            this.myProgress.setVisibility(View.GONE);
            this.leftSeatProgress.setVisibility(View.GONE);
            int turn = data.getInt("turn");
            this.time1 = (float) data.getLong("time");
            // A lead suit of "N" resets the trick and makes the seat in "turn" the starting point
            // for dealIndex. The thrown-card scan below may then override it.
            if (this.leadSuit.equals("N")) {
                this.resetTrick();
                this.dealIndex = turn;
            }

            this.isMyTurn = false;
            this.awaitingAction = false;
            // All four progress rings were hidden just above, so at most one becomes visible here.
            // A turn value matching no seat leaves every ring hidden and isMyTurn false.
            if (turn == this.leftSeat) {
                this.leftSeatProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.topSeat) {
                this.topSeatProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.rightSeat) {
                this.rightSeatProgress.setVisibility(View.VISIBLE);
            } else if (turn == this.mySeatIndex) {
                this.musicManager.userTurnCome();
                this.awaitingAction = true;
                this.isMyTurn = true;
                this.myProgress.setVisibility(View.VISIBLE);
                // A turn notification is sent only when the app is in the background or the screen
                // is locked. The vibration of 500 ms depends only on the vibrate preference.
                if (!this.isAppInForeground() || this.isScreenLocked()) {
                    this.sendTurnNotification();
                }

                if (PreferenceManager.GetVibrate()) {
                    Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        vibrator.vibrate(500L);
                    }
                }
            }

            this.highlightPlayer(turn);
            // When "ctt" is present, its value is passed to startCountdown. Otherwise
            // startTurnTimer starts the timer for the same seat.
            if (data.has("ctt")) {
                this.startCountdown(turn, data.getInt("ctt"));
            } else {
                this.startTurnTimer(turn);
            }

            if (turn == this.mySeatIndex) {
                // Dim cards that do not follow the led suit.
                for (int i = 0; i < this.cardList.size(); i++) {
                    // Cards that do not contain the lead suit are dimmed only when
                    // containsHighlightedCard() returns true. Otherwise the whole hand stays at
                    // normalColor. cardList must not exceed the 13 slots in cardImages.
                    if (((String) this.cardList.get(i)).contains(this.leadSuit)) {
                        cardViews[i].setColorFilter(this.normalColor);
                    } else if (this.containsHighlightedCard()) {
                        cardViews[i].setColorFilter(this.dimColor);
                    } else {
                        cardViews[i].setColorFilter(this.normalColor);
                    }
                }

                this.cardContainer.invalidate();
            } else {
                for (int i = 0; i < this.cardList.size(); i++) {
                    cardViews[i].setColorFilter(this.normalColor);
                }
            }

            // cc holds one entry per server seat, with index 0 for seat 1.
            JSONArray thrownCards = data.getJSONArray("cc");
            // The list is doubled so the seat after the last one wraps around.
            ArrayList thrownList = new ArrayList<>();

            for (int i = 0; i < thrownCards.length(); i++) {
                thrownList.add(thrownCards.getString(i));
            }

            for (int i = 0; i < thrownCards.length(); i++) {
                thrownList.add(thrownCards.getString(i));
            }

            // Finds the first seat whose entry contains "U" while the next seat's does not, and
            // sets dealIndex to the 1-based number of that next seat. For cc ["U","D3","U","U"], i
            // = 0 matches and dealIndex becomes 2. For ["C5","U","U","U"], i = 3 matches against
            // the wrapped copy of entry 0, giving 5, which line 608 turns into 1. If nothing
            // matches, dealIndex keeps the value from line 535 or from an earlier call.
            for (int i = 0; i < thrownCards.length(); i++) {
                if (((String) thrownList.get(i)).contains("U") && !((String) thrownList.get(i + 1)).contains("U")) {
                    this.dealIndex = i + 2;
                    break;
                }
            }

            // Only index 3 can produce 5 here, so this wraps the seat after seat 4 back to seat 1.
            if (this.dealIndex >= 5) {
                this.dealIndex = 1;
            }

            // Each branch reads cc in server seat order, starting at index mySeatIndex - 1 for the
            // bottom card and then going left, top, right. For seat 3 that means indexes 2, 3, 0,
            // 1. cc must hold at least four entries, or getString throws and the outer catch skips
            // everything after this point.
            if (this.mySeatIndex == 1) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    // showThrownCard runs once for every cardNames entry that the card string
                    // contains, passing that entry's index j.
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.myThrownCard, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCard, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.topThrownCard, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(3), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 2) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.myThrownCard, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCard, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.topThrownCard, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(0), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 3) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.myThrownCard, thrownCards.getString(2), j);
                        }

                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCard, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.topThrownCard, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(1), j);
                        }
                    }
                }
            } else if (this.mySeatIndex == 4) {
                for (int i = 0; i < thrownCards.length(); i++) {
                    for (int j = 0; j < this.cardNames.length; j++) {
                        if (thrownCards.getString(3).contains(this.cardNames[j])) {
                            this.showThrownCard(this.myThrownCard, thrownCards.getString(3), j);
                        }

                        if (thrownCards.getString(0).contains(this.cardNames[j])) {
                            this.showThrownCard(this.leftThrownCard, thrownCards.getString(0), j);
                        }

                        if (thrownCards.getString(1).contains(this.cardNames[j])) {
                            this.showThrownCard(this.topThrownCard, thrownCards.getString(1), j);
                        }

                        if (thrownCards.getString(2).contains(this.cardNames[j])) {
                            this.showThrownCard(this.rightThrownCard, thrownCards.getString(2), j);
                        }
                    }
                }
            }

            this.updateTableState();
            // Stored events from appData are applied after the table has been rebuilt, so their
            // handlers see the seat mapping and hand set above. The order is card played, then up
            // to three new users, then the round winner. Each one runs only when its string is
            // non-empty.
            if (!this.appData.TOC.equals("")) {
                this.onCardPlayed(this.appData.TOC);
            }

            if (!this.appData.NewUser1.equals("")) {
                this.handleNewUser(this.appData.NewUser1);
            }

            if (!this.appData.NewUser2.equals("")) {
                this.handleNewUser(this.appData.NewUser2);
            }

            if (!this.appData.NewUser3.equals("")) {
                this.handleNewUser(this.appData.NewUser3);
            }

            if (!this.appData.getWinnner.equals("")) {
                Logger.Print("wwwww :: Winner From Rejoin Method");
                this.showRoundResult(this.appData.getWinnner);
            }

            this.cardList.size();
            // With a single card left on the player's turn, play it automatically.
            if (data.getInt("turn") == this.mySeatIndex && this.cardList.size() == 1) {
                // The list holds exactly one card here, so both the stored index and the selected
                // index are 0.
                this.lastBidIndex = this.cardList.size() - 1;
                this.onCardSelected(this.cardList.size() - 1);
                this.cardList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
