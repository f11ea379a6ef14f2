/*
 * Chat activity for a table. It shows the message history passed in through its intent, a grid of
 * quick chat phrases, and a hidden panel whose icons either join a table or dismiss a
 * notification. Taps on the back, send and panel icons reach onClick through ScaleButtonEffect
 * press animations, and onClick drops taps less than a second apart. Outgoing actions go through
 * SocketEmitter. A static Handler built on MessageDispatcher is created in onCreate, copied into
 * AppData each time the activity resumes, and dropped in onDestroy.
 */
package com.welritia.mindioffline;

import anim.ScaleButtonEffect;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import app.handlers.MessageDispatcher;
import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;
import tasks.ChipsStartRunnable;

import java.util.ArrayList;

public class ChatScreen extends BaseGameActivity implements View.OnClickListener {
    public Animation slideInAnimation;
    /**
     * Played on the quick panel each time onClick hides it.
     */
    public Animation slideOutAnimation;
    public TextView titleText, quickPanelText;
    public ListView messageList;
    public EditText messageInput;
    public Button sendButton;
    public ImageView backButton, quickSendIcon, quickCloseIcon;
    public LinearLayout bottomLayout, quickPanel;
    public MultiViewAdapter chatAdapter;
    /**
     * Static, so it outlives a single instance until onDestroy clears it; onResume copies it into
     * AppData.handler.
     */
    public static Handler handler;
    /**
     * Replaced in onCreate by the list from the intent's "DATA" extra; the chat adapter is built
     * over it.
     */
    public ArrayList messages = new ArrayList();
    /**
     * tableId starts empty while tableCode and dismissId start null; the quick panel actions send
     * them as they stand.
     */
    public String tableId = "", tableCode, dismissId;
    /**
     * Default phrases for the sticker grid, used only when AppData.ChatStrings is empty.
     */
    public String[] presetMessages = {"Hello all!", "Thanks!", "Yeah!", "Yes!", "Nice game!", "Well played!", "Execellent!", "Good job!", "Please play fast!", "It is your day today!", "I love Mindi Multiplayer!", "Be ready for Mindicoat!", "Be ready for Demolition!"};
    public MusicManager musicManager;
    public AppFonts appFonts;
    public final AppData appData = AppData.getInstance();
    public FrameLayout rootFrame;
    public GridView stickerGrid;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; the starting value 0 lets the
     * first tap through.
     */
    public long lastClickTime = 0;

    @Override
    public final void onBackPressed() {
        // Closes with the same exit transition that the back button uses in onClick.
        finish();
        overridePendingTransition(2130772043, 2130772063);
    }

    @Override
    public void onClick(View v) {
        // A tap within 1000 ms of the last accepted one is dropped: taps at 5000 and 5600 ms keep
        // only the first. The stamp is updated before dispatch, so all four buttons share one
        // window.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        if (v == this.backButton) {
            this.musicManager.buttonClick();
            finish();
            overridePendingTransition(2130772043, 2130772063);
            return;
        }
        if (v == this.sendButton) {
            // Input that is empty or whitespace only sends nothing and plays no click sound.
            if (messageInput.getText().toString().trim().length() == 0) {
                return;
            }
            this.musicManager.buttonClick();
            String strMessage = this.messageInput.getText().toString();
            MultiViewAdapter chatMessageAdapter = this.chatAdapter;
            // An existing adapter is refreshed and scrolled to its last item. Otherwise one is
            // created over messages in mode 1, the same mode onCreate uses.
            if (chatMessageAdapter != null) {
                chatMessageAdapter.notifyDataSetChanged();
                this.messageList.setSelection(((ArrayList) this.chatAdapter.items).size() - 1);
            } else {
                MultiViewAdapter newAdapter = new MultiViewAdapter(this, this.messages, 1);
                this.chatAdapter = newAdapter;
                this.messageList.setAdapter(newAdapter);
            }
            // The player id from PreferenceManager fills both the first and second arguments; the
            // third is the untrimmed input text.
            SocketEmitter.sendChatMessage(PreferenceManager.GetId(), PreferenceManager.GetId(), strMessage);
            this.messageInput.getText().clear();
            // After sending, the screen closes with the same transition as the back button.
            finish();
            overridePendingTransition(2130772043, 2130772063);
            return;
        }
        if (v == this.quickSendIcon) {
            this.musicManager.buttonClick();
            // Joins with the stored table id and code, then dismisses the notification before
            // hiding the panel.
            SocketEmitter.sendJoinTable(this.tableId, this.tableCode);
            SocketEmitter.sendDismissNotification(this.dismissId);
            // Visibility 8 is View.GONE; the slide-out animation is then started on the panel.
            this.quickPanel.setVisibility(8);
            this.quickPanel.startAnimation(this.slideOutAnimation);
            return;
        }
        if (v == this.quickCloseIcon) {
            this.musicManager.buttonClick();
            SocketEmitter.sendDismissNotification(this.dismissId);
            this.quickPanel.setVisibility(8);
            this.quickPanel.startAnimation(this.slideOutAnimation);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558473);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, which onDestroy clears again.
        getWindow().addFlags(128);
        this.appFonts = new AppFonts(getAssets());
        this.musicManager = MusicManager.getInstance(this);
        this.rootFrame = (FrameLayout) findViewById(R.id.rootFrame);
        LinearLayout messageContainer = (LinearLayout) findViewById(R.id.messageContainer);
        this.titleText = (TextView) findViewById(R.id.titleTextView);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        ImageView chatTab = (ImageView) findViewById(R.id.chatTab);
        ImageView stickerTab = (ImageView) findViewById(R.id.stickerTab);
        this.messageList = (ListView) findViewById(R.id.message_list);
        this.messageInput = (EditText) findViewById(R.id.message_input);
        this.sendButton = (Button) findViewById(R.id.send_button);
        this.bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        this.stickerGrid = (GridView) findViewById(R.id.stickerGrid);
        ConstraintLayout bottomContent = (ConstraintLayout) findViewById(R.id.bottomContent);
        // Unit 0 is pixels, so the size comes from AppData.getSize already scaled to the device.
        this.titleText.setTextSize(0, this.appData.getSize(40.0f));
        this.messageInput.setTextSize(0, this.appData.getSize(25.0f));
        this.sendButton.setTextSize(0, this.appData.getSize(19.0f));
        this.titleText.setTypeface(this.appFonts.PSRegular);
        this.messageInput.setTypeface(this.appFonts.PSRegular);
        this.sendButton.setTypeface(this.appFonts.PSRegular);
        // Spacing scales with screen height against a 720-pixel base using integer division. With
        // Height 1080, the divider is 10800 / 720 = 15 px and the grid spacing is 30 px.
        this.messageList.setDividerHeight((AppData.Height * 10) / 720);
        this.stickerGrid.setVerticalSpacing((AppData.Height * 20) / 720);
        this.quickPanel = (LinearLayout) findViewById(R.id.quickPanel);
        this.quickPanelText = (TextView) findViewById(R.id.quickPanelText);
        this.quickCloseIcon = (ImageView) findViewById(R.id.quickCloseIcon);
        this.quickSendIcon = (ImageView) findViewById(R.id.quickSendIcon);
        // The quick panel starts hidden; bringToFront below raises it above its siblings in the
        // parent.
        this.quickPanel.setVisibility(8);
        this.slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772061);
        this.slideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), 2130772060);
        // All four tappable views get the same press effect: 50 ms down, 125 ms up, the shared
        // default interpolator and cancel on finger move. Each uses this activity as its click
        // listener, so every click lands in onClick.
        ScaleButtonEffect quickSendPush = ScaleButtonEffect.attach(this.quickSendIcon);
        quickSendPush.enableCancelOnMove();
        quickSendPush.downDuration = 50L;
        quickSendPush.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        quickSendPush.downInterpolator = interpolator;
        quickSendPush.upInterpolator = interpolator;
        quickSendPush.setClickListener(this);
        ScaleButtonEffect quickClosePush = ScaleButtonEffect.attach(this.quickCloseIcon);
        quickClosePush.enableCancelOnMove();
        quickClosePush.downDuration = 50L;
        quickClosePush.upDuration = 125L;
        quickClosePush.downInterpolator = interpolator;
        quickClosePush.upInterpolator = interpolator;
        quickClosePush.setClickListener(this);
        ScaleButtonEffect backPush = ScaleButtonEffect.attach(this.backButton);
        backPush.enableCancelOnMove();
        backPush.downDuration = 50L;
        backPush.upDuration = 125L;
        backPush.downInterpolator = interpolator;
        backPush.upInterpolator = interpolator;
        backPush.setClickListener(this);
        ScaleButtonEffect sendPush = ScaleButtonEffect.attach(this.sendButton);
        sendPush.enableCancelOnMove();
        sendPush.downDuration = 50L;
        sendPush.upDuration = 125L;
        sendPush.downInterpolator = interpolator;
        sendPush.upInterpolator = interpolator;
        sendPush.setClickListener(this);
        this.quickPanelText.setTextSize(0, this.appData.getSize(18.0f));
        this.quickPanelText.setTypeface(this.appFonts.PSRegular);
        this.quickPanel.bringToFront();
        // Assigned here so it is already set when onResume copies it to AppData.
        handler = new Handler(new MessageDispatcher(this, 4));
        // Phrases from AppData.ChatStrings replace the defaults when any exist; both branches then
        // back the sticker grid with presetMessages.
        if (this.appData.ChatStrings.size() > 0) {
            String[] loadedMessages = new String[this.appData.ChatStrings.size()];
            this.presetMessages = loadedMessages;
            for (int i = 0; i < this.appData.ChatStrings.size(); i++) {
                this.presetMessages[i] = this.appData.ChatStrings.get(i);
            }
            this.stickerGrid.setAdapter(new MultiViewAdapter(this, this.presetMessages));
        } else {
            this.stickerGrid.setAdapter(new MultiViewAdapter(this, this.presetMessages));
        }
        // Expects a serializable ArrayList under "DATA". An empty list leaves the message list
        // without an adapter until onClick creates one.
        this.messages = (ArrayList) getIntent().getSerializableExtra("DATA");
        if (this.messages.size() != 0) {
            MultiViewAdapter chatMessageAdapter = new MultiViewAdapter(this, this.messages, 1);
            this.chatAdapter = chatMessageAdapter;
            this.messageList.setAdapter(chatMessageAdapter);
            // Posted to the list's queue, so it runs after this setup has finished and the adapter
            // is attached.
            this.messageList.post(new ChipsStartRunnable(this, 29));
        }
        // The input row is hidden once setup ends.
        this.bottomLayout.setVisibility(8);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Each cleanup step has its own try, so a failure in one still lets the next one run.
            getWindow().clearFlags(128);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (handler != null) {
                // Nulls only the static field; AppData.handler keeps whatever onResume last stored
                // there.
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Publishes this screen's handler to the shared AppData on every resume, then notifies
            // ConnectionController. An exception is printed rather than thrown.
            this.appData.handler = handler;
            ConnectionController.onActivityResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
