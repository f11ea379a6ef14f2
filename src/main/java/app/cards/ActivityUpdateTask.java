/*
 * Performs one step of the card table's UI, selected by the code given at construction. The steps
 * are: repeating the sequence, auto-selecting a card, showing a tutorial step or hint, raising
 * player panels, clearing the trick's played cards and resuming the round, restarting the ticker,
 * and showing or raising one of four suit options. Codes 1, 10, 13 and 16 do no work themselves
 * but post a TaskRunner built from this task, with codes 8, 11, 12 and 13, to the UI thread. Every
 * other branch reads or writes the activity's fields directly, and for views that needs the UI
 * thread.
 */
package app.cards;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

public final class ActivityUpdateTask implements Runnable {
	/**
	 * Branch selector for run; codes 18 and above, and negatives, reach the default branch.
	 */
	public final int step;
	public final PlayingActivity activity;

	public ActivityUpdateTask(PlayingActivity activity, int step) {
		this.step = step;
		this.activity = activity;
	}

	@Override
	public final void run() {
		PlayingActivity activity = this.activity;
		switch (step) {
			case 0:
				PlayingActivity.repeatSequence(activity);
				break;

			case 1:
				TaskRunner runable8Step = new TaskRunner(this, 8);
				activity.runOnUiThread(runable8Step);
				break;

			case 2:
				Logger.Print(">>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<");
				// Needs both the player's turn and a non-empty bestCards. With three best cards it
				// selects index 2, the last one; with none it does nothing rather than pass -1.
				if ( activity.isMyTurn && activity.gameState.bestCards.size() > 0) {
					Logger.Print(">>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<222222");
					activity.selectCard(activity.gameState.bestCards.size() - 1);
				}
				break;

			case 3:

				// These are separate ifs, not else-if, so each test reads tutorialStep as it
				// stands after any earlier showTutorialStep call. Values outside 2 to 6 show
				// nothing.
				if (activity.tutorialStep == 2) {
					activity.showTutorialStep(2);
				}
				if (activity.tutorialStep == 3) {
					activity.showTutorialStep(3);
				}
				if (activity.tutorialStep == 4) {
					activity.showTutorialStep(4);
				}
				if (activity.tutorialStep == 5) {
					activity.showTutorialStep(5);
				}
				if (activity.tutorialStep == 6) {
					activity.showTutorialStep(6);
				}
				break;

			case 4:
				try {
					// Each bringToFront puts its panel above those raised before it, so panel 4
					// ends on top; panels 5 and 6 are raised only in game mode 3. A failing call
					// is caught and printed, and the raises after it are skipped.
					activity.playerPanel1.bringToFront();
					activity.playerPanel2.bringToFront();
					activity.playerPanel3.bringToFront();
					if(activity.gameMode == 3){
						activity.playerPanel5.bringToFront();
						activity.playerPanel6.bringToFront();
					}
					activity.playerPanel4.bringToFront();

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case 5:

				// Outside the tutorial the center overlay is hidden and the round continues unless
				// it has ended. In the tutorial neither happens, but the played cards below are
				// still cleared.
				if (!activity.isTutorial) {
					activity.centerOverlay.setVisibility(View.GONE);
					activity.centerOverlay.bringToFront();
					if (!activity.roundEnded) {
						activity.continueRound();
					}
				}

				if (activity.playedCardView2.getAnimation() != null) {
					activity.playedCardView2.clearAnimation();
				}
				if (activity.playedCardView3.getAnimation() != null) {
					activity.playedCardView3.clearAnimation();
				}
				if (activity.playedCardView1.getAnimation() != null) {
					activity.playedCardView1.clearAnimation();
				}
				if (activity.playedCardView4.getAnimation() != null) {
					activity.playedCardView4.clearAnimation();
				}
				// INVISIBLE hides the played cards but keeps their layout space, unlike GONE.
				activity.playedCardView3.setVisibility(View.INVISIBLE);
				activity.playedCardView2.setVisibility(View.INVISIBLE);
				activity.playedCardView1.setVisibility(View.INVISIBLE);
				activity.playedCardView4.setVisibility(View.INVISIBLE);

				// Played card views 5 and 6 are touched only in game mode 3.
				if (activity.gameMode == 3) {					
					if (activity.playedCardView6.getAnimation() != null) {
						activity.playedCardView6.clearAnimation();
					}
					if (activity.playedCardView5.getAnimation() != null) {
						activity.playedCardView5.clearAnimation();
					}
					activity.playedCardView5.setVisibility(View.INVISIBLE);
					activity.playedCardView6.setVisibility(View.INVISIBLE);
				}
				break;

			case 6:
				// The counter is zeroed before the ticker is restarted.
				activity.tickCount = 0;
				activity.restartTicker();
				break;

			case 7:
				// tutorial hint: bubble text plus an animated pointer
				int re_width = activity.scaleWidth(400);
				int re_height = activity.scaleHeight(150);

				FrameLayout.LayoutParams lp_re = new FrameLayout.LayoutParams(
						re_width, re_height, Gravity.TOP | Gravity.START);
				lp_re.topMargin = activity.scaleHeight(35);
				lp_re.leftMargin = activity.scaleWidth(562);

				activity.tutorialBubble.setLayoutParams(lp_re);
				activity.tutorialBubble.setVisibility(View.VISIBLE);
				activity.tutorialBubble.setBackgroundResource(2131232259);
				// The bubble's button is hidden and disabled, so this hint has no button to press.
				activity.bubbleButton.setVisibility(View.GONE);
				activity.bubbleButton.setEnabled(false);

				activity.bubbleText.setText("We have more card of spades so let's select spade as Hukum color");
				activity.bubbleText.setPadding(activity.scaleHeight(10), activity.scaleHeight(3), activity.scaleHeight(10), activity.scaleHeight(3));

				// The pointer is raised before the bubble, so if they share a parent the bubble
				// draws above the pointer where they overlap.
				activity.pointerView.bringToFront();
				activity.tutorialBubble.bringToFront();

				activity.pointerView.setVisibility(View.VISIBLE);

				int Width = activity.scaleWidth(50);
				int Height = activity.scaleHeight(80);

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						Width, Height, Gravity.TOP | Gravity.START);
				lp.topMargin = activity.scaleHeight(300);
				lp.leftMargin = activity.scaleWidth(855);

				activity.pointerView.setLayoutParams(lp);
				activity.pointerView.startAnimation(activity.pointerAnimation());
				break;

			case 8:
				// Shows suit option 1 alone: animations on the other options and on glows 2 to 4
				// are cleared, then options 2 to 4 are set GONE. Codes 11, 14 and 17 do the same
				// for options 2, 3 and 4.
				if (activity.suitGlow3.getAnimation() != null) {
					activity.suitGlow3.clearAnimation();
				}
				if (activity.suitGlow2.getAnimation() != null) {
					activity.suitGlow2.clearAnimation();
				}
				if (activity.suitGlow4.getAnimation() != null) {
					activity.suitGlow4.clearAnimation();
				}

				
				if (activity.suitOption3.getAnimation() != null) {
					activity.suitOption3.clearAnimation();
				}
				if (activity.suitOption2.getAnimation() != null) {
					activity.suitOption2.clearAnimation();
				}
				if (activity.suitOption4.getAnimation() != null) {
					activity.suitOption4.clearAnimation();
				}
				activity.suitOption1.setVisibility(View.VISIBLE);				
				activity.suitOption3.setVisibility(View.GONE);
				activity.suitOption2.setVisibility(View.GONE);
				activity.suitOption4.setVisibility(View.GONE);
				break;

			case 9:
				// Codes 9, 12, 15 and the default raise options 1 to 4 in turn.
				activity.suitOption1.bringToFront();
				break;

			case 10:
				// Posts a TaskRunner built from this task with code 11.
				Runnable runable8 = new TaskRunner(this, 11);
				activity.runOnUiThread(runable8);
				break;

			case 11: {
				{
					// Glows 3 and 4 are cleared, but glow 2, which matches the option shown, is
					// not.
					if (activity.suitGlow3.getAnimation() != null) {
						activity.suitGlow3.clearAnimation();
					}
					if (activity.suitGlow4.getAnimation() != null) {
						activity.suitGlow4.clearAnimation();
					}

					if (activity.suitOption1.getAnimation() != null) {
						activity.suitOption1.clearAnimation();
					}
					if (activity.suitOption3.getAnimation() != null) {
						activity.suitOption3.clearAnimation();
					}
					if (activity.suitOption4.getAnimation() != null) {
						activity.suitOption4.clearAnimation();
					}
					activity.suitOption1.setVisibility(View.GONE);
					activity.suitOption3.setVisibility(View.GONE);
					activity.suitOption2.setVisibility(View.VISIBLE);
					activity.suitOption4.setVisibility(View.GONE);
				}
				break;
			}

			case 12:
				activity.suitOption2.bringToFront();
				break;

			case 13:
				TaskRunner runable12 = new TaskRunner(this, 12);
				activity.runOnUiThread(runable12);
				break;

			case 14:
				if (activity.suitGlow2.getAnimation() != null) {
					activity.suitGlow2.clearAnimation();
				}
				if (activity.suitGlow4.getAnimation() != null) {
					activity.suitGlow4.clearAnimation();
				}
				if (activity.suitOption1.getAnimation() != null) {
					activity.suitOption1.clearAnimation();
				}
				if (activity.suitOption2.getAnimation() != null) {
					activity.suitOption2.clearAnimation();
				}
				if (activity.suitOption4.getAnimation() != null) {
					activity.suitOption4.clearAnimation();
				}
				activity.suitOption1.setVisibility(View.GONE);
				activity.suitOption3.setVisibility(View.VISIBLE);
				activity.suitOption2.setVisibility(View.GONE);
				activity.suitOption4.setVisibility(View.GONE);
				break;

			case 15:
				activity.suitOption3.bringToFront();
				break;

			case 16:
				TaskRunner runable1 = new TaskRunner(this, 13);
				activity.runOnUiThread(runable1);
				break;

			case 17:
				if (activity.suitGlow2.getAnimation() != null) {
					activity.suitGlow2.clearAnimation();
				}
				if (activity.suitGlow3.getAnimation() != null) {
					activity.suitGlow3.clearAnimation();
				}
				if (activity.suitOption1.getAnimation() != null) {
					activity.suitOption1.clearAnimation();
				}
				if (activity.suitOption2.getAnimation() != null) {
					activity.suitOption2.clearAnimation();
				}
				if (activity.suitOption3.getAnimation() != null) {
					activity.suitOption3.clearAnimation();
				}
				activity.suitOption1.setVisibility(View.GONE);
				activity.suitOption3.setVisibility(View.GONE);
				activity.suitOption2.setVisibility(View.GONE);
				activity.suitOption4.setVisibility(View.VISIBLE);
				break;

			default:
				// Any code not listed, such as 18 or -1, raises option 4.
				activity.suitOption4.bringToFront();
				break;
		}
	}
}
