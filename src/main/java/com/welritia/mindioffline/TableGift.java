/*
 * Screen for picking a gift from five tabbed lists and sending it to one player privately or to
 * the whole table; a hidden panel on it either joins a table or dismisses a notification. onCreate
 * routes every button to onClick through a press effect, shows a loader and installs a message
 * handler in both the static field and appData before emitting its opening request. A tab tap
 * fills the grid from that tab's list, preselects its first gift and shows prices through
 * showPrice. The send buttons work only while a gift id is set and SocketConnection is true:
 * onResume sets that flag and each send clears it. onDestroy detaches the handler only where it
 * still belongs to this instance.
 */
package com.welritia.mindioffline;

import app.network.events.ConnectionController;
import app.network.events.SocketEmitter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import anim.ScaleButtonEffect;

import app.handlers.MessageDispatcher;

import com.utils.AppData;
import com.utils.AppFonts;
import com.utils.LoadImage;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TableGift extends BaseGameActivity implements View.OnClickListener {
    /**
     * The five tab lists, tab1 to tab5 in order. onClick reads each entry as a HashMap holding
     * appData.ID and appData.PRICE. An empty list leaves the grid, selection and price as they
     * were.
     */
    public final ArrayList arr1 = new ArrayList();
    public final ArrayList arr2 = new ArrayList();
    public final ArrayList arr3 = new ArrayList();
    public final ArrayList arr4 = new ArrayList();
    public final ArrayList arr5 = new ArrayList();
    public Bundle extras;
    public ImageView back, cancel, confirm;
    public AppCompatTextView tab1, tab2, tab3, tab4, tab5, panelTitle;
    public GridView gird;
    public Button privateBtn, publicBtn;
    public LinearLayout gameGiftPanelLayout;
    /**
     * This is empty until a non-empty tab is tapped, and both send buttons refuse to act while it
     * is empty.
     */
    public String selectedGiftId = "";
    /**
     * The DATA extra; it is passed to sendGift as the receiver.
     */
    public String selectedUser = "";
    /**
     * The USERNAME extra, used only to label to_one. It is compared with the stored user name to
     * choose "For You".
     */
    public String playAsUser = "";
    public final AppData appData = AppData.getInstance();
    public MusicManager music;
    public Animation smallTap, scale_in, scale_out;
    public AppCompatTextView to_one, to_all;
    /**
     * Sized to the current tab's list, with only index 0 set, matching the gift preselected in
     * selectedGiftId.
     */
    public boolean[] Selected;
    /**
     * Gate for sending: onResume sets it true, and each send sets it false before emitting, so a
     * second send is refused until it is set true again.
     */
    public boolean SocketConnection = false;
    public String pckgName = "";
    /**
     * A static reference through which other code can reach the live screen. myHandler keeps this
     * instance's own handler so that onDestroy can tell whether the static one was replaced.
     */
    public static Handler handler;
    private Handler myHandler;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock. It is shared by all buttons that
     * onClick handles.
     */
    public long mLastClickTime = 0;
    /**
     * Passed by both confirm and cancel to sendDismissNotification.
     */
    public String notificationId;
    public String gameNotification;
    public final LoadImage loadImage = LoadImage.init();

    @Override
    public final void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);

        setContentView(R.layout.gift_store_layout);

        extras = getIntent().getExtras();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        new AppFonts(getAssets());
        music = MusicManager.getInstance(this);

        smallTap = AnimationUtils.loadAnimation(TableGift.this, R.anim.tap);
        Drawable chips = TableGift.this.getResources().getDrawable(R.drawable.chips_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 35-unit
        // square the chip icon on both send buttons would have no size.
        chips.setBounds(0, 0, appData.getWidth(35), appData.getWidth(35));
        back = (ImageView) findViewById(R.id.backBtn);

        tab1 = (AppCompatTextView) findViewById(R.id.tab1);
        tab2 = (AppCompatTextView) findViewById(R.id.tab2);
        tab3 = (AppCompatTextView) findViewById(R.id.tab3);
        tab4 = (AppCompatTextView) findViewById(R.id.tab4);
        tab5 = (AppCompatTextView) findViewById(R.id.tab5);
        ImageView imageView = (ImageView) findViewById(2131362557);


        gird = (GridView) findViewById(R.id.imageGrid);
        privateBtn = (Button) findViewById(R.id.privateBtn);
        privateBtn.setCompoundDrawables(chips, null, null, null);

        publicBtn = (Button) findViewById(R.id.publicBtn);
        publicBtn.setCompoundDrawables(chips, null, null, null);

        to_one = (AppCompatTextView) findViewById(R.id.to_text);
        to_all = (AppCompatTextView) findViewById(R.id.to_all);
        TextView point = (TextView) findViewById(R.id.point);

        gameGiftPanelLayout = (LinearLayout) findViewById(R.id.gameGiftPanelLayout);
        panelTitle = (AppCompatTextView) findViewById(R.id.panelTitle);
        cancel = (ImageView) findViewById(R.id.cancelBtn);
        confirm = (ImageView) findViewById(R.id.confirmBtn);


        scale_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bigsize);
        scale_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.smallsize);

        // The panel stays hidden until something makes it visible; confirm and cancel hide it
        // again.
        gameGiftPanelLayout.setVisibility(View.GONE);

        //------------------------------ Application Buttons ------------------------------------

        ScaleButtonEffect confirmEffect = ScaleButtonEffect.attach(confirm);
        // Each button below gets the same effect: cancel when the finger moves away, 50 ms press
        // and 125 ms release with the shared interpolator, and this activity as click listener. As
        // a result, all of their taps arrive in onClick.
        confirmEffect.enableCancelOnMove();
        confirmEffect.downDuration = 50L;
        confirmEffect.upDuration = 125L;
        AccelerateDecelerateInterpolator interpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;
        confirmEffect.downInterpolator = interpolator;
        confirmEffect.upInterpolator = interpolator;
        confirmEffect.setClickListener(this);

        ScaleButtonEffect cancelEffect = ScaleButtonEffect.attach(cancel);
        cancelEffect.enableCancelOnMove();
        cancelEffect.downDuration = 50L;
        cancelEffect.upDuration = 125L;
        cancelEffect.downInterpolator = interpolator;
        cancelEffect.upInterpolator = interpolator;
        cancelEffect.setClickListener(this);

        ScaleButtonEffect backEffect = ScaleButtonEffect.attach(back);
        backEffect.enableCancelOnMove();
        backEffect.downDuration = 50L;
        backEffect.upDuration = 125L;
        backEffect.downInterpolator = interpolator;
        backEffect.upInterpolator = interpolator;
        backEffect.setClickListener(this);

        ScaleButtonEffect tab1Effect = ScaleButtonEffect.attach(tab1);
        tab1Effect.enableCancelOnMove();
        tab1Effect.downDuration = 50L;
        tab1Effect.upDuration = 125L;
        tab1Effect.downInterpolator = interpolator;
        tab1Effect.upInterpolator = interpolator;
        tab1Effect.setClickListener(this);

        ScaleButtonEffect tab2Effect = ScaleButtonEffect.attach(tab2);
        tab2Effect.enableCancelOnMove();
        tab2Effect.downDuration = 50L;
        tab2Effect.upDuration = 125L;
        tab2Effect.downInterpolator = interpolator;
        tab2Effect.upInterpolator = interpolator;
        tab2Effect.setClickListener(this);

        ScaleButtonEffect tab3Effect = ScaleButtonEffect.attach(tab3);
        tab3Effect.enableCancelOnMove();
        tab3Effect.downDuration = 50L;
        tab3Effect.upDuration = 125L;
        tab3Effect.downInterpolator = interpolator;
        tab3Effect.upInterpolator = interpolator;
        tab3Effect.setClickListener(this);

        ScaleButtonEffect tab4Effect = ScaleButtonEffect.attach(tab4);
        tab4Effect.enableCancelOnMove();
        tab4Effect.downDuration = 50L;
        tab4Effect.upDuration = 125L;
        tab4Effect.downInterpolator = interpolator;
        tab4Effect.upInterpolator = interpolator;
        tab4Effect.setClickListener(this);

        ScaleButtonEffect tab5Effect = ScaleButtonEffect.attach(tab5);
        tab5Effect.enableCancelOnMove();
        tab5Effect.downDuration = 50L;
        tab5Effect.upDuration = 125L;
        tab5Effect.downInterpolator = interpolator;
        tab5Effect.upInterpolator = interpolator;
        tab5Effect.setClickListener(this);


        ScaleButtonEffect privateEffect = ScaleButtonEffect.attach(privateBtn);
        privateEffect.enableCancelOnMove();
        privateEffect.downDuration = 50L;
        privateEffect.upDuration = 125L;
        privateEffect.downInterpolator = interpolator;
        privateEffect.upInterpolator = interpolator;
        privateEffect.setClickListener(this);

        ScaleButtonEffect publicEffect = ScaleButtonEffect.attach(publicBtn);
        publicEffect.enableCancelOnMove();
        publicEffect.downDuration = 50L;
        publicEffect.upDuration = 125L;
        publicEffect.downInterpolator = interpolator;
        publicEffect.upInterpolator = interpolator;
        publicEffect.setClickListener(this);


        // This only marks tab2's background. The grid, selection and prices stay empty until a tab
        // is tapped, and tab text colours are not changed here.
        selectTab(tab2);

        // Keeps the panel drawn above the grid and the tabs when it is shown.
        gameGiftPanelLayout.bringToFront();

        // Both fields point to the same handler. The static one can later be replaced by another
        // instance, and onDestroy compares against myHandler so that it never clears a newer
        // instance's handler.
        handler = myHandler = new Handler(new MessageDispatcher(this, 18));
        // Takes messages before the gift request goes out, so its answer can't reach the table instead.
        appData.handler = handler;

        // With no extras, both fields stay empty strings. If a key is absent, getString returns
        // null instead.
        if (extras != null) {
            playAsUser = extras.getString("USERNAME");
            selectedUser = extras.getString("DATA");
        }

        // onDestroy closes the loader if it is still showing; the sends in onClick show it again.
        appData.showLoader();
        int defaultValue = SocketEmitter.DEFAULT_VALUE;

        // Failure to build or emit the request is only printed, and the loader stays up.
        try {
            JSONObject object = new JSONObject();
            object.put("en", "GAGIF");
            ConnectionController.emitEvent(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null playAsUser makes equals throw. The catch then leaves to_one with its layout text,
        // while to_all is still set below.
        try {
            if (playAsUser.equals(PreferenceManager.GetUserName())) {
                to_one.setText("For You");
            } else {
                to_one.setText("For " + playAsUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        to_all.setText("For All");

    }  // end of create method.

    /**
     * All five tabs are reset first and the chosen one is marked last, so exactly one tab shows as
     * selected whichever tab is passed in.
     */
    public final void selectTab(AppCompatTextView tab) {
        tab1.setBackgroundResource(R.drawable.tab_deselected);
        tab2.setBackgroundResource(R.drawable.tab_deselected);
        tab3.setBackgroundResource(R.drawable.tab_deselected);
        tab4.setBackgroundResource(R.drawable.tab_deselected);
        tab5.setBackgroundResource(R.drawable.tab_deselected);
        tab.setBackgroundResource(R.drawable.tab_selected);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            appData.closeLoader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each shared reference is cleared only if it still points to this instance's handler, and
        // pending messages are then dropped so none are delivered to a destroyed screen.
        if (myHandler != null) {
            if (appData.handler == myHandler) appData.handler = null;
            if (handler == myHandler) handler = null;
            myHandler.removeCallbacksAndMessages(null);
        }
        System.gc();
    }

    @Override
    public void onClick(View v) {
        // ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Only accepted taps move the window. Taps at 5000 ms and 5600 ms leave the second
        // ignored, and a tap at 6100 ms is accepted because 1100 ms have passed since 5000.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v == back) {
            music.buttonClick();
            finish();
            overridePendingTransition(R.anim.left_slide_in, 2130772064);
        } else if (v == privateBtn) {
            Logger.Print("WWWWW : SEND_GIFT click ");

            // This returns before the click sound, so a refused send plays nothing.
            if (selectedGiftId.equals("") || !SocketConnection)
                return;

            music.buttonClick();

            privateBtn.startAnimation(smallTap);
            appData.showLoader();
            // The flag is cleared before emitting so that repeated taps while the loader is up are
            // refused.
            SocketConnection = false;
            // The sender id comes from preferences, the receiver from the DATA extra, and the gift
            // from the current selection; only the last argument differs from the public send.
            SocketEmitter.sendGift(PreferenceManager.GetId(), selectedUser, selectedGiftId, "private");
        } else if (v == publicBtn) {
            if (selectedGiftId.equals("") || !SocketConnection)
                return;

            music.buttonClick();

            publicBtn.startAnimation(smallTap);
            appData.showLoader();

            Logger.Print("WWWWW : SEND_GIFT click 1");
            SocketConnection = false;
            SocketEmitter.sendGift(PreferenceManager.GetId(), selectedUser, selectedGiftId, "public");
        } else if (v == tab1) {
            selectTab(tab1);
            // For an empty tab, only the background and text colours change, and no click sound
            // plays.
            if (arr1.size() > 0) {
                music.buttonClick();

                // The first gift is preselected each time, so switching tabs discards any earlier
                // pick in the grid.
                Selected = new boolean[arr1.size()];
                Selected[0] = true;
                selectedGiftId = (String) ((HashMap) arr1.get(0)).get(appData.ID);
                gird.setAdapter(new MultiViewAdapter(TableGift.this, arr1, 5));
                // showPrice receives the first gift's PRICE string, so the send buttons show that
                // gift's cost.
                showPrice((String) ((HashMap) arr1.get(0)).get(appData.PRICE));
            }

            tab1.setTextColor(Color.parseColor("#FFFFFF"));
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab2);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab3);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab4);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab5);

        } else if (v == tab2) {
            selectTab(tab2);
            if (arr2.size() > 0) {
                music.buttonClick();

                Selected = new boolean[arr2.size()];
                Selected[0] = true;
                selectedGiftId = (String) ((HashMap) arr2.get(0)).get(appData.ID);
                gird.setAdapter(new MultiViewAdapter(TableGift.this, arr2, 5));
                showPrice((String) ((HashMap) arr2.get(0)).get(appData.PRICE));
            }

            tab2.setTextColor(Color.parseColor("#FFFFFF"));
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab3);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab1);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab4);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab5);

        } else if (v == tab3) {
            selectTab(tab3);
            if (arr3.size() > 0) {
                music.buttonClick();

                Selected = new boolean[arr3.size()];
                Selected[0] = true;
                selectedGiftId = (String) ((HashMap) arr3.get(0)).get(appData.ID);
                gird.setAdapter(new MultiViewAdapter(TableGift.this, arr3, 5));
                showPrice((String) ((HashMap) arr3.get(0)).get(appData.PRICE));
            }

            tab3.setTextColor(Color.parseColor("#FFFFFF"));
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab2);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab1);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab4);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab5);

        } else if (v == tab4) {
            selectTab(tab4);
            if (arr4.size() > 0) {
                music.buttonClick();

                Selected = new boolean[arr4.size()];
                Selected[0] = true;
                selectedGiftId = (String) ((HashMap) arr4.get(0)).get(appData.ID);
                gird.setAdapter(new MultiViewAdapter(TableGift.this, arr4, 5));
                showPrice((String) ((HashMap) arr4.get(0)).get(appData.PRICE));
            }

            tab4.setTextColor(Color.parseColor("#FFFFFF"));
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab2);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab3);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab1);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab5);

        } else if (v == tab5) {
            selectTab(tab5);
            if (arr5.size() > 0) {
                music.buttonClick();

                Selected = new boolean[arr5.size()];
                Selected[0] = true;
                selectedGiftId = (String) ((HashMap) arr5.get(0)).get(appData.ID);
                gird.setAdapter(new MultiViewAdapter(TableGift.this, arr5, 5));
                showPrice((String) ((HashMap) arr5.get(0)).get(appData.PRICE));
            }

            tab5.setTextColor(Color.parseColor("#FFFFFF"));
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab2);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab3);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab4);
            com.applovin.impl.E1_2.F(this, R.color.color_deselected, tab1);

        } else if (v == confirm) {
            music.buttonClick();

            // Joins first and then dismisses the notification; cancel sends only the dismissal.
            SocketEmitter.sendJoinTable(pckgName, gameNotification);
            SocketEmitter.sendDismissNotification(notificationId);
            gameGiftPanelLayout.setVisibility(View.GONE);
            gameGiftPanelLayout.startAnimation(scale_out);
        } else if (v == cancel) {
            music.buttonClick();

            SocketEmitter.sendDismissNotification(notificationId);
            gameGiftPanelLayout.setVisibility(View.GONE);
            gameGiftPanelLayout.startAnimation(scale_out);

        }
    }

    /**
     * The private button shows the price text unchanged, while the public button shows it times
     * appData.UserInGame. For example, price "50" with 4 users shows 50 and 200. A non-numeric
     * price makes parseInt throw before either button is updated.
     */
    public final void showPrice(String price) {
        int p = Integer.parseInt(price);
        privateBtn.setText("" + price);
        publicBtn.setText("" + (appData.UserInGame * p));
    }

    @Override
    public final void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // appData.handler is pointed back at this screen's handler each time it returns to the
        // foreground.
        try {
            appData.handler = handler;
            ConnectionController.onActivityResume(this);
            // This runs only if the resume call did not throw, so after a failure the send buttons
            // stay disabled.
            SocketConnection = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
