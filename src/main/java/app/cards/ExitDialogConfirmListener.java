package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;

public final class ExitDialogConfirmListener
  implements View.OnClickListener
{
  public ExitDialogConfirmListener( PlayingActivity activity) {
    this.activity=activity;
  }

  /**
   * The turn seat is read from gameState at click time, after the dialog is dismissed.
   */
  public void onClick(View view) {
    PlayingActivity activity = this.activity;
    activity.actionTaken = true;
    activity.soundManager.buttonClick();
    activity.redistributionDialog.dismiss();
    activity.takeTurn(activity.gameState.turnSeat);
  }

  public final PlayingActivity activity;
}
