/*
 * Lists rented VIP store items in one RecyclerView and switches between five tabs, each with its
 * own list, layout manager and adapter mode. onCreate first clears any rental that the expiry
 * check finds used up. It then fills the avatar grid from AppData's cached store, or requests the
 * store so that onVipStoreLoaded does the same work when the reply arrives. The watch_background
 * names travel as one joined preference string: onCreate splits it, showSetItemDialog checks it,
 * and finish joins it back. checkNetworkAndLoad shows a wait task before a connectivity check
 * whose result goes to VipAssetDownloadCallback.
 */
package com.welritia.mindioffline;

import android.annotation.SuppressLint;
import ui.databinding.DataBinderUtil;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.utils.GlobalLoader;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.utils.ApiCall;
import com.utils.AppData;
import com.utils.CommonDialog;
import com.utils.Logger;
import com.utils.MusicManager;
import com.utils.NetworkUtil;
import com.utils.PreferenceManager;

import anim.ScaleButtonEffect;
import app.badge.DeferredTask;
import app.binding.VipStoreBinding;
import com.welritia.mindioffline.databinding.VipStoreDialogBinding;
import app.dialogs.RetryClickListener;
import app.handlers.MessageDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import modelclass.VipStoreResponse;

/**
 * Store screen for time-limited avatars, badges, cards, tables and themes.
 */
public class VipStoreActivity extends BaseGameActivity {

    public String selectedAvatar = "0";
    public String selectedBadge = "0";
    public String selectedCard = "0";

    public Callback selectedItem = null;
    /**
     * Asset names read from the watch_background preference in onCreate and written back in
     * finish; showSetItemDialog checks membership here to choose the value it shows.
     */
    public ArrayList<String> watchBackgrounds = new ArrayList<String>();
    /**
     * Wraps the default SharedPreferences; it is set in onCreate, and finish writes the watch list
     * through it.
     */
    public PreferencesHolder preferenceStore;

    public AppData appData;
    /**
     * Loader created in onCreate only when the network is up; dismissPopup and onBackPressed both
     * check it for null.
     */
    public GlobalLoader popupDialog;

    /**
     * Store data, taken from AppData's cache or from onVipStoreLoaded; while it is null, tab
     * clicks change the highlight but leave the list as it is.
     */
    public VipStoreResponse vipStoreResponse;

    /**
     * Hours left for each rented item; each field keeps its starting 2 when its stored end time is
     * -1, which marks no rental.
     */
    public int cardTimeLeft = 2, tableTimeLeft = 2, avatarTimeLeft = 2,
            badgeTimeLeft = 2, themeTimeLeft = 2;

    /**
     * One snap helper shared by every tab; only the horizontal table and theme lists attach it.
     */
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * Starts as "abc", which matches no tab name, so the first table or theme click always builds
     * its list.
     */
    public String currentTab = "abc";
    public long lastTapTime = 0;
    public long lastClickTime = 0;
    public int tabIndex = 0;
    public int cloneCounter = 0;

    public final boolean[] pressedFlags = {false};
    public final Rect[] touchRects = new Rect[1];

    public VipStoreBinding binding;
    public Dialog vipDialog;

    public VipStoreDialogBinding dialogBinding;

    /**
     * Static, so the most recent onCreate replaces it; onDestroy sets it back to null.
     */
    public static Handler uiHandler;

    public long lastTime = 0;
    public CommonDialog commonDialog;
    public final MusicManager musicManager = MusicManager.getInstance(this);

    /**
     * Shared touch listener for the tab buttons.
     */
    public final PlayingTouchListener2 tabTouchListener = new PlayingTouchListener2(this, 1);

    /**
     * Posts the "Please Wait..." task on the UI thread, then checks connectivity and hands every
     * argument to VipAssetDownloadCallback, which receives the result. If posting the wait task
     * fails, the error is printed and the check still runs.
     */
    public static void checkNetworkAndLoad(int position, long chips, Callback callback,
            VipStoreActivity activity, String itemType, String itemName, boolean firstOption, boolean secondOption) {
        try {
            activity.runOnUiThread(new DeferredTask(activity, 19, "Please Wait...", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkUtil.hasInternetConnection(activity).subscribe(new VipAssetDownloadCallback(position, chips, callback,
                activity, itemType, itemName, firstOption, secondOption));
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded", "SwitchIntDef", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VipStoreBinding) DataBinderUtil.bindActivity(this, 2131558747);
        appData = AppData.getInstance();

        preferenceStore = new PreferencesHolder();
        // The same preferences object is kept in preferenceStore, so finish writes to the file
        // this read came from.
        SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        preferenceStore.preferences = preferences;

        String prefValues = preferences.getString("watch_background", "");
        // Splits on the same separator that finish joins with; TextUtils.split returns an empty
        // array for empty text, so a missing key gives an empty list.
        String[] watchBackgroud = TextUtils.split(prefValues, "‚‗‚");
        List<String> assetList = Arrays.asList(watchBackgroud);
        // Copied into an ArrayList so the field is resizable, rather than the fixed-size view that
        // Arrays.asList returns.
        watchBackgrounds = new ArrayList<String>(assetList);

        uiHandler = new Handler(new MessageDispatcher(this, 19));

        // Without a network the screen closes at once, and the overridden finish still saves the
        // watch list.
        if (AppData.isNetworkAvailable(this)) {

            popupDialog = new GlobalLoader(this);
            try {
                runOnUiThread(new DeferredTask(VipStoreActivity.this, 19, "Please Wait....", false));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each rented item expires after its purchased hours; clear it once the time is up.
            boolean isAvatarTimer = PreferenceManager.getVipStoreAvatarDate() != -1;

            if (isAvatarTimer) {
                int avatarExpireTimeHours = PreferenceManager.getAvatarHour();
                // The stored value is an end time in milliseconds, so subtracting now gives the
                // time remaining, which goes negative once that time is past.
                long totalSadhanaTime = PreferenceManager.getVipStoreAvatarDate();
                long remainingSadananTime = totalSadhanaTime - System.currentTimeMillis();
                // The remaining milliseconds are narrowed to int and passed along with the
                // milliseconds per hour and the purchased hours; a result of 0 or below counts as
                // expired.
                avatarTimeLeft = com.google.android.gms.internal.drive.a_2.C((int) remainingSadananTime, 3600000, avatarExpireTimeHours);
                if (avatarTimeLeft <= 0) {
                    // Expiry resets the date to the -1 marker, clears the avatar and flags the
                    // profile as updated.
                    PreferenceManager.setVipStoreAvatarDate(-1);
                    PreferenceManager.setVipStoreAvatar("");
                    PreferenceManager.setIsProfileUpdated(true);
                    // If the user has neither a picture nor a chosen profile pic, a fixed profile
                    // pic is set so the profile still has an image.
                    if (PreferenceManager.GetUserPicture().length() <= 0 && PreferenceManager.getProfile_pic() == 0) {
                        PreferenceManager.setProfile_pic(2131231445);
                    }
                }
            }

            boolean isBadgeTimer = PreferenceManager.getVipStoreBadgeDate() != -1;

            if (isBadgeTimer) {
                int badgeExpireTimeHours = PreferenceManager.getBadgeHour();
                long totalSadhanaTime = PreferenceManager.getVipStoreBadgeDate();
                long remainingSadananTime = totalSadhanaTime - System.currentTimeMillis();

                badgeTimeLeft = com.google.android.gms.internal.drive.a_2.C((int) remainingSadananTime, 3600000, badgeExpireTimeHours);
                // Badge expiry clears only the date and the badge; cards, table and theme also
                // clear a load URL.
                if (badgeTimeLeft <= 0) {
                    PreferenceManager.setVipStoreBadgeDate(-1);
                    PreferenceManager.setVipStoreBadge("");
                }
            }

            boolean isCardTimer = PreferenceManager.getVipStoreCardsDate() != -1;
            if (isCardTimer) {
                int cardExpireTimeHours = PreferenceManager.getCardHour();
                long totalSadhanaTime = PreferenceManager.getVipStoreCardsDate();
                long remainingSadananTime = totalSadhanaTime - System.currentTimeMillis();

                cardTimeLeft = com.google.android.gms.internal.drive.a_2.C((int) remainingSadananTime, 3600000, cardExpireTimeHours);
                if (cardTimeLeft <= 0) {
                    PreferenceManager.setVipStoreCardsDate(-1);
                    PreferenceManager.setVipStoreCards("");
                    PreferenceManager.setVipStoreCardsLoadURL("");
                    // Cards also drop the cached card image held in AppData.
                    appData.cardimage = null;
                }
            }

            boolean isTableTimer = PreferenceManager.getVipStoreTableDate() != -1;
            if (isTableTimer) {
                int tableExpireTimeHours = PreferenceManager.getTableHour();
                long totalSadhanaTime = PreferenceManager.getVipStoreTableDate();
                long remainingSadananTime = totalSadhanaTime - System.currentTimeMillis();

                tableTimeLeft = com.google.android.gms.internal.drive.a_2.C((int) remainingSadananTime, 3600000, tableExpireTimeHours);
                if (tableTimeLeft <= 0) {
                    PreferenceManager.setVipStoreTableDate(-1);
                    PreferenceManager.setVipStoreTable("");
                    PreferenceManager.setVipStoreTableLoadURL("");
                }
            }

            boolean isThemeTimer = PreferenceManager.getVipStoreThemeDate() != -1;
            if (isThemeTimer) {
                int themeExpireTimeHours = PreferenceManager.getThemeHour();
                long totalSadhanaTime = PreferenceManager.getVipStoreThemeDate();
                long remainingSadananTime = totalSadhanaTime - System.currentTimeMillis();
                themeTimeLeft = com.google.android.gms.internal.drive.a_2.C((int) remainingSadananTime, 3600000, themeExpireTimeHours);
                if (themeTimeLeft <= 0) {
                    PreferenceManager.setVipStoreThemeDate(-1);
                    PreferenceManager.setVipStoreTheme("");
                    PreferenceManager.setVipStoreThemeLoadURL("");
                }
            }

            Logger.print("tag", "vipstore time for AVATAR :: " + avatarTimeLeft + "  BADGE :: " + badgeTimeLeft + " CARD :: " + cardTimeLeft + "  TABLE :: " + tableTimeLeft + " THEME :: " + themeTimeLeft);

            currentTab = "abc";

            // One touch listener serves all five tabs and the action button.
            binding.avatarTab.setOnTouchListener(tabTouchListener);
            binding.badgeTab.setOnTouchListener(tabTouchListener);
            binding.cardTab.setOnTouchListener(tabTouchListener);
            binding.tableTab.setOnTouchListener(tabTouchListener);
            binding.themeTab.setOnTouchListener(tabTouchListener);
            binding.actionButton.setOnTouchListener(tabTouchListener);

            try {
                // A store cached by an earlier visit skips the request; otherwise the list is
                // built in onVipStoreLoaded when the reply arrives.
                if (appData.vipStore == null) {
                    ApiCall.getVipStore(new com.facebook.internal.g_2((Object) this, 20));
                } else {
                    vipStoreResponse = appData.vipStore;
                    // The base URL is saved only when a() and the URL are both non-null.
                    if (vipStoreResponse.a() != null && appData.vipStore.getBaseUrl() != null) {
                        PreferenceManager.setS3BaseURL(appData.vipStore.getBaseUrl());
                    }

                    getApplicationContext();
                    // The store opens on avatars: a 5-column grid with adapter mode 0, the same as
                    // an avatar tab click.
                    GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 5);
                    binding.itemList.setLayoutManager(gridlayoutmanager);
                    List avatarsList = vipStoreResponse.a().a();
                    VipStoreAdapter vipStoreAdapter = new VipStoreAdapter(this, avatarsList, 0);
                    binding.itemList.setAdapter(vipStoreAdapter);
                    // Here the loader is dismissed in the cached branch; on the request path
                    // onVipStoreLoaded dismisses it.
                    dismissPopup();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showNoInternetDialog("Retry..", true);
            }
        } else {
            finish();
        }
    }

    /**
     * The /vipStoreData reply (ApiCall.getVipStore): it is kept in AppData for the next visit and
     * the avatars are listed, as when the store was already cached.
     */
    public void onVipStoreLoaded(String data) {
        try {
            // The parsed reply replaces the AppData cache, so the next onCreate takes the cached
            // branch.
            appData.vipStore = new Gson().fromJson(data, VipStoreResponse.class);
            vipStoreResponse = appData.vipStore;
            if (vipStoreResponse.a() != null && appData.vipStore.getBaseUrl() != null) {
                PreferenceManager.setS3BaseURL(appData.vipStore.getBaseUrl());
            }
            binding.itemList.setLayoutManager(new GridLayoutManager(this, 5));
            binding.itemList.setAdapter(new VipStoreAdapter(this, vipStoreResponse.a().a(), 0));
            currentTab = "abc";
            dismissPopup();
        } catch (Exception e) {
            // On any failure in parsing or listing, the loader is dismissed first, then the retry
            // dialog opens.
            e.printStackTrace();
            dismissPopup();
            showNoInternetDialog("Retry..", true);
        }
    }

    @Override
    public final void onDestroy() {
        if (uiHandler != null) {
            uiHandler = null;
        }
        // Dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if (commonDialog != null && commonDialog.isShowing()) commonDialog.dismiss();
        if (vipDialog != null && vipDialog.isShowing()) vipDialog.dismiss();
        super.onDestroy();
        if (uiHandler != null) uiHandler = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The chip count is refreshed on every resume, so changes made while the screen was away
        // show on return.
        binding.chipsText.setText(appData.numDifferentiation(PreferenceManager.GetChips()));
        // Pressing the chip text scales it down in 50 ms and back in 125 ms, with the default
        // interpolator both ways; moving off cancels the press, and a click goes to
        // VipStoreBuyChipsClick.
        ScaleButtonEffect animator = ScaleButtonEffect.attach(binding.chipsText);
        animator.enableCancelOnMove();
        animator.downDuration = 50L;
        animator.upDuration = 125L;
        animator.upInterpolator = animator.downInterpolator = ScaleButtonEffect.DEFAULT_INTERPOLATOR;

        animator.setClickListener(new VipStoreBuyChipsClick(this));

        getWindow().getDecorView().setSystemUiVisibility(5894);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 2));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; finish is called directly, which also saves the watch
        // list.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        finish();
    }

    public void setOnClickAction(View v) {
        // Avatar, badges and card rebuild their list on every click, while table and theme rebuild
        // only when switching in from another tab.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case 2131364076:
                currentTab = "avatar";
                highlightTab(binding.avatarTab);

                // currentTab is set before this null check; it is reset when the store loads, so a
                // table or theme click made before loading still rebuilds on the next click.
                if (vipStoreResponse != null) {
                    binding.itemList.removeAllViews();
                    // The snap helper is detached on each rebuild, so only the horizontal tabs,
                    // which reattach it, snap.
                    snapHelper.attachToRecyclerView(null);
                    getApplicationContext();
                    final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
                    binding.itemList.setLayoutManager(gridLayoutManager1);

                    List vipStoreAvatarList = vipStoreResponse.a().a();
                    VipStoreAdapter avatarAdapter = new VipStoreAdapter(this, vipStoreAvatarList, 0);
                    binding.itemList.setAdapter(avatarAdapter);
                }
                break;

            case 2131364077:
                currentTab = "badges";
                highlightTab(binding.badgeTab);

                if (vipStoreResponse != null) {
                    binding.itemList.removeAllViews();
                    snapHelper.attachToRecyclerView(null);
                    // Badges use a vertical list with adapter mode 2.
                    LinearLayoutManager linearBadgesLayoutManager = new LinearLayoutManager(this);
                    binding.itemList.setLayoutManager(linearBadgesLayoutManager);
                    List vipStoreCardList = vipStoreResponse.a().c();
                    VipStoreAdapter vipStoreCardAdapter = new VipStoreAdapter(this, vipStoreCardList, 2);
                    binding.itemList.setAdapter(vipStoreCardAdapter);
                }
                break;

            case 2131364082:
                currentTab = "card";
                highlightTab(binding.cardTab);
                if (vipStoreResponse != null) {
                    binding.itemList.removeAllViews();
                    snapHelper.attachToRecyclerView(null);
                    getApplicationContext();
                    // Cards use a 6-column grid with adapter mode 1.
                    final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 6);
                    binding.itemList.setLayoutManager(gridLayoutManager2);
                    List vipStoreCardList = vipStoreResponse.a().d();
                    VipStoreAdapter vipStoreCardAdapter = new VipStoreAdapter(this, vipStoreCardList, 1);
                    binding.itemList.setAdapter(vipStoreCardAdapter);
                }

                break;
            case 2131364101:
                // A repeat click on the open table tab does nothing, so the list and its scroll
                // position stay as they are.
                if (!currentTab.equalsIgnoreCase("table")) {
                    currentTab = "table";
                    highlightTab(binding.tableTab);
                    if (vipStoreResponse != null) {
                        binding.itemList.removeAllViews();
                        snapHelper.attachToRecyclerView(null);
                        // Orientation 0 is horizontal; the snap helper is attached only after this
                        // layout manager is set.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
                        binding.itemList.setLayoutManager(layoutManager);
                        snapHelper.attachToRecyclerView(binding.itemList);
                        List vipStoreTableList = vipStoreResponse.a().e();
                        VipStoreAdapter vipStoreTableAdapter = new VipStoreAdapter(this, vipStoreTableList, 3);
                        binding.itemList.setAdapter(vipStoreTableAdapter);
                    }
                }
                break;
            case 2131364103:
                if (!currentTab.equalsIgnoreCase("theme")) {
                    currentTab = "theme";
                    highlightTab(binding.themeTab);
                    if (vipStoreResponse != null) {
                        binding.itemList.removeAllViews();
                        snapHelper.attachToRecyclerView(null);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
                        binding.itemList.setLayoutManager(layoutManager);
                        snapHelper.attachToRecyclerView(binding.itemList);
                        // Themes reuse the table layout, with their own list and adapter mode 4.
                        List vipStoreTableList = vipStoreResponse.a().b();
                        VipStoreAdapter vipStoreTableAdapter = new VipStoreAdapter(this, vipStoreTableList, 4);
                        binding.itemList.setAdapter(vipStoreTableAdapter);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every tab gets one shared background first and then the given tab gets another, so exactly
     * one of the five stands out; the action button is not touched.
     */
    public final void highlightTab(MagicTextView buy) {
        binding.avatarTab.setBackgroundResource(2131232223);
        binding.badgeTab.setBackgroundResource(2131232223);
        binding.cardTab.setBackgroundResource(2131232223);
        binding.tableTab.setBackgroundResource(2131232223);
        binding.themeTab.setBackgroundResource(2131232223);
        buy.setBackgroundResource(2131232222);
    }

    @Override
    public final void finish() {
        // The list is joined with the separator onCreate splits on, so ["a", "b"] is stored as a,
        // separator, b and reads back as two entries; apply writes in the background.
        super.finish();
        PreferencesHolder holder = preferenceStore;
        ArrayList<String> watchBackgroundName = watchBackgrounds;
        String[] backgroundList = watchBackgroundName.toArray(new String[watchBackgroundName.size()]);
        String joinedBackgroundList = TextUtils.join("‚‗‚", backgroundList);

        holder.preferences.edit().putString("watch_background", joinedBackgroundList).apply();
    }

    public final void showNoInternetDialog(String noInternetMsg, boolean reset) {
        // Any earlier dialog is dismissed and dropped, so only one retry dialog shows.
        if (commonDialog != null) {
            if (commonDialog.isShowing()) commonDialog.dismiss();
            commonDialog = null;
        }

        commonDialog = new CommonDialog.Builder()
                .setTitle("No Internet Available")
                .setMessage("No network is available. Please check your network connections.")
                .setNegativeButton(noInternetMsg, new RetryClickListener(this, reset))
                .create(this);
        commonDialog.show();
    }

    public final void dismissPopup() {
        try {
            // Does nothing when no loader was created; otherwise the work is posted through
            // runOnUiThread, so this may be called from any thread.
            if (popupDialog != null) {
                runOnUiThread(new TaskRunnable(VipStoreActivity.this, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSetItemDialog(VipStoreActivity activity, String type, long chipValue, String chipString,
            String assetName, int itemPosition, Callback onSelectedItemApplied) {
        // Each call builds a new dialog and binding and stores them in the activity's fields,
        // replacing the previous ones.
        activity.vipDialog = new Dialog(activity, 2132017857);
        activity.vipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated against the dialog's content frame and added with its own size, so the dialog is
        // as wide as its layout asks.
        activity.dialogBinding = (VipStoreDialogBinding) DataBinderUtil.inflateAndBind((ViewGroup) activity.vipDialog.findViewById(android.R.id.content), LayoutInflater.from(activity), 2131558752);
        activity.vipDialog.setContentView(activity.dialogBinding.root, activity.dialogBinding.root.getLayoutParams());

        activity.vipDialog.setCancelable(true);

        // Background and Badge_o items whose asset is not yet in watchBackgrounds show 2, and
        // every other case shows 1. For example, type "background" (case is ignored) with an
        // unwatched asset gives 2, and gives 1 once that asset is in the list.
        if ((type.equalsIgnoreCase("Background") || type.equalsIgnoreCase("Badge_o")) && !activity.watchBackgrounds.contains(assetName)) {
            activity.dialogBinding.valueBadge.setText("2");
        } else {
            activity.dialogBinding.valueBadge.setText("1");
        }

        // Both badge types share one title; any other type is put into the text, so "Table" gives
        // "Set This Table For".
        if (type.equalsIgnoreCase("Badge_h") || type.equalsIgnoreCase("Badge_o")) {
            activity.dialogBinding.three.setText("Set This Badge For");
        } else {
            activity.dialogBinding.three.setText("Set This " + type + " For");
        }

        activity.dialogBinding.tChipsVal.setText(activity.appData.numDifferentiation(chipValue));
        // The second option costs ten times the base price, so 500 chips becomes 5000.
        long fiveMinChips = chipValue * 10;
        activity.dialogBinding.tChipsVal5M.setText(activity.appData.numDifferentiation(fiveMinChips));

        // One listener serves all three buttons and receives both prices, the item details and the
        // callback.
        ButtonTouchListener buttonListener = new ButtonTouchListener(activity, type, assetName, itemPosition, chipValue, chipString, onSelectedItemApplied, fiveMinChips);
        activity.dialogBinding.applyLocalBadge5M.setOnTouchListener(buttonListener);
        activity.dialogBinding.watchVideoButton.setOnTouchListener(buttonListener);
        activity.dialogBinding.closeButton.setOnTouchListener(buttonListener);

        // Shown through AppData.showDialog with a style resource rather than by calling
        // vipDialog.show() directly.
        AppData.showDialog(activity, activity.vipDialog, 2132017526);
    }
}
