/*
 * Shows the purchase outcome on a BuyChips screen and, for a chip purchase, reports the player's
 * chip balance to the server. It is built with the buying screen, an ad-removal flag and the chip
 * amount, then run; the ad-removal case only shows its dialog and sends nothing.
 */
package com.welritia.mindioffline;

import com.utils.AppData;
import com.utils.PreferenceManager;

import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;

import org.json.JSONException;
import org.json.JSONObject;

import io.socket.client.Socket;

public final class PurchaseResultTask implements Runnable {

    public final long amount;
    public final BuyChips buyChips;
    public final boolean removeAds;

    public PurchaseResultTask(BuyChips buyChips, boolean removeAds, long amount) {
        this.buyChips = buyChips;
        this.removeAds = removeAds;
        this.amount= amount;
    }

    @Override
    public final void run() {
        if (removeAds){
            BuyChips.showMessageDialog(buyChips,"Remove Ads","Remove Ads Successfully");
        }else{
            // amount is formatted with AppData.formatter for the dialog text only; the event below
            // reports PreferenceManager's stored chip count instead.
            BuyChips.showMessageDialog(buyChips,buyChips.getApplicationContext().getResources().getString(R.string.bcs),
                    (AppData.formatter.format(amount))+"  "+buyChips.getApplicationContext().getResources().getString(R.string.chips_added));

            Socket socket = ConnectionController.socket;
            // The "UC" event, carrying the stored player id and chip count, is sent only on a
            // connected socket; otherwise the dialog shows and nothing is sent.
            if (socket != null && socket.connected()) {
                int defaultValue = SocketEmitter.DEFAULT_VALUE;
                try {
                    JSONObject obj = new JSONObject();
                    JSONObject dataObj = new JSONObject();

                    dataObj.put("p_id", PreferenceManager.GetId());
                    dataObj.put("chips", PreferenceManager.GetChips());
                    obj.put("en", "UC");
                    obj.put("data", dataObj);

                    ConnectionController.emitEvent(obj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
