/*
 * Runs dismiss-time work for three screens, picked by the kind given at construction. Kind 0
 * clears the tutorial's bidChosen flag, so a later confirm needs a fresh bid choice. Kind 1
 * resumes the bot Ludo game once per pending flag; before that it posts message 2009 to the
 * dashboard handler when the network is up and ads are not removed. Any other kind resets the four
 * player-name fields on the Ludo dashboard.
 */
package app.game.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.welritia.kachufull.Playingkachututorial;
import com.welritia.ludo.activity.LudoBotPlaying;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.welritia.mindioffline.BaseGameActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.utils.AppData;
import com.utils.PreferenceManager;

/*
 * DismissListener.java
 * Shared handler for onDismiss callbacks across the app dialogs.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    /* 0 = tutorial game                       */
    /* 1 = Ludo Bot Playing                    */
    /* other = Ludo main dashboard             */
    public final int kind;
    /**
     * Must be an instance of the activity class that kind selects, or the cast in onDismiss throws
     * ClassCastException.
     */
    public final BaseGameActivity target;

    public DismissListener(BaseGameActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (kind) {
            case 0: {
                ((Playingkachututorial) target).bidChosen = false;
                break;
            }
            case 1: {
                LudoBotPlaying ludoBotPlaying = (LudoBotPlaying) target;
                // The flag is cleared before anything else, so a later dismissal while it is false
                // does nothing.
                if (ludoBotPlaying.dismissPending) {
                    ludoBotPlaying.dismissPending = false;

                    // All four paths end in continueGame. The conditions decide only whether
                    // message 2009 with arg1 2 is sent first.
                    if (AppData.isNetworkAvailable(ludoBotPlaying)) {
                        if (!PreferenceManager.GetIsPurchaseRemoveADS()) {
                            if (DashBoard_Screen.handler != null) {
                                Message msg = new Message();
                                msg.what = 2009;
                                msg.arg1 = 2;

                                // The static handler is read again into a local and checked once
                                // more before sending.
                                Handler handler = DashBoard_Screen.handler;

                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                                ludoBotPlaying.continueGame();

                            } else {
                                ludoBotPlaying.continueGame();
                            }
                        } else {
                            ludoBotPlaying.continueGame();
                        }
                    } else {
                        ludoBotPlaying.continueGame();
                    }
                }
                break;
            }
            default: {
                LudoMainDashboard ludoMainDashboard = (LudoMainDashboard) target;

                ludoMainDashboard.playerNameField1.setText("Player 1");
                ludoMainDashboard.playerNameField2.setText("Player 2");
                ludoMainDashboard.playerNameField3.setText("Player 3");
                ludoMainDashboard.playerNameField4.setText("Player 4");
            }
        }
    }
}
