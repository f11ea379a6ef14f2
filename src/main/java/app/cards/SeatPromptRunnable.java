/*
 * Posted by PlayingActionTask to pass the turn to a fixed seat of its activity, chosen by kind: 0
 * and 1 go to seat4, 2 to seat6, 3 to seat5, 4 to seat1, and any other value to seat2.
 */
package app.cards;

public final class SeatPromptRunnable
  implements Runnable
{
  public  SeatPromptRunnable(PlayingActionTask playingActionTask, int i) {
    this.kind = i;
    this.owner = playingActionTask;
  }

  public final void run() {
    switch ( kind) {
      default:
        owner.activity.takeTurn(owner.activity.seat2);
        break;
      case 0:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 1:
        owner.activity.takeTurn(owner.activity.seat4);
        break;
      case 2:
        owner.activity.takeTurn(owner.activity.seat6);
        break;
      case 3:
        owner.activity.takeTurn(owner.activity.seat5);
        break;
      case 4:
        owner.activity.takeTurn(owner.activity.seat1);
        break;
    }
  }
  /**
   * owner gives access to the activity whose seat fields are read when the task runs.
   */
  public final PlayingActionTask owner;
  public final int kind;
  }
