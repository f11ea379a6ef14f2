package com.welritia.mindioffline;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.PreferenceManager;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A six-seat table screen. The static methods take the activity as their first argument and update
 * its seats, cards and timers from server JSON.
 */
public class PlayingOnlineActivity6Player extends BaseGameActivity
        implements View.OnClickListener {

    public static Handler cardHandler;
    public int deckY;
    public TextView bottomLabelA;
    public TextView bottomLabelB;
    public TextView bottomLabelC;
    public TextView bottomLabelD;
    public TextView bottomLabelE;
    public TextView infoText;
    public ImageView topCardImage;
    public ImageView leftCardImage;
    public ImageView rightCardImage;
    public ImageView left2CardImage;
    public ImageView right2CardImage;
    public ImageView bottomCard;
    public ImageView bannerIcon;
    public ImageView frameBadge;
    public ImageView giftImage;
    public TextView balanceText;
    public ImageView bottomBadge;
    public ImageView avatarImage;
    public TranslateAnimation animF;
    public TextView highTotalTextTwo;
    public CircularImageView bottomAvatar;
    public TranslateAnimation animG;
    public CircularImageView topAvatar;
    public TranslateAnimation animH;
    public FrameLayout rootLayout;
    public CircularImageView leftAvatar;
    public ImageView actionIcon;
    public Button actionButton;
    public TranslateAnimation slideAnimation;
    public Animation blinkAnimation;
    public FrameLayout tableLayout;
    public CircularImageView rightAvatar;
    public TranslateAnimation animJ;
    public CircularImageView leftAvatar2;
    public TranslateAnimation animK;
    public CircularImageView rightAvatar2;
    public ImageView timeoutIcon;
    public int topCardY;
    public int leftCardX;
    public int leftCardY;
    public TextView messageText;
    public int left2CardX;
    public ImageView playerAvatarSix;
    public FrameLayout overlayLayout;
    public Handler delayHandler;
    public int left2CardY;
    public ImageView playerAvatarSixPre;
    public RelativeLayout adContainer;
    public int rightCardX;
    public ImageView giftIcon;
    public int rightCardY;
    public ImageView topStatusIcon;
    public int right2CardX;
    public ImageView leftStatusIcon;
    public Timer countdownTimer;
    public int right2CardY;
    public ImageView rightStatusIcon;
    public int bottomCardX;
    public ImageView left2StatusIcon;
    public int bottomCardY;
    public ImageView right2StatusIcon;
    public int deckX;
    public TextView bottomPlayerName;
    /**
     * One view per slot. slotIndex must stay within 0..12.
     */
    public final ImageView[] cardViews = new ImageView[13];
    public final long delayMillis;
    public float slideDistance;
    public boolean cardPlayedThisTurn;
    /**
     * Seat numbers are 1-based; applyCardDeal subtracts one from each to index the card array.
     */
    public int bottomSeat;
    public int leftSeat;
    public int leftSeat2;
    public int leftSeat3;
    public int rightSeat;
    public int rightSeat2;
    public int countdownSeconds;
    public String tableId2;
    /**
     * Keyed by position strings such as left_user_name and top_user_id. Name entries are present
     * only while that seat's cflag is 1.
     */
    public HashMap seatUserMap;
    public boolean hasSuprememColor;
    public boolean animationsEnabled;
    public final AppData appData;
    public final String[] cardNames;
    public final int[] cardImageIds;
    public final int[] cardBackIds;
    public int animDuration;
    public int slotIndex;

    public static void applyPlayerUpdate(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final String s) {
        try {
            JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
            // A message with no t_id is applied; one whose t_id differs from tableId2 is dropped
            // whole, and then UserInGame is not recounted either.
            if (!jsonObject.has("t_id") || playingOnlineActivity6Player.tableId2.equals(jsonObject.getString("t_id"))) {
                // When eflag is present, tc always overwrites tableChips. Only an eflag value of 1
                // marks an exit.
                final boolean has = jsonObject.has("eflag");
                int exitFlag = 0;
                if (has) {
                    playingOnlineActivity6Player.appData.tableChips = jsonObject.getLong("tc");
                    if (jsonObject.getInt("eflag") == 1) {
                        exitFlag = 1;
                    }
                }
                // seat and cflag are required. If either is missing, getInt throws, the catch
                // below logs it, and no part of the update is applied.
                final int seat = jsonObject.getInt("seat");
                final int connectFlag = jsonObject.getInt("cflag");
                int timeOut = 0;
                if (jsonObject.has("time_out")) {
                    timeOut = jsonObject.getInt("time_out");
                }
                // Defaults apply when pp or name is absent, so a seat update without them still
                // fills the seat.
                String profilePicture = "http://avatars.example/uploads/default_profile.jpg";
                if (jsonObject.has("pp")) {
                    profilePicture = jsonObject.getString("pp");
                }
                String name = "comp";
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }
                // The first matching seat wins. A seat matching none of the six positions changes
                // no view, and only UserInGame is recounted at the end.
                if (seat == playingOnlineActivity6Player.leftSeat) {
                    // The *_user_id key is removed on every update for this seat, whatever cflag
                    // is. A cflag other than 0 or 1 removes only that key and leaves the label and
                    // avatar as they were.
                    playingOnlineActivity6Player.seatUserMap.remove("left_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelB.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("left_user_name", (Object)name);
                        if (timeOut == 1) {
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            // The timeout icon is raised only while the overlay is hidden, so an
                            // open overlay stays on top.
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            // Each seat plays its own animation on the shared timeoutIcon: animG
                            // for left, animJ for left2, slideAnimation for leftSeat3, animH for
                            // right, animK for right2.
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animG);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.leftAvatar, profilePicture);
                        playingOnlineActivity6Player.leftStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("left_user_name");
                        playingOnlineActivity6Player.bottomLabelB.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animG);
                        }
                        playingOnlineActivity6Player.leftAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.leftAvatar.setImageResource(0);
                        playingOnlineActivity6Player.leftStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.leftSeat2) {
                    playingOnlineActivity6Player.seatUserMap.remove("left_user_id2");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelD.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("left_user_name2", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animJ);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.leftAvatar2, profilePicture);
                        playingOnlineActivity6Player.left2StatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("left_user_name2");
                        playingOnlineActivity6Player.bottomLabelD.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animJ);
                        }
                        playingOnlineActivity6Player.leftAvatar2.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.leftAvatar2.setImageResource(0);
                        playingOnlineActivity6Player.left2StatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.leftSeat3) {
                    playingOnlineActivity6Player.seatUserMap.remove("top_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelA.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("top_user_name", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.slideAnimation);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.topAvatar, profilePicture);
                        playingOnlineActivity6Player.topStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("top_user_name");
                        playingOnlineActivity6Player.bottomLabelA.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.slideAnimation);
                        }
                        playingOnlineActivity6Player.topAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.topAvatar.setImageResource(0);
                        playingOnlineActivity6Player.topStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.rightSeat) {
                    playingOnlineActivity6Player.seatUserMap.remove("right_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelC.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("right_user_name", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animH);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.rightAvatar, profilePicture);
                        playingOnlineActivity6Player.rightStatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("right_user_name");
                        playingOnlineActivity6Player.bottomLabelC.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animH);
                        }
                        playingOnlineActivity6Player.rightAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.rightAvatar.setImageResource(0);
                        playingOnlineActivity6Player.rightStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.rightSeat2) {
                    playingOnlineActivity6Player.seatUserMap.remove("right_user_id2");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.bottomLabelE.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("right_user_name2", (Object)name);
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animK);
                        }
                        playingOnlineActivity6Player.loadAvatar(playingOnlineActivity6Player.rightAvatar2, profilePicture);
                        playingOnlineActivity6Player.right2StatusIcon.setImageResource(2131231526);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("right_user_name2");
                        playingOnlineActivity6Player.bottomLabelE.setText("Invite");
                        if (timeOut == 1) {
                            if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
                                playingOnlineActivity6Player.timeoutIcon.bringToFront();
                            }
                            playingOnlineActivity6Player.timeoutIcon.setVisibility(View.VISIBLE);
                            playingOnlineActivity6Player.timeoutIcon.startAnimation((Animation)playingOnlineActivity6Player.animK);
                        }
                        playingOnlineActivity6Player.rightAvatar2.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.rightAvatar2.setImageResource(0);
                        playingOnlineActivity6Player.right2StatusIcon.setVisibility(View.INVISIBLE);
                    }
                }
                else if (seat == playingOnlineActivity6Player.bottomSeat) {
                    // The local player left the table
                    playingOnlineActivity6Player.seatUserMap.remove("bottom_user_id");
                    if (connectFlag == 1) {
                        playingOnlineActivity6Player.appData.CollectMagicClickPlayTwo = false;
                        playingOnlineActivity6Player.bottomPlayerName.setText("" + name);
                        playingOnlineActivity6Player.seatUserMap.put("bottom_user_name", (Object)name);
                        playingOnlineActivity6Player.bottomAvatar.setBackgroundResource(2131231419);
                    }
                    else if (connectFlag == 0) {
                        playingOnlineActivity6Player.seatUserMap.remove("bottom_user_name");
                        playingOnlineActivity6Player.bottomPlayerName.setText("Invite");
                        playingOnlineActivity6Player.bottomAvatar.setBackgroundResource(2131231641);
                        playingOnlineActivity6Player.bottomAvatar.setImageResource(0);
                    }
                    // lcflag is read only for the bottom seat and only after its name and avatar
                    // are updated. If it is missing, the exit handling, the LOW_CHIPS check and
                    // the UserInGame recount are all skipped.
                    final int lowChipsFlag = jsonObject.getInt("lcflag");
                    // A timeout clears isSwitchClicked, so the switch branch below cannot run on a
                    // timeout. It also clears isAlertBoxShowing, so one of the exit branches is
                    // always reached.
                    if (timeOut == 1) {
                        playingOnlineActivity6Player.appData.isSwitchClicked = false;
                        playingOnlineActivity6Player.appData.isTimeout = true;
                        playingOnlineActivity6Player.appData.isAlertBoxShowing = false;
                    }
                    // On the switch path the activity finishes without any dashboard message being
                    // sent.
                    if (playingOnlineActivity6Player.appData.isSwitchClicked) {
                        final Intent intent = new Intent(playingOnlineActivity6Player, DashBoard_Screen.class);
                        intent.addFlags(67108864);
                        playingOnlineActivity6Player.startActivity(intent);
                        playingOnlineActivity6Player.overridePendingTransition(2130772012, 2130772043);
                        try {
                            if (TableGift.handler != null) {
                                TableGift.handler.sendEmptyMessage(2009);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        playingOnlineActivity6Player.finish();
                    }
                    else {
                        final Message message = new Message();
                        message.arg1 = timeOut;
                        // arg1 carries the raw time_out value. what differs only by whether eflag
                        // was 1.
                        if (exitFlag == 0) {
                            message.what = 2016;
                            DashBoard_Screen.handler.sendMessage(message);
                        }
                        else {
                            message.what = 2017;
                            DashBoard_Screen.handler.sendMessage(message);
                        }
                        // cardHandler is cleared only when GameStatus.uiHandler exists. Otherwise
                        // it keeps its value.
                        if (GameStatus.uiHandler != null) {
                            cardHandler = null;
                            GameStatus.uiHandler.sendEmptyMessage(2009);
                        }
                        if (playingOnlineActivity6Player.delayHandler != null) {
                            try {
                                // delayHandler is nulled right after this. playSlotAnimation then
                                // creates a fresh Handler the next time it animates.
                                playingOnlineActivity6Player.delayHandler.removeCallbacksAndMessages(0);
                                playingOnlineActivity6Player.delayHandler.removeCallbacks((Runnable)null);
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        playingOnlineActivity6Player.delayHandler = null;
                        // In the low-chips branch arg1 is always 2, even on a timeout. The branch
                        // below sends 4 on a timeout.
                        if (lowChipsFlag == 1) {
                            // Nothing further runs while an alert box is showing. After a timeout
                            // this flag has just been cleared.
                            if (!playingOnlineActivity6Player.appData.isAlertBoxShowing) {
                                if (playingOnlineActivity6Player.animationsEnabled) {
                                    final Message exitMessage = new Message();
                                    exitMessage.what = 2009;
                                    exitMessage.arg1 = 2;
                                    DashBoard_Screen.handler.sendMessage(exitMessage);
                                    try {
                                        if (TableGift.handler != null) {
                                            TableGift.handler.sendEmptyMessage(2009);
                                        }
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    playingOnlineActivity6Player.finish();
                                    playingOnlineActivity6Player.overridePendingTransition(2130772043, 2130772063);
                                }
                                else {
                                    final Message exitMessage = new Message();
                                    exitMessage.what = 2009;
                                    exitMessage.arg1 = 2;
                                    DashBoard_Screen.handler.sendMessage(exitMessage);
                                    final Intent intent = new Intent(playingOnlineActivity6Player, DashBoard_Screen.class);
                                    intent.addFlags(67108864);
                                    playingOnlineActivity6Player.startActivity(intent);
                                    playingOnlineActivity6Player.overridePendingTransition(2130772012, 2130772043);
                                }
                            }
                        }
                        else if (!playingOnlineActivity6Player.appData.isAlertBoxShowing) {
                            if (playingOnlineActivity6Player.animationsEnabled) {
                                final Message exitMessage = new Message();
                                exitMessage.what = 2009;
                                if (timeOut == 1) {
                                    exitMessage.arg1 = 4;
                                }
                                else {
                                    exitMessage.arg1 = 2;
                                }
                                DashBoard_Screen.handler.sendMessage(exitMessage);
                                try {
                                    if (TableGift.handler != null) {
                                        TableGift.handler.sendEmptyMessage(2009);
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                playingOnlineActivity6Player.finish();
                            }
                            else {
                                final Message exitMessage = new Message();
                                exitMessage.what = 2009;
                                if (timeOut == 1) {
                                    exitMessage.arg1 = 4;
                                }
                                else {
                                    exitMessage.arg1 = 2;
                                }
                                DashBoard_Screen.handler.sendMessage(exitMessage);
                                // resetTable runs only when animations are disabled, before
                                // finish.
                                playingOnlineActivity6Player.resetTable();
                                try {
                                    if (TableGift.handler != null) {
                                        TableGift.handler.sendEmptyMessage(2009);
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                playingOnlineActivity6Player.finish();
                                playingOnlineActivity6Player.overridePendingTransition(2130772043, 2130772063);
                            }
                        }
                    }
                    // has("type") is checked first, so the optString default never applies. Only
                    // an exact, case-sensitive LOW_CHIPS match sends 3087. This runs even after
                    // finish was called above.
                    if (jsonObject.has("type") && jsonObject.optString("type", "LOW_CHIPS").equals("LOW_CHIPS")) {
                        DashBoard_Screen.handler.sendEmptyMessage(3087);
                    }
                }
                // The count is refreshed after every accepted update, including one for an
                // unmatched seat.
                playingOnlineActivity6Player.appData.UserInGame = playingOnlineActivity6Player.countUsersInGame();
                return;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startCountdown(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        // The old timer is cancelled first, so only one countdown ticks at a time.
        if (playingOnlineActivity6Player.countdownTimer != null) {
            playingOnlineActivity6Player.countdownTimer.cancel();
            playingOnlineActivity6Player.countdownTimer = null;
        }
        if (playingOnlineActivity6Player.overlayLayout.getVisibility() == View.GONE) {
            playingOnlineActivity6Player.messageText.bringToFront();
        }
        playingOnlineActivity6Player.rootLayout.invalidate();
        playingOnlineActivity6Player.messageText.setVisibility(View.VISIBLE);
        // The first value is shown at once from countdownSeconds. The task then starts with no
        // delay and repeats every 1000 ms.
        playingOnlineActivity6Player.messageText.setText(String.format("New Game will start in %d", Integer.valueOf(playingOnlineActivity6Player.countdownSeconds)));
        (playingOnlineActivity6Player.countdownTimer = new Timer()).schedule(new PlayerTimerTask(playingOnlineActivity6Player, 2), 0L, 1000L);
    }

    public static void showTableMessage(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final JSONObject jsonObject) {
        try {
            final JSONObject data = jsonObject.getJSONObject("data");
            if (data.has("msg")) {
                // The delayed task is posted only if cardHandler is set, and runs 10 s later. The
                // text below is set either way.
                if (cardHandler != null) {
                    cardHandler.postDelayed((Runnable)new PlayerUiTask(playingOnlineActivity6Player, 0), 10000L);
                }
                playingOnlineActivity6Player.messageText.setText("" + data.get("msg").toString());
            }
            if (data.has("uid")) {
                data.getString("uid").equalsIgnoreCase(PreferenceManager.GetId());
            }
        }
        catch (JSONException e) {
            // Only JSONException is caught here. Any other exception reaches the caller.
            e.printStackTrace();
        }
    }

    public static void applyCardDeal(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final String s) {
        final String[] cardNames = playingOnlineActivity6Player.cardNames;
        try {
            final JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
            // W is required. Without it the deal is dropped before any card is read.
            final int winner = jsonObject.getInt("W");
            final JSONArray jsonArray = jsonObject.getJSONArray("card");
            // The card array is indexed by seat minus one, so seats are 1-based. With six seats
            // the array needs at least six entries. All six reads happen before any view is
            // touched, so a short array throws here and leaves the table unchanged.
            final String bottomCardName = jsonArray.getString(playingOnlineActivity6Player.bottomSeat - 1);
            final String leftCardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat - 1);
            final String left2CardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat2 - 1);
            final String topCardName = jsonArray.getString(playingOnlineActivity6Player.leftSeat3 - 1);
            final String rightCardName = jsonArray.getString(playingOnlineActivity6Player.rightSeat - 1);
            final String right2CardName = jsonArray.getString(playingOnlineActivity6Player.rightSeat2 - 1);
            // Views are made visible only after every seat's card name has been read.
            playingOnlineActivity6Player.bottomCard.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.leftCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.left2CardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.topCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.rightCardImage.setVisibility(View.VISIBLE);
            playingOnlineActivity6Player.right2CardImage.setVisibility(View.VISIBLE);
            // cardImageIds is read at the same index as cardNames, so the two arrays must stay
            // parallel. A name found in neither leaves that view's previous background in place.
            for (int i = 0; i < cardNames.length; ++i) {
                if (bottomCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.bottomCard.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (leftCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.leftCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (left2CardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.left2CardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (topCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.topCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (rightCardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.rightCardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
                if (right2CardName.equals(cardNames[i])) {
                    playingOnlineActivity6Player.right2CardImage.setBackgroundResource(playingOnlineActivity6Player.cardImageIds[i]);
                }
            }
            // Each seat's card slides from its own position to the deck
            final TranslateAnimation topCardAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)(playingOnlineActivity6Player.topCardY - playingOnlineActivity6Player.deckY + playingOnlineActivity6Player.scaledSize(30)));
            // setFillAfter keeps each card at its end position after the 250 ms slide, not
            // snapping back.
            topCardAnimation.setFillAfter(true);
            topCardAnimation.setDuration(250L);
            final TranslateAnimation leftCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.leftCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.leftCardY - playingOnlineActivity6Player.deckY));
            leftCardAnimation.setFillAfter(true);
            leftCardAnimation.setDuration(250L);
            final TranslateAnimation left2CardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.left2CardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.left2CardY - playingOnlineActivity6Player.deckY));
            left2CardAnimation.setFillAfter(true);
            left2CardAnimation.setDuration(250L);
            final TranslateAnimation rightCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.rightCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.rightCardY - playingOnlineActivity6Player.deckY));
            rightCardAnimation.setFillAfter(true);
            rightCardAnimation.setDuration(250L);
            final TranslateAnimation right2CardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.right2CardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.right2CardY - playingOnlineActivity6Player.deckY));
            right2CardAnimation.setFillAfter(true);
            right2CardAnimation.setDuration(250L);
            final TranslateAnimation bottomCardAnimation = new TranslateAnimation(0.0f, (float)(playingOnlineActivity6Player.bottomCardX - playingOnlineActivity6Player.deckX), 0.0f, (float)(playingOnlineActivity6Player.bottomCardY - playingOnlineActivity6Player.deckY));
            bottomCardAnimation.setFillAfter(true);
            bottomCardAnimation.setDuration(250L);
            playingOnlineActivity6Player.topCardImage.startAnimation((Animation)topCardAnimation);
            playingOnlineActivity6Player.leftCardImage.startAnimation((Animation)leftCardAnimation);
            playingOnlineActivity6Player.left2CardImage.startAnimation((Animation)left2CardAnimation);
            playingOnlineActivity6Player.rightCardImage.startAnimation((Animation)rightCardAnimation);
            playingOnlineActivity6Player.right2CardImage.startAnimation((Animation)right2CardAnimation);
            playingOnlineActivity6Player.bottomCard.startAnimation((Animation)bottomCardAnimation);
            if (playingOnlineActivity6Player.hasSuprememColor) {
                // These delayed tasks go to new Handlers, not delayHandler, so the callback
                // clearing in applyPlayerUpdate does not cancel them.
                new Handler().postDelayed((Runnable)new PlayerActionTask(playingOnlineActivity6Player, 18), 2000L);
            }
            else {
                // The two turn tasks run 1 s apart, at 750 ms and 1750 ms, after the 250 ms card
                // slide has finished. The other branch waits a single 2000 ms.
                new Handler().postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, winner, 2), 750L);
                new Handler().postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, winner, 3), 1750L);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the value set by playSlotAnimation.
     */
    public static void clearAnimDuration(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        playingOnlineActivity6Player.animDuration = 0;
    }

    /**
     * Returns the next slot animation to the first card view.
     */
    public static void clearSlotIndex(final PlayingOnlineActivity6Player playingOnlineActivity6Player) {
        playingOnlineActivity6Player.slotIndex = 0;
    }

    public static void playSlotAnimation(final PlayingOnlineActivity6Player playingOnlineActivity6Player, final boolean animate, final int suitIndex) {
        playingOnlineActivity6Player.tableLayout.setVisibility(View.VISIBLE);
        if (animate) {
            // animDuration stays 200 after this call until clearAnimDuration resets it to 0.
            playingOnlineActivity6Player.animDuration = 200;
            // X scales 1 to 0 and Y stays 1, pivoted on the view's own centre (type 1 is relative
            // to self). With one repeat in reverse mode, the card narrows to a line and widens
            // back.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration((long)playingOnlineActivity6Player.animDuration);
            scaleAnimation.setRepeatCount(1);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setFillAfter(false);
            // slotIndex must be within 0..12, the bounds of cardViews.
            playingOnlineActivity6Player.cardViews[playingOnlineActivity6Player.slotIndex].startAnimation((Animation)scaleAnimation);
            // Created lazily because applyPlayerUpdate may have nulled it.
            if (playingOnlineActivity6Player.delayHandler == null) {
                playingOnlineActivity6Player.delayHandler = new Handler();
            }
            // The follow-up runs after animDuration (200 ms). That is the midpoint of the 400 ms
            // scale-and-reverse, when the card is at zero width, so the change is hidden by the
            // flip.
            playingOnlineActivity6Player.delayHandler.postDelayed((Runnable)new PlayerTurnTask(playingOnlineActivity6Player, suitIndex, 0), (long)playingOnlineActivity6Player.animDuration);
        }
        else {
            // Without animation, showSuitHint runs at once on the calling thread, with no delay.
            playingOnlineActivity6Player.showSuitHint(suitIndex);
        }
    }
}
