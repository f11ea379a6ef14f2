/*
 * Does the follow-up work for a ViewAnimatorListener when run, chosen by a mode fixed at
 * construction. Mode 0 refreshes the owner's coin text from the stored chips; any other mode
 * notifies open game screens by message. Both paths reach the screen by casting holder.callback to
 * AnimationStarter, and both end by calling finish on that starter's owner. In the notify path
 * every message has what 1121 and an arg1 taken from the starter's reversed flag. The recipients
 * are static handlers, each null-checked, plus one-shot flags in MagicBoxCollector.appData that
 * are cleared as they are used.
 */
package com.welritia.mindioffline;

import android.os.Message;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.andarbhar.WinActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kalinitidi.GameStatus_two;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.AppData;
import com.utils.PreferenceManager;

public final class ScreenUpdateTask implements Runnable {
    /**
     * Its callback must be an AnimationStarter; each cast in run would throw ClassCastException
     * otherwise.
     */
    public final ViewAnimatorListener holder;
    /**
     * 0 selects the coin refresh; any other value selects the notify branch.
     */
    public final int mode;

    public ScreenUpdateTask(ViewAnimatorListener animatorListener, int modeCode) {
        mode = modeCode;
        holder = animatorListener;
    }

    @Override
    public void run() {
        ViewAnimatorListener animatorListener;
        AppData appData;
        switch (mode) {
            case 0:
                // Chips are read once here for the threshold test and read again for display. For
                // example, 99999 goes to GetNumberFormat("99999"), while 100000 goes to
                // NumFormat(100000).
                long chips = PreferenceManager.GetChips();
                animatorListener = holder;

                if (chips < 100000L) {
                    ((AnimationStarter) animatorListener.callback).owner.coinsText.setText(String.valueOf(PreferenceManager.GetNumberFormat("" + PreferenceManager.GetChips())));
                } else {
                    ((AnimationStarter) animatorListener.callback).owner.coinsText.setText("" + PreferenceManager.NumFormat(PreferenceManager.GetChips()));
                }
                ((AnimationStarter) animatorListener.callback).owner.finish();
                return;

            default:
                animatorListener = holder;

                // playGame decides whether in-game screens or the main dashboard get the first
                // message.
                if (((AnimationStarter) animatorListener.callback).owner.playGame) {
                    // A showing result takes precedence over the playing handlers. The flag is
                    // cleared before sending, and it is cleared even when resultHandler is null,
                    // in which case nothing is sent.
                    if (GameWinner.isResultShowing) {
                        GameWinner.isResultShowing = false;
                        if (GameWinner.resultHandler != null) {
                            int point = MagicBoxCollector.appData.bonusCount;
                            Message message = new Message();
                            message.what = 1121;
                            // arg1 is 1 when the starter is reversed and 0 otherwise, the same
                            // encoding used by every message in this method.
                            message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                            GameWinner.resultHandler.sendMessage(message);
                        }
                    } else {
                        // The two playing handlers are checked independently, so both receive a
                        // message when both are non-null.
                        if (PlayingActivity.handler != null) {
                            int point = MagicBoxCollector.appData.bonusCount;
                            Message message = new Message();
                            message.what = 1121;
                            message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                            PlayingActivity.handler.sendMessage(message);
                        }
                        if (Playing6player.handler != null) {
                            int point = MagicBoxCollector.appData.bonusCount;
                            Message message = new Message();
                            message.what = 1121;
                            message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                            Playing6player.handler.sendMessage(message);
                        }
                    }
                } else if (DashBoard_Screen.handler != null) {
                    Message message = new Message();
                    message.what = 1121;
                    message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                    DashBoard_Screen.handler.sendMessage(message);
                }

                // This chain runs whatever playGame was, so one run can send two messages: one
                // from the block above and one from here. Only the first flag found set, in this
                // order, is handled and cleared. For example, if andarwinmagic and kachuplaymagic
                // are both true, only WinActivity.mainHandler is messaged and kachuplaymagic stays
                // set for a later run.
                appData = MagicBoxCollector.appData;

                if (appData.andardeshmagic) {
                    // Each flag is cleared before its handler is checked, so a null handler means
                    // the notice is dropped rather than kept.
                    appData.andardeshmagic = false;
                    if (DashboardActivity.handler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        DashboardActivity.handler.sendMessage(message);
                    }
                } else if (appData.andarplayingmagic) {
                    appData.andarplayingmagic = false;
                    // This is the PlayingActivity from the andarbhar package, not the one in this
                    // package that was messaged above.
                    if (com.welritia.andarbhar.PlayingActivity.secondaryHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        com.welritia.andarbhar.PlayingActivity.secondaryHandler.sendMessage(message);
                    }
                } else if (appData.andarwinmagic) {
                    appData.andarwinmagic = false;
                    if (WinActivity.mainHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        WinActivity.mainHandler.sendMessage(message);
                    }
                } else if (appData.kachuplaymagic) {
                    appData.kachuplaymagic = false;
                    if (PlayingActivitykachu.callbackHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        PlayingActivitykachu.callbackHandler.sendMessage(message);
                    }
                } else if (appData.kaliscoremagic) {
                    appData.kaliscoremagic = false;
                    if (GameStatus_two.messageHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        GameStatus_two.messageHandler.sendMessage(message);
                    }
                } else if (appData.kaliplaymagic) {
                    appData.kaliplaymagic = false;
                    // This is the kalinitidi PlayingActivity, again distinct from this package's
                    // PlayingActivity.
                    if (com.welritia.kalinitidi.PlayingActivity.mainHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        com.welritia.kalinitidi.PlayingActivity.mainHandler.sendMessage(message);
                    }
                } else if (appData.mindidashmagic) {
                    appData.mindidashmagic = false;
                    if (DashboardMindiScreen.callbackHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        DashboardMindiScreen.callbackHandler.sendMessage(message);
                    }
                } else if (appData.appdashmagic) {
                    appData.appdashmagic = false;
                    if (ApplicationActivity.sharedHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        ApplicationActivity.sharedHandler.sendMessage(message);
                    }
                } else if (appData.ludodashmagic) {
                    // ludodashmagic is the last flag checked; if none is set, no message is sent
                    // from the chain and only finish follows.
                    appData.ludodashmagic = false;
                    if (LudoMainDashboard.uiHandler != null) {
                        Message message = new Message();
                        message.what = 1121;
                        message.arg1 = ((AnimationStarter) ScreenUpdateTask.this.holder.callback).reversed ? 1 : 0;
                        LudoMainDashboard.uiHandler.sendMessage(message);
                    }
                }
                ((AnimationStarter) animatorListener.callback).owner.finish();
        }
    }
}
