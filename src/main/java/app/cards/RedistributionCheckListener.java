/*
 * On tap, plays the click sound, closes the activity's redistribution dialog and saves the check
 * box state as the preference for showing that dialog. It then calls takeTurn with the targetState
 * captured at construction.
 */
package app.cards;

import android.view.View;
import android.widget.CheckBox;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.PreferenceManager;

public final class RedistributionCheckListener
  implements View.OnClickListener
{

  public RedistributionCheckListener( PlayingActivity activity, CheckBox checkBox, int targetState)
  {
    this.activity = activity;
    this.checkBox = checkBox;
    this.targetState = targetState;
  }

  public void onClick(View view) {
    PlayingActivity activity = this.activity;
    activity.soundManager.buttonClick();
    activity.redistributionDialog.dismiss();
    // The box is read at click time, so the saved value is whatever state the user left it in.
    PreferenceManager.SetCardRedstributionShow(checkBox.isChecked());
    activity.takeTurn(targetState);
  }

  public final PlayingActivity activity;
  public final CheckBox checkBox;
  public final int targetState;
}
