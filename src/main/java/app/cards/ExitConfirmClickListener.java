/*
 * Confirms leaving the game from an exit dialog, unless the activity is already finishing. It
 * counts the exit in appData and in preferences, logs a per-deck quit event for deck counts 1 to
 * 3, dismisses the dialog and notifies the dashboard handler. It then releases the game and
 * finishes the activity with a custom transition.
 */
package app.cards;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.welritia.mindioffline.DashBoard_Screen;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.PreferenceManager;

public final class ExitConfirmClickListener
  implements View.OnClickListener
{
  public ExitConfirmClickListener(PlayingActivity activity, Dialog dialog)
  {
    this.activity =activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    PlayingActivity playingActivity = activity;
    try {
      if (!playingActivity.isFinishing()) {
        playingActivity.appData.bannerExit ++;
        // A failed click sound is printed, and the exit still goes ahead.
        try {
          playingActivity.soundManager.buttonClick();
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (playingActivity.deckCount == 1) {
          playingActivity.appData.firebaseEvents("kali_ni_tidi_deck1_quit");
        } else if (playingActivity.deckCount == 2) {
          playingActivity.appData.firebaseEvents("kali_ni_tidi_deck2_quit");
        } else if (playingActivity.deckCount == 3) {
          playingActivity.appData.firebaseEvents("kali_ni_tidi_deck3_quit");
        }
        // The persisted exit count is read, incremented and written back; the log line then reads
        // it again.
        PreferenceManager.setGameExitCount(PreferenceManager.getGameExitCount() + 1);
        Logger.Print("GAME EXIT COUNT 1 >>>>>> " + PreferenceManager.getGameExitCount());
        AppData.dismissDialog(playingActivity, dialog);
        // Message 2009 with arg1 3 goes to DashBoard_Screen.handler only if that handler is set;
        // the exit continues either way.
        Message callbackMsg = new Message();
        callbackMsg.what = 2009;
        callbackMsg.arg1 = 3;
        if (DashBoard_Screen.handler != null) {
          Handler handler = DashBoard_Screen.handler;

          handler.sendMessage(callbackMsg);
        }
        // Played time is reported as message 2050, boxed in obj, only when it is positive.
        if(playingActivity.playedTime>0L)
        {
          Message timeMessage = new Message();
          timeMessage.what = 2050;
          timeMessage.obj = playingActivity.playedTime;
          if (DashBoard_Screen.handler != null) {
            DashBoard_Screen.handler.sendMessage(timeMessage);
          }
        }
        // The order is release, then finish, then the transition override, which applies to this
        // finish.
        playingActivity.releaseGame();
        playingActivity.finish();
        playingActivity.overridePendingTransition(2130772043, 2130772063);
      }
    } catch (Exception e) {
      // An exception at any step is printed, and the remaining steps are skipped.
      e.printStackTrace();
    }
  }

  public final PlayingActivity activity;
  public final Dialog dialog;
}
