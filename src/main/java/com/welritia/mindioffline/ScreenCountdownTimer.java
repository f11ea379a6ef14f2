/*
 * A CountDownTimer shared by the bonus countdowns of twelve screen classes. screenKind picks which
 * class the held BaseActivity is cast to. Every second, onTick stores the remaining milliseconds
 * in that screen's appData.BonusmilliLeft. It also writes the formatted time into a main label and
 * into the row of a text array selected by appData.bonusCount. When time runs out, onFinish calls
 * that screen's ready or animation method.
 */
package com.welritia.mindioffline;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.welritia.andarbhar.DashboardActivity;
import com.welritia.andarbhar.WinActivity;
import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kalinitidi.GameStatus_two;
import com.welritia.ludo.activity.LudoBotPlaying;
import com.welritia.ludo.activity.LudoMainDashboard;

public final class ScreenCountdownTimer extends CountDownTimer {
   /**
    * Must match the real class of screen: 0 ApplicationActivity, 1 DashboardMindiScreen, 2
    * GameWinner, 3 Playing6player, 4 PlayingActivity, 5 andarbhar DashboardActivity, 6 andarbhar
    * PlayingActivity, 7 WinActivity, 8 PlayingActivitykachu, 9 GameStatus_two, 10 LudoBotPlaying,
    * and any other value LudoMainDashboard. A mismatch throws ClassCastException on the first
    * tick.
    */
   public final int screenKind;
   public final BaseActivity screen;

   public ScreenCountdownTimer(@NonNull BaseActivity screen, long millisInFuture, int screenKind) {
      // Ticks are 1000 ms apart. With millisInFuture 60000, onTick runs about once a second with
      // millisUntilFinished near 60000, 59000 and so on, and onFinish follows after about 60 s.
      super(millisInFuture, 1000L);
      this.screenKind = screenKind;
      this.screen = screen;
   }

   /**
    * SetTextI18n is suppressed because every label is given a concatenated string instead of a
    * resource.
    */
   @SuppressLint({"SetTextI18n"})
   @Override
   public void onTick(long millisUntilFinished) {
      // Every case except 2 uses bonusCount as an array index without a check. Only case 2 resets
      // a count above 2 before indexing.
      switch(this.screenKind) {
      case 0:
         BaseActivity current = this.screen;
         ((ApplicationActivity)current).appData.BonusmilliLeft = millisUntilFinished;
         ((ApplicationActivity)current).bonusTimerText.setText("" + ApplicationActivity.formatTime(millisUntilFinished));
         ((ApplicationActivity)current).timerTexts[((ApplicationActivity)current).appData.bonusCount].setText("" + ApplicationActivity.formatTime(millisUntilFinished));
         break;
      case 1:
         current = this.screen;
         ((DashboardMindiScreen)current).appData.BonusmilliLeft = millisUntilFinished;
         ((DashboardMindiScreen)current).bonusText.setText("" + DashboardMindiScreen.formatTime(millisUntilFinished));
         ((DashboardMindiScreen)current).bonusTimerTexts[((DashboardMindiScreen)current).appData.bonusCount].setText("" + DashboardMindiScreen.formatTime(millisUntilFinished));
         break;
      case 2:
         current = this.screen;
         ((GameWinner)current).appData.BonusmilliLeft = millisUntilFinished;
         com.google.android.gms.internal.drive.a_2.A(new StringBuilder(">>>>>>> BONUS COUNT >>>> Time Start 111 >>>  check bonus timer :: "),
                 ((GameWinner)current).appData.BonusmilliLeft);
         ((GameWinner)current).bonusTimeText.setText("" + GameWinner.formatTime(millisUntilFinished));
         // A bonusCount above 2 is reset to 0 and the screen's bonusTimer is cancelled, but this
         // tick still writes its time. For example, bonusCount 3 becomes 0, and timerTexts[0]
         // shows the time.
         if (((GameWinner)current).appData.bonusCount > 2) {
            ((GameWinner)current).appData.bonusCount = 0;
            if (((GameWinner)current).bonusTimer != null) {
               ((GameWinner)current).bonusTimer.cancel();
            }
         }

         ((GameWinner)current).timerTexts[((GameWinner)current).appData.bonusCount].setText("" + GameWinner.formatTime(millisUntilFinished));
         break;
      case 3:
         current = this.screen;
         ((Playing6player)current).appData.BonusmilliLeft = millisUntilFinished;
         ((Playing6player)current).bonusTimerText.setText("" + Playing6player.formatTime(millisUntilFinished));
         ((Playing6player)current).timerTexts[((Playing6player)current).appData.bonusCount].setText("" + Playing6player.formatTime(millisUntilFinished));
         break;
      case 4:
         current = this.screen;
         ((PlayingActivity)current).appData.BonusmilliLeft = millisUntilFinished;
         ((PlayingActivity)current).bonusTimerText.setText("" + PlayingActivity.formatTime(millisUntilFinished));
         ((PlayingActivity)current).timerTexts[((PlayingActivity)current).appData.bonusCount].setText("" + PlayingActivity.formatTime(millisUntilFinished));
         break;
      case 5:
         current = this.screen;
         ((DashboardActivity)current).appData.BonusmilliLeft = millisUntilFinished;
         ((DashboardActivity)current).bonusTimerText.setText("" + DashboardActivity.formatTime(millisUntilFinished));
         ((DashboardActivity)current).timerTexts[((DashboardActivity)current).appData.bonusCount].setText("" + DashboardActivity.formatTime(millisUntilFinished));
         break;
      case 6:
         current = this.screen;
         ((com.welritia.andarbhar.PlayingActivity)current).appData.BonusmilliLeft = millisUntilFinished;
         ((com.welritia.andarbhar.PlayingActivity)current).bonusLabelText.setText("" + com.welritia.andarbhar.PlayingActivity.formatTime(millisUntilFinished));
         ((com.welritia.andarbhar.PlayingActivity)current).bonusTimerTexts[((com.welritia.andarbhar.PlayingActivity)current).appData.bonusCount].setText("" + com.welritia.andarbhar.PlayingActivity.formatTime(millisUntilFinished));
         break;
      case 7:
         current = this.screen;
         ((WinActivity)current).appData.BonusmilliLeft = millisUntilFinished;
         ((WinActivity)current).bonusTitle.setText("" + WinActivity.formatTime(millisUntilFinished));
         ((WinActivity)current).timerTexts[((WinActivity)current).appData.bonusCount].setText("" + WinActivity.formatTime(millisUntilFinished));
         break;
      case 8:
         current = this.screen;
         ((PlayingActivitykachu)current).appData.BonusmilliLeft = millisUntilFinished;
         ((PlayingActivitykachu)current).timerText.setText("" + PlayingActivitykachu.formatTime(millisUntilFinished));
         ((PlayingActivitykachu)current).nameLabels[((PlayingActivitykachu)current).appData.bonusCount].setText("" + PlayingActivitykachu.formatTime(millisUntilFinished));
         break;
      case 9:
         current = this.screen;
         ((GameStatus_two)current).appData.BonusmilliLeft = millisUntilFinished;
         ((GameStatus_two)current).bonusTimerText.setText("" + GameStatus_two.formatTime(millisUntilFinished));
         ((GameStatus_two)current).bonusTimerTexts[((GameStatus_two)current).appData.bonusCount].setText("" + GameStatus_two.formatTime(millisUntilFinished));
         break;
      case 10:
         current = this.screen;
         ((LudoBotPlaying)current).appData.BonusmilliLeft = millisUntilFinished;
         ((LudoBotPlaying)current).bonusLabel.setText("" + LudoBotPlaying.formatTime(millisUntilFinished));
         ((LudoBotPlaying)current).bonusCountTexts[((LudoBotPlaying)current).appData.bonusCount].setText("" + LudoBotPlaying.formatTime(millisUntilFinished));
         break;
      default:
         current = this.screen;
         ((LudoMainDashboard)current).appData.BonusmilliLeft = millisUntilFinished;
         ((LudoMainDashboard)current).bonusTimerText.setText("" + LudoMainDashboard.formatTime(millisUntilFinished));
         ((LudoMainDashboard)current).bonusTimerTexts[((LudoMainDashboard)current).appData.bonusCount].setText("" + LudoMainDashboard.formatTime(millisUntilFinished));
      }

   }

   /**
    * onFinish runs once when the countdown reaches zero, unless cancel is called first. It casts
    * the screen using the same screenKind mapping as onTick.
    */
   @Override
   public void onFinish() {
      switch(this.screenKind) {
      // Kinds 7 and 10 call startBonusPulse and startBonusAnimation; every other kind calls
      // showBonusReady.
      case 0:
         ((ApplicationActivity)this.screen).showBonusReady();
         break;
      case 1:
         ((DashboardMindiScreen)this.screen).showBonusReady();
         break;
      case 2:
         ((GameWinner)this.screen).showBonusReady();
         break;
      case 3:
         ((Playing6player)this.screen).showBonusReady();
         break;
      case 4:
         ((PlayingActivity)this.screen).showBonusReady();
         break;
      case 5:
         ((DashboardActivity)this.screen).showBonusReady();
         break;
      case 6:
         ((com.welritia.andarbhar.PlayingActivity)this.screen).showBonusReady();
         break;
      case 7:
         ((WinActivity)this.screen).startBonusPulse();
         break;
      case 8:
         ((PlayingActivitykachu)this.screen).showBonusReady();
         break;
      case 9:
         ((GameStatus_two)this.screen).showBonusReady();
         break;
      case 10:
         ((LudoBotPlaying)this.screen).startBonusAnimation();
         break;
      default:
         ((LudoMainDashboard)this.screen).showBonusReady();
      }

   }
}
