/*
 * Advances play on the card table after a card is played, or updates one seat's display, depending
 * on the mode code. Mode 0 checks whether the trick is complete: 4 played cards, or 6 in game mode
 * 3. A complete trick stops the timer, finds the winning seat and card, and collects the trick,
 * then either finishes the round or refreshes the score labels. An incomplete trick starts the
 * next seat's turn. Mode 1 shows the turn of seat index, and any other mode raises the hand card
 * at index and refreshes the cards.
 */
package app.cards;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

import app.game.ui.ActivityUtils;

public final class TurnAdvanceTask implements Runnable {

	public final int mode;
	public final PlayingActivity activity;
	public final int index;

	/**
	 * Argument order differs from the fields: the second argument is the seat or card index and
	 * the third is the mode.
	 */
	public TurnAdvanceTask(PlayingActivity to, int k, int p) {
		this.mode = p;
		this.activity = to;
		this.index = k;
	}

	@Override
	public final void run() {
		int l = this.index;
		PlayingActivity activity = this.activity;
		switch (this.mode) {
		case 0:
			if (activity.gameMode != 3) {
				// all four cards of the trick are on the table
				if (activity.gameState.playedCards.size() == 4) {
					activity.updateTimer(0);
					int i1 = PlayingActivity.findTrickWinner(activity);
					int j1 = PlayingActivity.findWinningCard(activity);
					Logger.Print("WWWWWWWWW WINNER USER:: " + i1);
					PlayingActivity.collectTrick(activity, i1, j1);
					// The winner's seat number is stored in roundCount.
					activity.gameState.roundCount = i1;
					if (activity.roundFinished) {
						activity.finishRound();
					} else {
						// Each label is a count followed by "/", passed with that seat's target to
						// appendNumberToView. Outside game mode 3, four seats are updated.
						ActivityUtils.appendNumberToView(
								new StringBuilder().append(String.valueOf(activity.gameState.score)).append("/"), activity.playerTarget1,
								activity.scoreText1);
						ActivityUtils.appendNumberToView(
								new StringBuilder().append(String.valueOf(activity.gameState.bidLevel)).append("/"), activity.playerTarget3,
								activity.scoreText3);
						ActivityUtils.appendNumberToView(
								new StringBuilder().append(String.valueOf(activity.gameState.tricksLost)).append("/"), activity.playerTarget4,
								activity.scoreText4);
						ActivityUtils
								.appendNumberToView(new StringBuilder()
										.append(String.valueOf(activity.gameState.tricksWon)).append("/"), activity.playerTarget2,
										activity.scoreText2);
					}
				} else if (activity.gameMode != 3) {
					// With four players the turn passes seat1 → seat2 → seat4 → seat5 → seat1,
					// skipping seats 3 and 6. For example, an index equal to seat4 starts seat5's
					// turn. An index matching none of these starts no turn.
					if (l == activity.seat1) {
						activity.startTurn(activity.seat2);
					} else if (l == activity.seat2) {
						activity.startTurn(activity.seat4);
					} else if (l == activity.seat4) {
						activity.startTurn(activity.seat5);
					} else if (l == activity.seat5) {
						activity.startTurn(activity.seat1);
					}
				} else if (l == activity.seat1) {
					activity.startTurn(activity.seat2);
				} else if (l == activity.seat2) {
					activity.startTurn(activity.seat3);
				} else if (l == activity.seat3) {
					activity.startTurn(activity.seat4);
				} else if (l == activity.seat4) {
					activity.startTurn(activity.seat6);
				} else if (l == activity.seat6) {
					activity.startTurn(activity.seat5);
				} else if (l == activity.seat5) {
					activity.startTurn(activity.seat1);
				}
			} else if (activity.gameState.playedCards.size() == 6) {
				activity.updateTimer(0);
				int i1 = PlayingActivity.findTrickWinner(activity);
				int j1 = PlayingActivity.findWinningCard(activity);
				Logger.Print("WWWWWWWWW WINNER USER:: " + i1);
				PlayingActivity.collectTrick(activity, i1, j1);

				activity.gameState.roundCount = i1;
				// In game mode 3 the round finishes only when allTricksCounted is also true;
				// otherwise all six labels are updated.
				if (activity.roundFinished && activity.allTricksCounted) {
					activity.finishRound();
				} else {
					
					ActivityUtils.appendNumberToView(
							new StringBuilder().append(String.valueOf(activity.gameState.score)).append("/"), activity.playerTarget1,
							activity.scoreText1);
					ActivityUtils.appendNumberToView(
							new StringBuilder().append(String.valueOf(activity.gameState.bidLevel)).append("/"), activity.playerTarget3,
							activity.scoreText3);
					ActivityUtils.appendNumberToView(
							new StringBuilder().append(String.valueOf(activity.gameState.tricksLost)).append("/"), activity.playerTarget4,
							activity.scoreText4);
					ActivityUtils.appendNumberToView(
							new StringBuilder().append(String.valueOf(activity.gameState.passCount)).append("/"), activity.playerTarget5,
							activity.scoreText5);
					ActivityUtils.appendNumberToView(
							new StringBuilder().append(String.valueOf(activity.gameState.bonus)).append("/"), activity.playerTarget6,
							activity.scoreText6);
					ActivityUtils
							.appendNumberToView(new StringBuilder()
									.append(String.valueOf(activity.gameState.tricksWon)).append("/"), activity.playerTarget2, activity.scoreText2);			
				}
			} else if (activity.gameMode != 3) {
				// Reached outside game mode 3 when the trick is incomplete; this uses the same
				// four-seat order as above.
				if (l == activity.seat1) {
					activity.startTurn(activity.seat2);
				} else if (l == activity.seat2) {
					activity.startTurn(activity.seat4);
				} else if (l == activity.seat4) {
					activity.startTurn(activity.seat5);
				} else if (l == activity.seat5) {
					activity.startTurn(activity.seat1);
				}
			} else if (l == activity.seat1) {
				// Game mode 3 with fewer than six cards played uses the order seat1 → seat2 →
				// seat3 → seat4 → seat6 → seat5 → seat1, so seat6 plays before seat5.
				activity.startTurn(activity.seat2);
			} else if (l == activity.seat2) {
				activity.startTurn(activity.seat3);
			} else if (l == activity.seat3) {
				activity.startTurn(activity.seat4);
			} else if (l == activity.seat4) {
				activity.startTurn(activity.seat6);
			} else if (l == activity.seat6) {
				activity.startTurn(activity.seat5);
			} else if (l == activity.seat5) {
				activity.startTurn(activity.seat1);
			}
			break;

		case 1:
			activity.showPlayerTurn(l);
			break;

		default:
			// index must be a valid position in handCardViews. The card is raised above its
			// siblings before refreshCards runs.
			activity.handCardViews[l].bringToFront();
			activity.refreshCards();
			break;
		}
	}
}
