/*
 * Posted by PlayingActionTask to pass the turn to a seat of its activity, chosen by kind: 1 gives
 * seat5, 2 seat1, 3 seat2, 4 seat3, and any other value seat4.
 */
package app.cards;

public final class PassTurnRunnable
  implements Runnable
{
  public PassTurnRunnable(PlayingActionTask playingActionTask, int kind) {
    this.kind = kind;
    owner = playingActionTask;
  }

  public final void run() {
    switch (kind) {
      default:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 0:
        // Kind 0 depends on the deck count: with 3 decks the turn goes to seat6, with any other
        // count to seat5.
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
        owner.activity.takeTurn(owner.activity.seat3);
        break;


    }
  }

  public final int kind;
  public final PlayingActionTask owner;
}
