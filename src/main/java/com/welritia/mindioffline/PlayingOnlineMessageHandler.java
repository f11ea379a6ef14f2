/*
 * Routes messages for the online playing table. handleMessage picks a branch by the what code,
 * usually parses msgs.obj as a JSON string with a "data" object inside, and then updates the
 * activity's views and fields. State is shared through the activity, the AppData returned by
 * getAppData, static PreferenceManager values, and the static handlers of the dashboard and gift
 * screens, which are null-checked before use. Some branches feed back into this flow: 1002 sends
 * 2009 to its own Handler, and 1055 schedules a UiDispatcher. Every branch returns false except
 * 1055 while inputLocked is set.
 */
package com.welritia.mindioffline;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.network.events.SocketEmitter;
import app.game.ui.ActivityUtils;

import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that holds one table screen and sends each Message to a branch chosen by its what code.
 */
public final class PlayingOnlineMessageHandler implements Handler.Callback {
   /**
    * The table screen that every branch reads and changes. It is fixed at construction.
    */
   public final PlayingOnlineActivity activity;

    public PlayingOnlineMessageHandler(PlayingOnlineActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only for a 1055 that arrives while inputLocked is set. Every other code,
     * including codes with no branch, returns false.
     */
    @Override
    public final boolean handleMessage(Message msgs) {
        PlayingOnlineActivity act = activity;
        // Wrapped because msgs.obj is null for messages sent with sendEmptyMessage, such as the
        // 2009 that the 1002 branch sends, and toString on null throws. The catch lets dispatch go
        // on.
        try {
            Logger.Print("hhhhhhhhhhhhhhhhhhhh play message come::"+msgs.obj.toString());
        } catch (Exception e){
        }

        // Closes the loader, passes 3081 on to the dashboard, and then finishes this screen. The
        // finish happens even when the static dashboard handler is null.
        if (msgs.what == 3082) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            // Notify dashboard if it's still alive
            Handler handler = DashBoard_Screen.handler;
            if (handler != null) {
                handler.sendEmptyMessage(3081);
            }
            act.finish();
            return false;
        } else if (msgs.what == 3083) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            AppData.dismissDialog(act, act.randomNoDialog);
            act.actionLabelB.setVisibility(View.GONE);
            act.actionLabelC.setVisibility(View.GONE);
            act.actionLabelD.setVisibility(View.GONE);
            return false;
        } else if (msgs.what == 1084) {
            try {
                Logger.Print("wwww Reconnect RESET Tbale PLAY::  ");
                // The winner, TOC and the five NewUser strings on the shared AppData are emptied,
                // so the replayed state starts from blank values.
                PlayingOnlineActivity.getAppData(act).getWinnner = "";
                PlayingOnlineActivity.getAppData(act).TOC = "";
                PlayingOnlineActivity.getAppData(act).NewUser1 = "";
                PlayingOnlineActivity.getAppData(act).NewUser2 = "";
                PlayingOnlineActivity.getAppData(act).NewUser3 = "";
                PlayingOnlineActivity.getAppData(act).NewUser4 = "";
                PlayingOnlineActivity.getAppData(act).NewUser5 = "";
                // Order matters here: the views are reset and the table is prepared before
                // applyGameState applies the payload. Any exception, including a null obj, is
                // only logged.
                act.resetTable();
                PlayingOnlineActivity.prepareTableReset(act);
                act.applyGameState(msgs.obj.toString());
            } catch (Exception e){
                Logger.Print("wwww Reconnect RESET Tbale PLAY:: EXCE ");
            }
            return false;
        } else if (msgs.what == 2077) {
            Logger.Print("INVITEALL event in playing");
            return false;
        } else if (msgs.what == 1022) {
            // Acts only on a reply whose err is false. A reply without err or data throws
            // JSONException, which is only printed.
            try {
                JSONObject rjobj = new JSONObject(msgs.obj.toString());
                if (!rjobj.getBoolean("err")) {
                    JSONObject reJData = rjobj.getJSONObject("data");

                    // Cleared on every reply where err is false, even when no rjgame is present.
                    PlayingOnlineActivity.getAppData(act).isFromReconnect = false;
                    if (reJData.has("rjgame")) {
                        PlayingOnlineActivity.getAppData(act).rjGame = reJData.getString("rjgame");
                        if (!PlayingOnlineActivity.getAppData(act).rjGame.equalsIgnoreCase("")) {
                            SocketEmitter.sendRejoinTable("");

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        } else if (msgs.what == 1018) {
            // The table and pile state are cleared before applyGameState2 draws from the payload.
            // isSwitchClicked is reset only after the start has been applied.
            act.resetTable();
            PlayingOnlineActivity.getAppData(act).closeLoader();
            PlayingOnlineActivity.prepareTableReset(act);
            // Raised before applyGameState2 runs, so that method already sees it set. This branch
            // has no try block, so an exception from these calls propagates out of handleMessage.
            act.cardTurnFlag = true;
            act.applyGameState2(msgs.obj.toString());
            PlayingOnlineActivity.getAppData(act).isSwitchClicked = false;

            return false;
        } else if (msgs.what == 1011) {
            act.handleNewUser(msgs.obj.toString());
            return false;
        } else if (msgs.what == 1010) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            PlayingOnlineActivity.onGameStateUpdate(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1017) {
            // Prepares the table for a new game. It clears the ready state and retry count, hides
            // the labels and dialogs, shows every avatar, and starts a countdown read from
            // data.time.
            try {
                act.isReady = false;
                act.retryCount = 0;
                // a new game counts its tricks from 0 again (onCardSelected reads cardIndexes1, 13 long, by it)
                act.currentPlayerIndex = 0;
                // the last game's hukum icon goes until this game's hukum opens
                act.lannetraImage.setVisibility(View.GONE);
                act.messageLabel.setVisibility(View.GONE);
                act.actionLabelB.setVisibility(View.GONE);
                act.actionLabelC.setVisibility(View.GONE);
                act.actionLabelD.setVisibility(View.GONE);
                AppData.dismissDialog(act, act.randomNoDialog);
                act.canGoBack = false;
                PlayingOnlineActivity.getSeat4AvatarFrame(act).setVisibility(View.GONE);
                act.setBottomVisible(true);
                // exitDialog is set to null after the dismiss, so a later 1017 skips it.
                if (act.exitDialog != null) {
                    AppData.dismissDialog(act, act.exitDialog);
                    act.exitDialog = null;
                }
                act.resetPileViews();
                act.setCardsVisible(false, false);
                // A payload without data or time throws here, and the exception is caught below.
                // The views changed above stay changed, and no countdown starts.
                JSONObject dealData = new JSONObject(msgs.obj.toString()).getJSONObject("data");
                // Holds the raw time value until the rounding further down converts it.
                act.countdownSeconds = dealData.getInt("time");
                act.otpPanel.setVisibility(View.INVISIBLE);
                act.chatMessages2.clear();
                act.bottomAvatar.setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getSeat4HiddenLabelUnused(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getAvatar1(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getAvatar2(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getAvatar3(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getAvatar4(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getAvatar5(act).setVisibility(View.VISIBLE);
                // The seat 4 frame was hidden at the start of this branch and is shown again here,
                // together with the five avatars.
                PlayingOnlineActivity.getSeat4AvatarFrame(act).setVisibility(View.VISIBLE);
                // "time" is treated as milliseconds and rounded to the nearest second, so 15900
                // gives 16.
                act.countdownSeconds = Math.round(act.countdownSeconds / 1000f);
                // Runs after every view visibility in this branch has been set.
                act.resetTable();
                act.highlightPlayer(0);
                // Starts only once countdownSeconds holds whole seconds.
                PlayingOnlineActivity.startNewGameCountdown(act);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else if (msgs.what == 1014) {
            // Hides the countdown before the result is shown. This branch has no return of its own
            // and reaches the final return false.
            PlayingOnlineActivity.getCountdownText(act).setVisibility(View.GONE);
            PlayingOnlineActivity.showCardResult(act, msgs.obj.toString());

        } else if (msgs.what == 1015) {
            try {
                JSONObject data = new JSONObject(msgs.obj.toString());
                JSONObject objects = data.getJSONObject("data");
                // A missing data or lannetra key throws here, which skips the loop and leaves the
                // image's visibility unchanged.
                String lannetra = objects.getString("lannetra");
                // Set lannetra card image
                for (int i = 0; i < act.lannetraCodes.length; i++) {
                    // Index i into lannetraCodes picks the same index in getCardBackgroundIds, so
                    // both arrays must stay in the same order. With no match, the previous image
                    // stays and is still made visible.
                    if (lannetra.equals(act.lannetraCodes[i])) {
                        // The loop does not stop at a match, so if a code appeared twice, the last
                        // matching index would win.
                        act.lannetraImage.setImageResource(PlayingOnlineActivity.getCardBackgroundIds(act)[i]);
                    }
                }
                act.lannetraImage.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }


            return false;
        } else if (msgs.what == 1016) {
            try {
                // Each card view's colour filter is reset before the new hand loads, so no card
                // keeps a tint from the earlier state.
                for (ImageView card : act.cardImages) {
                    card.setColorFilter(act.normalColor);
                }

                act.resetPileViews();
                JSONObject cDta = new JSONObject(msgs.obj.toString());
                JSONObject cardData = cDta.getJSONObject("data");
                JSONArray userCard = cardData.getJSONArray("card");
                Logger.Print("user card array in playing " + userCard.toString());
                // The hand list is cleared and refilled in the order the server sends it, so no
                // card from the previous hand survives.
                PlayingOnlineActivity.getMyCardArray(act).clear();
                for (int i = 0; i < userCard.length(); i++) {
                    String cards = userCard.getString(i);
                    PlayingOnlineActivity.getMyCardArray(act).add(cards);
                }
                Logger.Print("myCardArray in playing " + PlayingOnlineActivity.getMyCardArray(act).toString() + " " + PlayingOnlineActivity.getMyCardArray(act).size());
                act.cardTurnFlag = true;
                act.isBidding = false;
                if (PlayingOnlineActivity.getSlotImageA(act).getAnimation() != null)
                    PlayingOnlineActivity.getSlotImageA(act).clearAnimation();
                if (PlayingOnlineActivity.getSlotImageC(act).getAnimation() != null)
                    PlayingOnlineActivity.getSlotImageC(act).clearAnimation();
                // Only a hand of exactly 12 is padded to 13, using the placeholder "U-0-0". A hand
                // of 13, or of any other size, is kept as received.
                if (PlayingOnlineActivity.getMyCardArray(act).size() == 12) {
                    PlayingOnlineActivity.getMyCardArray(act).add("U-0-0");
                }

                PlayingOnlineActivity.getSlotImageA(act).setVisibility(View.GONE);
                act.bottomThrownCardBack.setVisibility(View.GONE);
                PlayingOnlineActivity.getSlotImageC(act).setVisibility(View.GONE);
                // Read after the slot views are hidden. A missing "lannetra" skips the flip but
                // leaves those views hidden.
                int lannetra = cardData.getInt("lannetra");

                PlayingOnlineActivity.getCountdownText(act).setVisibility(View.GONE);
                PlayingOnlineActivity.resetAnimCounter(act);
                PlayingOnlineActivity.resetAnimIndex(act);

                // A lannetra of 1 flips with false and shows no backs first. Any other value, for
                // example 0 or 2, first shows every card view with a back image and then flips
                // with true.
                if (lannetra == 1) {
                    PlayingOnlineActivity.playFlipAnimation(act, false, lannetra);
                } else {
                    // Show card images
                    for (int i = 0; i < act.cardImages.length; i++) {
                        ImageView card = act.cardImages[i];
                        card.setVisibility(View.VISIBLE);

                        // The choice is made per card, but it depends only on the stored URL, so
                        // all cards get the same back.
                        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
                            // Set a single card image for all cards
                            card.setImageDrawable(PlayingOnlineActivity.getAppData(act).cardimage);
                        } else {
                            // Default card back
                            card.setImageResource(R.drawable.card_back_1);
                        }
                    }
                    PlayingOnlineActivity.playFlipAnimation(act, true, lannetra);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else if (msgs.what == 1013) {
            act.inviteLayout.setVisibility(View.VISIBLE);
            act.trickPanel2.setVisibility(View.VISIBLE);
            act.cardTurnFlag = true;
            PlayingOnlineActivity.onSeatUpdate(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1008) {
            // Works like 1013 but also hides loadingBar, and it hands the payload to
            // forwardMessage instead of onSeatUpdate.
            act.inviteLayout.setVisibility(View.VISIBLE);
            act.trickPanel2.setVisibility(View.VISIBLE);
            act.loadingBar.setVisibility(View.GONE);
            act.cardTurnFlag = true;
            PlayingOnlineActivity.forwardMessage(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1019) {
            try {
                if (act.hintFrame.getAnimation() != null)
                    act.hintFrame.clearAnimation();
                act.loadingBar.setVisibility(View.GONE);

                JSONObject cardObj = new JSONObject(msgs.obj.toString());
                JSONObject dataObj = cardObj.getJSONObject("data");
                // Decides which animation plays. A missing seat throws and skips everything after
                // it, including the cardsFaceDown update.
                int seat = dataObj.getInt("seat");
                act.cardTurnFlag = true;
                if (PlayingOnlineActivity.getSlotImageA(act).getAnimation() != null)
                    PlayingOnlineActivity.getSlotImageA(act).clearAnimation();
                if (PlayingOnlineActivity.getSlotImageC(act).getAnimation() != null)
                    PlayingOnlineActivity.getSlotImageC(act).clearAnimation();
                PlayingOnlineActivity.getSlotImageA(act).setVisibility(View.GONE);
                act.bottomThrownCardBack.setVisibility(View.GONE);
                PlayingOnlineActivity.getSlotImageC(act).setVisibility(View.GONE);
                PlayingOnlineActivity.getCountdownText(act).setVisibility(View.GONE);
                act.hintFrame.setVisibility(View.GONE);
                // For the local seat, the card hidden at "index" flies to its place only while
                // cardsFaceDown is false. Other seats get the played-card animation instead.
                if (seat == act.mySeatIndex) {
                    act.isMyTurn = false;
                    if (!act.cardsFaceDown) {
                        int hiddenIndex = dataObj.getInt("index");
                        act.animateCardThrow(hiddenIndex);
                    }
                } else {
                    PlayingOnlineActivity.playCardAnimation(act, seat);
                }
                // Set to true after every play, so a second local 1019 that arrives before
                // something clears it skips animateCardThrow.
                act.cardsFaceDown = true;
                act.loadingBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        } else if (msgs.what == 1007) {

            PlayingOnlineActivity.onRoundStart(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1020) {
            PlayingOnlineActivity.showHukumOpen(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1009) {
            try {
                // newGameTimer is cancelled and dropped before the message text replaces the
                // countdown. The null check makes a repeat event harmless.
                if (act.newGameTimer != null) {
                    act.newGameTimer.cancel();
                    act.newGameTimer = null;
                }
                JSONObject eObj = new JSONObject(msgs.obj.toString());
                JSONObject eData = eObj.getJSONObject("data");
                String msg = eData.getString("msg");
                // The countdown text is brought to the front and the root frame is invalidated, so
                // the text draws above the table once its message is set.
                PlayingOnlineActivity.getCountdownText(act).bringToFront();
                act.rootFrame.invalidate();
                act.clearMessages();
                PlayingOnlineActivity.getCountdownText(act).setVisibility(View.VISIBLE);
                PlayingOnlineActivity.getCountdownText(act).setText(msg);
                act.messageLabel.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        } else if (msgs.what == 2005) {
            PlayingOnlineActivity.getAppData(act).closeLoader();

            // The null checks let this run when the timers were never started or are already
            // stopped. The rates are then zeroed as well.
            if (AppData.heartBeatTimer != null) {
                AppData.heartBeatTimer.cancel();
                AppData.heartBeatTimer = null;
            }
            if (AppData.idleTimer != null) {
                AppData.idleTimer.cancel();
                AppData.idleTimer = null;
            }
            PlayingOnlineActivity.getAppData(act).heartBeatRate = 0;
            PlayingOnlineActivity.getAppData(act).idleTime = 0;

            return false;
        } else if (msgs.what == 1012) {
            PlayingOnlineActivity.onCardPlayed(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1023) {
            // True only when defaultText equals the stored user id. It is passed as MyProfile.
            boolean currentUser = act.defaultText.equals(PreferenceManager.GetUserId());
            PlayingOnlineActivity.getAppData(act).closeLoader();
            // Carries the raw payload, the id in defaultText and the fixed extras FromWhere true
            // and gamecaount 0.
            Intent intent = new Intent(act, ProfileScreen.class);
            intent.putExtra("DATA", msgs.obj.toString());
            intent.putExtra("MyProfile", currentUser);
            intent.putExtra("ID", act.defaultText);
            intent.putExtra("FromWhere", true);
            intent.putExtra("gamecaount", 0);
            act.startActivity(intent);
            act.overridePendingTransition(2130772012, 2130772043);
            return false;
        } else if (msgs.what == 1048) {
            try {
                act.messageLabel.setVisibility(View.GONE);
                act.actionLabelB.setVisibility(View.GONE);
                act.actionLabelC.setVisibility(View.GONE);
                act.actionLabelD.setVisibility(View.GONE);

                act.cardCursor = 0;
                act.resetTable();
                // The status text is set before the payload is parsed, so it stays even when
                // parsing fails.
                PlayingOnlineActivity.getCountdownText(act).setText("Collecting boot values");
                PlayingOnlineActivity.getCountdownText(act).setVisibility(View.VISIBLE);
                JSONObject bData = new JSONObject(msgs.obj.toString());
                JSONObject boots = bData.getJSONObject("data");

                // The stored chips are replaced first, so the button shows the value that was just
                // stored.
                PreferenceManager.SetChips(boots.getLong("chips"));
                act.buyChipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                Logger.Print("www chips BOOT_VALUE : " + PreferenceManager.GetChips());

                // A missing bv or tbv throws and skips markRoundEnded and highlightPlayer.
                act.betValue = boots.getLong("bv");
                PlayingOnlineActivity.onBootValuesTable(act, boots.getLong("tbv"));

                PlayingOnlineActivity.markRoundEnded(act);
                act.highlightPlayer(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else if (msgs.what == 1034) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            // The gift screen is told with 2009 only when its static handler exists. The gift is
            // shown on this table either way.
            if (TableGift.handler != null) {
                Message giftMsg = new Message();
                giftMsg.what = 2009;
                TableGift.handler.sendMessage(giftMsg);
            }
            PlayingOnlineActivity.onGiftReceived(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1002) {
            // Once the leave is sent (isExitClick raised), the server's BL answer closes the
            // table back to the hub through 2009.
            if (PlayingOnlineActivity.getAppData(act).isExitClick) {
                // getTarget is the Handler that delivered this message, so the 2009 comes back
                // through this callback and runs the 2009 branch.
                msgs.getTarget().sendEmptyMessage(2009);
                return false;
            }
            // Raised before sendBlind, so the next 1002 takes the branch above instead of sending
            // again.
            PlayingOnlineActivity.getAppData(act).isExitClick = true;
            PlayingOnlineActivity.getAppData(act).showLoader();
            SocketEmitter.sendBlind(act.mySeatIndex, act.tableId);
            return false;
        } else if (msgs.what == 1029) {
            PlayingOnlineActivity.showChatMessage(act, msgs.obj.toString());
            return false;
        } else if (msgs.what == 1053) {
            // Skipped entirely while inputLocked is set. A NotiCounter of 0 hides the badge and
            // disables chatButton; any other count shows the badge with that number.
            if (!act.inputLocked) {
                ActivityUtils.appendNumberToView(new StringBuilder(""), PlayingOnlineActivity.getAppData(act).OnlineFriend, act.inviteLabel);
                act.buyChipsButton.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                Logger.Print("www chip DASHBOARD_COUNTER " + PreferenceManager.GetChips());
                if (PlayingOnlineActivity.getAppData(act).NotiCounter == 0) {
                    act.notificationCountText.setVisibility(View.GONE);
                    act.chatButton.setEnabled(false);
                    act.notificationFrame.setVisibility(View.GONE);
                } else {
                    act.notificationFrame.setVisibility(View.VISIBLE);
                    act.notificationCountText.setVisibility(View.VISIBLE);
                    act.chatButton.setEnabled(true);
                    ActivityUtils.appendNumberToView(new StringBuilder(""), PlayingOnlineActivity.getAppData(act).NotiCounter, act.notificationCountText);
                }
                // inviteLabel has already been filled with OnlineFriend, and it is hidden only
                // when that count is 0.
                if (PlayingOnlineActivity.getAppData(act).OnlineFriend == 0) {
                    act.inviteLabel.setVisibility(View.GONE);
                } else {
                    act.inviteLabel.setVisibility(View.VISIBLE);
                }
            }
            return false;
        } else if (msgs.what == 1055) {
            // This is the only place that returns true.
            if (act.inputLocked) {
                return true;
            }
            try {
                JSONObject inviteObj = new JSONObject(msgs.obj.toString());
                JSONObject dataInvite = inviteObj.getJSONObject("data");
                String senderName = dataInvite.getString("name");
                // The nid saved as the last card is what the 1072 branch later passes to
                // sendDismissNotification.
                PlayingOnlineActivity.setLastMessage(act, dataInvite.getString("t_id"));
                PlayingOnlineActivity.setLastCard(act, dataInvite.getString("nid"));
                PlayingOnlineActivity.setLastSuit(act, dataInvite.getString("index"));
                PlayingOnlineActivity.getStatusText(act).setText(PreferenceManager.GetShortName(senderName) + " request you to join the table");
                act.chatLayout.setVisibility(View.VISIBLE);
                act.chatLayout.startAnimation(PlayingOnlineActivity.getWaitAnimation(act));
                // The banner's UiDispatcher fires 7000 ms (7 s) after it appears.
                PlayingOnlineActivity.mainHandler2.postDelayed(new UiDispatcher(this, 3), 7000L);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        } else if (msgs.what == 1035) {
            try {

                JSONObject resp = new JSONObject(msgs.obj.toString());

                // Acts only when err is false and AppData.MBA is 1.
                if (!resp.getBoolean("err")) {
                    if (AppData.MBA == 1) {
                        // Receives the chip balance from before the new chips are stored, because
                        // SetChips runs after this call.
                        PlayingOnlineActivity.onIdleTick(act, PreferenceManager.GetChips());
                        JSONObject cd = resp.getJSONObject("data");
                        long chips = cd.getLong("chips");
                        PreferenceManager.SetChips(chips);
                        Logger.Print("Magic Box Chips" + chips);
                        // The loader closes and the chips refresh only when the game has ended.
                        // Separately, a magic-box step of 4 triggers claimMagicBox.
                        if (PlayingOnlineActivity.isGameEnded(act)) {
                            PlayingOnlineActivity.getAppData(act).closeLoader();
                            PlayingOnlineActivity.refreshChips(act);
                        }
                        if (PlayingOnlineActivity.getMagicBoxStep(act) == 4) {
                            PlayingOnlineActivity.claimMagicBox(act);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else if (msgs.what == 3666) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            return false;
        } else if (msgs.what == 2006) {
            // arg1 picks the action. 1010 raises exitPending and finishes, 1047 raises
            // isSwitchClicked, and 1054 clears it. Any other arg1 does nothing.
            if (msgs.arg1 == 1010) {
                PlayingOnlineActivity.exitPending = true;
                act.finish();
                act.overridePendingTransition(2130772043, 2130772063);
            } else if (msgs.arg1 == 1047) {
                PlayingOnlineActivity.getAppData(act).isSwitchClicked = true;
            } else if (msgs.arg1 == 1054) {
                PlayingOnlineActivity.getAppData(act).isSwitchClicked = false;
            }
            return false;
        } else if (msgs.what == 1047) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            return false;
        } else if (msgs.what == 1060) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            return false;
        } else if (msgs.what == 2111) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            return false;
        } else if (msgs.what == 1072) {
            // Acts only while chatLayout is visible, so a repeat after it has gone sends no second
            // dismiss.
            if (act.chatLayout.getVisibility() == View.VISIBLE) {
                SocketEmitter.sendDismissNotification(PlayingOnlineActivity.getLastCard(act));
                act.chatLayout.setVisibility(View.GONE);
                act.chatLayout.startAnimation(act.slideOutAnimation2);
            }
            return false;
        } else if (msgs.what == 2009) {
            // A fresh Message carrying 2009 with arg1 2 goes to the dashboard when its handler is
            // set. exitPending is raised and the screen finishes either way.
            Message newMsg = new Message();
            newMsg.what = 2009;
            newMsg.arg1 = 2;
            Handler dashHandler = DashBoard_Screen.handler;
            if (dashHandler != null) {
                dashHandler.sendMessage(newMsg);
            }
            PlayingOnlineActivity.exitPending = true;
            act.finish();
            act.overridePendingTransition(2130772043, 2130772063);
            return false;
        } else if (msgs.what == 1054) {
            PlayingOnlineActivity.getAppData(act).closeLoader();

            try {
                JSONObject response = new JSONObject(msgs.obj.toString());
                // The has check means a reply without err is ignored instead of throwing. Only an
                // err that is true opens the dialog with the reply's title and msg.
                if (response.has("err") && response.getBoolean("err")) {
                    Logger.e("PlayingOnlineActivity", "run: playing 4 player join table response dialog open ............ ");

                    CommonDialog dialog = new CommonDialog.Builder()
                            .setTitle(response.getString("title"))
                            .setMessage(response.getString("msg"))
                            .setNegativeButton("Ok", new DialogCancelListener(3))
                            .create(act);
                    dialog.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return false;
        } else if (msgs.what == 1062) {
            // Opens GameStatus with Tutorial set to true, then resets the table, raises
            // exitPending and finishes this screen.
            PlayingOnlineActivity.getAppData(act).closeLoader();
            Intent intent = new Intent(act, GameStatus.class);
            intent.putExtra("Tutorial", true);
            act.startActivity(intent);
            act.overridePendingTransition(2130772012, 2130772043);
            act.resetTable();
            PlayingOnlineActivity.exitPending = true;
            act.finish();
            return false;
        } else if (msgs.what == 1076) {
            act.seat4HiddenLabel.setVisibility(View.VISIBLE);
            act.seat4HiddenLabel.bringToFront();
            // No try block wraps this line, so a null obj throws out of handleMessage here.
            act.seat4HiddenLabel.setText("Server goes in Maintenance after " + msgs.obj.toString());
            return false;
        } else if (msgs.what == 2019) {
            PlayingOnlineActivity.getAppData(act).closeLoader();
            try {
                JSONObject response = new JSONObject(msgs.obj.toString());
                // When err is false, ChatScreen opens with chatMessages2. Otherwise the reply's
                // title and msg go to showErrorDialog.
                if (!response.getBoolean("err")) {
                    JSONArray data = response.optJSONArray("data");
                    // When data is missing or is not an array, the previous list is neither
                    // cleared nor refilled, and ChatScreen still opens with it.
                    if (data != null) {
                        act.chatMessages2.clear();
                        for (int i = 0; i < data.length(); i++) {
                            String msg = data.getJSONObject(i).getString("msg");
                            HashMap map = new HashMap<>();
                            map.put(PlayingOnlineActivity.getAppData(act).NAME, data.getJSONObject(i).getString("s_name"));
                            map.put(PlayingOnlineActivity.getAppData(act).MESSAGE, msg);
                            act.chatMessages2.add(map);
                        }
                    }
                    Intent intent = new Intent(act, ChatScreen.class);
                    intent.putExtra("DATA", act.chatMessages2);
                    act.startActivity(intent);
                    act.overridePendingTransition(2130772012, 2130772043);
                } else {
                    PlayingOnlineActivity.showErrorDialog(act, response.getString("title"), response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        } else if (msgs.what == 2069) {
            Logger.Print("WWWW : FREE SPIN" + msgs.obj.toString());
            PlayingOnlineActivity.getAppData(act).closeLoader();
            try {
                JSONObject jobj = new JSONObject(msgs.obj.toString());
                // A reply that is not valid JSON, or that has no err, is only printed.
                jobj.getBoolean("err");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Reached by codes that have no branch and by the 1014 and 2069 branches.
        return false;
    }
}
