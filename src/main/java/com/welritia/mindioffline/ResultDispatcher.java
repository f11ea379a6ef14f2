/*
 * After an animation ends, either refreshes the owner's chip display or notifies waiting screens,
 * and in both modes then finishes the owner. The owning MagicBoxCollector is reached through the
 * listener's callback, which must be an AnimationStarter. In the notify mode, playGame and
 * GameWinner.isResultShowing choose the game-side handlers. The first flag found set in
 * MagicBoxCollector.appData then picks one extra screen handler and is cleared. Every notification
 * is a fresh Message with what 1121 and arg1 1.
 */
package com.welritia.mindioffline;

import android.os.Message;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.andarbhar.WinActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kalinitidi.GameStatus_two;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.PreferenceManager;

public final class ResultDispatcher implements Runnable {
    /**
     * Its callback is cast to AnimationStarter on every access, so a listener carrying any other
     * callback fails with ClassCastException.
     */
    public final ViewAnimatorListener listener;

    /**
     * 0 updates the chip text and finishes; every other value sends handler messages and then
     * finishes.
     */
    public final int mode;

    public ResultDispatcher(ViewAnimatorListener listener, int n) {
        this.mode = n;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Declare Variables
        int n;
        switch (this.mode) {
            // Below 100000 chips the count goes through GetNumberFormat as a string, and from
            // 100000 up through NumFormat; 99999 takes the first path and 100000 the second.
            case 0:
                // Check Show Full Number
                if (PreferenceManager.GetChips() < 100000) {
                    ((AnimationStarter) this.listener.callback).owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
                }
                else {
                    ((AnimationStarter) this.listener.callback).owner.coinsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                }

                // Close Activity
                ((AnimationStarter) this.listener.callback).owner.finish();
                return;

            // With playGame set and a result showing, only GameWinner.resultHandler is notified
            // and isResultShowing is reset, so the next run goes to the playing handlers;
            // otherwise PlayingActivity.handler and Playing6player.handler are both notified, each
            // only when non-null.
            default:
                // Check Playing Game
                if (((AnimationStarter) this.listener.callback).owner.playGame) {
                    // Check Result Showing
                    if (GameWinner.isResultShowing) {
                        // Cleared before the null check, so the flag resets even when
                        // resultHandler is null.
                        GameWinner.isResultShowing = false;

                        // Check Result Handler
                        if (GameWinner.resultHandler != null) {
                            // Declare Variables
                            n = MagicBoxCollector.appData.bonusCount;
                            // A new Message is built for every send because a Handler rejects a
                            // Message object that is already queued, so one object cannot serve
                            // both playing handlers below.
                            Message message = new Message();
                            // Every handler in this method gets the same what and arg1, so a
                            // receiver cannot tell from the message which path sent it.
                            message.what = 1121;
                            message.arg1 = 1;

                            // Send Message
                            GameWinner.resultHandler.sendMessage(message);
                        }
                    }
                    else {
                        // Check Play Handler
                        if (PlayingActivity.handler != null) {
                            // Declare Variables
                            n = MagicBoxCollector.appData.bonusCount;
                            Message message = new Message();
                            message.what = 1121;
                            message.arg1 = 1;

                            // Send Message
                            PlayingActivity.handler.sendMessage(message);
                        }

                        // Check Play Handler 6 Player
                        if (Playing6player.handler != null) {
                            // Declare Variables
                            n = MagicBoxCollector.appData.bonusCount;
                            Message message = new Message();
                            message.what = 1121;
                            message.arg1 = 1;

                            // Send Message
                            Playing6player.handler.sendMessage(message);
                        }
                    }
                }
                else {
                    // Check Dash Board Screen
                    if (DashBoard_Screen.handler != null) {
                        // Declare Variables
                        Message message = new Message();
                        // When playGame is false, only the dashboard handler gets a game-side
                        // message, and GameWinner.isResultShowing is left unchanged.
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        DashBoard_Screen.handler.sendMessage(message);
                    }
                }

                // Check Andar Magic
                if (MagicBoxCollector.appData.andardeshmagic) {
                    // The flags form an else-if chain: only the first one found true is cleared
                    // and its handler messaged. If andardeshmagic and kachuplaymagic are both
                    // true, this run consumes andardeshmagic and kachuplaymagic stays set for a
                    // later run. Each flag is cleared before its handler is checked, so a null
                    // handler still consumes it.
                    MagicBoxCollector.appData.andardeshmagic = false;

                    // Check Dash Board Handler
                    if (DashboardActivity.handler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        DashboardActivity.handler.sendMessage(message);
                    }
                }
                // AndarPlaying Magic
                else if (MagicBoxCollector.appData.andarplayingmagic) {
                    MagicBoxCollector.appData.andarplayingmagic = false;

                    // Check PlayingActivity SecondaryHandler
                    if (com.welritia.andarbhar.PlayingActivity.secondaryHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        com.welritia.andarbhar.PlayingActivity.secondaryHandler.sendMessage(message);
                    }
                }
                // Win Magic
                else if (MagicBoxCollector.appData.andarwinmagic) {
                    MagicBoxCollector.appData.andarwinmagic = false;

                    // Check win Activity MainHandler
                    if (WinActivity.mainHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        WinActivity.mainHandler.sendMessage(message);
                    }
                }
                // KachuPlay Magic
                else if (MagicBoxCollector.appData.kachuplaymagic) {
                    MagicBoxCollector.appData.kachuplaymagic = false;

                    // Check KachuPlay CallbackHandler
                    if (PlayingActivitykachu.callbackHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        PlayingActivitykachu.callbackHandler.sendMessage(message);
                    }
                }
                // KaliScore Magic
                else if (MagicBoxCollector.appData.kaliscoremagic) {
                    MagicBoxCollector.appData.kaliscoremagic = false;

                    // Check Game Status MessageHandler
                    if (GameStatus_two.messageHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        GameStatus_two.messageHandler.sendMessage(message);
                    }
                }
                // KaliPlay Magic
                else if (MagicBoxCollector.appData.kaliplaymagic) {
                    MagicBoxCollector.appData.kaliplaymagic = false;

                    // Check PlayingActivity PlayHandler
                    if (com.welritia.kalinitidi.PlayingActivity.mainHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        com.welritia.kalinitidi.PlayingActivity.mainHandler.sendMessage(message);
                    }
                }
                // Mindi Dash Magic
                else if (MagicBoxCollector.appData.mindidashmagic) {
                    MagicBoxCollector.appData.mindidashmagic = false;

                    // Check Dashboard Mindi Screen CallbackHandler
                    if (DashboardMindiScreen.callbackHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        DashboardMindiScreen.callbackHandler.sendMessage(message);
                    }
                }
                // Application Magic
                else if (MagicBoxCollector.appData.appdashmagic) {
                    MagicBoxCollector.appData.appdashmagic = false;

                    // Check Application Activity SharedHandler
                    if (ApplicationActivity.sharedHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        ApplicationActivity.sharedHandler.sendMessage(message);
                    }
                }
                // Ludo Magic
                else if (MagicBoxCollector.appData.ludodashmagic) {
                    // ludodashmagic is the last flag tested; if none was true, no extra screen is
                    // notified before the owner finishes.
                    MagicBoxCollector.appData.ludodashmagic = false;

                    // Check Uihandler
                    if (LudoMainDashboard.uiHandler != null) {
                        // Declare Variables
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = 1;

                        // Send Message
                        LudoMainDashboard.uiHandler.sendMessage(message);
                    }
                }

                // Close Activity
                ((AnimationStarter) this.listener.callback).owner.finish();
        }
    }
}
