/*
 * Closes the dialog it was built with when tapped, playing the click sound first, and does nothing
 * while the activity is finishing. A failure in the sound is printed and does not stop the
 * dismissal; any other exception is printed and swallowed.
 */
package app.cards;

import android.app.Dialog;
import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.AppData;

public final class DialogCancelClickListener
  implements View.OnClickListener
{

  public DialogCancelClickListener(PlayingActivity activity, Dialog dialog) {
    this.activity =activity;
    this.dialog=dialog;
  }

  public final void onClick(View view) {
    PlayingActivity activity = this.activity;
    try {
      if (!activity.isFinishing()) {
        try {
          activity.soundManager.buttonClick();
        } catch (Exception e) {
          e.printStackTrace();
        }
        AppData.dismissDialog(activity, dialog);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final PlayingActivity activity;
  public final Dialog dialog;

}
