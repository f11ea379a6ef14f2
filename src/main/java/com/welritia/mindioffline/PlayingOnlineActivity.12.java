package com.welritia.mindioffline;

import android.app.ActivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.utils.AppData;
import com.utils.CircularImageView;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.PreferenceManager;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public class PlayingOnlineActivity extends BaseGameActivity implements
        View.OnClickListener {
    public HashMap extra;
    public final AppData app;
    public final LoadImage img = LoadImage.init();
    public ImageView ivActive;
    public int mKeyMngIndex = 0;

    public CircularImageView imgUserPlayer1, imgUserPlayer2, imgUserPlayer3;
    public int positionA = 2, positionB = 3, positionC = 4;
    public ImageView imgGiftPlayer1, imgGiftPlayer2, imgGiftPlayer3;
    public TextView tvNamePlayer1, tvNamePlayer2, tvNamePlayer3;

    public int stateCode;
    public int turnCount;
    public int roundCount;
    public ImageView imgExtra1;
    public ImageView imgExtra2;
    public TextView tvInfo1;
    public TextView tvInfo2;

    // true when this app's task is the one on top
    public final boolean isForeground() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = null;
        if (mngr != null)
            taskList = mngr.getRunningTasks(Integer.MAX_VALUE);

        if (taskList != null) {
            if (getPackageName().equalsIgnoreCase(
                    taskList.get(0).topActivity.getPackageName()))
                return true;
            else
                return false;
        } else
            return false;

    }

    /**
     * Parses a new-player message; any JSON error is logged and swallowed, and the finally log
     * always runs.
     */
    public final void handleNewUser(String req) {
        Logger.Print("WWWWWWWWWWWWWWWWWWW NEW USER IN PLAYING SCREEN");
        try {
            JSONObject requpdate = new JSONObject(req);

            JSONObject gamesettings = requpdate.getJSONObject("data");
            String temp_unique_id = gamesettings.getString("id");

            // The local player's own join is ignored so it never fills an opponent seat.
            if (temp_unique_id.equals(PreferenceManager.GetUserId())) {
                Logger.Print("GOT MY ID IN NEW USER");
                return;
            }

            // Default picture, used only when the message has no "pp" field.
            String p1 = "http://www.sirkdigital.com/wp-content/uploads/2013/06/shutterstock_43165888.jpg";

            if (gamesettings.has("pp")) {
                p1 = gamesettings.getString("pp");
            }

            // "name" and "s_no" are required; if either is missing, the method stops before any
            // view changes.
            String name1 = gamesettings.getString("name");

            int serial = gamesettings.getInt("s_no");
            // Seat mapping: positionA goes to the "left" keys, positionB to "top" and positionC to
            // "right". A serial matching none of them changes no view.
            if (serial == positionA) {

                tvNamePlayer2.setText("" + PreferenceManager.GetShortName(name1));

                extra.put("left_user_name", name1);
                extra.put("left_user_id", temp_unique_id);

                // A failing image load is caught here so the name, keys and gift for this seat are
                // still set.
                try {
                    loadProfileImage(imgUserPlayer3, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivActive.setVisibility(View.VISIBLE);

                // A missing or empty "gift" falls back to the bundled image; a non-empty one is
                // loaded through PreferenceManager.GetUrl.
                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), ivActive, null);
                else
                    ivActive.setImageResource(2131231526);
            } else if (serial == positionC) {

                tvNamePlayer3.setText("" + PreferenceManager.GetShortName(name1));
                extra.put("right_user_name", name1);
                extra.put("right_user_id", temp_unique_id);

                try {
                    loadProfileImage(imgUserPlayer1, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgGiftPlayer1.setVisibility(View.VISIBLE);
                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), imgGiftPlayer1, null);
                else
                    imgGiftPlayer1.setImageResource(2131231526);
            } else if (serial == positionB) {
                tvNamePlayer1.setText("" + PreferenceManager.GetShortName(name1));
                extra.put("top_user_name", name1);
                extra.put("top_user_id", temp_unique_id);
                try {
                    loadProfileImage(imgUserPlayer2, p1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgGiftPlayer2.setVisibility(View.VISIBLE);

                if (gamesettings.has("gift") && !gamesettings.getString("gift").equals(""))
                    img.showImage(PlayingOnlineActivity.this, PreferenceManager.GetUrl(gamesettings.getString("gift")), imgGiftPlayer2, null);
                else
                    imgGiftPlayer2.setImageResource(2131231526);
            }

            // Recounted after every arrival, including an unmatched serial. It is skipped only if
            // an earlier step threw.
            app.UserInGame = countPlayers();

        } catch (Exception ee) {
            ee.printStackTrace();
        } finally {
            Logger.Print("hhhhhhhhhhhhhhhhhhhh  NEW USER IN PLAYING SCREEN");
        }
    }

}
