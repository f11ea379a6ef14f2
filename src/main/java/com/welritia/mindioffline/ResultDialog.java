/*
 * End-of-round dialog that cannot be cancelled; it parses a JSON result string and shows a win or
 * lose badge, a message, both hand counts and up to four per-slot counters for each side. onCreate
 * finds all views by built names and hides every counter frame. It then reveals only the slots
 * whose count is nonzero. After filling the views it publishes a new static handler for this
 * dialog and notifies MagicBoxCollector's handler if one exists. Last, it installs a dismiss
 * listener.
 */
package com.welritia.mindioffline;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.Logger;
import com.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultDialog extends Dialog {
    /**
     * Static, so it refers to the most recently created dialog; each onCreate replaces it.
     */
    public static Handler handler;
    public final Context context;
    public FrameLayout leftPanel;
    public TextView messageText;
    public FrameLayout rightPanel;
    /**
     * JSON text passed to the constructor; parsed once in onCreate.
     */
    public final String resultJson;
    public TextView myHandText;
    public TextView oppoHandText;
    public AppFonts fonts;
    public TextView winnerBadge;
    /**
     * Slot i of these arrays maps to views whose ids end in i+1, from 1 to 4.
     */
    public final FrameLayout[] redCardFrames = new FrameLayout[4];
    public final FrameLayout[] greenCardFrames = new FrameLayout[4];
    public final FrameLayout[] redCards = new FrameLayout[4];
    public final FrameLayout[] greenCards = new FrameLayout[4];
    public final TextView[] redCounters = new TextView[4];
    public final TextView[] greenCounters = new TextView[4];
    public final AppData appData = AppData.getInstance();

    public ResultDialog(PlayingActivity playingActivity, String str) {
        super(playingActivity, com.welritia.mindioffline.R.style.ReportDialogStyle);
        this.context = playingActivity;
        this.resultJson = str;
    }

    /**
     * Left empty so the back key cannot close the dialog; together with setCancelable(false), the
     * dialog closes only from code.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppData.strictmode();
        super.onCreate(bundle);
        setCancelable(false);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(com.welritia.mindioffline.R.layout.result);
        this.fonts = new AppFonts(this.context.getAssets());
        this.oppoHandText = (TextView) findViewById(com.welritia.mindioffline.R.id.opp_score);
        this.winnerBadge = (TextView) findViewById(com.welritia.mindioffline.R.id.badge);
        this.messageText = (TextView) findViewById(com.welritia.mindioffline.R.id.win_msg2);
        this.messageText.setTypeface(this.fonts.PSRegular);
        this.leftPanel = (FrameLayout) findViewById(com.welritia.mindioffline.R.id.siderinner);
        // When a VIP card URL is stored, both panels use the shared AppData.cardimage drawable;
        // otherwise they use the bundled card back.
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.leftPanel.setBackground(this.appData.cardimage);
        } else {
            this.leftPanel.setBackgroundResource(R.drawable.cardme);
        }
        this.rightPanel = (FrameLayout) findViewById(R.id.siderinner2);
        if (!PreferenceManager.getVipStoreCardsLoadURL().isEmpty()) {
            this.rightPanel.setBackground(this.appData.cardimage);
        } else {
            this.rightPanel.setBackgroundResource(R.drawable.cardme);
        }
        this.myHandText = (TextView) findViewById(com.welritia.mindioffline.R.id.my_score);
        int i = 0;
        int i2 = 0;
        while (true) {
            FrameLayout[] frameLayoutArr = this.redCardFrames;
            if (i2 >= frameLayoutArr.length) {
                break;
            }
            // Names are built with i2+1, so slot 0 uses deck_red_card_frame_1_winner.
            frameLayoutArr[i2] = (FrameLayout) findViewById(this.context.getResources().getIdentifier("deck_red_card_frame_" + (i2 + 1) + "_winner", "id", this.context.getPackageName()));
            this.greenCardFrames[i2] = (FrameLayout) findViewById(this.context.getResources().getIdentifier("deck_green_card_frame_" + (i2 + 1) + "_winner", "id", this.context.getPackageName()));
            this.redCards[i2] = (FrameLayout) findViewById(this.context.getResources().getIdentifier("deck_red_card_" + (i2 + 1), "id", this.context.getPackageName()));
            this.greenCards[i2] = (FrameLayout) findViewById(this.context.getResources().getIdentifier("deck_green_card_" + (i2 + 1), "id", this.context.getPackageName()));
            this.redCounters[i2] = (TextView) findViewById(this.context.getResources().getIdentifier("deck_red_counter_" + (i2 + 1) + "_winner", "id", this.context.getPackageName()));
            this.greenCounters[i2] = (TextView) findViewById(this.context.getResources().getIdentifier("deck_green_counter_" + (i2 + 1) + "_winner", "id", this.context.getPackageName()));
            i2++;
        }
        // 8 is View.GONE: every counter frame starts hidden, and only nonzero entries are shown
        // below.
        while (i < this.redCardFrames.length) {
            this.redCardFrames[i].setVisibility(8);
            this.greenCardFrames[i].setVisibility(8);
            i++;
        }
        try {
            // A missing key or a wrong type throws JSONException, which stops the filling at that
            // point; views set so far keep their values and the handler setup below still runs.
            JSONObject jSONObject = new JSONObject(this.resultJson);
            if (jSONObject.getBoolean("WINNER")) {
                this.winnerBadge.setBackgroundResource(com.welritia.mindioffline.R.drawable.win);
            } else {
                this.winnerBadge.setBackgroundResource(com.welritia.mindioffline.R.drawable.lose);
            }
            this.messageText.setText("" + jSONObject.getString("MSG"));
            Logger.Print("<<<<<<< print winner dta:" + jSONObject.getInt("MY_HAND"));
            this.myHandText.setText("" + jSONObject.getInt("MY_HAND"));
            this.oppoHandText.setText("" + jSONObject.getInt("OPPO_HAND"));
            ArrayList arrayList = new ArrayList();
            for (int i3 = 0; i3 < jSONObject.getJSONArray("MY_MINDI").length(); i3++) {
                arrayList.add(jSONObject.getJSONArray("MY_MINDI").getInt(i3));
            }
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                // Entry i fills red slot i, so the array is expected to hold at most four entries;
                // 0 leaves the slot hidden. Example: [0, 2, 0, 1] shows slots 2 and 4 with counts
                // 2 and 1.
                if (((Integer) arrayList.get(i4)).intValue() != 0) {
                    this.redCounters[i4].setText("" + arrayList.get(i4));
                    this.redCardFrames[i4].setVisibility(0);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (int i5 = 0; i5 < jSONObject.getJSONArray("OPPO_MINDI").length(); i5++) {
                arrayList2.add(jSONObject.getJSONArray("OPPO_MINDI").getInt(i5));
            }
            for (int i6 = 0; i6 < arrayList2.size(); i6++) {
                // Same rule for the opponent's green slots.
                if (((Integer) arrayList2.get(i6)).intValue() != 0) {
                    this.greenCounters[i6].setText("" + arrayList2.get(i6));
                    this.greenCardFrames[i6].setVisibility(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Replaced on every creation so that messages reach this dialog instance.
        handler = new Handler(new MessageDispatcher(this, 21));
        Handler handler2 = MagicBoxCollector.handler;
        if (handler2 != null) {
            // Message code 4 is sent only when MagicBoxCollector has a handler set.
            Message message = new Message();
            message.what = 4;
            handler2.sendMessage(message);
        }
        setOnDismissListener(new ResultDismissListener());
        // 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, so the dialog window does not take
        // input focus.
        getWindow().setFlags(8, 8);
    }
}
