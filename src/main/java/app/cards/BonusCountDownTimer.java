/*
 * Counts down the bonus wait for PlayingActivity in one-second ticks. Each tick stores the
 * remaining milliseconds in appData.BonusmilliLeft and writes the formatted time both to the
 * shared bonusTimerText and to the timer text for the current bonus step. When the time runs out,
 * it logs the start value under the given tag and hands control to the activity's startBonusTimer.
 */
package app.cards;

import android.os.CountDownTimer;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;
import app.game.ui.ActivityUtils;

public final class BonusCountDownTimer
  extends CountDownTimer
{

  public BonusCountDownTimer( PlayingActivity activity, long millisInFuture, long startValue, String logTag)
  {
    // The tick interval is fixed at 1000 ms; millisInFuture sets only the total length.
    super( millisInFuture, 1000L);
    this.activity = activity;
    this.startValue = startValue;
    this.logTag = logTag;
  }

  public void onFinish() {
    StringBuilder sb = new StringBuilder();
    sb.append("new tag BonustimerStart 3 ");
    sb.append(startValue);
    sb.append(" abc ");
    ActivityUtils.appendAndPrint(logTag, sb);
    PlayingActivity localPlayingActivity = activity;
    localPlayingActivity.startBonusTimer("yahoo 3");
  }

  public void onTick(long millisUntilFinished) {
    PlayingActivity localPlayingActivity = activity;
    // An exception during a tick is printed and that tick's display update is skipped.
    // BonusmilliLeft is assigned first, so it still holds the latest value when a view update
    // fails.
    try {
      localPlayingActivity.appData.BonusmilliLeft = millisUntilFinished;
      StringBuilder sb = new StringBuilder();
      sb.append("");
      sb.append(PlayingActivity.formatTime(millisUntilFinished));
      PlayingActivity.bonusTimerText.setText(sb.toString());
      localPlayingActivity.bonusTimerTexts[localPlayingActivity.appData.bonusCount].setText("" + PlayingActivity.formatTime(millisUntilFinished));
      Logger.Print("new tag onTick 1 " + PlayingActivity.formatTime(millisUntilFinished));
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final PlayingActivity activity;
  public final String logTag;
  public final long startValue;

}
