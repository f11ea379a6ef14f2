/*
 * Steps through a deal. Each sendSeatRequest advances the deal counters and sends a PT event for
 * the next seat to PlayingActivity.mainHandler as message 1013. Once the index reaches 52, message
 * 1062 is sent instead. Messages are dropped when mainHandler is null.
 */
package app.cards;

import android.os.Handler;
import android.os.Message;

import com.welritia.kalinitidi.PlayingActivity;
import com.utils.Logger;

import org.json.JSONObject;

/**
 * Counts the deal steps and sends a PT event for each step to
 * {@link PlayingActivity#mainHandler}, using the seat from seatNumbers.
 * Once the deal index reaches 52, message 1062 is sent instead.
 */
public final class SeatDealer {
    public String[] tableIds;
    public int dealCount;
    public int dealIndex;
    public int[] seatStates;
    public int[] seatHands;
    public int[] seatBets;
    public int[] seatScores;
    public String[] tableNames;
    public String[] tableLabels;
    public int[] seatOrder;
    public int[] seatFlags;
    public int[] seatNumbers;
    public String[] tableTags;

    public void sendSeatRequest(int param) {
        this.dealCount++;
        this.dealIndex++;
        // The index is raised before it is used. Starting from 0, the first request reads
        // seatNumbers[1] and the last PT reads seatNumbers[51], so seatNumbers needs 52 entries.
        if (this.dealIndex >= 52) {
            // All 52 dealt — notify the game handler
            Message message = new Message();
            message.what = 1062;
            Handler handler2 = PlayingActivity.mainHandler;
            if (handler2 != null) {
                handler2.sendMessage(message);
            }
            return;
        }
        Logger.Print("TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT::: " + this.dealIndex + ",,,,, INDEX:: " + param);
        try {
            JSONObject outer = new JSONObject();
            JSONObject inner = new JSONObject();
            inner.put("hs", 0);
            inner.put("time", 40000);
            inner.put("sf", 0);
            inner.put("seat", this.seatNumbers[this.dealIndex]);
            outer.put("data", inner);
            outer.put("en", "PT");

            Message message = new Message();
            message.what = 1013;
            message.obj = outer;

            Handler handler2 = PlayingActivity.mainHandler;
            if (handler2 != null) {
                handler2.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dealCount counts every call, the 52 case included, and must equal 4 exactly. Starting from
     * 0, this is true after the fourth call and false again after the fifth.
     */
    public boolean isComplete() {
        return this.dealCount == 4;
    }
}
