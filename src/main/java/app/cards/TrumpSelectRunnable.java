/*
 * Posted by PlayingActionTask to pass the turn to a seat of its activity, chosen by kind: 0 goes
 * to seat2, 2 and 6 to seat4, 3 and 8 to seat5, 5 to seat3, 7 to seat6, and 4 or any other value
 * to seat1.
 */
package app.cards;

public final class TrumpSelectRunnable
  implements Runnable
{
  public TrumpSelectRunnable(PlayingActionTask playingActionTask, int kind)
  {
    this.kind = kind;    this.owner = playingActionTask;

  }

  public final void run() {

    switch ( kind) {
      default:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 0:
        owner.activity.takeTurn(owner.activity.seat2);
        break;
      case 1:
        // Kind 1 depends on the deck count: with 3 decks the turn goes to seat3, with any other
        // count to seat4.
        if (owner.activity.deckCount != 3)
          owner.activity.takeTurn(owner.activity.seat4);
        else
          owner.activity.takeTurn(owner.activity.seat3);
        break;
      case 2:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 3:
        owner.activity.takeTurn(owner.activity.seat5);
        break;
      case 4:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
      case 5:
        owner.activity.takeTurn(owner.activity.seat3);
        break;
      case 6:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 7:
        owner.activity.takeTurn(owner.activity.seat6);
        break;
      case 8:
        owner.activity.takeTurn(owner.activity.seat5);
        break;

    }
  }
  public final PlayingActionTask owner;
  public final int kind;
  }
