/*
 * Lists notifications fetched over the socket connection. onCreate installs a static Handler
 * backed by MessageDispatcher with code 11 and stores it in appData.handler. It shows the loader
 * and emits a "GN" event carrying the user id. The notifications list, selectedIndex,
 * notificationList and emptyText are shared with the static removeNotification, which rebuilds the
 * adapter after each removal. onResume stores the handler in appData again and calls
 * ConnectionController.onActivityResume; onDestroy cancels the common dialog and clears the static
 * handler.
 */
package com.welritia.mindioffline;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import anim.ScaleButtonEffect;

import app.handlers.MessageDispatcher;
import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.CommonDialog;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class Notifications extends BaseGameActivity implements View.OnClickListener
{
    public MusicManager musicManager;
    public ListView notificationList;
    public ImageView backButton;
    public Bundle bundle;
    public CommonDialog commonDialog;
    /**
     * Untyped list; this class adds no entries, it only removes them and passes the list to
     * MultiViewAdapter.
     */
    public final ArrayList notifications = new ArrayList<>();
    public AppCompatTextView emptyText;
    public AppFonts appFonts;
    /**
     * Position that removeNotification deletes; it must be a valid index into notifications when
     * that method runs.
     */
    public int selectedIndex = 0;
    public boolean isPlaying = false;
    public String tableId = "";
    public final AppData appData = AppData.getInstance();
    public final LoadImage imageLoader = LoadImage.init();

    /**
     * Static so code outside the activity can reach the live screen; set to null in onDestroy.
     */
    public static Handler handler = null;
    /**
     * elapsedRealtime in milliseconds of the last accepted click; 0 lets the first tap through.
     */
    public long mLastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_notification);

        bundle = getIntent().getExtras();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        appFonts = new AppFonts(getAssets());
        musicManager = MusicManager.getInstance(this);

        backButton = (ImageView)findViewById(R.id.BackBtn);
        ImageView ivFrame = (ImageView)findViewById(R.id.ivFrame);

        notificationList = (ListView)findViewById(R.id.notificationList);

        emptyText = (AppCompatTextView)findViewById(R.id.imgNoText);
        emptyText.setVisibility(View.GONE);

        ScaleButtonEffect backAnimator = ScaleButtonEffect.attach(backButton);
        backAnimator.enableCancelOnMove();
        backAnimator.downDuration = 50L;
        backAnimator.upDuration = 125L;
        backAnimator.upInterpolator = backAnimator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        backAnimator.setClickListener(this);
        // appData.handler holds one handler at a time, so onResume stores this one again after
        // another screen may have replaced it.
        handler = new Handler(new MessageDispatcher(Notifications.this, 11));
        appData.handler = handler;

        ConnectionController.onActivityResume(this);

        // TableId is read only when the "Playing" extra is true; otherwise tableId keeps its empty
        // default.
        if(bundle != null)
            isPlaying = bundle.getBoolean("Playing");

        if(isPlaying)
        {
            if(bundle != null)
                tableId = bundle.getString("TableId");
        }

        appData.showLoader();

        int state = SocketEmitter.DEFAULT_VALUE;
        try
        {
            // Request shape is {"en":"GN","data":{"uid":<user id>}}; any exception while building
            // or emitting it is only printed.
            JSONObject dataOBJ = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("uid", PreferenceManager.GetUserId());
            dataOBJ.put("en", "GN");
            dataOBJ.put("data", data);
            ConnectionController.emitEvent(dataOBJ);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissCommonDialog();
        // Clearing the static reference after destruction means senders that check for null no
        // longer reach this activity.
        handler = null;
        System.gc();
    }
    @Override
    public final void onResume()
    {
        super.onResume();
        try {
            appData.handler = handler;
            ConnectionController.onActivityResume(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Taps within 1000 ms of the last accepted one are ignored and do not move the timestamp;
        // taps at 0, 400 and 1200 ms accept the first and third.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (v == backButton)
        {
            musicManager.buttonClick();
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Back press uses the same finish and slide transition as the back button, but without the
        // debounce or the click sound.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
    public final void dismissCommonDialog()
    {
        try
        {
            // The dialog is cancelled only if showing, and the field is cleared either way, so a
            // second call does nothing.
            if(commonDialog != null)
            {
                if(commonDialog.isShowing())
                {
                    commonDialog.cancel();
                }
                commonDialog = null;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry at selectedIndex and detaches the adapter before building a new one. With
     * one entry left, removal empties the list, no adapter is set and emptyText appears.
     */
    public static void removeNotification(Notifications n)
    {
        n.notifications.remove(n.selectedIndex);
        Logger.Print("WWWWWWWWWWW NOTI LIST SIZE:: "+n.notifications.size());
        n.notificationList.setAdapter(null);
        if(n.notifications.size() > 0)
        {
            MultiViewAdapter mAdapter = new MultiViewAdapter(n, n.notifications, 4);
            n.notificationList.setAdapter(mAdapter);
        }
        else
        {
            n.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
