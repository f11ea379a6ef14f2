package com.welritia.mindioffline;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.tasks.CallbackTask;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Six-seat table screen. It tracks seat occupancy, animates gifts between seats, lays out the
 * player's hand and resets the table between turns.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this screen. loadTutorialMessage sends to it
     * only while it is non-null.
     */
    public static Handler cardHandler;
    public FrameLayout overlayFrame;
    public ArrayList cardList;
    /**
     * cardViews and cardXPositions are parallel arrays indexed by hand position 0 to 12.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final int[] cardXPositions = new int[13];
    public String trumpSuit;
    public TextView bottomLabelA, bottomLabelB, bottomLabelC, bottomLabelD, bottomLabelE;
    public ImageView dealerIcon, leftGiftView, topGiftView, playerAvatarSix, rightGiftView, left2GiftButton, bottomGiftView, bottomCardView, cardImageB, cardImageH, cardImageI, cardImageJ, cardImageK, cardImageL, cardIconOne, cardIconThree, cardIconFour, cardIconFive, cardBackImage, actionIcon1, actionIcon2, actionIcon3, actionIcon4;
    public boolean hasPendingGift;
    public ImageView cardImage, cardSlotImage, cardSlotImage2, cardSideExtra, cardIcon, bannerIcon;
    public CircularImageView topAvatar, leftAvatar2, leftAvatar22, rightAvatar, rightAvatar2, bottomAvatar2;
    public Button actionButton2;
    public ImageView backButton;
    public String currentRoundId;
    public boolean isChecked, isShowdown, isMyTurn, cardPlayedThisTurn;
    public final int highlightColor;
    public final int defaultColor;
    /**
     * Keys such as "left_user_name" are written by populateSeatUser. Their presence is how
     * showGiftFromJson decides a seat is occupied.
     */
    public HashMap seatUserMap;
    public int centerX;
    public int bottomWidth;
    public int centerY;
    public int cardLeftX;
    public int buttonScreenY;
    public String highlightKey;
    public final long animationDuration;
    public long lastTickMillis;
    public float dragScale;
    public int baseY;
    public int deckId;
    public final int[] cardBackIds;
    public final int[] cardImageIds;
    public final ImageView[] layoutOneViews;
    public final ImageView[] layoutTwoViews;
    public final ImageView[] layoutThreeViews;
    public final ImageView[] layoutFourViews;
    public final ImageView[] layoutFiveViews;
    public final ImageView[] layoutSixViews;
    public final AppData appData;
    /**
     * Seat indices compared against seatIndexOfUser results to find which view belongs to a user.
     */
    public int bottomSeat, leftSeat, leftSeat2, leftSeat3, rightSeat, rightSeat2;
    public final LoadImage imageLoader;

    /**
     * Handles a gift event. If "err" is true, a dialog is shown. Otherwise the sender's seat picks
     * the layout array of flying views: One for bottomSeat, Two for leftSeat, Three for leftSeat2,
     * Four for leftSeat3, Five for rightSeat, Six for rightSeat2. Any parse or lookup exception is
     * printed and swallowed, so a malformed payload shows nothing.
     */
    public final void showGiftFromJson(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // A payload without "err" is treated as a gift.
            if (jsonObj.has("err") && jsonObj.getBoolean("err")) {
                int errcode = jsonObj.getInt("errcode");
                String msg = jsonObj.getString("msg");
                String title = jsonObj.getString("title");
                showDialog(errcode, msg, title);
            } else {
                jsonObj = new JSONObject(jsonStr);
                JSONObject data = jsonObj.getJSONObject("data");
                String giftImage = data.getString("GiftImage");
                String giftType = data.getString("type");
                String senderId = data.getString("sid");
                String receiverId = data.getString("rid");
                // If the sender's id matches none of the six seat fields, no branch runs and
                // nothing is shown.
                if (seatIndexOfUser(senderId) == bottomSeat) {
                    // Any type other than exactly "public" is handled as a gift to receiverId
                    // only.
                    if (giftType.equals("public")) {
                        // The sender's own gift view gets the image directly; only the other seats
                        // get a flying copy.
                        this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), bottomGiftView, null);

                        // A seat counts as occupied only if populateSeatUser has put its name key
                        // into seatUserMap. Empty seats get no flight.
                        if (seatUserMap.containsKey("left_user_name")) {
                            flyGiftToSeat(layoutOneViews[0], leftGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("right_user_name")) {
                            flyGiftToSeat(layoutOneViews[1], rightGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("top_user_name")) {
                            flyGiftToSeat(layoutOneViews[2], topGiftView, giftImage);
                        }
                        if (seatUserMap.containsKey("left_user_name2")) {
                            flyGiftToSeat(layoutOneViews[3], left2GiftButton, giftImage);
                        }
                        if (seatUserMap.containsKey("right_user_name2")) {
                            flyGiftToSeat(layoutOneViews[4], playerAvatarSix, giftImage);
                        }
                    } else {
                        // The receiver checks run in order and the first matching seat wins. If
                        // the receiver matches no seat, nothing is shown.
                        if (seatIndexOfUser(receiverId) == leftSeat) {
                            flyGiftToSeat(layoutOneViews[0], leftGiftView, giftImage);
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutOneViews[1], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutOneViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutOneViews[3], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutOneViews[4], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), bottomGiftView, null);
                            }
                        }
                    }
                } else {
                    if (seatIndexOfUser(senderId) == leftSeat) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), leftGiftView, null);

                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutTwoViews[0], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutTwoViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutTwoViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutTwoViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutTwoViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutTwoViews[0], bottomGiftView, giftImage);
                            } else {
                                if (seatIndexOfUser(receiverId) == leftSeat3) {
                                    flyGiftToSeat(layoutTwoViews[2], topGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                    flyGiftToSeat(layoutTwoViews[1], rightGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                    flyGiftToSeat(layoutTwoViews[3], left2GiftButton, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                    flyGiftToSeat(layoutTwoViews[4], playerAvatarSix, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat) {
                                    this.imageLoader.showImage(this,
                                            PreferenceManager.GetUrl(giftImage),
                                            leftGiftView, null);
                                }
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == leftSeat2) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), left2GiftButton, null);

                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutThreeViews[0], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutThreeViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutThreeViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutThreeViews[3], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutThreeViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutThreeViews[0], bottomGiftView, giftImage);
                            } else {
                                if (seatIndexOfUser(receiverId) == leftSeat3) {
                                    flyGiftToSeat(layoutThreeViews[2], topGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                    flyGiftToSeat(layoutThreeViews[1], rightGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat) {
                                    flyGiftToSeat(layoutThreeViews[3], leftGiftView, giftImage);
                                } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                    flyGiftToSeat(layoutThreeViews[4], playerAvatarSix, giftImage);
                                } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                    this.imageLoader.showImage(this,
                                            PreferenceManager.GetUrl(giftImage), left2GiftButton,
                                            null);
                                }
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == leftSeat3) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), topGiftView, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutFourViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutFourViews[1], rightGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutFourViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutFourViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutFourViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutFourViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutFourViews[2], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutFourViews[1], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutFourViews[4], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutFourViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), topGiftView,
                                        null);
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == rightSeat) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), rightGiftView, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutFiveViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutFiveViews[1], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutFiveViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutFiveViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name2")) {
                                flyGiftToSeat(layoutFiveViews[4], playerAvatarSix, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutFiveViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutFiveViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutFiveViews[1], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutFiveViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                flyGiftToSeat(layoutFiveViews[4], playerAvatarSix, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), rightGiftView, null);
                            }
                        }
                    } else if (seatIndexOfUser(senderId) == rightSeat2) {
                        if (giftType.equals("public")) {
                            this.imageLoader.showImage(this, PreferenceManager.GetUrl(giftImage), playerAvatarSix, null);

                            if (seatUserMap.containsKey("left_user_name")) {
                                flyGiftToSeat(layoutSixViews[0], leftGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("top_user_name")) {
                                flyGiftToSeat(layoutSixViews[1], topGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("bottom_user_name")) {
                                flyGiftToSeat(layoutSixViews[2], bottomGiftView, giftImage);
                            }
                            if (seatUserMap.containsKey("left_user_name2")) {
                                flyGiftToSeat(layoutSixViews[3], left2GiftButton, giftImage);
                            }
                            if (seatUserMap.containsKey("right_user_name")) {
                                flyGiftToSeat(layoutSixViews[4], rightGiftView, giftImage);
                            }
                        } else {
                            if (seatIndexOfUser(receiverId) == leftSeat) {
                                flyGiftToSeat(layoutSixViews[0], leftGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat3) {
                                flyGiftToSeat(layoutSixViews[2], topGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == bottomSeat) {
                                flyGiftToSeat(layoutSixViews[1], bottomGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == leftSeat2) {
                                flyGiftToSeat(layoutSixViews[3], left2GiftButton, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat) {
                                flyGiftToSeat(layoutSixViews[4], rightGiftView, giftImage);
                            } else if (seatIndexOfUser(receiverId) == rightSeat2) {
                                this.imageLoader.showImage(this,
                                        PreferenceManager.GetUrl(giftImage), playerAvatarSix,
                                        null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gift in fromView and slides it onto toView over 500 ms. Because fill-after is off,
     * fromView snaps back when the slide ends. CallbackTask (tag 6) is posted with the same 500 ms
     * so it runs as the slide finishes; change both values together.
     */
    public final void flyGiftToSeat(final ImageView fromView, final ImageView
            toView, String giftImage) {

        fromView.setVisibility(View.VISIBLE);

        String GiftImage = PreferenceManager.GetUrl(giftImage);

        imageLoader.showImage(PlayingOnlineActivity6Player.this, GiftImage, fromView, null);

        float fromX = getAbsoluteLeft(fromView);
        float fromY = getAbsoluteTop(fromView);

        // TranslateAnimation offsets are relative to the view's own position, so the target is
        // given as a difference of absolute positions. For example, from (100, 800) to (40, 200)
        // gives offsets of (-60, -600).
        float toX = getAbsoluteLeft(toView) - fromX;
        float toY = getAbsoluteTop(toView) - fromY;

        Animation animGift = new TranslateAnimation(0, toX, 0, toY);
        animGift.setDuration(500);
        animGift.setFillAfter(false);
        fromView.startAnimation(animGift);

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one.
        new Handler().postDelayed(new CallbackTask(PlayingOnlineActivity6Player.this, toView, giftImage, fromView, 6), 500);
    }

    /**
     * Reads assets/tutorial/<key>.json as UTF-8 and sends it to cardHandler with what =
     * handlerMessageId. If the asset can't be read, json stays null and the message is still sent
     * with a null obj.
     */
    public final void loadTutorialMessage(int handlerMessageId, String key) {
        AssetManager assets = getAssets();
        String json = null;

        try {
            InputStream is = assets.open("tutorial/" + key + ".json");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
        }

        Message msg = new Message();
        msg.what = handlerMessageId;
        msg.obj = json;

        // cardHandler is static and shared by every instance. While it is null, the message is
        // dropped without notice.
        if (cardHandler != null) {
            cardHandler.sendMessage(msg);
        }
    }

    /**
     * Ends a turn. It clears the turn flags, stops and hides the eleven played-card views, and
     * resets the tint on the hand cards. During showdown it gives the turn back and re-tints the
     * hand.
     */
    public final void resetTable2() {
        hasPendingGift = false;

        isChecked = true;

        isMyTurn = false;
        cardPlayedThisTurn = false;

        // Each view's animation is cleared before the view is hidden, so a running animation can't
        // keep drawing it once it is invisible.
        if (cardImageI.getAnimation() != null) {
            cardImageI.clearAnimation();
        }
        if (cardImageK.getAnimation() != null) {
            cardImageK.clearAnimation();
        }
        if (cardImageH.getAnimation() != null) {
            cardImageH.clearAnimation();
        }
        if (cardImageJ.getAnimation() != null) {
            cardImageJ.clearAnimation();
        }
        if (cardImageL.getAnimation() != null) {
            cardImageL.clearAnimation();
        }
        if (cardIconFive.getAnimation() != null) {
            cardIconFive.clearAnimation();
        }
        if (cardBackImage.getAnimation() != null) {
            cardBackImage.clearAnimation();
        }
        if (cardIconFour.getAnimation() != null) {
            cardIconFour.clearAnimation();
        }
        if (cardImageB.getAnimation() != null) {
            cardImageB.clearAnimation();
        }
        if (cardIconOne.getAnimation() != null) {
            cardIconOne.clearAnimation();
        }
        if (cardIconThree.getAnimation() != null) {
            cardIconThree.clearAnimation();
        }

        cardImageI.setVisibility(View.INVISIBLE);
        cardImageK.setVisibility(View.INVISIBLE);
        cardImageH.setVisibility(View.INVISIBLE);
        cardImageJ.setVisibility(View.INVISIBLE);
        cardImageL.setVisibility(View.INVISIBLE);
        cardIconFive.setVisibility(View.INVISIBLE);
        cardBackImage.setVisibility(View.INVISIBLE);
        cardIconFour.setVisibility(View.INVISIBLE);
        cardImageB.setVisibility(View.INVISIBLE);
        cardIconOne.setVisibility(View.INVISIBLE);
        cardIconThree.setVisibility(View.INVISIBLE);

        // Only the first 13 cards have views. Any extra entries in cardList are skipped by the i <
        // 13 guard.
        for (int i = 0; i < cardList.size(); i++) {
            if (i < 13) {
                cardViews[i].setColorFilter(defaultColor);
            }
        }

        // In showdown, a card whose code contains trumpSuit keeps the default tint. Every other
        // card gets highlightColor only while hasTargetName() holds. trumpSuit must be non-null
        // here, and every cardList entry must be a String.
        if (isShowdown) {
            isMyTurn = true;
            for (int i = 0; i < cardList.size(); i++) {
                if (((String) cardList.get(i)).contains(trumpSuit)) {
                    if (i < 13) {
                        cardViews[i].setColorFilter(defaultColor);
                    }
                } else {
                    if (i < 13) {
                        if (hasTargetName()) {
                            cardViews[i].setColorFilter(highlightColor);
                        } else {
                            cardViews[i].setColorFilter(defaultColor);
                        }
                    }
                }
            }
        }
    }

    /**
     * A code containing highlightKey takes its resource from cardBackIds, otherwise from
     * cardImageIds. pairIndex must be valid in whichever array is used, and the view is made
     * visible either way.
     */
    public final void setSeatBackground(ImageView targetView, String cardCode, int pairIndex) {
        targetView.setVisibility(View.VISIBLE);
        if (cardCode.contains(highlightKey)) {
            targetView.setBackgroundResource(cardBackIds[pairIndex]);
        } else {
            targetView.setBackgroundResource(cardImageIds[pairIndex]);
        }
    }

    /**
     * Enables or disables every seat control together.
     */
    public final void setControlsEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
        actionButton2.setEnabled(enabled);
        actionIcon1.setEnabled(enabled);
        actionIcon2.setEnabled(enabled);
        actionIcon3.setEnabled(enabled);
        bottomAvatar2.setEnabled(enabled);
        bottomGiftView.setEnabled(enabled);
        leftAvatar2.setEnabled(enabled);
        leftGiftView.setEnabled(enabled);
        leftAvatar22.setEnabled(enabled);
        left2GiftButton.setEnabled(enabled);
        topAvatar.setEnabled(enabled);
        topGiftView.setEnabled(enabled);
        rightAvatar.setEnabled(enabled);
        rightGiftView.setEnabled(enabled);
        rightAvatar2.setEnabled(enabled);
        playerAvatarSix.setEnabled(enabled);
        // actionIcon4 is only ever disabled here, and only when enabling while NotiCounter is 0.
        // Disabling everything leaves actionIcon4 unchanged, and so does enabling with a non-zero
        // counter.
        if (enabled && appData.NotiCounter == 0) {
            actionIcon4.setEnabled(false);
        }
    }

    /**
     * Fills one opponent seat from source[jsonKey] and records the name and id keys that
     * showGiftFromJson checks. There is no branch for bottomSeat, so a bottomSeat index, or one
     * matching no seat, changes nothing.
     */
    public final void populateSeatUser(String jsonKey, JSONObject source, int seatIndex) {
        try {
            // Seat-to-view mapping: leftSeat uses label B, leftSeat2 label D, rightSeat label C,
            // rightSeat2 label E, and leftSeat3 label A with the "top_" keys.
            if (seatIndex == leftSeat) {
                // The fields are read in the order name, id, pp, gift. A missing field throws into
                // the outer catch and leaves the earlier steps applied. For example, a missing
                // "pp" keeps the label and the map entries but leaves the avatar and gift view
                // untouched.
                bottomLabelB.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("left_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("left_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture = source.getJSONObject(jsonKey).getString("pp");
                // An avatar failure is caught on its own, so the gift view is still made visible.
                try {
                    loadAvatar(leftAvatar2, profilePicture);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                leftGiftView.setVisibility(View.VISIBLE);
                // An empty gift string means no gift. The view is still made visible, with no
                // image loaded.
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), leftGiftView, null);
                }
            } else if (seatIndex == leftSeat2) {
                bottomLabelD.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("left_user_name2", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("left_user_id2", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture2 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(leftAvatar22, profilePicture2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                left2GiftButton.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), left2GiftButton, null);
                }
            } else if (seatIndex == rightSeat) {
                bottomLabelC.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("right_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("right_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture3 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(rightAvatar, profilePicture3);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                rightGiftView.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), rightGiftView, null);
                }
            } else if (seatIndex == rightSeat2) {
                bottomLabelE.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("right_user_name2", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("right_user_id2", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture4 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(rightAvatar2, profilePicture4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                playerAvatarSix.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), playerAvatarSix, null);
                }
            } else if (seatIndex == leftSeat3) {
                bottomLabelA.setText("" + PreferenceManager.GetShortName(source.getJSONObject(jsonKey).getString("name")));
                seatUserMap.put("top_user_name", source.getJSONObject(jsonKey).getString("name"));
                seatUserMap.put("top_user_id", source.getJSONObject(jsonKey).getString("id"));
                String profilePicture5 = source.getJSONObject(jsonKey).getString("pp");
                try {
                    loadAvatar(topAvatar, profilePicture5);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                topGiftView.setVisibility(View.VISIBLE);
                if (!source.getJSONObject(jsonKey).getString("gift").equals("")) {
                    this.imageLoader.showImage(this, PreferenceManager.GetUrl(source.getJSONObject(jsonKey).getString("gift")), topGiftView, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First stage: the card at hamariIndexCard slides for 500 ms from its x position to centerX
     * and by centerY - baseY vertically. The index must be 0 to 12 because both arrays hold 13
     * entries.
     */
    public final void launchChipAnimation(int hamariIndexCard) {
        // For example, centerX 540 and a card at x 300 give tx = 240.
        float tx = centerX - cardXPositions[hamariIndexCard];
        float ty = centerY - baseY;
        TranslateAnimation a1 = new TranslateAnimation(0.0F, tx, 0.0F, ty);
        a1.setDuration(500L);
        a1.setFillAfter(false);
        cardViews[hamariIndexCard].startAnimation(a1);

        // Second stage: card shrinks while flying from the table centre towards the bottom card slot
        AnimationSet set2 = new AnimationSet(true);
        // The second stage's offset is the distance from the table centre to bottomCardView,
        // stretched 1.65x horizontally and 1.4x vertically. For example, a slot left of 700 with
        // centerX 540 gives (700 - 540) * 1.65 = 264.
        float txx = (float) ((getAbsoluteLeft(bottomCardView) - centerX) * 1.65);
        float tyy = (float) ((getAbsoluteTop(bottomCardView) - centerY) * 1.4);
        TranslateAnimation a3 = new TranslateAnimation(0.0F, txx, 0.0F, tyy);
        // animationDuration must be at least 100. A smaller value makes the duration negative, and
        // Animation.setDuration rejects negative durations with IllegalArgumentException.
        a3.setDuration(animationDuration - 100);
        set2.addAnimation(a3);

        // Pivot type 1 is RELATIVE_TO_SELF, so the card shrinks to 60% around its own centre while
        // it moves.
        ScaleAnimation sa2 = new ScaleAnimation(1F, 0.6F, 1F, 0.6F, 1, 0.5f, 1, 0.5f);
        sa2.setDuration(animationDuration - 100);
        set2.addAnimation(sa2);

        set2.setFillAfter(false);

        // set2 is not started here. It is handed to a1's end listener (tag 3) together with the
        // card index, so the second stage depends on that listener.
        a1.setAnimationListener(new AnimationEndListener(PlayingOnlineActivity6Player.this, hamariIndexCard, set2, 3));
        set2.setAnimationListener(new AnimationEndListener2(PlayingOnlineActivity6Player.this, 7));
    }

    /**
     * Hides the overlay and schedules PlayerActionTask tags 9, 10 and 11 at 500, 1000 and 1500 ms.
     */
    public final void startRoundSequence() {
        overlayFrame.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 9), 500);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 10), 1000);
        new Handler().postDelayed(new PlayerActionTask(PlayingOnlineActivity6Player.this, 11), 1500);
        // These two calls run immediately, before any of the scheduled tasks fire.
        highlightSeatBackgrounds();
        layoutCards();
    }

}
