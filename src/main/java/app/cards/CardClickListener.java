/*
 * Handles taps on the player's hand cards and turns a tap into a card play when the rules allow
 * it. A tap is ignored while the blocking overlay is visible, or when the tapped view is not in
 * handCardViews. Until hintDismissed is set, a tap on the player's turn only hides the tutorial
 * bubble. In the tutorial it also sets hintDismissed and schedules a UiTaskRunnable with code 19
 * two seconds later.
 */
package app.cards;

import android.os.Handler;
import android.view.View;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

import app.game.ui.UiTaskRunnable;

public final class CardClickListener implements View.OnClickListener {

	public final PlayingActivity activity;

	public CardClickListener(PlayingActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		PlayingActivity activity = this.activity;
		if (activity.blockingOverlay.getVisibility() == View.VISIBLE) {
			return;
		} else {
			try {
				// The tapped view's index in handCardViews is also its index in bestCards, so both
				// must stay in the same order.
				for (int i = 0; i < activity.handCardViews.length; i++) {				
					// Views are matched by identity, so only the exact card view objects in
					// handCardViews count.
					if (view == activity.handCardViews[i]) {
						Logger.Print("WWWWWWWWWWWWWW :: " + activity.hintDismissed);
						if(activity.hintDismissed){
	
							if(activity.cardsEnabled) {
								Logger.Print("TTTTTTTTTTTTTT   click 1 ");
								
								if (activity.isMyTurn) {
									Logger.Print("TTTTTTTTTTTTTT   click 2 ");
									
									if(activity.isTutorial){
										// in the tutorial only cards of the current step's suit can be played
										try {
											Logger.Print("TTTTTTTTTTTTTT   click 3 " + activity.tutorialStep
													+ "  : " + (String) activity.gameState.bestCards.get(i));
											// In the tutorial, a card plays only if its name
											// contains the suit listed for the current step. An
											// index past the end of tutorialSuits or bestCards
											// throws, and the exception is caught and printed
											// here.
											if (((String) activity.gameState.bestCards.get(i)).contains(
													activity.tutorialSuits[activity.tutorialStep])) {
												PlayingActivity.playCard(activity, i);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										
										
									}else{
										
										// A lead suit of "N" lets any card be played.
										if (activity.gameState.leadSuit.equals("N")) {		

											PlayingActivity.playCard(activity, i);

										} else if (activity.hasLeadSuit() && i < activity.gameState.bestCards.size()) {

											// a card of the lead suit has to be followed
											if (((String) activity.gameState.bestCards.get(i)).contains(activity.gameState.leadSuit)) {
												PlayingActivity.playCard(activity, i);
											}
										} else {												
											// Reached when hasLeadSuit is false, or when i is not
											// below the size of bestCards; the card is then played
											// without a suit check.
											PlayingActivity.playCard(activity, i);
										}
									}
									
									
								}
							}
	
						} else {							
							if (!activity.isMyTurn) {
								return;
							}
							activity.tutorialBubble.setVisibility(View.GONE);
							
							if(activity.isTutorial){
								Logger.Print("TTTTTTTTTTTTTTTTTTTT:: CLICK");
								activity.hintDismissed = true;
								
								try {
									if(activity.isTutorial){
							  			   // The handler is created on first use. The no-argument
							  			   // Handler binds to the looper of the calling thread,
							  			   // here the thread delivering the click.
							  			   if(activity.mainHandler ==null){
				 								activity.mainHandler  =new Handler();
				 							}
										   // Posts a UiTaskRunnable built from this listener with
										   // code 19, to run after 2000 ms.
										   activity.mainHandler.postDelayed(new UiTaskRunnable(this, 19),2000);										
									   }		
						   		   	  } catch (Exception e) {
										e.printStackTrace();
									  }
							}
						}
					}
				}
			} catch (Exception e) {
				// Any other exception in the loop is printed, and the tap is dropped.
				e.printStackTrace();
			}
		}			
	}
	
}
