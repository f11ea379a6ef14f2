package app.game.ui;

import android.view.MotionEvent;

import com.welritia.kachufull.PlayingActivitykachu;

/**
 * Touch listener used by {@code PlayingActivitykachu}: action 0 dismisses the wait
 * dialog; any other action clicks the view twice on release once more than three
 * move events were seen since the press.
 */
public final class ButtonTouchListener implements android.view.View.OnTouchListener {

  public final int action;
  public final PlayingActivitykachu activity;

  public ButtonTouchListener(PlayingActivitykachu activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(android.view.View v, MotionEvent event) {
    if (action == 0) {
      activity.waitDialog.dismiss();
      return false;
    }
    PlayingActivitykachu s = activity;
    int ev = event.getAction();
    // Codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. gameStarted and winnerSeat
    // serve here as a drag flag and a move counter.
    if (ev == 0) {
      s.gameStarted = false;
      s.winnerSeat = 0;
      return false;
    }
    if (ev == 1) {
      if (s.gameStarted) {
        // Fires two clicks on release after a drag.
        v.performClick();
        v.performClick();
        s.gameStarted = false;
        s.winnerSeat = 0;
      }
      return false;
    }
    if (ev != 2) {
      return false;
    }
    // The flag sets on the fourth move, when the counter already exceeds 2.
    if (s.winnerSeat > 2) {
      s.gameStarted = true;
    }
    s.winnerSeat++;
    // Always returns false so the view still handles the event itself.
    return false;
  }
}
