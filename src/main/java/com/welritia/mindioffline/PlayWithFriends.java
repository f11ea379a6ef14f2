/*
 * Runs the play-with-friends screen: the user builds a private table from a deck count, an H or K
 * mode and a bet picked on a seekbar, or browses public tables filtered by deck and mode. Taps
 * arrive through two handlers: onClick serves buttons wired with ScaleButtonEffect or a direct
 * listener, and onClickAction serves the mode toggles routed by the data binding. Both handlers
 * share one 500 ms debounce timestamp. Choices sit in fields until a socket request uses them: a
 * CRT event for a new private table, or a public listing query after each public deck or mode
 * change.
 */
package com.welritia.mindioffline;

import android.annotation.SuppressLint;
import ui.databinding.DataBinderUtil;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import anim.ScaleButtonEffect;
import com.welritia.mindioffline.databinding.JoinTableEnterCodePopupBinding;
import com.welritia.mindioffline.databinding.PlayWithFriendsBinding;
import app.game.fonts.FontLoader;
import app.handlers.MessageDispatcher;
import app.network.events.SocketEmitter;
import app.network.events.ConnectionController;
import io.socket.client.Socket;

import com.melsatro.OnButtonClick;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.Logger;
import com.utils.MusicManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import org.json.JSONObject;

public class PlayWithFriends extends BaseGameActivity implements OnButtonClick, View.OnClickListener {

    /**
     * Created in onCreate and handed to appData.handler in onResume, so messages sent through
     * AppData reach this screen's MessageDispatcher; each new instance replaces it.
     */
    public static Handler onlineHandler;
    public PlayWithFriendsBinding binding;
    /**
     * Binding for the join-by-code popup, rebuilt each time the join button opens the popup.
     */
    public JoinTableEnterCodePopupBinding dialogBinding;
    public MusicManager musicManager;
    public Animation buttonAnimation;
    public final AppData appData = AppData.getInstance();
    /**
     * Shared by onClick and onClickAction: a tap less than 500 ms after the last accepted one, on
     * either handler, is dropped; onResume also resets it, so taps right after returning are
     * ignored.
     */
    public long lastClickTime = 0;
    /**
     * Holds the join-by-code popup; onClick dismisses and discards any previous one before
     * building a new one.
     */
    public Dialog loadingDialog;

    /**
     * Game mode per tab, either "H" or "K", set by the toggles in onClickAction; privateMode goes
     * into the CRT request, publicMode into each public listing request.
     */
    public String privateMode = "H", publicMode = "H";

    /**
     * Deck count per tab, 1 to 3, set by the deck buttons; a private deck of 3 also adds a player
     * count of 6 to the CRT request.
     */
    public int privateDeck = 1, publicDeck = 1;
    /**
     * Stake sent as bv in the CRT request; onCreate replaces this 500 with the chip at seekbar
     * position 1, which is 1000.
     */
    public long selectedBet = 500;

    /**
     * Bet amounts indexed by seekbar position, so the bar runs from 0 to size minus 1, here 0 to
     * 7; each must parse as an int because onCreate reads them with Integer.parseInt.
     */
    public final ArrayList<String> betChips = new ArrayList<>(Arrays.asList("500", "1000", "5000", "10000", "25000", "50000", "100000", "250000"));
    public final ArrayList<String> betPoints = new ArrayList<>(Arrays.asList("-4/4", "-4/4", "-4/4", "-4/4", "-4/4", "-4/4", "-4/4", "-4/4"));

    /**
     * Sums getLeft up the parent chain until the parent is the root view, giving the x offset
     * within the root; a view at left 10 inside a parent at left 30 that sits directly in the root
     * returns 10 + 30 = 40. Each parent on the way must be a View for the cast.
     */
    public static int getAbsoluteLeft(View view) {
        // Parent is the root view, so the left is already absolute
        if (view.getParent() == view.getRootView()) return view.getLeft();
            // Otherwise add the parent's absolute left
        else return view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }
    /**
     * Finishes first, then sends message 3086 to the dashboard handler when one exists, and closes
     * the shared loader.
     */
    @Override
    public final void finish() {

        super.finish();
        if (DashBoard_Screen.handler != null) {
            DashBoard_Screen.handler.sendEmptyMessage(3086);
        }


        appData.closeLoader();

    }


    /**
     * Resets all six deck buttons, private and public, to the stroked background and gives only
     * the chosen one the plain background; since one highlight spans both tabs, each tab switch
     * re-highlights its own stored deck.
     */
    @SuppressLint("NonConstantResourceId")
    public final void highlightSelectedButton(MagicTextView selectedButton) {
        binding.deck1.setBackgroundResource(R.drawable.single_shadow_stroke);
        binding.deck2.setBackgroundResource(R.drawable.single_shadow_stroke);
        binding.deck3.setBackgroundResource(R.drawable.single_shadow_stroke);
        binding.deck1Public.setBackgroundResource(R.drawable.single_shadow_stroke);
        binding.deck2Public.setBackgroundResource(R.drawable.single_shadow_stroke);
        binding.deck3Public.setBackgroundResource(R.drawable.single_shadow_stroke);

        selectedButton.setBackgroundResource(R.drawable.single_shadow_no_stroke);
    }

    /**
     * Disconnects with code 11 only when a socket exists and is connected, so leaving while
     * offline or after a drop skips the call.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Socket client = ConnectionController.socket;
        if (client != null && client.connected()) {
            ConnectionController.disconnect(11);
        }
    }

    //---------------------------------------------------------------------------------------------
    // On Click Handler
    //---------------------------------------------------------------------------------------------

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Single handler for the ScaleButtonEffect buttons and the create button; the accepted tap
        // sets the timestamp before any action runs, so a second tap within 500 ms is ignored even
        // while the first action is still working.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Sound and press animation play together, and both depend on the MusicManager taken in
        // onCreate.
        if (musicManager != null) {
            musicManager.buttonClick();
            v.startAnimation(buttonAnimation);
        }

        switch (v.getId()) {

            case R.id.btn_join_table:

                // An earlier popup is dismissed (only while the activity is not finishing and the
                // popup is showing) and then dropped, so each tap leaves a single live popup.
                if (loadingDialog != null) {
                    if (!isFinishing() && loadingDialog.isShowing()) {
                        AppData.dismissDialog(this, loadingDialog);
                    }
                    loadingDialog = null;
                }

                loadingDialog = new Dialog(this, R.style.Dialog);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBinding = (JoinTableEnterCodePopupBinding) DataBinderUtil.inflateAndBind(null, LayoutInflater.from(getApplicationContext()), R.layout.join_table_enter_code_popup);
                loadingDialog.setContentView(dialogBinding.getRoot());
                // Not cancelable, so back and outside taps leave it open; the close button below
                // carries its own listener.
                loadingDialog.setCancelable(false);

                if (loadingDialog.getWindow() != null) {
                    // Keeps the soft keyboard shown while the popup has focus, since the popup's
                    // field takes a typed table code.
                    loadingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

                final Typeface typeface = FontLoader.getFont(this, R.font.arial);
                dialogBinding.enterCode.setTypeface(typeface);

                // Join and close in the popup get the same press scaling as the screen buttons but
                // route to their own listener classes rather than to onClick.
                final ScaleButtonEffect btnTitleEffect = ScaleButtonEffect.attach(dialogBinding.btnJoin);
                btnTitleEffect.enableCancelOnMove();
                btnTitleEffect.setDownDuration(50);
                btnTitleEffect.setUpDuration(125);
                btnTitleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
                btnTitleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
                btnTitleEffect.setClickListener(new PrivateRoomJoinListener(PlayWithFriends.this));

                final ScaleButtonEffect btnCancelEffect = ScaleButtonEffect.attach(dialogBinding.close);
                btnCancelEffect.enableCancelOnMove();
                btnCancelEffect.setDownDuration(50);
                btnCancelEffect.setUpDuration(125);
                btnCancelEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
                btnCancelEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
                btnCancelEffect.setClickListener(new DismissPlayWithFriendsListener(PlayWithFriends.this));

                AppData.showDialog(this, loadingDialog, R.style.AlertDialogAnimationLeftRight);

                // View.post queues this on the UI thread to run once the popup root is attached,
                // after showDialog, with argument 1 (onCreate uses 0).
                dialogBinding.getRoot().post(new SeekBarUpdater(this, 1));

                break;

            case R.id.btn_create_table:
                appData.showLoader();
                appData.firebaseEvents("Create Private Table");

                // With the defaults the data part is
                // {"privacy":"Private","bv":1000,"mode":"H","deck":1}, wrapped as
                // {"en":"CRT","data":...}.
                long bet = selectedBet;
                String mode = privateMode;
                int deck = privateDeck;

                try {

                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonData = new JSONObject();

                    jsonData.put("privacy", "Private");
                    jsonData.put("bv", bet);
                    jsonData.put("mode", mode);
                    jsonData.put("deck", deck);
                    // Only a 3-deck table adds player 6; other deck counts send no player field.
                    if (deck == 3) {
                        jsonData.put("player", 6);
                    }

                    jsonObject.put("en", "CRT");
                    jsonObject.put("data", jsonData);

                    ConnectionController.emitEvent(jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.txt_create_table:
                Logger.print("PlayWithFriends", "private table");
                binding.grpPublicTable.setVisibility(View.GONE);
                binding.txtCreateTable.setBackgroundResource(R.drawable.selectshape);
                binding.grpCreateTable.setVisibility(View.VISIBLE);
                binding.txtPublicTable.setBackgroundResource(R.drawable.deselectshape);
                binding.txtPublicTable.setTextColor(getResources().getColor(R.color.white));
                binding.txtCreateTable.setTextColor(getResources().getColor(R.color.black));
                binding.betLayout.setVisibility(View.VISIBLE);

                // highlightSelectedButton clears every deck button, so the stored private deck
                // must be re-highlighted here, or the public tab's choice would stay lit.
                highlightSelectedButton(privateDeck == 3 ? binding.deck3 : privateDeck == 2 ? binding.deck2 : binding.deck1);


                break;

            case R.id.txt_public_table:
                Logger.print("PlayWithFriends", "public table");
                binding.grpCreateTable.setVisibility(View.GONE);
                binding.txtPublicTable.setBackgroundResource(R.drawable.selectshape);
                // INVISIBLE, not GONE, so the bet area keeps its space while hidden on the public
                // tab.
                binding.betLayout.setVisibility(View.INVISIBLE);
                binding.grpPublicTable.setVisibility(View.VISIBLE);
                binding.txtCreateTable.setBackgroundResource(R.drawable.deselectshape);
                binding.txtPublicTable.setTextColor(getResources().getColor(R.color.black));
                binding.txtCreateTable.setTextColor(getResources().getColor(R.color.white));

                highlightSelectedButton(publicDeck == 3 ? binding.deck3Public : publicDeck == 2 ? binding.deck2Public : binding.deck1Public);
                Context context = getApplicationContext();
                // One span, so the public table list lays out as a single column.
                GridLayoutManager horizontalLayoutManager = new GridLayoutManager(context, 1);
                binding.publicTableList.setLayoutManager(horizontalLayoutManager);
                // Each opening of this tab refetches the listing and shows the loader while it
                // waits.
                appData.showLoader();
                appData.firebaseEvents("Show Public Table");
                // The listing request on opening this tab uses the stored public deck and mode.
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);

                break;

            case R.id.close:

                // The manual flag is set before the disconnect call, so it is already true while
                // that call runs; the reconnect flag is cleared afterwards.
                AppData.setManualDisconnects(true);
                ConnectionController.disconnect(10);
                AppData.reconnectFlag = false;
                appData.closeLoader();
                appData.nullLoader();
                // Heartbeat rate goes to zero, and both shared timers are cancelled and set to
                // null so later null checks find nothing left to cancel.
                appData.heartBeatRate = 0;

                if (AppData.heartBeatTimer != null) {
                    AppData.heartBeatTimer.cancel();
                    AppData.heartBeatTimer = null;
                }

                if (AppData.idleTimer != null) {
                    AppData.idleTimer.cancel();
                    AppData.idleTimer = null;
                }

                // finish also closes the loader and notifies the dashboard; the data sync starts
                // only after that.
                finish();
                ApiCall.syncDataToServer();

                break;

            case R.id.deck_1:

                // Private deck buttons only store the choice; it is sent when the table is
                // created.
                privateDeck = 1;
                highlightSelectedButton(binding.deck1);
                break;

            case R.id.deck_2:

                privateDeck = 2;
                highlightSelectedButton(binding.deck2);
                break;

            case R.id.deck_3:
                privateDeck = 3;
                highlightSelectedButton(binding.deck3);
                break;

            case R.id.deck_1_public:
                // Public deck buttons refetch at once with the new deck and the current
                // publicMode, with the loader shown.
                publicDeck = 1;
                highlightSelectedButton(binding.deck1Public);
                appData.showLoader();
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);
                break;

            case R.id.deck_2_public:
                publicDeck = 2;
                highlightSelectedButton(binding.deck2Public);
                appData.showLoader();
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);
                break;

            case R.id.deck_3_public:

                publicDeck = 3;
                highlightSelectedButton(binding.deck3Public);
                appData.showLoader();
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);
                break;

        }
    }

    @Override
    public void onClickAction(View view) {

        // Same debounce and click sound as onClick, sharing lastClickTime, but no press animation
        // plays here.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (musicManager != null) {
            musicManager.buttonClick();
        }

        switch (view.getId()) {
            case R.id.mode_chk_hide:
            case R.id.mode_hide_txt:

                // Private mode only records the choice and moves the highlight between the left
                // and right halves of the toggle.
                privateMode = "H";
                binding.modeChkHide.setBackgroundResource(R.drawable.leftselectshape);
                binding.modeChkKatte.setBackgroundResource(R.drawable.rightdeselectshape);

                break;
            case R.id.mode_chk_katte:
            case R.id.mode_katte_txt: {
                privateMode = "K";
                binding.modeChkHide.setBackgroundResource(R.drawable.leftdeselectshape);
                binding.modeChkKatte.setBackgroundResource(R.drawable.rightselectshape);

            }
            break;
            case R.id.mode_chk_hide_public:
            case R.id.mode_hide_txt_public: {
                publicMode = "H";
                binding.modeChkHidePublic.setBackgroundResource(R.drawable.leftselectshape);
                binding.modeChkKattePublic.setBackgroundResource(R.drawable.rightdeselectshape);
                // Public mode changes refetch the listing with the stored deck; unlike the deck
                // buttons, no loader is shown first.
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);

            }
            break;

            case R.id.mode_chk_katte_public:

            case R.id.mode_katte_txt_public: {

                publicMode = "K";
                binding.modeChkHidePublic.setBackgroundResource(R.drawable.leftdeselectshape);
                binding.modeChkKattePublic.setBackgroundResource(R.drawable.rightselectshape);
                SocketEmitter.sendGetPublicTables(publicDeck, publicMode);
            }
            break;
        }
    }

    /**
     * Binds the layout, wires both click paths, builds onlineHandler, sets the seekbar to its
     * starting bet and attaches press scaling to the tappable controls; it runs before onResume
     * publishes onlineHandler.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        musicManager = MusicManager.getInstance(this.getApplicationContext());
        binding = (PlayWithFriendsBinding) DataBinderUtil.bindActivity(this, R.layout.play_with_friends);
        // The cast selects the OnButtonClick target, so binding clicks go to onClickAction (the
        // mode toggles). The bindings run now, so the listeners set below replace them on the
        // other buttons and send their taps to onClick.
        binding.setOnClickListener((OnButtonClick) this);
        binding.executePendingBindings();
        // The create button uses a plain listener, so it gets the debounce but no press scaling.
        binding.btnCreateTable.setOnClickListener(this);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        onlineHandler = new Handler(new MessageDispatcher(this, 12));
        Logger.e("PlayWithFriends", "check loader close ......... PWF oncreate online  " + onlineHandler);

        // Pre-highlights the H half to match privateMode's default of "H".
        binding.modeChkHide.setBackgroundResource(R.drawable.leftselectshape);

        Logger.print("PlayWithFriends", "prepareScreen: table chips >>> " + betChips.toString());
        Logger.print("PlayWithFriends", "prepareScreen: table points >>> " + betPoints.toString());

        // For 8 chips the max is 7; starting at position 1 gives selectedBet = parseInt("1000") =
        // 1000.
        int progressUpdate = betChips.size() - 1;
        int progress = 1;

        binding.betSeekbar.setMax(progressUpdate);
        binding.betSeekbar.setProgress(progress);
        selectedBet = Integer.parseInt(betChips.get(progress));
        Logger.print("PlayWithFriends", "prepareScreen: select bet >> " + selectedBet);

        // Runs SeekBarUpdater with argument 0 about 1000 ms later on this thread's looper, which
        // is the main looper because onCreate runs on the UI thread.
        new Handler().postDelayed(new SeekBarUpdater(this, 0), 1000);

        // Each block below gives a control the same press scaling (50 ms down, 125 ms up, default
        // interpolator, cancelled if the finger moves) and routes its tap to onClick.
        final ScaleButtonEffect btnBackScaleEffect = ScaleButtonEffect.attach(binding.close);
        btnBackScaleEffect.enableCancelOnMove();
        btnBackScaleEffect.setDownDuration(50);
        btnBackScaleEffect.setUpDuration(125);
        btnBackScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnBackScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnBackScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnRefreshScaleEffect = ScaleButtonEffect.attach(binding.btnAddBot);
        btnRefreshScaleEffect.enableCancelOnMove();
        btnRefreshScaleEffect.setDownDuration(50);
        btnRefreshScaleEffect.setUpDuration(125);
        btnRefreshScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnRefreshScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnRefreshScaleEffect.setClickListener(PlayWithFriends.this);

        // The join button takes this path to open the code popup in onClick.
        final ScaleButtonEffect btnAvatarScaleEffect = ScaleButtonEffect.attach(binding.btnJoinTable);
        btnAvatarScaleEffect.enableCancelOnMove();
        btnAvatarScaleEffect.setDownDuration(50);
        btnAvatarScaleEffect.setUpDuration(125);
        btnAvatarScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnAvatarScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnAvatarScaleEffect.setClickListener(PlayWithFriends.this);

        // The six deck buttons, private then public, share this setup.
        final ScaleButtonEffect btnTimeScaleEffect = ScaleButtonEffect.attach(binding.deck1);
        btnTimeScaleEffect.enableCancelOnMove();
        btnTimeScaleEffect.setDownDuration(50);
        btnTimeScaleEffect.setUpDuration(125);
        btnTimeScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnTimeScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnTimeScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnCurrentTimeScaleEffect = ScaleButtonEffect.attach(binding.deck2);
        btnCurrentTimeScaleEffect.enableCancelOnMove();
        btnCurrentTimeScaleEffect.setDownDuration(50);
        btnCurrentTimeScaleEffect.setUpDuration(125);
        btnCurrentTimeScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnCurrentTimeScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnCurrentTimeScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnPreviousScaleEffect = ScaleButtonEffect.attach(binding.deck3);
        btnPreviousScaleEffect.enableCancelOnMove();
        btnPreviousScaleEffect.setDownDuration(50);
        btnPreviousScaleEffect.setUpDuration(125);
        btnPreviousScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnPreviousScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnPreviousScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnDurationScaleEffect = ScaleButtonEffect.attach(binding.deck1Public);
        btnDurationScaleEffect.enableCancelOnMove();
        btnDurationScaleEffect.setDownDuration(50);
        btnDurationScaleEffect.setUpDuration(125);
        btnDurationScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnDurationScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnDurationScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnNextScaleEffect = ScaleButtonEffect.attach(binding.deck2Public);
        btnNextScaleEffect.enableCancelOnMove();
        btnNextScaleEffect.setDownDuration(50);
        btnNextScaleEffect.setUpDuration(125);
        btnNextScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnNextScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnNextScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnShuffleScaleEffect = ScaleButtonEffect.attach(binding.deck3Public);
        btnShuffleScaleEffect.enableCancelOnMove();
        btnShuffleScaleEffect.setDownDuration(50);
        btnShuffleScaleEffect.setUpDuration(125);
        btnShuffleScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnShuffleScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnShuffleScaleEffect.setClickListener(PlayWithFriends.this);

        // Both tab labels are tappable too; onClick swaps the groups and, for the public tab,
        // requests the listing.
        final ScaleButtonEffect btnSecondTabScaleEffect = ScaleButtonEffect.attach(binding.txtPublicTable);
        btnSecondTabScaleEffect.enableCancelOnMove();
        btnSecondTabScaleEffect.setDownDuration(50);
        btnSecondTabScaleEffect.setUpDuration(125);
        btnSecondTabScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnSecondTabScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnSecondTabScaleEffect.setClickListener(PlayWithFriends.this);

        final ScaleButtonEffect btnThirdTabScaleEffect = ScaleButtonEffect.attach(binding.txtCreateTable);
        btnThirdTabScaleEffect.enableCancelOnMove();
        btnThirdTabScaleEffect.setDownDuration(50);
        btnThirdTabScaleEffect.setUpDuration(125);
        btnThirdTabScaleEffect.setDownInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnThirdTabScaleEffect.setUpInterpolator(ScaleButtonEffect.DEFAULT_INTERPOLATOR);
        btnThirdTabScaleEffect.setClickListener(PlayWithFriends.this);

    }


    //---------------------------------------------------------------------------------------------------------------------------------------------------
    // onResume Handler
    //---------------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public final void onResume() {
        super.onResume();

        Logger.e("PlayWithFriends", "check loader close ......... PWF onresume online  ");
        lastClickTime = SystemClock.elapsedRealtime();

        // Sets this activity as AppData's context, lets ConnectionController react to the resume,
        // and points appData.handler at onlineHandler so dispatched messages reach this screen;
        // any exception is printed and the resume continues.
        try {
            AppData.setContext(this);
            ConnectionController.onActivityResume(this);
            appData.handler = PlayWithFriends.onlineHandler;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
