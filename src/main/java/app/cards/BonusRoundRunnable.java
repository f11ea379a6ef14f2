/*
 * Posted work for PlayingActionTask that, depending on kind, either passes the turn in the owner's
 * activity or shows the bid-win popup. Kinds 1 and 6 give the turn to the user. Kinds 0, 3, 4, 5,
 * 7, 8 and 9 call takeTurn with a fixed seat, and any other value falls through to seat4. Kind 2
 * sets popupState to 1, then sizes and shows the popup frame, button and message.
 */
package app.cards;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.utils.AppData;

public final class BonusRoundRunnable
  implements Runnable
{
  public BonusRoundRunnable(PlayingActionTask playingActionTask, int kind) {
    this.kind = kind;
    this.owner = playingActionTask;

  }

  public final void run() {
    switch (kind) {
      case 0:
        owner.activity.takeTurn(owner.activity.seat6);
        break;
      case 8:
        owner.activity.takeTurn(owner.activity.seat2);
        break;
      case 9:
        owner.activity.takeTurn(owner.activity.seat3);
        break;
      case 4:
        owner.activity.takeTurn(owner.activity.seat2);
        break;
      case 5:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 7:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 6:
        owner.activity.takeUserTurn();
        break;
      case 3:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 2:
        owner.activity.popupState = 1;
        // Sizes scale a 1280-wide layout by AppData.Width and are then doubled, using integer math
        // from left to right. At Width 1280 the button is 90*2=180 wide and 90*33/90*2=66 tall,
        // and the frame is 448 wide and 224*140/227=138, doubled to 276, tall.
        FrameLayout.LayoutParams descriptionParams = new FrameLayout.LayoutParams(AppData.Width * 90 / 1280 * 2, AppData.Width * 90 / 1280 * 33 / 90 * 2, Gravity.BOTTOM | Gravity.END);
        owner.activity.popupButton.setLayoutParams(descriptionParams);
        FrameLayout.LayoutParams messageFrameParams = new FrameLayout.LayoutParams(AppData.Width * 224 / 1280 * 2, AppData.Width * 224 / 1280 * 140 / 227 * 2, Gravity.CENTER);
        owner.activity.popupFrame.setLayoutParams(messageFrameParams);
        owner.activity.popupFrame.setVisibility(View.VISIBLE);
        owner.activity.popupFrame.setBackgroundResource(2131232259);
        owner.activity.popupButton.setVisibility(View.VISIBLE);
        // The button is both made visible and enabled, so it accepts taps once the popup appears.
        owner.activity.popupButton.setEnabled(true);
        owner.activity.popupText.setText("Congratulation! You made Higher Bid and you chance to select hukum and Partner's Card.");
        owner.activity.popupFrame.setPadding(owner.activity.dpToPx(15), 0, owner.activity.dpToPx(15), owner.activity.dpToPx(1));
        break;
      case 1:
        owner.activity.takeUserTurn();
        break;
      default:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
    }
  }

  /**
   * kind is fixed at construction; owner supplies the activity whose seats and views are used.
   */
  public final int kind;
  public final PlayingActionTask owner;
}
