/*
 * Opens the in-game scoreboard from a tap: an accepted tap stamps lastActionTime, plays the click
 * sound, closes any showing activeDialog and starts Scorboardingame with the hand JSON and two
 * true flags.
 */
package app.game.ui;

import android.content.Intent;
import android.os.SystemClock;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kachufull.Scorboardingame;
import com.utils.AppData;

/**
 * Opens the in-game {@code Scorboardingame} activity, ignoring taps that come
 * within 1.5 s of the previous one.
 */
public final class ScoreboardClickListener implements android.view.View.OnClickListener {

  public final PlayingActivitykachu activity;

  public ScoreboardClickListener(PlayingActivitykachu activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View v) {
    long now = SystemClock.elapsedRealtime();
    PlayingActivitykachu s = activity;
    if (now - s.lastActionTime < 1500L) {
      return;
    }
    // Only accepted taps move the window, so a burst of quick taps cannot keep pushing it forward;
    // elapsedRealtime is unaffected by wall-clock changes.
    s.lastActionTime = SystemClock.elapsedRealtime();
    s.musicManager.buttonClick();
    if (s.activeDialog != null && s.activeDialog.isShowing()) {
      AppData.dismissDialog(s, s.activeDialog);
    }
    Intent intent = new Intent(s, Scorboardingame.class);
    intent.putExtra("1", s.jsonHand.toString());
    intent.putExtra("2", true);
    intent.putExtra("3", true);
    s.startActivity(intent);
    s.overridePendingTransition(2130772012, 0);
  }
}
