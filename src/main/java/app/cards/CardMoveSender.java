/*
 * Builds a "TOC" card event for one of three seats and sends it to the activity's static
 * mainHandler as message 1008. Kind 0 only posts a copy of itself with kind 1 onto the UI thread,
 * so the event is built there; any other kind builds and sends immediately. The card is looked up
 * at activity.currentCardIndex in a SeatDealer table that depends on the seat, and tableTags at
 * that same index supplies the cs value.
 */
package app.cards;

import android.os.Message;

import com.welritia.kalinitidi.PlayingActivity;

import org.json.JSONObject;

public final class CardMoveSender
  implements Runnable
{
  public CardMoveSender(PlayingActivity activity, int seat, int kind)
  {
    this.kind = kind;
    this.activity = activity;
    this.seat = seat;
  }

  public final void run() {
    PlayingActivity activity = this.activity;
    switch (kind) {
      default:
        {
          // seat is compared by value with the activity's seat2, seat4 and seat5 in turn, and the
          // first match wins; a seat matching none of them sends nothing.
          if(seat == activity.seat2)
          {
            SeatDealer seatDealer = activity.seatDealer;
            int cardPosition = activity.currentCardIndex;
            try
            {
              JSONObject  data = new JSONObject();
              // The payload holds type 30000, a seat number fixed per branch (2 here, 3 for seat4,
              // 4 for seat5), time_out 0, and the card name from tableNames.
              data.put("type", Integer.valueOf(30000));
              data.put("seat", Integer.valueOf(2));
              data.put("time_out", Integer.valueOf(0));
              data.put("card", seatDealer.tableNames[cardPosition]);
              data.put("cs", seatDealer.tableTags[cardPosition]);
              // The payload is nested under "data" beside en "TOC"; this outer object is the one
              // handed to the handler.
              JSONObject event = new JSONObject();
              event.put("data", data);
              event.put("en", "TOC");
              Message message = new Message();

              message.what = 1008;
              message.obj=event;
              // With no mainHandler set, the event is built and then dropped without error.
              if (PlayingActivity.mainHandler != null) {
                PlayingActivity.mainHandler.sendMessage(message);
              }

            }
            catch (Exception e)
            {
              // A JSON failure, or an index outside the dealer tables, is printed and no message
              // is sent.
              e.printStackTrace();
            }
          } else if (seat == activity.seat4)
          {
            SeatDealer seatDealer = activity.seatDealer;

            int cardPosition = activity.currentCardIndex;

            try
            {
              JSONObject  data = new JSONObject();
              data.put("type", Integer.valueOf(30000));
              data.put("seat", Integer.valueOf(3));
              data.put("time_out", Integer.valueOf(0));
              // This branch reads the card from tableIds rather than tableNames.
              data.put("card", seatDealer.tableIds[cardPosition]);
              data.put("cs", seatDealer.tableTags[cardPosition]);
              JSONObject event = new JSONObject();
              event.put("data", data);
              event.put("en", "TOC");
              Message message = new Message();

              message.what = 1008;
              message.obj=event;
              if (PlayingActivity.mainHandler != null) {
                PlayingActivity.mainHandler.sendMessage(message);
              }

            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          } else if (seat == activity.seat5)
          {
            SeatDealer seatDealer = activity.seatDealer;

            int cardPosition = activity.currentCardIndex;
            try
            {
              JSONObject  data = new JSONObject();
              data.put("type", Integer.valueOf(30000));
              data.put("seat", Integer.valueOf(4));
              data.put("time_out", Integer.valueOf(0));
              // This branch reads the card from tableLabels.
              data.put("card", seatDealer.tableLabels[cardPosition]);
              data.put("cs", seatDealer.tableTags[cardPosition]);
              JSONObject event = new JSONObject();
              event.put("data", data);
              event.put("en", "TOC");
              Message message = new Message();

              message.what = 1008;
              message.obj=event;
              if (PlayingActivity.mainHandler != null)
                PlayingActivity.mainHandler.sendMessage(message);

            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          break;
        }
      case 0	:
        // re-run on the UI thread as the sending kind
        activity.runOnUiThread(new CardMoveSender(activity, seat,1));
        break;
    }

  }

  public final int kind;
  public final PlayingActivity activity;
  public final int seat;
}
