package com.welritia.mindioffline;

import app.network.events.SocketEmitter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.CircularProgress;
import com.utils.GoogleAdsManager;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.welritia.mindioffline.databinding.TurnDialogBinding;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Six-seat online table screen. Seats are numbered 1..6 by the server, and the local player is
 * always drawn at the bottom, with the other five placed clockwise around the table.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {

    public int cycleId;
    public MusicManager musicManager;
    public ImageView cardImageB;
    public ImageView cardIconOne;
    public TextView centerIconC;
    public TextView continueLabel;
    public ImageView cardBackImage;
    public ImageView cardIconThree;
    public FrameLayout actionOverlayLayout;
    public ImageView cardIconFour;
    public CircularProgress bottomProgress;
    public ImageView cardIconFive;
    public CircularProgress leftProgress;
    public ImageView cardImageH;
    public CircularProgress progressH;
    public CircularProgress leftTimer;
    public ImageView cardImageJ;
    public CircularProgress bottomRightProgress;
    public TurnDialogBinding dialogBinding;
    public CircularProgress extraTimerProgress;
    public Dialog infoDialog;
    public TextView highTotalTextTwo;
    public ImageView animatedCardView;
    public ImageView cardDeckBadge;
    public ImageView cardImage;
    public ImageView cardSideExtra;
    public ImageView cardImageQ;
    public ImageView cardImageR;
    public ImageView cardImageS;
    public TextView iconS;
    public ImageView cardTopCenter;
    public ImageView cardViewU3;
    public ImageView cardBottomLeft;
    public ImageView cardRight;
    public ImageView infoButton;
    public ImageView cardTopLeft;
    public ImageView chatButton;
    public ImageView cardBottomRight;
    public ImageView messageButton;
    public ImageView cardLeft;
    public TextView highTotalTextThree;
    public TextView bottomLabel;
    public ImageView modeIcon;
    public ImageView dealerIconB2;
    public ImageView cardIcon;
    public TextView startLabel;
    public ImageView bannerIcon;
    public TextView infoText;
    public TextView confirmButton;
    public CircularImageView bottomAvatar2;
    public TextView cancelButton;
    public CircularImageView leftAvatar2;
    public ImageView avatarImage;
    public Button actionButton2;
    public TranslateAnimation slideAnimation;
    public Animation dealAnimation;
    public int pendingIndex;
    public FrameLayout tableLayout;
    public CircularImageView rightAvatar;
    public ImageView giftButton;
    public ImageView bottomAvatarFrame;
    public LinearLayout bottomBar;
    public TextView betAmountText;
    public ObjectAnimator flipAnimator;
    public TextView messageText;
    public int cardSpacing;
    public ImageView giftImage;
    public int cardLeftX;
    public ImageView continueButton;
    public FrameLayout actionLayout;
    public int centerY;
    public TextView bottomPlayerName;
    /**
     * Fixed 13 slots for the local hand. cardXPositions holds the matching x offsets, index for
     * index.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public boolean cardsDealt;
    public final FrameLayout[] cardLayoutsY1;
    public final ImageView[] cardIconsZ1;
    public final TextView[] cardTextsA1;
    public final FrameLayout[] cardLayoutsG1;
    public final ImageView[] cardIconsH1;
    public final TextView[] cardTextsI1;
    public final FrameLayout[] cardLayoutsO1;
    public final TextView[] cardTextsQ1;
    public final FrameLayout[] cardLayoutsV1;
    public final TextView[] cardTextsX1;
    public long lastTickMillis;
    public final ImageView[] seatIcons;
    public final String[] lannetraNames;
    public final int[] lannetraIcons;
    public float dragScale;
    public ArrayList cardList;
    public boolean isMyTurn;
    public boolean layoutPaused;
    public boolean isShowdown;
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public String tableId2;
    public String link;
    public String randomNo;
    public String shareMessage;
    public String highlightKey;
    public String trumpSuit;
    public boolean isDealing;
    /**
     * Holds "bottom_user_name" and "bottom_user_id" for the local seat, among other entries.
     */
    public HashMap seatUserMap;
    public final int highlightColor;
    public final int defaultColor;
    public int deckId;
    public int gameSpeed;
    public long betValue;
    public String category;
    public String mode;
    public boolean hasBet;
    public final AppData appData;
    /**
     * Seat number 1..6. Values of 7 or more are folded back to 1 when derived from the centre
     * cards.
     */
    public int activeSlotId;
    /**
     * Names matched as substrings against the centre-card strings. The index of the match is
     * passed to setSeatBackground.
     */
    public final String[] cardNames;
    public final LoadImage imageLoader;

    /**
     * Rebuilds the whole table from one server snapshot: seats, the local hand, side totals, turn,
     * timers and centre cards. Any JSON error or missing required key ends the method at that
     * point and leaves the state applied so far in place.
     */
    public final void applyTableData(String message) {
        JSONObject data;
        try {
            // "data" and "t_id" are required. Every other key up to "mode" is optional and leaves
            // the current field value when absent.
            data = (new JSONObject(message)).getJSONObject("data");
            tableId2 = data.getString("t_id");
            if (data.has("deck"))
                deckId = data.getInt("deck");
            if (data.has("bv"))
                betValue = data.getLong("bv");
            if (data.has("tbv"))
                data.getInt("tbv");
            if (data.has("Panelty"))
                appData.Panelty = data.getInt("Panelty");
            hasBet = true;
            bottomBar.setVisibility(View.VISIBLE);

            // The shown bet is six times "bv", one share per seat. For example, bv 250 displays
            // 1,500 if GetNumberFormat groups digits.
            betAmountText.setText(" " + PreferenceManager.GetNumberFormat((betValue * 6) + "") + "\n" + "Bet Amt");

            if (data.optString("status").equals("I")) {
                startLabel.setVisibility(View.VISIBLE);
            }
            if (data.optString("status").equals("P")) {
                startLabel.setVisibility(View.GONE);
                infoText.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            }
            if (data.has("speed")) {
                gameSpeed = data.getInt("speed");
            }
            if (data.has("category")) {
                category = data.getString("category");
            }
            if (data.has("mode")) {
                mode = data.getString("mode");
            }
            // The inner catch keeps a missing "mode" (null) from aborting the restore. In that
            // case the icon is simply left unchanged.
            try {
                if (mode.equals("H")) {
                    modeIcon.setImageResource(R.drawable.headmode);
                } else {
                    modeIcon.setImageResource(R.drawable.scoremode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data.has("link")) {
                link = data.getString("link");
            }

            if (data.has("randomNo")) {
                randomNo = data.getString("randomNo");

                // The dialog text is only refreshed while the info dialog is already open.
                // Otherwise randomNo is just stored for later.
                if (!isFinishing() && infoDialog != null && infoDialog.isShowing()) {
                    dialogBinding.randomNoText.setText(randomNo);
                }

            }
            shareMessage = getApplicationContext().getResources().getString(R.string.share_message_1) +
                    " " + link + " " +
                    getApplicationContext().getResources().getString(R.string.share_message_2) +
                    " " + randomNo;


            // Without a "type" key, the continue controls and seatIcons[2] keep their current
            // visibility.
            if (data.has("type")) {
                if (data.getString("type").equals("PR")) {

                    continueButton.setVisibility(View.GONE);
                    continueLabel.setVisibility(View.GONE);
                    seatIcons[2].setVisibility(View.GONE);

                    // The trump choice dialog opens only for a "PR" table whose status is "I".
                    if (data.getString("status").equals("I")) {
                        infoText.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);

                        showTrumpChoiceDialog();
                    }
                } else {
                    bottomLabel.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    continueLabel.setVisibility(View.VISIBLE);
                    seatIcons[2].setVisibility(View.VISIBLE);
                }
            }

            // Each of the six seat objects is compared with the local user id, and the one that
            // matches sets bottomSeat and the bottom name, avatar and gift. Every one of
            // "s1".."s6" must be present or getJSONObject throws. If no seat matches, bottomSeat
            // keeps its previous value.
            if ((data.getJSONObject("s1").has("id"))) {
                if ((data.getJSONObject("s1")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 1;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s1")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s1").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s1").getString("id"));

                    String avatarUrl = data.getJSONObject("s1").getString("pp");
                    // A stored VIP avatar path takes precedence over the server's "pp" image and
                    // is resolved against the S3 base URL.
                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    // An empty "gift" leaves the previous gift image on screen.
                    if (!data.getJSONObject("s1").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s1").getString("gift")), giftImage, null);
                }
            }
            if ((data.getJSONObject("s2").has("id"))) {
                if ((data.getJSONObject("s2")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 2;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s2")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s2").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s2").getString("id"));

                    String avatarUrl = data.getJSONObject("s2").getString("pp");
                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s2").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s2").getString("gift")), giftImage, null);
                }
            }
            if ((data.getJSONObject("s3").has("id"))) {
                if (data.getJSONObject("s3").getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 3;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s3")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s3").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s3").getString("id"));
                    String avatarUrl = data.getJSONObject("s3").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s3").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s3").getString("gift")), giftImage, null);
                }
            }

            if ((data.getJSONObject("s4").has("id"))) {
                if (data.getJSONObject("s4").getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 4;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s4")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s4").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s4").getString("id"));
                    String avatarUrl = data.getJSONObject("s4").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s4").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s4").getString("gift")), giftImage, null);
                }
            }

            if ((data.getJSONObject("s5").has("id"))) {
                if ((data.getJSONObject("s5")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 5;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s5")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s5").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s5").getString("id"));
                    String avatarUrl = data.getJSONObject("s5").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s5").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s5").getString("gift")), giftImage, null);
                }
            }


            if ((data.getJSONObject("s6").has("id"))) {
                if ((data.getJSONObject("s6")).getString("id").equals(PreferenceManager.GetId())) {
                    bottomSeat = 6;
                    bottomPlayerName.setText("" + PreferenceManager.GetShortName((data.getJSONObject("s6")).getString("name")));
                    seatUserMap.put("bottom_user_name", data.getJSONObject("s6").getString("name"));
                    seatUserMap.put("bottom_user_id", data.getJSONObject("s6").getString("id"));
                    String avatarUrl = data.getJSONObject("s6").getString("pp");

                    if (PreferenceManager.getVipStoreAvatar().isEmpty()) {
                        loadAvatar(bottomAvatar2, avatarUrl);
                    } else {

                        String fullUrl = PreferenceManager.getS3BaseURL() + PreferenceManager.getVipStoreAvatar();

                        loadAvatar(bottomAvatar2, fullUrl);
                    }

                    if (!data.getJSONObject("s6").getString("gift").equals(""))
                        imageLoader.showImage(this, PreferenceManager.GetUrl(data.getJSONObject("s6").getString("gift")), giftImage, null);
                }
            }

            // Seats are numbered clockwise from the local player, wrapping 1..6: leftSeat =
            // bottomSeat+1, leftSeat2 = +2, leftSeat3 = +3, rightSeat2 = +4, rightSeat = +5. For
            // example, bottomSeat 4 gives 5, 6, 1, 2, 3. If bottomSeat is outside 1..6, none of
            // these fields is changed.
            if (bottomSeat == 1) {
                leftSeat = 2;
                leftSeat2 = 3;
                leftSeat3 = 4;
                rightSeat2 = 5;
                rightSeat = 6;
            } else if (bottomSeat == 2) {
                leftSeat = 3;
                leftSeat2 = 4;
                leftSeat3 = 5;
                rightSeat2 = 6;
                rightSeat = 1;
            } else if (bottomSeat == 3) {
                leftSeat = 4;
                leftSeat2 = 5;
                leftSeat3 = 6;
                rightSeat2 = 1;
                rightSeat = 2;
            } else if (bottomSeat == 4) {
                leftSeat = 5;
                leftSeat2 = 6;
                leftSeat3 = 1;
                rightSeat2 = 2;
                rightSeat = 3;
            } else if (bottomSeat == 5) {
                leftSeat = 6;
                leftSeat2 = 1;
                leftSeat3 = 2;
                rightSeat2 = 3;
                rightSeat = 4;
            } else if (bottomSeat == 6) {
                leftSeat = 1;
                leftSeat2 = 2;
                leftSeat3 = 3;
                rightSeat2 = 4;
                rightSeat = 5;
            }

            Logger.Print("MMMMMMMMMMMMM:: MySeatIndex:: " + bottomSeat);

            // Only seats with "lock" equal to 1 are filled. Each one is passed with its slot from
            // the rotation above, so the order of the calls mirrors the clockwise layout.
            if (bottomSeat == 1) {
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat2);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat3);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, rightSeat2);
                }
                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, rightSeat);
                }
            } else if (bottomSeat == 2) {
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat2);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat3);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, rightSeat2);
                }
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, rightSeat);
                }
            } else if (bottomSeat == 3) {
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, leftSeat);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat2);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat3);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, rightSeat2);
                }
                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, rightSeat);
                }
            } else if (bottomSeat == 4) {
                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, leftSeat);
                }

                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat2);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat3);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, rightSeat2);
                }
                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, rightSeat);
                }
            } else if (bottomSeat == 5) {
                if (data.getJSONObject("s6").getInt("lock") == 1) {
                    populateSeatUser("s6", data, leftSeat);
                }

                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat2);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat3);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, rightSeat2);
                }
                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, rightSeat);
                }
            } else if (bottomSeat == 6) {
                if (data.getJSONObject("s1").getInt("lock") == 1) {
                    populateSeatUser("s1", data, leftSeat);
                }

                if (data.getJSONObject("s2").getInt("lock") == 1) {
                    populateSeatUser("s2", data, leftSeat2);
                }

                if (data.getJSONObject("s3").getInt("lock") == 1) {
                    populateSeatUser("s3", data, leftSeat3);
                }

                if (data.getJSONObject("s4").getInt("lock") == 1) {
                    populateSeatUser("s4", data, rightSeat2);
                }

                if (data.getJSONObject("s5").getInt("lock") == 1) {
                    populateSeatUser("s5", data, rightSeat);
                }
            }
            // All 13 hand slots are reset to the default tint before any highlight is applied.
            for (ImageView imageView : cardViews) {
                imageView.setColorFilter(defaultColor);
            }
            // A "lannetra" of "N" means no value has been set yet. Otherwise the icon comes from the
            // lannetraNames entry equal to it, found by position in the parallel lannetraIcons array.
            // With no match, cardIcon keeps its previous image but is still shown.
            if (!data.getString("lannetra").equals("N")) {
                highlightKey = data.getString("lannetra");

                for (int lannetraIndex = 0; lannetraIndex < this.lannetraNames.length; ++lannetraIndex) {
                    if (this.highlightKey.equals(this.lannetraNames[lannetraIndex])) {
                        cardIcon.setImageResource(this.lannetraIcons[lannetraIndex]);
                    }
                }
                cardIcon.setVisibility(View.VISIBLE);
                this.flipAnimator.start();
                dealerIconB2.setVisibility(View.VISIBLE);

            } else {
                layoutPaused = true;
                // In "H" mode, before "lannetra" is set, the seat named by "hi" gets the rotating
                // card on its slot.
                if (mode.equals("H")) {
                    int hiStr = (Integer) data.getInt("hi");

                    if (hiStr == bottomSeat) {
                        cardLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardLeft);
                    } else if (hiStr == leftSeat) {
                        cardBottomLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardBottomLeft);
                    } else if (hiStr == leftSeat2) {
                        cardTopLeft.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardTopLeft);
                    } else if (hiStr == leftSeat3) {
                        cardViewU3.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardViewU3);
                    } else if (hiStr == rightSeat2) {
                        cardBottomRight.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardBottomRight);
                    } else if (hiStr == rightSeat) {
                        cardRight.setVisibility(View.VISIBLE);
                        RoteteAnimation(cardRight);
                    }
                }
            }
            layoutPaused = true;
            // The snapshot hand replaces the local list entirely and is not merged with it.
            JSONArray userCards = data.getJSONArray("user_card");
            cardList.clear();

            for (int cardIndex = 0; cardIndex < userCards.length(); ++cardIndex) {
                String card = userCards.getString(cardIndex);
                cardList.add(card);

            }

            cardsDealt = true;

            // Any running deal animation is cancelled so that it does not finish on top of the
            // restored hand.
            isDealing = false;
            if (animatedCardView.getAnimation() != null) {
                animatedCardView.clearAnimation();
            }
            // The card width scales from a 1280-pixel design width. For example, AppData.Width
            // 1920 gives 1920*130/1280 = 195. The multiplication comes first so that integer
            // division keeps precision.
            int cardWidth = (AppData.Width * 130) / 1280;
            layoutPlayerCards(appData.getheight1(178), cardWidth);
            layoutCards();
            animatedCardView.setVisibility(View.GONE);
            cardDeckBadge.setVisibility(View.GONE);

            messageText.setVisibility(View.GONE);
            showPlayerCards(true, false);
            actionLayout.setVisibility(View.VISIBLE);
            actionOverlayLayout.setVisibility(View.VISIBLE);

            // Odd seats (1, 3, 5) and even seats (2, 4, 6) are opposing sides. Even seats read
            // their own totals from "eh"/"em" and the other side's from "oh"/"om", and odd seats
            // read the reverse. The own side always goes to the Y1/A1/O1/Q1 views and the other
            // side to the G1/I1/V1/X1 views.
            if (bottomSeat != 1 && bottomSeat != 3 && bottomSeat != 5) {
                centerIconC.setText("" + data.getInt("eh"));
                iconS.setText("" + data.getInt("eh"));
                JSONArray ownCounts = data.getJSONArray("em");

                List<Integer> list = new ArrayList();
                for (int i = 0; i < ownCounts.length(); i++) list.add(ownCounts.getInt(i));

                // Each position in "em"/"om" maps to the view at the same index. Zero counts are
                // skipped, so those views keep their previous visibility and text.
                for (int index = 0; index < list.size(); ++index) {
                    if (list.get(index) != 0) {
                        this.cardLayoutsY1[index].setVisibility(View.VISIBLE);
                        this.cardTextsA1[index].setText("" + list.get(index));
                        this.cardLayoutsO1[index].setVisibility(View.VISIBLE);
                        this.cardTextsQ1[index].setText("" + list.get(index));
                        this.cardIconsZ1[index].setColorFilter(this.defaultColor);
                    }
                }

                highTotalTextTwo.setText("" + data.getInt("oh"));
                highTotalTextThree.setText("" + data.getInt("oh"));
                JSONArray otherCounts = data.getJSONArray("om");

                List<Integer> list1 = new ArrayList();
                for (int i = 0; i < otherCounts.length(); i++) list1.add(otherCounts.getInt(i));

                for (int index = 0; index < list1.size(); ++index) {
                    if (list1.get(index) != 0) {
                        this.cardLayoutsG1[index].setVisibility(View.VISIBLE);
                        this.cardTextsI1[index].setText("" + list1.get(index));
                        this.cardLayoutsV1[index].setVisibility(View.VISIBLE);
                        this.cardTextsX1[index].setText("" + list1.get(index));
                        this.cardIconsH1[index].setColorFilter(this.defaultColor);
                    }
                }
            } else {
                centerIconC.setText("" + data.getInt("oh"));
                iconS.setText("" + data.getInt("oh"));
                JSONArray ownCounts = data.getJSONArray("om");

                List<Integer> list = new ArrayList();
                for (int i = 0; i < ownCounts.length(); i++) list.add(ownCounts.getInt(i));

                for (int index = 0; index < list.size(); ++index) {
                    if (list.get(index) != 0) {
                        this.cardLayoutsY1[index].setVisibility(View.VISIBLE);
                        this.cardTextsA1[index].setText("" + list.get(index));
                        this.cardLayoutsO1[index].setVisibility(View.VISIBLE);
                        this.cardTextsQ1[index].setText("" + list.get(index));
                        this.cardIconsZ1[index].setColorFilter(this.defaultColor);
                    }
                }

                highTotalTextTwo.setText("" + data.getInt("eh"));
                highTotalTextThree.setText("" + data.getInt("eh"));
                JSONArray otherCounts = data.getJSONArray("em");

                List<Integer> list1 = new ArrayList();
                for (int i = 0; i < otherCounts.length(); i++) list1.add(otherCounts.getInt(i));

                for (int index = 0; index < list1.size(); ++index) {
                    if (list1.get(index) != 0) {
                        this.cardLayoutsG1[index].setVisibility(View.VISIBLE);
                        this.cardTextsI1[index].setText("" + list1.get(index));
                        this.cardLayoutsV1[index].setVisibility(View.VISIBLE);
                        this.cardTextsX1[index].setText("" + list1.get(index));
                        this.cardIconsH1[index].setColorFilter(this.defaultColor);
                    }
                }

            }

            this.trumpSuit = data.getString("cs");
            this.hideTopSlotCards();

            // All six turn rings are hidden so that only the ring of the seat in "turn" is shown
            // below.
            leftProgress.setVisibility(View.GONE);
            leftTimer.setVisibility(View.GONE);
            extraTimerProgress.setVisibility(View.GONE);
            bottomProgress.setVisibility(View.GONE);
            progressH.setVisibility(View.GONE);
            bottomRightProgress.setVisibility(View.GONE);
            int turnVal = (Integer) data.getInt("turn");
            // "time" is read as a long and stored as a float.
            this.dragScale = (float) data.getLong("time");
            // A "cs" of "N" resets the table and seeds activeSlotId with the turn seat. The
            // centre-card scan below can still overwrite activeSlotId.
            if (this.trumpSuit.equals("N")) {
                this.resetTable2();
                activeSlotId = turnVal;

            }
            // Both flags are cleared first and set again only when the turn belongs to the local
            // seat.
            this.isMyTurn = false;
            this.isShowdown = false;

            if (turnVal == this.leftSeat) {
                this.progressH.setVisibility(View.VISIBLE);
            } else if (turnVal == this.leftSeat2) {
                this.bottomRightProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.leftSeat3) {
                this.leftProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.rightSeat2) {
                this.extraTimerProgress.setVisibility(View.VISIBLE);
            } else if (turnVal == this.rightSeat) {
                this.leftTimer.setVisibility(View.VISIBLE);
            } else if (turnVal == this.bottomSeat) {
                musicManager.userTurnCome();
                this.isShowdown = true;
                this.isMyTurn = true;
                this.bottomProgress.setVisibility(View.VISIBLE);

                boolean isAppInForeground = GoogleAdsManager.isGameOn();

                boolean shouldNotify = true;

                if (isAppInForeground) {
                    // App is in foreground, check whether the screen is locked
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                        // Screen locked → notify
                        shouldNotify = true;
                    } else {
                        // App in foreground and unlocked → skip notification
                        shouldNotify = false;
                    }
                } else {
                    // App is in background → notify
                    shouldNotify = true;
                }

                if (shouldNotify) {
                    if (PreferenceManager.isPushNotificationEnabled()) {
                        showTurnNotification();
                    }
                }


                // Vibration depends only on the user preference, not on the notification decision
                // above. It lasts 500 ms.
                if (PreferenceManager.GetVibrate()) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        v.vibrate(500);
                    }
                }


            }

            runOnUiThread(new PieStyleRunnable(this, 1));

            highlightTurnSlot(turnVal);
            // "ctt", when present, resumes the countdown with that value. Otherwise a fresh
            // countdown starts for the turn seat.
            if (data.has("ctt")) {
                resumeCountdown(turnVal, data.getInt("ctt"));
            } else {
                startCountdown(turnVal);
            }


            // On the local player's turn, cards whose string contains trumpSuit keep the default
            // tint. The rest get highlightColor only when hasTargetName() is true. cardViews has
            // 13 slots, so a hand of more than 13 cards throws and ends the restore here.
            if (turnVal == this.bottomSeat) {
                for (int cardIndex = 0; cardIndex < cardList.size(); ++cardIndex) {
                    if (((String) cardList.get(cardIndex)).contains(this.trumpSuit)) {
                        cardViews[cardIndex].setColorFilter(defaultColor);
                    } else if (hasTargetName()) {
                        cardViews[cardIndex].setColorFilter(highlightColor);
                    } else {
                        cardViews[cardIndex].setColorFilter(defaultColor);
                    }
                }
                tableLayout.invalidate();
            } else {
                for (int cardIndex = 0; cardIndex < cardList.size(); ++cardIndex) {
                    cardViews[cardIndex].setColorFilter(defaultColor);
                }
            }

            JSONArray centerCards = data.getJSONArray("cc");
            // The seats are listed twice so the check on the next seat wraps around
            List<String> list3 = new ArrayList();
            for (int i = 0; i < centerCards.length(); i++) {
                list3.add(centerCards.getString(i));
            }
            for (int i = 0; i < centerCards.length(); i++) {
                list3.add(centerCards.getString(i));
            }
            // The list holds the six seats twice, so index i is seat i+1 and list3.get(i + 1) at i
            // = 5 reads seat 1 again. The loop stops at the first "U" entry whose next entry is
            // not "U" and points activeSlotId at that next seat (i + 2). For example, with cc =
            // ["U","U","X","U","U","U"], i = 1 matches and activeSlotId becomes 3. If no entry
            // matches, activeSlotId keeps whatever it held before.
            for (int i = 0; i < centerCards.length(); i++) {
                if (list3.get(i).contains("U")) {
                    if (!list3.get(i + 1).contains("U")) {
                        activeSlotId = i + 2;
                        break;
                    }
                }
            }
            // Wrap-around fix. When the match is at i = 5, activeSlotId becomes 7, which stands
            // for seat 1.
            if (activeSlotId >= 7) {
                activeSlotId = 1;
            }
            // Index k of "cc" is the card of seat k+1. Each block routes the six entries to fixed
            // views: cardIconFive shows bottomSeat, cardBackImage leftSeat, cardIconFour
            // leftSeat2, cardImageB leftSeat3, cardIconThree rightSeat2 and cardIconOne rightSeat.
            // "cc" must hold at least six entries, or getString throws and everything after this
            // point is skipped.
            if (bottomSeat == 1) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        // setSeatBackground is called once for every cardNames entry that the
                        // seat's string contains, with that entry's index.
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(5), j);
                        }
                    }
                }
            }
            if (bottomSeat == 2) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(0), j);
                        }
                    }
                }
            }
            if (bottomSeat == 3) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(1), j);
                        }
                    }
                }
            }
            if (bottomSeat == 4) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(2), j);
                        }
                    }
                }
            }
            if (bottomSeat == 5) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(4), j);
                        }
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(3), j);
                        }
                    }
                }
            }
            if (bottomSeat == 6) {
                for (int i = 0; i < centerCards.length(); i++) {
                    for (int j = 0; j < cardNames.length; j++) {
                        if (centerCards.getString(5).contains(cardNames[j])) {
                            setSeatBackground(cardIconFive, centerCards.getString(5), j);
                        }
                        if (centerCards.getString(0).contains(cardNames[j])) {
                            setSeatBackground(cardBackImage, centerCards.getString(0), j);
                        }
                        if (centerCards.getString(1).contains(cardNames[j])) {
                            setSeatBackground(cardIconFour, centerCards.getString(1), j);
                        }
                        if (centerCards.getString(2).contains(cardNames[j])) {
                            setSeatBackground(cardImageB, centerCards.getString(2), j);
                        }
                        if (centerCards.getString(3).contains(cardNames[j])) {
                            setSeatBackground(cardIconThree, centerCards.getString(3), j);
                        }
                        if (centerCards.getString(4).contains(cardNames[j])) {
                            setSeatBackground(cardIconOne, centerCards.getString(4), j);
                        }
                    }
                }
            }
            // Runs after every centre card is placed so the cards are drawn above the table
            // layers.
            bringCardsToFront();

            // Events stored in appData are replayed only after the snapshot is fully applied. The
            // played card goes first, then up to five joining users, then the round result.
            // Nothing here clears them, so a second call replays them again.
            if (!appData.TOC.equals("")) {
                this.handleCardPlayed(appData.TOC);
            }
            if (!appData.NewUser1.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser1);
            }
            if (!appData.NewUser2.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser2);
            }
            if (!appData.NewUser3.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser3);
            }
            if (!appData.NewUser4.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser4);
            }
            if (!appData.NewUser5.equals("")) {
                System.out.getClass();
                this.onNewUser(appData.NewUser5);
            }
            if (!appData.getWinnner.equals("")) {
                this.showRoundResult(appData.getWinnner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the board request is sent even when the snapshot fails to
        // parse partway through.
        SocketEmitter.sendGetMyBoard();
    }

}
