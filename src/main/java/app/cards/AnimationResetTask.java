/*
 * Performs one of two table resets on the PlayingActivity held as the target of a
 * GameMessageCallback. Code 0 hides the center overlay and continues the round outside the
 * tutorial, then clears and hides the played card views. Any other code zeroes tickCount and
 * restarts the ticker. Every access casts target to PlayingActivity again, so a target of another
 * type makes run throw ClassCastException.
 */
package app.cards;

import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;

import app.ludo.listeners.GameMessageCallback;

public final class AnimationResetTask implements Runnable {

	/**
	 * Branch selector: 0 clears the table, and any other value restarts the ticker.
	 */
	public final int categoryId;
	public final GameMessageCallback controller;

	public AnimationResetTask(GameMessageCallback c, int n) {
		this.categoryId = n;
		this.controller = c;
	}

	@Override
	public final void run() {
		switch (this.categoryId) {
		default:
			// The default label is written first, but a switch matches case 0 by value, so only
			// codes other than 0 come here.
			PlayingActivity a2 = (PlayingActivity) this.controller.target;
			a2.tickCount = 0;
			a2.restartTicker();
			break;
		case 0:
			// 8 is the value of View.GONE, so this hides the center overlay. In the tutorial, the
			// overlay and the round are left as they are.
			if ((!((PlayingActivity) this.controller.target).isTutorial)) {
				((PlayingActivity) this.controller.target).centerOverlay
						.setVisibility(8);
				((PlayingActivity) this.controller.target).centerOverlay.bringToFront();
				if (!((PlayingActivity) this.controller.target).roundEnded) {
					((PlayingActivity) this.controller.target).continueRound();
				}
			}
			// Animations are cleared before the views are set INVISIBLE, which hides them but
			// keeps their layout space.
			if (((PlayingActivity) this.controller.target).playedCardView2.getAnimation() != null) {
				((PlayingActivity) this.controller.target).playedCardView2.clearAnimation();
			}
			if (((PlayingActivity) this.controller.target).playedCardView3.getAnimation() != null) {
				((PlayingActivity) this.controller.target).playedCardView3.clearAnimation();
			}
			if (((PlayingActivity) this.controller.target).playedCardView1.getAnimation() != null) {
				((PlayingActivity) this.controller.target).playedCardView1.clearAnimation();
			}
			if (((PlayingActivity) this.controller.target).playedCardView4.getAnimation() != null) {
				((PlayingActivity) this.controller.target).playedCardView4.clearAnimation();
			}
			((PlayingActivity) this.controller.target).playedCardView3.setVisibility(View.INVISIBLE);
			((PlayingActivity) this.controller.target).playedCardView2.setVisibility(View.INVISIBLE);
			((PlayingActivity) this.controller.target).playedCardView1.setVisibility(View.INVISIBLE);
			((PlayingActivity) this.controller.target).playedCardView4.setVisibility(View.INVISIBLE);
			// the last two card views are only used with six players
			if (((PlayingActivity) this.controller.target).gameMode == 3) {
				if (((PlayingActivity) this.controller.target).playedCardView6.getAnimation() != null) {
					((PlayingActivity) this.controller.target).playedCardView6.clearAnimation();
				}
				if (((PlayingActivity) this.controller.target).playedCardView5.getAnimation() != null) {
					((PlayingActivity) this.controller.target).playedCardView5.clearAnimation();
				}
				((PlayingActivity) this.controller.target).playedCardView5.setVisibility(View.INVISIBLE);
				((PlayingActivity) this.controller.target).playedCardView6.setVisibility(View.INVISIBLE);
			}
		}
	}
}
