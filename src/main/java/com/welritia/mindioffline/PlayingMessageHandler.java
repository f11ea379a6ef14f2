/*
 * Dispatches messages posted to the six-player online table screen, choosing a branch by msg.what
 * and working on the activity it holds. Most branches read msg.obj as a string, parse it as JSON
 * and take their fields from its "data" object, then update that activity's views, its shared
 * AppData flags and the chips stored through PreferenceManager. Some branches send a code to
 * another screen's static handler, when that handler is non-null, before finishing the activity or
 * opening a new one. Many branches catch and print parse failures, so steps already done before
 * the failure stay in effect. The method returns false except in one case of code 1055.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.network.events.SocketEmitter;
import app.game.ui.ActivityUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MgicBoxReward;
import com.utils.PreferenceManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayingMessageHandler implements android.os.Handler.Callback {

    /**
     * The only state this callback holds; every branch reads and writes views, counters and
     * AppData through this activity.
     */
    public final PlayingOnlineActivity6Player activity;

    public PlayingMessageHandler(PlayingOnlineActivity6Player activity) {

        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Loop counter shared by the 1015 and 1016 branches; each branch sets it to 0 before its
        // loop.
        int i;
        Logger.Print("hhhhhhhhhhhhhhhhhhhh play6 message come");
        // Code 3082 closes the loader, sends 3081 to the dashboard's static handler only when it
        // is non-null, and then finishes this screen.
        if (msg.what == 3082) {

            activity.appData.closeLoader();

            if (DashBoard_Screen.handler != null)
                DashBoard_Screen.handler.sendEmptyMessage(3081);
            activity.finish();


        } else if (msg.what == 3083) {
            activity.appData.closeLoader();

            // Code 3083 dismisses the info dialog and hides the prompt text and both its buttons,
            // leaving the table as it is.
            AppData.dismissDialog(activity, activity.infoDialog);

            activity.infoText.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.cancelButton.setVisibility(View.GONE);

        } else if (msg.what == 1084) {

            // Code 1084 resets the table and game and blanks the winner, TOC and NewUser1 to
            // NewUser5 strings before the invite is shown; any exception is swallowed without a
            // trace, so a failing invite still leaves the reset in place.
            try {
                activity.resetTable();
                PlayingOnlineActivity6Player.resetGame(activity);
                activity.appData.getWinnner = "";
                activity.appData.TOC = "";
                activity.appData.NewUser1 = "";
                activity.appData.NewUser2 = "";
                activity.appData.NewUser3 = "";
                activity.appData.NewUser4 = "";
                activity.appData.NewUser5 = "";

                PlayingOnlineActivity6Player.showInviteMessage(activity, msg.obj.toString());
            } catch (Exception e) {

            }

        } else if (msg.what == 1022) {
            try {
                // For code 1022, nothing happens when "err" is true or "data" lacks "rjgame". A
                // non-empty "rjgame" sends a rejoin, and an empty one closes the screen with the
                // slide-down animation.
                JSONObject jobject = new JSONObject(msg.obj.toString());
                boolean err = jobject.getBoolean("err");
                if (!err) {
                    JSONObject jobj = jobject.getJSONObject("data");

                    // Cleared whenever "err" is false, before "rjgame" is checked.
                    activity.appData.isFromReconnect = false;
                    if (jobj.has("rjgame")) {
                        activity.appData.rjGame = jobj.getString("rjgame");
                        if (!activity.appData.rjGame.equalsIgnoreCase("")) {
                            SocketEmitter.sendRejoinTable("");
                        } else {
                            activity.finish();
                            activity.overridePendingTransition(R.anim.push_down_out, R.anim.slide_down);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1018) {

            // Code 1018 handles a join: the table and game are reset and cardsDealt is raised
            // before the join message is shown. The switch and exit flags are cleared afterwards,
            // so a later 1002 starts its exit from the first step again.
            activity.resetTable();
            activity.appData.closeLoader();
            PlayingOnlineActivity6Player.resetGame(activity);
            activity.cardsDealt = true;
            PlayingOnlineActivity6Player.showJoinMessage(activity, msg.obj.toString());

            activity.appData.isSwitchClicked = false;
            activity.appData.isExitClick = false;

        } else if (msg.what == 85425) {
            // Code 85425 clears both magic-box click flags, asks the server for the board, replays
            // the card deal and refreshes the chip label from the stored chips.
            activity.appData.CollectMagicClickPlayTwo = false;
            activity.appData.IsClickMagicBox = false;

            SocketEmitter.sendGetMyBoard();

            PlayingOnlineActivity6Player.animateCardDeal(activity, true);
            activity.actionButton2.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));


        } else if (msg.what == 1011) {

            Logger.Print("newww      plaaaaaaaaaaaaaaaaaaaaa");
            PlayingOnlineActivity6Player.showLeaveMessage(activity, msg.obj.toString());

        } else if (msg.what == 1010) {

            // Code 1010 closes the loader and sends 2009 to the notifications screen's handler, if
            // one exists, before the player update is applied.
            activity.appData.closeLoader();
            if (Notifications.handler != null) {
                Message gg = new Message();
                gg.what = 2009;
                Notifications.handler.sendMessage(gg);
            }
            PlayingOnlineActivity6Player.applyPlayerUpdate(activity, msg.obj.toString());

        } else if (msg.what == 1017) {

            try {
                // Code 1017 starts the pre-round countdown. It first clears any pending rotation,
                // hides the prompt, the overlay and all cards, and disallows pausing.
                activity.pendingRotation = false;
                activity.pendingRotationTarget = 0;
                activity.startLabel.setVisibility(View.GONE);
                activity.infoText.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.cancelButton.setVisibility(View.GONE);
                AppData.dismissDialog(activity, activity.infoDialog);

                activity.pauseAllowed = false;

                activity.overlayLayout.setVisibility(View.GONE);

                activity.hideTopSlotCards();
                activity.showPlayerCards(false, false);

                JSONObject obj = new JSONObject(msg.obj.toString());
                JSONObject jobj = obj.getJSONObject("data");
                // The raw "time" value lands here first and is converted below. If parsing throws,
                // the views hidden above stay hidden and no countdown starts.
                activity.countdownSeconds = jobj.getInt("time");
                activity.roundResultFrame.setVisibility(View.INVISIBLE);

                // Chat from the previous round is dropped before the new one begins.
                activity.chatHistory.clear();

                // All six seat avatars are shown again for the new round.
                activity.bottomAvatar2.setVisibility(View.VISIBLE);
                activity.topAvatar.setVisibility(View.VISIBLE);
                activity.leftAvatar2.setVisibility(View.VISIBLE);
                activity.rightAvatar.setVisibility(View.VISIBLE);
                activity.leftAvatar22.setVisibility(View.VISIBLE);
                activity.rightAvatar2.setVisibility(View.VISIBLE);

                // The time arrives in milliseconds and is rounded to the nearest second: 15999
                // becomes 16 seconds.
                activity.countdownSeconds = Math.round(activity.countdownSeconds / 1000f);
                activity.resetTable();
                PlayingOnlineActivity6Player.startCountdown(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2077) {
            try {
                // Code 2077 passes the parsed object itself, not its string, to the table message
                // display.
                JSONObject dd = new JSONObject(msg.obj.toString());
                PlayingOnlineActivity6Player.showTableMessage(activity, dd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1014) {
            // Code 1014 hides the status text before the card deal is applied.
            activity.messageText.setVisibility(View.GONE);
            PlayingOnlineActivity6Player.applyCardDeal(activity, msg.obj.toString());
        } else if (msg.what == 1015) {

            try {
                JSONObject jobj = new JSONObject(msg.obj.toString());
                JSONObject jobjdata = jobj.getJSONObject("data");
                // Here "lannetra" is a string matched against lannetraNames, and the icon comes from the
                // same index of lannetraIcons, so the two arrays must stay parallel. If nothing
                // matches, the previous icon is kept but still shown.
                String hoka = jobjdata.getString("lannetra");
                i = 0;
                while (i < activity.lannetraNames.length) {
                    // There is no break, so if two names match, the icon of the last match is
                    // used.
                    if (hoka.equals(activity.lannetraNames[i])) {
                        activity.dealerIconC2.setImageResource(activity.lannetraIcons[i]);
                    }
                    i++;
                }
                activity.dealerIconC2.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (msg.what == 1016) {
            try {
                i = 0;
                while (i < activity.cardViews.length) {
                    // Code 1016 first resets every card view's colour filter to defaultColor and
                    // hides the top slot cards.
                    activity.cardViews[i].setColorFilter(activity.defaultColor);
                    i++;
                }
                activity.hideTopSlotCards();
                JSONObject jobj = new JSONObject(msg.obj.toString());
                JSONObject jobjdata = jobj.getJSONObject("data");
                JSONArray cards = jobjdata.getJSONArray("card");
                // The hand is replaced wholesale by the "card" array, kept in the server's order.
                activity.cardList.clear();
                i = 0;
                while (i < cards.length()) {
                    String tcard = cards.getString(i);
                    activity.cardList.add(tcard);
                    i++;
                }

                activity.cardsDealt = true;
                activity.layoutPaused = false;
                activity.pauseAllowed = true;

                if (activity.animatedCardView.getAnimation() != null)
                    activity.animatedCardView.clearAnimation();


                // Only a hand of exactly 12 cards is padded with "U-0-0" to 13; any other size is
                // left as it is.
                if (activity.cardList.size() == 12)
                    activity.cardList.add("U-0-0");

                // Here "lannetra" is read as an int. A value of 1 plays the slot animation straight
                // away. Any other value first shows every card view with the downloaded card image
                // if a VIP card URL is stored, otherwise with the bundled drawable.
                int lannetraValue = jobjdata.getInt("lannetra");
                activity.animatedCardView.setVisibility(View.GONE);
                activity.cardDeckBadge.setVisibility(View.GONE);
                activity.messageText.setVisibility(View.GONE);
                // Animation duration and slot index are cleared before either slot animation path
                // runs.
                PlayingOnlineActivity6Player.clearAnimDuration(activity);
                PlayingOnlineActivity6Player.clearSlotIndex(activity);
                if (lannetraValue == 1) {
                    PlayingOnlineActivity6Player.playSlotAnimation(activity, false, lannetraValue);

                } else {
                    ImageView[] imageViewArr = activity.cardViews;
                    int length = imageViewArr.length;
                    i = 0;
                    while (i < length) {
                        ImageView imageView = imageViewArr[i];
                        imageView.setVisibility(View.VISIBLE);
                        // The stored VIP card URL is checked for each view, so a single shared
                        // downloaded drawable goes to every view.
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            imageView.setImageDrawable(activity.appData.cardimage);
                        } else {
                            imageView.setImageResource(R.drawable.ic_hero_card);
                        }

                        i++;
                    }
                    // The first argument is true here and false on the value 1 path; the lannetra
                    // value is passed through unchanged in both.
                    PlayingOnlineActivity6Player.playSlotAnimation(activity, true, lannetraValue);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1013) {

            // Code 1013 shows both action layers and marks cards as dealt before the seat update.
            activity.actionLayout.setVisibility(View.VISIBLE);
            activity.actionOverlayLayout.setVisibility(View.VISIBLE);

            activity.cardsDealt = true;

            PlayingOnlineActivity6Player.handleSeatUpdate(activity, msg.obj.toString());
        } else if (msg.what == 1008) {

            // Code 1008 does the same as 1013 and also hides the loading bar, then applies the
            // played card.
            activity.actionLayout.setVisibility(View.VISIBLE);
            activity.actionOverlayLayout.setVisibility(View.VISIBLE);

            activity.loadingBar.setVisibility(View.GONE);
            activity.cardsDealt = true;
            PlayingOnlineActivity6Player.onCardPlayed(activity, msg.obj.toString());
        } else if (msg.what == 1019) {
            try {

                // Code 1019 stops any running frameT4 and dealt-card animations and hides those
                // views before acting on "seat".
                if (activity.frameT4.getAnimation() != null)
                    activity.frameT4.clearAnimation();
                activity.loadingBar.setVisibility(View.GONE);
                JSONObject jobj = new JSONObject(msg.obj.toString());
                JSONObject jobjdata = jobj.getJSONObject("data");
                int seat = jobjdata.getInt("seat");

                activity.cardsDealt = true;
                if (activity.animatedCardView.getAnimation() != null)
                    activity.animatedCardView.clearAnimation();


                activity.animatedCardView.setVisibility(View.GONE);
                activity.cardDeckBadge.setVisibility(View.GONE);
                activity.messageText.setVisibility(View.GONE);

                if (activity.frameT4.getAnimation() != null)
                    activity.frameT4.clearAnimation();

                activity.frameT4.setVisibility(View.GONE);
                // For the bottom seat, the chip animation at "index" runs only while cards are not
                // yet face up. Since cardsFaceUp is then set true, a repeated 1019 for that seat
                // does not launch it again. Other seats get the card animated to them.
                if (seat == activity.bottomSeat) {
                    if (!activity.cardsFaceUp) {
                        activity.launchChipAnimation(jobjdata.getInt("index"));
                    }
                } else {
                    PlayingOnlineActivity6Player.animateCardToSeat(activity, seat);
                }
                activity.cardsFaceUp = true;
                activity.loadingBar.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1007) {

            // Codes 1007 and 1020 hand the raw payload string straight to the activity's static
            // handlers.
            PlayingOnlineActivity6Player.applyRoundData(activity, msg.obj.toString());


        } else if (msg.what == 1020) {

            PlayingOnlineActivity6Player.handleOpenTrumpCard(activity, msg.obj.toString());

        } else if (msg.what == 1009) {

            try {
                // Code 1009 cancels and drops the second countdown timer before showing the
                // server's "msg" text.
                if (activity.countdownTimer2 != null) {
                    activity.countdownTimer2.cancel();
                    activity.countdownTimer2 = null;
                }

                JSONObject ff = new JSONObject(msg.obj.toString());
                JSONObject gg = ff.getJSONObject("data");

                String timergame = gg.getString("msg");

                // Status text is raised only while the overlay is hidden; the overlays are then
                // brought to front after it.
                if (activity.overlayLayout.getVisibility() == View.GONE) {

                    activity.messageText.bringToFront();

                }
                activity.rootLayout.invalidate();
                activity.bringOverlaysToFront();

                activity.messageText.setVisibility(View.VISIBLE);
                activity.messageText.setText(timergame);
                activity.startLabel.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 2005) {

            // Code 2005 cancels both static AppData timers and sets them to null, so whatever
            // creates them next starts fresh.
            activity.appData.closeLoader();

            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }

        } else if (msg.what == 1012) {

            activity.showRoundResult(msg.obj.toString());
        } else if (msg.what == 1023) {

            // The profile screen is told it shows the player's own profile when the viewed
            // profileUserId equals the stored user id.
            boolean val = activity.profileUserId.equals(PreferenceManager.GetId());

            activity.appData.closeLoader();

            Intent NotificationsActivity = new Intent(activity, ProfileScreen.class);
            NotificationsActivity.putExtra("DATA", msg.obj.toString());
            NotificationsActivity.putExtra("MyProfile", val);
            NotificationsActivity.putExtra("ID", activity.profileUserId);
            NotificationsActivity.putExtra("FromWhere", true);
            NotificationsActivity.putExtra("gamecaount", 0);

            activity.startActivity(NotificationsActivity);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.push_down_out);

        } else if (msg.what == 1048) {
            try {
                activity.startLabel.setVisibility(View.GONE);
                activity.infoText.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.cancelButton.setVisibility(View.GONE);

                // Code 1048 handles boot collection: the turn slot is reset to 0, matching the
                // highlight at the end of this branch, and chips, bet value and total bet come
                // from "data".
                activity.currentSlot = 0;
                activity.resetTable();
                activity.messageText.setText("Collecting boot values");
                activity.messageText.setVisibility(View.VISIBLE);
                JSONObject qq = new JSONObject(msg.obj.toString());
                JSONObject gg = qq.getJSONObject("data");
                PreferenceManager.SetChips(gg.getLong("chips"));
                activity.actionButton2.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));

                activity.betValue = gg.getInt("bv");

                long tbv = gg.getLong("tbv");
                // For "tbv" 5000 the label reads a space, the formatted 5000, a line break, then
                // "Bet Amt".
                activity.betAmountText.setText(" " + PreferenceManager.GetNumberFormat(tbv + "") + "\n" + "Bet Amt");
                activity.hasBet = true;
                // The board is requested only when the magic-box time has run out and it was not
                // clicked. If it was not clicked but time remains, the box is marked ready and a
                // timer starts only when none exists and countUsersInGame returns 6. If it was clicked,
                // the box is collected.
                if (activity.appData.magicBoxTime <= 0 && !activity.appData.IsClickMagicBox) {
                    SocketEmitter.sendGetMyBoard();
                } else {
                    if (!activity.appData.IsClickMagicBox) {
                        activity.magicBoxReady = true;
                        if (activity.magicBoxTimer == null
                                && activity.countUsersInGame() == 6) {
                        	activity.startMagicBoxTimer();
                        }
                    } else {
                        activity.collectMagicBox();
                    }
                }

                activity.highlightTurnSlot(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1034) {

            activity.appData.closeLoader();
            // Code 1034 closes the loader, sends 2009 to the table gift screen's handler if
            // present, and shows the gift.
            if (TableGift.handler != null) {
                Message gg = new Message();
                gg.what = 2009;
                TableGift.handler.sendMessage(gg);
            }

            activity.showGiftFromJson(msg.obj.toString());
        } else if (msg.what == 1002) {
            // Once the leave is sent (isExitClick raised), the server's BL answer closes the
            // table back to the hub through 2009.
            if (activity.appData.isExitClick) {
                // The 2009 goes to the same Handler that delivered this message.
                msg.getTarget().sendEmptyMessage(2009);
                return false;
            }
            // On the first 1002 the exit flag is raised, the loader shown and a blind request sent
            // for the bottom seat and tableId2.
            activity.appData.isExitClick = true;
            activity.appData.showLoader();
            SocketEmitter.sendBlind(activity.bottomSeat, activity.tableId2);

        } else if (msg.what == 1029) {
            PlayingOnlineActivity6Player.handleChatMessage(activity, msg.obj.toString());

        } else if (msg.what == 1053) {

            // Code 1053 refreshes the online-friends count, chips and notification badge, but only
            // while hasSuprememColor is false. A zero counter hides the badge and disables
            // actionIcon4.
            if (!activity.hasSuprememColor) {

                ActivityUtils.appendNumberToView(new StringBuilder(), activity.appData.OnlineFriend, activity.onlineFriendsView);

                activity.actionButton2.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));

                if (activity.appData.NotiCounter == 0) {
                    activity.notificationCountView.setVisibility(View.GONE);
                    activity.actionIcon4.setEnabled(false);
                    activity.notificationBadgeLayout.setVisibility(View.GONE);
                } else {
                    activity.notificationBadgeLayout.setVisibility(View.VISIBLE);
                    activity.notificationCountView.setVisibility(View.VISIBLE);
                    activity.actionIcon4.setEnabled(true);

                    ActivityUtils.appendNumberToView(new StringBuilder(), activity.appData.NotiCounter, activity.notificationCountView);
                }
                if (activity.appData.OnlineFriend == 0) {
                    activity.onlineFriendsView.setVisibility(View.GONE);
                } else {
                    activity.onlineFriendsView.setVisibility(View.VISIBLE);
                }
            }

        } else if (msg.what == 1055) {
            // Returning true tells the Android Handler that the message is handled, so its own
            // handleMessage is not called.
            if (activity.hasSuprememColor) {
                return true;
            }
            try {

                // Code 1055 stores the table id, "nid" and "index" as the pending switch target,
                // then shows the banner with the requester's short name.
                JSONObject QQ = new JSONObject(msg.obj.toString());
                JSONObject QQQ = QQ.getJSONObject("data");
                String PB = QQQ.getString("name");
                activity.tableId = QQQ.getString("t_id");
                activity.switchTableKey = QQQ.getString("nid");
                activity.switchTarget = QQQ.getString("index");
                activity.smallNoteText.setText(PreferenceManager.GetShortName(PB) + " request you to join the table");
                activity.switchBanner.setVisibility(View.VISIBLE);
                activity.switchBanner.startAnimation(activity.popupShowAnimation);

                // This Handler binds to the current thread's Looper and runs ActivityTaskRunnable
                // with code 15 after 7000 ms. It is not stored anywhere, so the post cannot be
                // cancelled from here.
                Handler hub = new Handler();
                hub.postDelayed(new ActivityTaskRunnable(this, 15), 7000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.what == 1035) {
            try {
                JSONObject qq = new JSONObject(msg.obj.toString());
                boolean err = qq.getBoolean("err");
                // Code 1035 acts only when "err" is false and AppData.MBA is 1. The previous chip
                // count is saved in lastTickMillis before the new "chips" value overwrites it.
                if (!err && AppData.MBA == 1) {
                    activity.lastTickMillis = PreferenceManager.GetChips();
                    JSONObject gg = qq.getJSONObject("data");
                    PreferenceManager.SetChips(gg.getLong("chips"));
                    if (activity.isGameOver) {
                        activity.appData.closeLoader();
                        // The chip label is refreshed here only when the game is over.
                        activity.chipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                    }
                    activity.appData.magicBoxTime = qq.getJSONObject("data").getInt("time");
                    activity.appData.IsClickMagicBox = false;
                    activity.magicBoxReady = true;
                    JSONObject tb = qq.getJSONObject("data");
                    // Without "timeBonus", the reward list from an earlier message is reused.
                    if (tb.has("timeBonus")) {
                        Type listType = new TypeToken<ArrayList<MgicBoxReward>>() {
                        }.getType();
                        activity.appData.magicRewardArr = new Gson().fromJson(tb.getJSONArray("timeBonus").toString(), listType);
                    }
                    Logger.Print("Magic Box Icon 11111111111 ");
                    // Each reward whose time equals magicBoxTime selects its index; with no break,
                    // the last match wins.
                    for (int i1 = 0; i1 < activity.appData.magicRewardArr.size(); i1++) {
                        long t = activity.appData.magicRewardArr.get(i1).getTime();
                        if (activity.appData.magicBoxTime == t) {
                            Logger.Print("handleMessage: currentBonusCount " + activity.collectedRewards);
                            PlayingOnlineActivity6Player.setSelectedIndex(activity, i1);
                        }
                    }
                    if (activity.countUsersInGame() == 6)
                        activity.startMagicBoxTimer();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (msg.what == 3666) {

            activity.appData.closeLoader();

        } else if (msg.what == 2006) {
            // Code 2006 acts on arg1: 1010 notifies the notifications screen and closes this one,
            // 1047 raises the switch flag and 1054 clears it. Any other value is ignored.
            int type = msg.arg1;
            if (type == 1010) {
                if (Notifications.handler != null) {
                    Message gg = new Message();
                    gg.what = 2009;
                    Notifications.handler.sendMessage(gg);
                }

                activity.finish();
                activity.overridePendingTransition(R.anim.push_down_out, R.anim.slide_down);
            } else if (type == 1047) {

                activity.appData.isSwitchClicked = true;

            } else if (type == 1054) {

                activity.appData.isSwitchClicked = false;

            }

        } else if (msg.what == 1047) {

            // Code 1047 closes the loader and opens the notifications screen with the payload as
            // "DATA".
            activity.appData.closeLoader();

            Intent NotificationsActivity = new Intent(activity, Notifications.class);
            NotificationsActivity.putExtra("DATA", msg.obj.toString());
            activity.startActivity(NotificationsActivity);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.push_down_out);

        } else if (msg.what == 1060) {

            activity.appData.closeLoader();

        } else if (msg.what == 2111) {

            activity.appData.closeLoader();

        } else if (msg.what == 1072) {

            // Code 1072 acts only while the switch banner is visible: it dismisses the
            // notification stored as switchTableKey by 1055 and hides the banner.
            if (activity.switchBanner.getVisibility() == View.VISIBLE) {
                SocketEmitter.sendDismissNotification(activity.switchTableKey);
                activity.switchBanner.setVisibility(View.GONE);
                activity.switchBanner.startAnimation(activity.panelSlideAnimation);
            }

        } else if (msg.what == 2009) {
            // Code 2009 forwards 2009 with arg1 2 to the dashboard, if its handler exists, and
            // closes this screen. A new Message is built because the incoming one is recycled by
            // the Looper after dispatch.
            Message gg = new Message();
            gg.what = 2009;
            gg.arg1 = 2;
            if (DashBoard_Screen.handler != null)
                DashBoard_Screen.handler.sendMessage(gg);

            activity.finish();
            activity.overridePendingTransition(R.anim.push_down_out, R.anim.slide_down);

        } else if (msg.what == 1054) {
            try {

                activity.appData.closeLoader();

                JSONObject QQ = new JSONObject(msg.obj.toString());
                // Code 1054 shows a dialog only when "err" is present and true; its title and text
                // come from "title" and "msg".
                if (QQ.has("err") && QQ.getBoolean("err")) {
                    Logger.e("PlayingOnline6Player", "run: playing 6 player join table response dialog open ............ ");
                    CommonDialog dialog = new CommonDialog.Builder().
                            setTitle(QQ.getString("title")).
                            setMessage(QQ.getString("msg")).setNegativeButton("Ok", new ResourceHelper(6)).create(activity);
                    dialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (msg.what == 1062) {


            activity.appData.closeLoader();
            // Code 1062 opens GameStatus in tutorial mode, then resets the table and finishes this
            // screen.
            Intent tutorial = new Intent(activity, GameStatus.class);
            tutorial.putExtra("Tutorial", true);
            activity.startActivity(tutorial);
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.push_down_out);

            activity.resetTable();
            activity.finish();

        } else if (msg.what == 1076) {
            activity.footerText.setVisibility(View.VISIBLE);
            activity.footerText.bringToFront();
            String proceedMsg = msg.obj.toString();
            // For a payload of "5 min" the footer reads "Server goes in Maintenance after 5 min".
            String mm = "Server goes in Maintenance after " + proceedMsg;
            activity.footerText.setText(mm);
        }
        // False lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
