/*
 * Posted by PlayingActionTask to pass the turn to a seat of its activity, chosen by kind: 1 and 5
 * go to seat5, 2 and 6 to seat1, 3 and 7 to seat2, 4 to seat6, and any other value to seat3.
 */
package app.cards;

public final class SeatSwitchRunnable
  implements Runnable
{
  public SeatSwitchRunnable(PlayingActionTask playingActionTask, int i) {
    this.kind = i;
    this.owner = playingActionTask;
  }

  public final void run() {
    switch (kind) {
      default:
        owner.activity.takeTurn(owner.activity.seat3);
        break;
      case 0:
        // Kind 0 depends on the deck count: with 3 decks the turn goes to seat6, with any other
        // count to seat5, matching kinds 4 and 1.
        if (owner.activity.deckCount != 3)
          owner.activity.takeTurn(owner.activity.seat5);
        else
          owner.activity.takeTurn(owner.activity.seat6);
        break;
      case 1:
        owner.activity.takeTurn(owner.activity.seat5);
        break;
      case 2:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 3:
        owner.activity.takeTurn(owner.activity.seat2);
        break;
      case 4:
        owner.activity.takeTurn(owner.activity.seat6);
        break;
      case 5:
        owner.activity.takeTurn(owner.activity.seat5);
        break;
      case 6:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 7:
        owner.activity.takeTurn(owner.activity.seat2);
        break;

    }
  }
  public final PlayingActionTask owner;
  public final int kind;
}
