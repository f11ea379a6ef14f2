/*
 * Shows a private chat with one buddy and lets the user send a line, while a table-join invitation
 * banner can pop over the chat. onCreate fills the rows either from a notification payload or by
 * filtering AppData's shared message history by buddy id. Sending appends to both lists, emits a
 * chat event and closes the screen. onResume stores this screen's Handler in AppData, so code
 * holding that handler can deliver invitation (what 1055) and dismissal (what 1072) messages to
 * the banner, whose accept and close buttons emit join and delete-notification events.
 */
package com.welritia.mindioffline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.service.Events;
import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MessageScreen extends BaseAdActivity implements View.OnClickListener {
    Animation buttonClick;
    Button Send;
    ImageView Close;
    ListView MessageList;
    /**
     * Rows shown by the adapter; the adapter keeps this same list reference, so adding here and
     * calling notifyDataSetChanged refreshes the list.
     */
    ArrayList<HashMap<String, String>> MessageData = new ArrayList<HashMap<String, String>>();
    MessageAdapter adapter;
    MusicManager musicManager;
    EditText WriteMessage;
    private Bundle bundle;
    /**
     * Id of the chat partner; it is stored under myData.ID in each row this screen creates and is
     * used to filter the shared history.
     */
    String buddieId = "";
    AppFonts fonts;
    /**
     * Set from the "IsFrom" extra; selects whether onCreate reads messages from the intent payload
     * or from AppData's history.
     */
    boolean isFromNotification = false;
    AppData myData = AppData.getInstance();
    Handler handler;
    LinearLayout requestFrame;
    AppCompatTextView requestText;
    ImageView requestClose, requestAccept;
    /**
     * Invitation details captured from the last 1055 message; requestNotiId stays null until such
     * a message arrives and shows the banner holding the accept and close buttons.
     */
    String requestTableId = "",requestNotiId,requestIndex;
    Animation openRequest, closeRequest;

    private void DefineIds() {
        ConstraintLayout main_frame = (ConstraintLayout) findViewById(R.id.main_frame);
        AppCompatTextView usernameTxt = (AppCompatTextView) findViewById(R.id.username_txt);
        Close = (ImageView) findViewById(R.id.close_message);
        LinearLayout main_linear = (LinearLayout) findViewById(R.id.main_linear);
        MessageList = (ListView) findViewById(R.id.message_list);
        WriteMessage = (EditText) findViewById(R.id.edit_chat);
        Send = (Button) findViewById(R.id.send);

        requestFrame = (LinearLayout) findViewById(R.id.request_frame);
        requestText = (AppCompatTextView) findViewById(R.id.request_text);
        requestClose = (ImageView) findViewById(R.id.close_request);
        requestAccept = (ImageView) findViewById(R.id.accept_request);

        // The invitation banner starts hidden; only a 1055 message makes it visible.
        requestFrame.setVisibility(View.GONE);
        openRequest = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        closeRequest = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);

        requestAccept.setOnClickListener(this);
        requestClose.setOnClickListener(this);
        Close.setOnClickListener(this);
        Send.setOnClickListener(this);

        // Raises the banner above its siblings so it draws over the chat list when shown.
        requestFrame.bringToFront();
    }

    private void InitHandler() {
        // Created during onCreate on the main thread, so messages are handled on the UI thread and
        // may touch views directly.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Dismissal only acts while the banner is up, deleting the pending
                    // notification before hiding it.
                    case 1072:
                        if (requestFrame.getVisibility() == View.VISIBLE) {
                            Events.DeleteNotification(requestNotiId);
                            requestFrame.setVisibility(View.GONE);
                            requestFrame.startAnimation(closeRequest);
                        }
                        break;
                    // Invitation expects a JSON string shaped like
                    // {"data":{"name":..,"t_id":..,"nid":..,"index":..}}; a parse failure is
                    // caught before the banner text is set, so the banner stays as it was.
                    case 1055:
                        try {
                            String data = msg.obj.toString();
                            JSONObject object = new JSONObject(data);
                            JSONObject obj = object.getJSONObject("data");
                            String name = obj.getString("name");
                            requestTableId = obj.getString("t_id");
                            requestNotiId = obj.getString("nid");
                            requestIndex = obj.getString("index");

                            requestText.setText(PreferenceManager.GetShortName(name) + " request you to join the table");
                            requestFrame.setVisibility(View.VISIBLE);
                            requestFrame.startAnimation(openRequest);
                            // Auto-hides the banner after 7000 ms if it is still up; unlike
                            // accept, close and message 1072, this path does not delete the
                            // notification.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (requestFrame.getVisibility() == View.VISIBLE) {
                                        requestFrame.setVisibility(View.GONE);
                                        requestFrame.startAnimation(closeRequest);
                                    }
                                }
                            },7000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, with the same exit animation as the close button.
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @Override
    public void onClick(View v) {
        if (v == Close) {
            musicManager.buttonClick();
            finish();
            overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        } else if (v == Send) {
            try {
                musicManager.buttonClick();
                Send.startAnimation(buttonClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whitespace-only input is ignored, but the untrimmed text is what gets stored and
            // sent.
            if (WriteMessage.getText().toString().trim().length() != 0) {
                String text = WriteMessage.getText().toString();

                // The same map object goes into AppData's shared history and into this screen's
                // rows, so the message shows again when the chat is reopened for this buddy.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(myData.ID, buddieId);
                map.put(myData.NAME, "Me : ");
                map.put(myData.MESSAGE, text);
                myData.messageData.add(map);
                MessageData.add(map);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Scrolls to the newest row.
                    MessageList.setSelection(adapter.getCount() - 1);
                } else {
                    adapter = new MessageAdapter(MessageData);
                    MessageList.setAdapter(adapter);
                }

                // Sends from the stored user id to the buddy with the "private" type; the screen
                // closes right after, so the list update above is only briefly visible.
                Events.ChatMessage(PreferenceManager.GetId(), buddieId, text,
                        "private");

                WriteMessage.getText().clear();

                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);

            }
        }else if(v == requestAccept){
            musicManager.buttonClick();
            // Accepting joins the invited table at the index from the invitation and then clears
            // its notification.
            Events.JoinTable(requestTableId,requestIndex);
            Events.DeleteNotification(requestNotiId);
            requestFrame.setVisibility(View.GONE);
            requestFrame.startAnimation(closeRequest);
        }else if(v == requestClose){
            musicManager.buttonClick();
            Events.DeleteNotification(requestNotiId);
            requestFrame.setVisibility(View.GONE);
            requestFrame.startAnimation(closeRequest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_screen);
        bundle = getIntent().getExtras();
        // Keeps the display on while the chat is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(MessageScreen.this);
        DefineIds();
        // The list setup below needs MessageList from DefineIds; the handler only takes effect
        // once onResume installs it.
        InitHandler();

        buttonClick = AnimationUtils
                .loadAnimation(this, R.anim.button_anim);

        if (bundle != null) {
            isFromNotification = bundle.getBoolean("IsFrom");
        }
        MessageData.clear();
        if (isFromNotification) {
            // Notification path: the "DATA" extra is a serialized map with ID, NAME and MESSAGE
            // keys, where MESSAGE may hold an array-style list of texts.
            HashMap<String, String> map = (HashMap<String, String>) getIntent()
                    .getSerializableExtra("DATA");
            buddieId = map.get(myData.ID);
            // Brackets and double quotes are stripped and commas split the rest into one row each;
            // for example ["hi","ok"] becomes hi,ok and then rows hi and ok, both labelled with
            // the sender's name followed by " : ".
            String msg = map.get(myData.MESSAGE)
                    .replace("[", "").replace("]", "").replace("\"", "");
            if (msg.contains(",")) {
                String[] messageContain = msg.split(",");
                for (String text : messageContain) {

                    HashMap<String, String> set = new HashMap<String, String>();
                    set.put(myData.ID, buddieId);
                    set.put(myData.NAME,
                            map.get(myData.NAME) + " : ");
                    set.put(myData.MESSAGE, text);

                    MessageData.add(set);
                }
            } else {

                HashMap<String, String> set = new HashMap<String, String>();
                set.put(myData.ID, buddieId);
                set.put(myData.NAME, map.get(myData.NAME)
                        + " : ");
                set.put(myData.MESSAGE, msg);

                MessageData.add(set);
            }
            adapter = new MessageAdapter(MessageData);
            MessageList.setAdapter(adapter);
        } else {
            // Otherwise "DATA" is a plain buddy id string; without extras buddieId stays empty and
            // only history rows whose id is empty match.
            if (bundle != null) {
                buddieId = bundle.getString("DATA");
            }

            for (int i = 0; i < myData.messageData.size(); i++) {
                // Each history entry needs an ID value here, since equals is called on it.
                if (myData.messageData.get(i).get(myData.ID).equals(buddieId)) {
                    MessageData.add(myData.messageData.get(i));
                }
            }

            adapter = new MessageAdapter(MessageData);
            MessageList.setAdapter(adapter);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Installs this screen's Handler as AppData's receiver on every resume, replacing
            // whatever handler it held.
            myData.handler = handler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over the list it is given, without copying it; each row renders as the sender label
     * followed by the message text.
     */
    private class MessageAdapter extends BaseAdapter {
        ArrayList<HashMap<String, String>> data;

        public MessageAdapter(ArrayList<HashMap<String, String>> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position rather than the row map.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageHolder holder;
            // View-holder pattern: a new row is inflated and styled once, and recycled rows get
            // their holder back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.text_list_item, parent, false);

                holder = new MessageHolder();

                holder.text = (TextView) convertView.findViewById(R.id.text);

                holder.Dot = (ImageView) convertView.findViewById(R.id.dots);

                // Size is applied in pixels from myData.getSize(18f); the dots image is hidden on
                // every row of this list.
                holder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, myData
                        .getSize(18f));
                holder.text.setTypeface(fonts.PSRegular);
                holder.Dot.setVisibility(View.GONE);

                convertView.setTag(holder);
            } else {
                holder = (MessageHolder) convertView.getTag();
            }

            // The label is drawn yellow and the message white through Html.fromHtml; both values
            // are inserted into the markup as they are.
            String myMessage = "<font color=#F4C514> " + data.get(position).get(myData.NAME) + "</font>"
                    + "<font color=#FFFFFF>" + data.get(position).get(myData.MESSAGE) + "</font>";

            holder.text.setText(Html.fromHtml(myMessage));

            return convertView;
        }

        class MessageHolder {
            TextView text;

            ImageView Dot;
        }

    }

}
