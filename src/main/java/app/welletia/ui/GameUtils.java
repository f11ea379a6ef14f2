/*
 * Static helpers for the card game screens: card name and drawable tables, rules text, JSON
 * message building and posting, and a three-second restart countdown. The countdown keeps its
 * handler in a static field, so only one countdown runs at a time across callers.
 */
package app.welletia.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.welritia.andarbhar.PlayingActivity;
import com.welritia.mindioffline.TaskRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameUtils {
    // ── Card name + drawable tables ────────────────────────────────────────

    public static final String[] cardNames = {"card_c_1", "card_c_2", "card_c_3", "card_c_4", "card_c_5", "card_c_6",
            "card_c_7", "card_c_8", "card_c_9", "card_c_10", "card_c_11", "card_c_12", "card_c_13", "card_f_1",
            "card_f_2", "card_f_3", "card_f_4", "card_f_5", "card_f_6", "card_f_7", "card_f_8", "card_f_9", "card_f_10",
            "card_f_11", "card_f_12", "card_f_13", "card_k_1", "card_k_2", "card_k_3", "card_k_4", "card_k_5",
            "card_k_6", "card_k_7", "card_k_8", "card_k_9", "card_k_10", "card_k_11", "card_k_12", "card_k_13",
            "card_l_1", "card_l_2", "card_l_3", "card_l_4", "card_l_5", "card_l_6", "card_l_7", "card_l_8", "card_l_9",
            "card_l_10", "card_l_11", "card_l_12", "card_l_13"};

    /**
     * Holds 52 resource IDs, the same count as cardNames, which is four groups of 13 names.
     */
    public static final int[] cardDrawables = {2131231176, 2131231181, 2131231182, 2131231183, 2131231184, 2131231185, 2131231186,
            2131231187, 2131231188, 2131231177, 2131231178, 2131231179, 2131231180, 2131231190, 2131231195, 2131231196,
            2131231197, 2131231198, 2131231199, 2131231200, 2131231201, 2131231202, 2131231191, 2131231192, 2131231193,
            2131231194, 2131231255, 2131231260, 2131231261, 2131231262, 2131231263, 2131231264, 2131231265, 2131231266,
            2131231267, 2131231256, 2131231257, 2131231258, 2131231259, 2131231268, 2131231273, 2131231274, 2131231275,
            2131231276, 2131231277, 2131231278, 2131231279, 2131231280, 2131231269, 2131231270, 2131231271, 2131231272};

    // ── AndarBhar rules ────────────────────────────────────────────────────

    public static final String[] rulesTexts = {
            "It is a very simple 50/50 game that involves the use of a single pack of cards.",
            "The dealer deals a single face up card into the middle of the table and then proceeds to deal face up cards to Andar and Bahar section. When a card appears that matches the value of the middle card then the game ends.",
            "Before the start of the game, players bet on which side they think the game will end on."};

    // ── Countdown timer ────────────────────────────────────────────────────

    public static int countdownSeconds = 10;

    /**
     * Shared by all callers; startCountdown clears and replaces it each time.
     */
    public static Handler countdownHandler;

    /**
     * Returns an object of the form {"data": {}, "en": message}, or null if building it throws.
     */
    public static JSONObject buildRequest(String message) {
        try {
            JSONObject data = new JSONObject();  // inner "data" object
            JSONObject root = new JSONObject();  // outer object
            root.put("data", data);              // nested data object
            root.put("en", message);              // string message
            return root;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null mainHandler means the message is silently dropped. The object travels in msg.obj and
     * has no what code.
     */
    public static void sendMessage(JSONObject obj) {
        try {
            Message msg = new Message();
            msg.obj = obj;
            Handler mainHandler = PlayingActivity.mainHandler;
            if (mainHandler != null) {
                mainHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, normally the UI thread.
     */
    public static void startCountdown(TextView view) {
        view.setVisibility(View.VISIBLE);
        countdownSeconds = 3;
        view.setText("New game start after " + countdownSeconds + " seconds");
        // Removing the old handler's callbacks stops any earlier countdown chain before a new one
        // starts.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
        countdownHandler = new Handler();
        // The first tick is posted one second later.
        countdownHandler.postDelayed(new TaskRunnable(view, 14), 1000L);
    }

}
