/*
 * Starts a local game on LudoBotPlaying from the dashboard after a tap, for a player count fixed
 * at construction. Taps are debounced through the dashboard's pausedAt timestamp. It builds a JSON
 * array with one name and id entry for each seat in use, picks a boot value from the chip balance,
 * resets the local player checkboxes and launches the game. The first empty name field stops it
 * with a toast, and a balance under 500 shows an out-of-chips alert instead.
 */
package app.ludo.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.welritia.ludo.activity.LudoBotPlaying;
import com.welritia.ludo.activity.LudoMainDashboard;
import com.utils.Logger;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StartBotGameListener implements View.OnClickListener {

    public final LudoMainDashboard dashboard;
    public final int playerCount;

    public StartBotGameListener(LudoMainDashboard dashboard, int playerCount) {
        this.dashboard = dashboard;
        this.playerCount = playerCount;
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted one are ignored. pausedAt is also written by
        // DashboardThrottledClickListener, so a tap on either listener blocks the other for a
        // second.
        if (SystemClock.elapsedRealtime() - dashboard.pausedAt < 1000) return;
        dashboard.pausedAt = SystemClock.elapsedRealtime();
        Logger.print(dashboard.tag, "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA : " + playerCount);

        int playerCount = this.playerCount;
        JSONArray usermatch = new JSONArray();

        // From two players up, seats 1 and 2 are both required; each entry gets un set to the
        // trimmed name and _id set to player1 or player2. A count below 2 skips every name check
        // and sends an empty array.
        if (playerCount >= 2) {
            String name1 = dashboard.playerNameField1.getText().toString().trim();
            String name2 = dashboard.playerNameField2.getText().toString().trim();

            if (name1.length() > 0 && name2.length() > 0) {
                try {
                    JSONObject obj1 = new JSONObject();
                    obj1.put("un", name1);
                    obj1.put("_id", "player1");
                    usermatch.put(obj1);
                    JSONObject obj2 = new JSONObject();
                    obj2.put("un", name2);
                    obj2.put("_id", "player2");
                    usermatch.put(obj2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(dashboard, "Enter name for all players", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Each later seat adds its entry only when playerCount reaches its number, so a count of 3
        // yields player1 to player3 in seat order.
        if (playerCount >= 3) {
            String name1 = dashboard.playerNameField3.getText().toString().trim();

            if (name1.length() <= 0) {
                Toast.makeText(dashboard, "Enter name for all players", Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject obj2 = new JSONObject();
            try {
                obj2.put("un", name1);
                obj2.put("_id", "player3");
                usermatch.put(obj2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (playerCount >= 4) {
            String name1 = dashboard.playerNameField4.getText().toString().trim();

            if (name1.length() <= 0) {
                Toast.makeText(dashboard, "Enter name for all players", Toast.LENGTH_LONG).show();
                return;
            }

            JSONObject obj3 = new JSONObject();
            try {
                obj3.put("un", name1);
                obj3.put("_id", "player4");
                usermatch.put(obj3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (PreferenceManager.GetChips() >= 500) {
            // pick the highest boot value the player can cover five times
            for (int i = dashboard.appData.tableValue.length - 1; i >= 0; i--) {
                // The scan runs from the last entry down and stops at the first value whose
                // fivefold fits the balance: with 3000 chips and values 100, 500, 1000, it picks
                // 500 because 5000 exceeds 3000. Each entry must parse as a long, and if none
                // fits, botBootValue keeps its previous value.
                if ((5 * Long.parseLong(dashboard.appData.tableValue[i])) <= PreferenceManager.GetChips()) {
                    dashboard.botBootValue = Long.parseLong(dashboard.appData.tableValue[i]);
                    break;
                }
            }
            // Resets the local-game selector to two players before leaving: box 0 is checked and
            // locked, and boxes 1 and 2 are unchecked and enabled.
            dashboard.localPlayerCount = 2;
            dashboard.localCheckBoxes[0].setEnabled(false);
            dashboard.localCheckBoxes[2].setEnabled(true);
            dashboard.localCheckBoxes[1].setEnabled(true);
            dashboard.localCheckBoxes[0].setChecked(true);
            dashboard.localCheckBoxes[1].setChecked(false);
            dashboard.localCheckBoxes[2].setChecked(false);

            Intent intent = new Intent(dashboard, LudoBotPlaying.class);
            // The game receives the seat array as a JSON string, the isLocal flag, the chosen boot
            // value and the player count.
            intent.putExtra("data", usermatch.toString());
            intent.putExtra("isLocal", true);
            intent.putExtra("bootvalue", dashboard.botBootValue);
            intent.putExtra("player", playerCount);
            dashboard.startActivity(intent);
            dashboard.overridePendingTransition(android.R.anim.slide_in_left, 0);
            // The popup is dismissed only after the game activity has been started.
            if (dashboard.popupDialog != null && dashboard.popupDialog.isShowing()) {
                dashboard.popupDialog.dismiss();
            }

        } else {
            // With less than 500 chips no activity starts and the popup stays open.
            dashboard.appData.AlertDialog(dashboard, true,
                    "You have not enough chips to play game.", "Out Of Chips");
        }
    }
}
