/*
 * Performs one step of the playing screen's UI flow, chosen by the action code fixed at
 * construction and run against the activity's shared views and dialogs. Some codes act directly:
 * showing the card redistribution dialog (1), refreshing or dealing cards (2, 3), leaving one seat
 * card visible (8, 11, 14, 17), raising views to the front (9, 12, 15, 18, 20, 22) and opening the
 * scoreboard (21). The others queue a UiTask, UiTaskRunnable or SocketTask on the UI thread, and
 * all but the SocketTask are given this runnable. Codes above 23, and negative ones, fall to the
 * default branch.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welritia.kachufull.PlayingActivitykachu;
import com.welritia.kachufull.Scorboard;
import com.welritia.mindioffline.CheckBoxCheckedListener;
import com.welritia.mindioffline.CardRedistributionDismissListener;
import com.welritia.mindioffline.UiTask;
import com.utils.AppData;
import com.utils.PreferenceManager;

import anim.ScaleButtonEffect;
import app.network.events.SocketTask;

/**
 * Runs one of several UI steps of {@code PlayingActivitykachu}, chosen by {@code action}.
 */
public final class UiActionRunnable implements Runnable {

  public final int action;
  public final PlayingActivitykachu activity;

  public UiActionRunnable(PlayingActivitykachu activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    PlayingActivitykachu a = activity;
    switch (action) {

      case 0: {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it, so this case may return before UiTask 25 runs.
        UiTask task = new UiTask(this, 25);
        a.runOnUiThread(task);
        return;
      }

      // Shows the card redistribution dialog, or retries later while it cannot be shown
      case 1: {
        // All three conditions must hold: the redistribute setting is nonzero, the stored card
        // redistribution flag is off and handSorted is false; any failure skips straight to the
        // delayed post below.
        if (PreferenceManager.GetReDistributeDialogshow() != 0
            && !PreferenceManager.GetCardRedstributionShow()
            && !a.handSorted) {
          int round = a.roundState.round;
          // A showing activeDialog is closed first so the new dialog does not open over it.
          if (a.activeDialog != null && a.activeDialog.isShowing()) {
            AppData.dismissDialog(a, a.activeDialog);
          }
          // The previous infoDialog is dismissed if showing and dropped, so the field then holds
          // only the dialog built next.
          if (a.infoDialog != null) {
            if (a.infoDialog.isShowing()) {
              a.infoDialog.dismiss();
            }
            a.infoDialog = null;
          }
          a.infoDialog = new Dialog(a, 2132017854);
          // requestWindowFeature has to come before setContentView, which Android enforces by
          // throwing.
          a.infoDialog.requestWindowFeature(1);
          a.infoDialog.setContentView(2131558470);
          // Back presses and outside taps cannot close it, so it stays up until a button handler
          // or code dismisses it.
          a.infoDialog.setCancelable(false);
          a.infoDialog.setCanceledOnTouchOutside(false);
          // Each of the three buttons gets the same press effect, 50 ms down and 125 ms up with
          // one shared interpolator and cancel on finger move; only the click listener differs.
          ScaleButtonEffect confirmEffect = ScaleButtonEffect.attach(a.infoDialog.findViewById(2131362354));
          confirmEffect.enableCancelOnMove();
          confirmEffect.downDuration = 50L;
          confirmEffect.upDuration = 125L;
          AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
          confirmEffect.downInterpolator = interpolator;
          confirmEffect.upInterpolator = interpolator;
          confirmEffect.setClickListener(new ConfirmClickListener2(a));
          ((TextView) a.infoDialog.findViewById(2131364081)).setTypeface(a.appFonts.PSRegular);
          ((TextView) a.infoDialog.findViewById(2131363901)).setTypeface(a.appFonts.PSRegular);
          ((TextView) a.infoDialog.findViewById(2131362306)).setTypeface(a.appFonts.PSRegular);
          ScaleButtonEffect rewardedEffect = ScaleButtonEffect.attach(a.infoDialog.findViewById(2131362182));
          rewardedEffect.enableCancelOnMove();
          rewardedEffect.downDuration = 50L;
          rewardedEffect.upDuration = 125L;
          rewardedEffect.downInterpolator = interpolator;
          rewardedEffect.upInterpolator = interpolator;
          rewardedEffect.setClickListener(new RewardedAdClickListener(a));
          // On this path the stored flag is always false, since the guard required it, so the box
          // starts unchecked; its change listener and the dismiss listener both receive the box.
          CheckBox checkBox = (CheckBox) a.infoDialog.findViewById(2131362297);
          checkBox.setTypeface(a.appFonts.PSRegular);
          checkBox.setChecked(PreferenceManager.GetCardRedstributionShow());
          checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(checkBox, 3));
          TextView okBtn = (TextView) a.infoDialog.findViewById(2131364090);
          okBtn.setTypeface(a.appFonts.PSRegular);
          ScaleButtonEffect okEffect = ScaleButtonEffect.attach(okBtn);
          okEffect.enableCancelOnMove();
          okEffect.downDuration = 50L;
          okEffect.upDuration = 125L;
          okEffect.downInterpolator = interpolator;
          okEffect.upInterpolator = interpolator;
          // The OK handler is also handed the checkbox, alongside the activity.
          okEffect.setClickListener(new RedistributionClickListener(a, checkBox));
          a.infoDialog.setOnDismissListener(new CardRedistributionDismissListener(checkBox, 2));
          AppData.showDialog(a, a.infoDialog, 2132017155);
          return;
        }
        // callbackHandler is static on the activity; when it is null nothing is posted and this
        // step is not tried again from here, otherwise UiTask 26 is posted 1500 ms later.
        Handler h = PlayingActivitykachu.callbackHandler;
        if (h != null) {
          h.postDelayed(new UiTask(this, 26), 1500L);
        }
        return;
      }

      case 2: {
        try {
          // A failing refreshCards(true) is printed and swallowed, so the caller carries on with
          // the screen as it was.
          a.refreshCards(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 3: {
        try {
          // Skipped on a finishing activity; the three corner icons and cardImageA are hidden
          // before dealCards runs, and actionLayout is shown only after it returns without
          // throwing.
          if (!a.isFinishing()) {
            a.iconTopLeft.setVisibility(View.INVISIBLE);
            a.iconBottomRight.setVisibility(View.INVISIBLE);
            a.iconBottomLeft.setVisibility(View.INVISIBLE);
            a.cardImageA.setVisibility(View.INVISIBLE);
            PlayingActivitykachu.dealCards(a);
            a.actionLayout.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 4: {
        try {
          a.runOnUiThread(new SocketTask(18));
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 5: {
        try {
          a.runOnUiThread(new UiTask(this, 28));
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 6: {
        UiTask task = new UiTask(this, 29);
        a.runOnUiThread(task);
        return;
      }

      case 7: {
        // Cases 7, 10, 13, 16, 19, 23 and default queue UiTaskRunnable with codes 0, 1, 2, 3, 4, 6
        // and 7 in that order.
        UiTaskRunnable task = new UiTaskRunnable(this, 0);
        a.runOnUiThread(task);
        return;
      }

      case 8: {
        // Cases 8, 11, 14 and 17 each leave one of bottomSeatImage, cardImageQ, cardImageS and
        // cardImageR visible and hide the other three; each clears the animations of the three it
        // hides plus some of cardImageV, leftStackCard and cardImageW, and never that of the view
        // it shows.
        if (a.cardImageV.getAnimation() != null) {
          a.cardImageV.clearAnimation();
        }
        if (a.leftStackCard.getAnimation() != null) {
          a.leftStackCard.clearAnimation();
        }
        if (a.cardImageW.getAnimation() != null) {
          a.cardImageW.clearAnimation();
        }
        if (a.cardImageS.getAnimation() != null) {
          a.cardImageS.clearAnimation();
        }
        if (a.cardImageQ.getAnimation() != null) {
          a.cardImageQ.clearAnimation();
        }
        if (a.cardImageR.getAnimation() != null) {
          a.cardImageR.clearAnimation();
        }
        a.bottomSeatImage.setVisibility(View.VISIBLE);
        a.cardImageS.setVisibility(View.GONE);
        a.cardImageQ.setVisibility(View.GONE);
        a.cardImageR.setVisibility(View.GONE);
        return;
      }

      case 9: {
        // Cases 9, 12, 15 and 18 raise bottomSeatImage, cardImageQ, cardImageS and cardImageR
        // respectively above their siblings, matching the view that cases 8, 11, 14 and 17 leave
        // visible.
        a.bottomSeatImage.bringToFront();
        return;
      }

      case 10: {
        UiTaskRunnable task = new UiTaskRunnable(this, 1);
        a.runOnUiThread(task);
        return;
      }

      case 11: {
        if (a.cardImageV.getAnimation() != null) {
          a.cardImageV.clearAnimation();
        }
        if (a.cardImageW.getAnimation() != null) {
          a.cardImageW.clearAnimation();
        }
        if (a.bottomSeatImage.getAnimation() != null) {
          a.bottomSeatImage.clearAnimation();
        }
        if (a.cardImageS.getAnimation() != null) {
          a.cardImageS.clearAnimation();
        }
        if (a.cardImageR.getAnimation() != null) {
          a.cardImageR.clearAnimation();
        }
        a.bottomSeatImage.setVisibility(View.GONE);
        a.cardImageS.setVisibility(View.GONE);
        a.cardImageQ.setVisibility(View.VISIBLE);
        a.cardImageR.setVisibility(View.GONE);
        return;
      }

      case 12: {
        a.cardImageQ.bringToFront();
        return;
      }

      case 13: {
        UiTaskRunnable task = new UiTaskRunnable(this, 2);
        a.runOnUiThread(task);
        return;
      }

      case 14: {
        if (a.leftStackCard.getAnimation() != null) {
          a.leftStackCard.clearAnimation();
        }
        if (a.cardImageW.getAnimation() != null) {
          a.cardImageW.clearAnimation();
        }
        if (a.bottomSeatImage.getAnimation() != null) {
          a.bottomSeatImage.clearAnimation();
        }
        if (a.cardImageQ.getAnimation() != null) {
          a.cardImageQ.clearAnimation();
        }
        if (a.cardImageR.getAnimation() != null) {
          a.cardImageR.clearAnimation();
        }
        a.bottomSeatImage.setVisibility(View.GONE);
        a.cardImageS.setVisibility(View.VISIBLE);
        a.cardImageQ.setVisibility(View.GONE);
        a.cardImageR.setVisibility(View.GONE);
        return;
      }

      case 15: {
        a.cardImageS.bringToFront();
        return;
      }

      case 16: {
        UiTaskRunnable task = new UiTaskRunnable(this, 3);
        a.runOnUiThread(task);
        return;
      }

      case 17: {
        if (a.leftStackCard.getAnimation() != null) {
          a.leftStackCard.clearAnimation();
        }
        if (a.cardImageV.getAnimation() != null) {
          a.cardImageV.clearAnimation();
        }
        if (a.bottomSeatImage.getAnimation() != null) {
          a.bottomSeatImage.clearAnimation();
        }
        if (a.cardImageQ.getAnimation() != null) {
          a.cardImageQ.clearAnimation();
        }
        if (a.cardImageS.getAnimation() != null) {
          a.cardImageS.clearAnimation();
        }
        a.bottomSeatImage.setVisibility(View.GONE);
        a.cardImageS.setVisibility(View.GONE);
        a.cardImageQ.setVisibility(View.GONE);
        a.cardImageR.setVisibility(View.VISIBLE);
        return;
      }

      case 18: {
        a.cardImageR.bringToFront();
        return;
      }

      case 19: {
        UiTaskRunnable task = new UiTaskRunnable(this, 4);
        a.runOnUiThread(task);
        return;
      }

      case 20: {
        // bringToFront moves a view to the end of its parent's child list, so calling it on S, T,
        // U, V in turn leaves V drawn on top when they share a parent.
        a.cardFrameS.bringToFront();
        a.cardFrameT.bringToFront();
        a.cardFrameU.bringToFront();
        a.cardFrameV.bringToFront();
        return;
      }

      // Clears the avatar animations and opens the scoreboard
      case 21: {
        a.avatarImageC.setVisibility(View.INVISIBLE);
        a.avatarImageD.setVisibility(View.INVISIBLE);
        a.avatarImageE.setVisibility(View.INVISIBLE);
        a.bottomPlayerImage.setVisibility(View.INVISIBLE);
        // Clearing an animation also drops any fill-after transform it left, so the hidden avatars
        // return to their laid-out positions.
        if (a.avatarImageC.getAnimation() != null) {
          a.avatarImageC.clearAnimation();
        }
        if (a.avatarImageD.getAnimation() != null) {
          a.avatarImageD.clearAnimation();
        }
        if (a.avatarImageE.getAnimation() != null) {
          a.avatarImageE.clearAnimation();
        }
        View playerImage = a.bottomPlayerImage;
        if (playerImage != null) {
          playerImage.clearAnimation();
        }
        // Compared with the in-game scoreboard tap, this opens Scorboard instead of
        // Scorboardingame, sets extra "3" to false, and has no 1500 ms tap guard or click sound.
        if (a.activeDialog != null && a.activeDialog.isShowing()) {
          AppData.dismissDialog(a, a.activeDialog);
        }
        Intent intent = new Intent(a, Scorboard.class);
        intent.putExtra("1", a.jsonHand.toString());
        intent.putExtra("2", true);
        intent.putExtra("3", false);
        a.startActivity(intent);
        a.overridePendingTransition(2130772012, 0);
        return;
      }

      case 22: {
        try {
          // Same raising as case 20, but any exception is printed and ignored.
          a.cardFrameS.bringToFront();
          a.cardFrameT.bringToFront();
          a.cardFrameU.bringToFront();
          a.cardFrameV.bringToFront();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 23: {
        UiTaskRunnable task = new UiTaskRunnable(this, 6);
        a.runOnUiThread(task);
        return;
      }

      default: {
        UiTaskRunnable task = new UiTaskRunnable(this, 7);
        a.runOnUiThread(task);
        return;
      }
    }
  }
}
