/*
 * Keeps the app's settings, counters, quest progress, ad unit ids and store data behind static
 * get/set pairs, and runs the startup work that the rest of the process depends on. Android calls
 * attachBaseContext and then onCreate. onCreate opens the preferences file and starts a background
 * thread running initializeServices, which creates the one shared editor and starts the ads SDK.
 * Most setters open their own editor and apply it, so they work once preferences is set.
 * setMoreGameSet and commit instead go through the shared editor and do nothing useful until that
 * thread has run. Static helpers also shorten chip counts into display strings with T, B, M, L or
 * K suffixes and hash text to hex MD5.
 */
package com.utils;

import multidex.BaseApplication;
import multidex.ContextInstaller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Application class that also acts as the app-wide static store for settings and counters, kept in
 * the SharedPreferences file "MindiOfflinePreference". The preferences field stays null until
 * onCreate assigns it, before the background init thread starts. Until then, the guarded
 * getters return their built-in default and the guarded setters drop the value without storing it.
 * Each key string is what sits on the device, so renaming a key leaves the old value unreachable
 * and the getter falls back to its default.
 */
public class PreferenceManager extends BaseApplication implements LifecycleObserver {

    /**
     * Log tag passed to Logger.Print by the quest counter methods and by logAdapterStatuses, so
     * their lines can be filtered together.
     */
    private static final String TAG = "PreferenceManager";
    public static boolean isShowingAd;
    /**
     * Assigned from AppData.getInstance in the static block when the class loads, so it is already
     * set before onCreate; GetUrl reads its IMAGE_URL as the prefix for relative paths.
     */
    public static AppData myData;
    /**
     * Gets 5 in the static block rather than at its declaration; getReconnectionAttempts returns
     * the live value, so any assignment elsewhere changes it for the whole process.
     */
    public static int ReconnectionAttempts;
    /**
     * Held only in memory and returned by isReconnect(); it goes back to true each time the
     * process starts, because nothing here persists it.
     */
    public static boolean isReconnect = true;
    @SuppressLint("StaticFieldLeak")
    static SharedPreferences.Editor editor;
    /**
     * Returned unchanged by getReconnectionDelay; no method in this class assigns it after its
     * declaration.
     */
    public static int ReconnectionDelay = 5000;
    /**
     * This and the next flag live only in memory and reset to false on every new process, unlike
     * the values kept in preferences.
     */
    public static boolean isPlayingScreenOpen = false;
    public static boolean isPlayingOfflineGame = false;
    /**
     * Null until onCreate assigns it. Almost every accessor below checks for null before
     * using it.
     */
    static SharedPreferences preferences;
    private static String screen = "";

    static {
        // Runs once when the class is loaded, which happens before any instance or static accessor
        // is used, so myData is never null in the static methods below.
        myData = AppData.getInstance();
        ReconnectionAttempts = 5;
    }

    /**
     * Instance field, not static, so static methods here cannot reach it; nothing in this class
     * assigns it.
     */
    public Activity activity;

    public static void showAds(Context context) {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Preferences are opened here so accessors work as soon as onCreate returns
        preferences = getSharedPreferences("MindiOfflinePreference", 0);
        // Networking and ads are set up off the main thread
        Thread initThread = new Thread(this::initializeServices);
        // onCreate returns without waiting for this thread, so code that runs right after
        // startup, including InitializeAds below, can run before the shared editor exists.
        initThread.start();

        // Runs on the main thread right after the thread is started. It does see preferences,
        // which was assigned on this thread a few lines above, so any guarded getter it calls
        // returns the stored value rather than the built-in default.
        GoogleAdsManager.getInstance().InitializeAds(this);
    }

    /**
     * A missing key and a null preferences give the same fixed guest id, so callers cannot tell
     * "never stored" from "not yet initialised".
     */
    public static String GetAndroidId() {
        if ( preferences == null ) {
            return "IDGUEST0001";
        }
        return preferences.getString("ANDROID_ID", "IDGUEST0001");
    }

    /**
     * Pattern used by most setters here: a fresh editor per call, then apply(), which updates the
     * in-memory values at once and writes to disk in the background. If preferences is still null,
     * the value is lost rather than queued.
     */
    public static void SetAndroidId(String androidId) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ANDROID_ID", androidId);
        editor.apply();
    }

    /**
     * An unwritten key reads as true here, so on a fresh install this returns true until
     * SetisClickedCancel stores false.
     */
    public static boolean isClickedCancel() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("IsClickedCancel",true);
    }

    public static void SetisClickedCancel(boolean IsClicked) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsClickedCancel", IsClicked);
        editor.apply();
    }

    /**
     * Returns 10 when unset. The stored int has no range check in either direction, so a stored 0
     * or 150 comes back unchanged and any clamping is left to the caller.
     */
    public static int GetSpinWheelProbability() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("spin_wheel_prob", 10);
    }

    /**
     * Reads the key dailybonus_ads, the same key that setDailyBonusProbebility writes. Both
     * methods must keep that exact spelling or the value becomes unreachable.
     */
    public static int GetDailyBonusProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("dailybonus_ads", 10);
    }

    /**
     * Writes spin_wheel_prob, the key GetSpinWheelProbability reads; a value written before
     * onCreate is dropped, and the getter keeps returning 10.
     */
    public static void SetSpinWheelProbability(int SpinWheelProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("spin_wheel_prob", SpinWheelProbebility);
        editor.apply();
    }

    public static void setDailyBonusProbebility(int DailyBonusProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("dailybonus_ads", DailyBonusProbebility);
        editor.apply();
    }

    /**
     * Defaults to 0, so a user who never picked an avatar is treated the same as one who picked
     * index 0.
     */
    public static int GetAvatarSelectedIndex() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("AVATAR_INDEX", 0);
    }

    public static void SetAvatarSelectedIndex(int index) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AVATAR_INDEX", index);
        editor.apply();
    }

    /**
     * Defaults to true, so notifications count as enabled until setPushNotificationEnabled(false)
     * is stored.
     */
    public static boolean isPushNotificationEnabled() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("PushNotifications",true);
    }

    public static void setPushNotificationEnabled(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PushNotifications", flag);
        editor.apply();
    }

    public static boolean GetIsRateNever() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("RATE_NEVER", false);
    }

    public static void SetIsRateNever(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("RATE_NEVER", flag);
        editor.apply();
    }

    /**
     * Backed by PURCHASE_REMOVEADS, while GetCheckPurchaseRemoveADS uses a separate key. Setting
     * one flag never changes the other, so callers that need both must set both.
     */
    public static boolean GetIsPurchaseRemoveADS() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("PURCHASE_REMOVEADS", false);
    }

    public static void SetIsPurchaseRemoveADS(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PURCHASE_REMOVEADS", flag);
        editor.apply();
    }

    public static boolean GetCheckPurchaseRemoveADS() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("SetCheckPurchaseRemoveADS",false );
    }

    public static void SetCheckPurchaseRemoveADS(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SetCheckPurchaseRemoveADS", flag);
        editor.apply();
    }

    /**
     * The key is spelled like the setter's name, setIsProfileUpdated; the getter and setter must
     * keep that exact string.
     */
    public static boolean getIsProfileUpdated() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("setIsProfileUpdated", false);
    }

    public static void setIsProfileUpdated(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("setIsProfileUpdated", flag);
        editor.apply();
    }

    public static boolean getSocialMediaBtn() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("social_media_btn", true);
    }

    public static void setSocialMediaBtn(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("social_media_btn", flag);
        editor.apply();
    }

    /**
     * When nothing is stored, returns a JSON text with a data array of four entries, each with
     * amount 20000 and collected false, plus toLaunch true. The same literal appears twice, so the
     * null-preferences path and the missing-key path give identical text. Editing only one copy
     * would make those two cases differ.
     */
    public static String getSocialMediaList() {
        if ( preferences == null ) {
            return "{\n" + "  \"data\": [\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.youtube.com/c/northwindstudio\",\n" + "      \"platform\": \"Youtube\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.instagram.com/playnorthwindstudio\",\n" + "      \"platform\": \"Instagram\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://twitter.com/NorthwindStudio\",\n" + "      \"platform\": \"Twitter\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.facebook.com/northwindstudio\",\n" + "      \"platform\": \"Facebook\"\n" + "    }\n" + "  ],\n" + "  \"toLaunch\": true\n" + "}";
        }
        return preferences.getString("social_media_links", "{\n" + "  \"data\": [\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.youtube.com/c/northwindstudio\",\n" + "      \"platform\": \"Youtube\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.instagram.com/playnorthwindstudio\",\n" + "      \"platform\": \"Instagram\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://twitter.com/NorthwindStudio\",\n" + "      \"platform\": \"Twitter\"\n" + "    },\n" + "    {\n" + "      \"amount\": 20000,\n" + "      \"collected\": false,\n" + "      \"link\": \"https://www.facebook.com/northwindstudio\",\n" + "      \"platform\": \"Facebook\"\n" + "    }\n" + "  ],\n" + "  \"toLaunch\": true\n" + "}");
    }

    /**
     * Stores whatever string it is given without parsing it. A malformed value is returned as is
     * by getSocialMediaList and replaces the built-in JSON default from then on.
     */
    public static void setSocialMediaList(String flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("social_media_links", flag);
        editor.apply();
    }

    /**
     * Reads preferences without a null check, so it may only be called after onCreate has assigned
     * preferences. Before that it throws NullPointerException instead of returning false.
     */
    public static boolean getIsUserWasInMultiplayerPlaying() {
        return preferences.getBoolean("userisinplaying", false);
    }

    public static void setIsUserWasInMultiplayerPlaying(boolean MultiplayerPlaying) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("userisinplaying", MultiplayerPlaying);
        editor.apply();
    }

    public static void SetIsQuestNotiEnable(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("QUEST_NOTI", flag);
        editor.apply();
    }

    /**
     * Plain int counter with default 0. Increments are read-modify-write done by the caller, so
     * two callers incrementing at once can lose one update.
     */
    public static int GetDailyNotiCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("daily_noti_count", 0);
    }

    public static void SetDailyNotiCount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("daily_noti_count", count);
        editor.apply();
    }

    /**
     * SharedPreferences keys are case-sensitive, so the mixed-case key SHOWINTERSTATiALLOUNCH must
     * be copied exactly in both this getter and its setter.
     */
    public static int GetInterstatialadsonlounch() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("SHOWINTERSTATiALLOUNCH", 0);
    }

    public static void SetInterstatialadsonlounch(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SHOWINTERSTATiALLOUNCH", count);
        editor.apply();
    }

    /**
     * Unguarded read with default 250, so it needs onCreate to have run. It pairs with
     * SetInterstatialChips, which does check for null.
     */
    public static int GetInterstatialChips() {
        return preferences.getInt("reward_interstitial_bonus", 250);
    }

    public static void SetInterstatialChips(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("reward_interstitial_bonus", count);
        editor.apply();
    }

    /**
     * Stored with putLong. Reading the same key with getInt would throw ClassCastException, so the
     * key's type must stay long in both methods.
     */
    public static long GetCalanderTime() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("CALANDER_TIME", 0);
    }

    public static void SetCalanderTime(long date) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("CALANDER_TIME", date);
        editor.apply();
    }

    /**
     * Separate int key from CALANDER_TIME. Setting one leaves the other unchanged.
     */
    public static int GetDate() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("DATE", 0);
    }

    public static void SetDate(int date) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("DATE", date);
        editor.apply();
    }

    public static String GetDeviceId() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("DEVICE_ID", "");
    }

    public static void SetDeviceId(String deviceId) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DEVICE_ID", deviceId);
        editor.apply();
    }

    /**
     * Returns a fixed literal both when preferences is null and when ID was never written, so
     * every fresh install reports the same value until SetId runs.
     */
    public static String GetId() {
        if ( preferences == null ) {
            return "ifjaffiggb7777";
        }
        return preferences.getString("ID", "ifjaffiggb7777");
    }

    public static void SetId(String id) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ID", id);
        editor.apply();
    }

    public static String GetUserId() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("ONLINE_USER_ID", "");
    }

    public static void SetUserId(String id) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ONLINE_USER_ID", id);
        editor.apply();
    }

    /**
     * Defaults to "Guest" for both the null-preferences and the missing-key cases.
     */
    public static String GetUserName() {
        if ( preferences == null ) {
            return "Guest";
        }
        return preferences.getString("USER_NAME", "Guest");
    }

    public static void SetUserName(String name) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_NAME", name);
        editor.apply();
    }

    public static String GetUserPicture() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("USER_PICTURE", "");
    }

    public static void SetUserPicture(String picture) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("USER_PICTURE", picture);
        editor.apply();
    }

    /**
     * Any url containing "http" anywhere is returned unchanged. Anything else is treated as a
     * relative path and prefixed with myData.IMAGE_URL, so "a/1.png" becomes IMAGE_URL followed by
     * "a/1.png". A null url throws NullPointerException at the contains call.
     */
    public static String GetUrl(String url) {
        if (url.contains("http")) {
            return url;
        }
        return myData.IMAGE_URL + url;
    }

    /**
     * Long balance with a starting value of 20000 until SetChips stores something.
     */
    public static long GetChips() {
        if ( preferences == null ) {
            return 20000;
        }
        return preferences.getLong("CHIPS", 20000);
    }

    public static void SetChips(long chips) {

        // Negative values are rejected before the null check, so they are dropped even after
        // startup. For example, subtracting 500 from a balance of 300 gives -200, the write is
        // skipped, and GetChips still returns 300. Zero is accepted.
        if (chips < 0){
            return;
        }
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("CHIPS", chips);
        editor.apply();
    }

    public static int GetContinue2Win() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("GAME2_WIN", 0);
    }

    public static void SetContinue2Win(int point) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GAME2_WIN", point);
        editor.apply();
    }

    /**
     * DB_DATE, DB_COLLECT_DAY and DB_COLLECT_COUNT are independent int keys. Writing one never
     * changes the others, and nothing here keeps them consistent with each other.
     */
    public static int GetDBDate() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("DB_DATE", 0);
    }

    public static void SetDBDate(int date) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("DB_DATE", date);
        editor.apply();
    }

    public static int GetDBCollectDay() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("DB_COLLECT_DAY", 0);
    }

    public static void SetDBCollectDay(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("DB_COLLECT_DAY", count);
        editor.apply();
    }

    public static int GetDBCollectCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("DB_COLLECT_COUNT", 0);
    }

    public static void SetDBCollectCount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("DB_COLLECT_COUNT", count);
        editor.apply();
    }

    /**
     * Int flag with default 0, so an install that never called SetFirstTime reads 0.
     */
    public static int GetFirstTime() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("FIRST_TIME", 0);
    }

    public static void SetFirstTime(int firstTime) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FIRST_TIME", firstTime);
        editor.apply();
    }

    /**
     * Sound and vibration both default to true until the user turns them off.
     */
    public static boolean GetSound() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("SOUND", true);
    }

    public static void SetSound(boolean sound) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SOUND", sound);
        editor.apply();
    }

    public static boolean GetVibrate() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("VIBRATE", true);
    }

    public static void SetVibrate(boolean vibrate) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("VIBRATE", vibrate);
        editor.apply();
    }

    public static boolean GetRate() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("RATE", false);
    }

    public static void SetRate(boolean rate) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("RATE", rate);
        editor.apply();
    }

    /**
     * Long value with default 10000, returned when preferences is null or the key was never
     * written.
     */
    public static long getSpecialBonusChips() {
        if ( preferences == null ) {
            return 10000;
        }
        return preferences.getLong("SPECIAL_BONUS_CHIPS", 10000);
    }

    public static void setSpecialBonusChips(long day7) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPECIAL_BONUS_CHIPS", day7);
        editor.apply();
    }

    /**
     * Defaults to -1 rather than 0, so a stored 0 stays distinct from "never written".
     */
    public static long getSpecialBonusCountDay7() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("SPECIAL_BONUS_DAY_7", -1);
    }

    public static void setSpecialBonusCountDay7(long day7) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPECIAL_BONUS_DAY_7", day7);
        editor.apply();
    }

    /**
     * gamePlayed is an int key, while GamePlayedandar and gamePlayedludo below are long keys. Each
     * key must be read with the same type it was written with, or SharedPreferences throws
     * ClassCastException.
     */
    public static int getGamePlayed() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("gamePlayed", 0);
    }

    /**
     * The key's leading capital G differs from gamePlayedludo. Keys are case-sensitive, so these
     * spellings must match their setters exactly.
     */
    public static long getGamePlayedAndar() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("GamePlayedandar", 0);
    }

    public static long getGamePlayedludo() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("gamePlayedludo", 0);
    }

    public static void setGamePlayedAndar(long point) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("GamePlayedandar", point);
        editor.apply();
    }

    public static void setGamePlayedludo(long point) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("gamePlayedludo", point);
        editor.apply();
    }

    public static void setGamePlayed(int point) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("gamePlayed", point);
        editor.apply();
    }

    /**
     * Long counter, separate from the int gamePlayed key and from the kachu counter below.
     */
    public static long GetGamePlayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("GamePlayCount", 0);
    }

    public static void SetGamePlayCount(long count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("GamePlayCount", count);
        editor.apply();
    }

    public static long GetGamePlayCountkachu() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("GamePlayCountKachu", 0);
    }

    public static void SetGamePlayCountkachu(long count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("GamePlayCountKachu", count);
        editor.apply();
    }

    /**
     * Backed by GAME_WIN, a different key from the GameWin key used by setGameWon and from
     * game_won used by set_game_won. The three counters never share a value.
     */
    public static int GetGameWin() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("GAME_WIN", 0);
    }

    public static void SetGameWin(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GAME_WIN", count);
        editor.apply();
    }

    /**
     * Unguarded read, so it requires preferences to be assigned, and it returns 0 until SetLeve
     * has stored a value.
     */
    public static int GetLeve() {
        return preferences.getInt("Leve", 0);
    }

    public static void SetLeve(int leve) {
        // Uses commit(), which writes to disk synchronously on the calling thread and blocks until
        // the write finishes, unlike the apply() calls elsewhere. There is also no null check
        // here.
        preferences.edit().putInt("Leve", leve).commit();
    }

    public static int Get_fdownload() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("fdownload", 0);
    }

    public static void Set_fdownload(int fadId) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("fdownload", fadId);
        editor.apply();
    }

    public static int GetGameLost() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("GAME_LOST", 0);
    }

    public static void SetGameLost(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GAME_LOST", count);
        editor.apply();
    }

    /**
     * Int with default 10, stored under ADS_PER; no range is enforced on either write or read.
     */
    public static int getAdsPer() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("ADS_PER", 10);
    }

    public static void setAdsPer(int per) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ADS_PER", per);
        editor.apply();
    }

    public static int GetEasyGameCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("EASY_GAME_COUNT", 0);
    }

    public static void SetEasyGameCount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("EASY_GAME_COUNT", count);
        editor.apply();
    }

    /**
     * Boolean with default false, stored under CardDistribute; the parameter name does not affect
     * which key is written.
     */
    public static boolean GetCardRedstributionShow() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("CardDistribute", false);
    }

    public static void SetCardRedstributionShow(boolean sound) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CardDistribute", sound);
        editor.apply();
    }

    public static boolean GetMagicSpinShow() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("MagicSpinShow", false);
    }

    public static void SetMagicSpinShow(boolean sound) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("MagicSpinShow", sound);
        editor.apply();
    }

    /**
     * Key SetDBcollected is spelled like the setter's name and must stay identical in both
     * methods.
     */
    public static boolean GetDBcollected() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("SetDBcollected", false);
    }

    public static void SetDBcollected(boolean collected) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SetDBcollected", collected);
        editor.apply();
    }

    public static int getGameExitCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("EXIT_COUNT", 0);
    }

    public static void setGameExitCount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("EXIT_COUNT", count);
        editor.apply();
    }

    /**
     * Int counter with default 0. Like the other counters, increments are left to the caller.
     */
    public static int GetBotchangecount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("Botchangecount", 0);
    }

    public static void SetBotchangecount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Botchangecount", count);
        editor.apply();
    }

    /**
     * Int selector with default 0; this class stores and returns it without interpreting the
     * value.
     */
    public static int GetMindiNewDistLogic() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("new_card_dist_logic", 0);
    }

    public static void SetMindiNewDistLogic(int logic) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("new_card_dist_logic", logic);
        editor.apply();
    }

    /**
     * Stored and returned as a string with default "1.0". Any ordering of versions has to be done
     * by the caller, since string comparison would put "1.10" before "1.9".
     */
    public static String Get_Version() {
        if ( preferences == null ) {
            return "1.0";
        }
        return preferences.getString("Version", "1.0");
    }

    public static void Set_Version(String version) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Version", version);
        editor.apply();
    }

    /**
     * Defaults to true, so the tooltip counts as pending until set_FirstTimeToolTip(false) is
     * stored.
     */
    public static boolean Get_FirstTimeToolTip() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("ToolTip", true);
    }

    public static void set_FirstTimeToolTip(boolean SetToolTip) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ToolTip", SetToolTip);
        editor.apply();
    }

    /**
     * Reads a long and narrows it to int. Values above Integer.MAX_VALUE wrap, for example a
     * stored 4294967301 comes back as 5 and 3000000000 comes back as -1294967296.
     */
    public static int Getbhw() {
        return (int) preferences.getLong("Getbhw", 0L);
    }

    /**
     * No null check, so it needs preferences assigned. It writes with putLong to match the getLong
     * read in Getbhw.
     */
    public static void Setbhw(long bhw) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Getbhw", bhw);
        editor.apply();
    }

    /**
     * Same long-stored, int-returned pattern as Getbhw, with the same wrap-around above
     * Integer.MAX_VALUE.
     */
    public static int Gethc() {
        return (int) preferences.getLong("Gethc", 0L);
    }

    public static void Sethc(long hc) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Gethc", hc);
        editor.apply();
    }

    /**
     * Key GoogelShow is spelled that way on disk; the getter and setter must both use it exactly.
     */
    public static boolean GetisShowFirsttime() {
        if ( preferences == null ) {
            return true;
        }
        return preferences.getBoolean("GoogelShow", true);
    }

    public static void SetisShowFirsttime(boolean SetShowFirsttime) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("GoogelShow", SetShowFirsttime);
        editor.apply();
    }

    /**
     * Defaults to 1, not 0, so an unset value reads as enabled if callers treat nonzero as on.
     */
    public static int GetReDistributeDialogshow() {
        if ( preferences == null ) {
            return 1;
        }
        return preferences.getInt("SHOW_REDISTRIBUTE", 1);
    }

    public static void SetReDistributeDialogshow(int boolCard) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SHOW_REDISTRIBUTE", boolCard);
        editor.apply();
    }

    /**
     * Null and the literal text "null" both give "0". Otherwise the text is parsed with
     * Long.valueOf and grouped with US separators, so "1234567" becomes "1,234,567". Non-numeric
     * text throws NumberFormatException, which is not caught here.
     */
    public static String GetNumberFormat(String number) {
        if (number != null && !number.equals("null")) {
            return NumberFormat.getNumberInstance(Locale.US).format(Long.valueOf(number));
        } else {
            return "0";
        }
    }

    @SuppressLint("StaticFieldLeak")
    public static String NumFormat(long value) {
        String suffix;
        String newValue;
        double dValue;
        try {
            // Thresholds are checked from largest to smallest, so each value gets only the biggest
            // unit it reaches. L divides by 100000, so 250000 becomes 2.5 with suffix " L".
            if (value >= 1000000000000L) {
                dValue = (double) value / 1000000000000.0;
                suffix = " T";
            } else if (value >= 1000000000L) {
                dValue = (double) value / 1000000000.0;
                suffix = " B";
            } else if (value >= 1000000L) {
                dValue = (double) value / 1000000.0;
                suffix = " M";
            } else if (value >= 100000L) {
                dValue = (double) value / 100000.0;
                suffix = " L";
            } else {
                // Values under 100000, negatives included, skip the suffix path and are grouped
                // instead, so 99999 becomes "99,999" and -5 becomes "-5".
                return GetNumberFormat("" + value);
            }

            // Whole results drop the decimals through the int cast, so 3000000 gives 3.0, 30 % 10
            // is 0, and the result is "3 M".
            if (dValue * 10 % 10 == 0) {
                newValue = (int) dValue + suffix;
            } else {
                // Values whose first decimal digit is 0 are shown without decimals
                String[] parts = String.valueOf(dValue).split("\\.");
                // A fraction such as 1050000 / 1000000 = 1.05 fails the test above because 10.5 %
                // 10 = 0.5. Its text "1.05" splits into "1" and "05", the first digit is 0, and
                // the result is "1 M".
                if (parts.length >= 1) {
                    try {
                        if (parts[1].substring(0, 1).equalsIgnoreCase("0")) {
                            newValue = (int) dValue + suffix;
                        } else {
                            // Otherwise the fraction keeps up to two decimals, so 123456789 gives
                            // 123.456789 and becomes "123.46 M". If the split leaves no fraction
                            // part, the catch below falls back to this same rounding.
                            newValue = RoundTo2Decimals(dValue) + suffix;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        newValue = RoundTo2Decimals(dValue) + suffix;
                    }
                } else {
                    newValue = RoundTo2Decimals(dValue) + suffix;
                }
            }
            Logger.Print("CHIPS NUMBER 6  FINAL >>>>>>>>>>>>>>>>>>>>>>>>>>>> " + newValue);
            return newValue;
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(value);
        }
    }

    /**
     * Reads the long winpoint key written by SetWinCount and narrows it to int, so values beyond
     * the int range wrap. There is no null check.
     */
    public static int GetWinCount() {
        return (int) preferences.getLong("winpoint", 0L);
    }

    /**
     * Writes rcount as an int, matching getInt in getRoundCounter.
     */
    public static void SetRoundCounter(int rcount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("rcount", rcount);
        editor.apply();
    }

    /**
     * Hashes the UTF-8 bytes of text and returns 32 lowercase hex characters, or null if MD5 is
     * unavailable. enableTestAds uppercases the result.
     */
    private String MD5(String text) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte messageDigest[] = digest.digest(text.getBytes(StandardCharsets.UTF_8));

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest)
                hexString.append(Integer.toHexString((0xFF & aMessageDigest) | 0x100).substring(1,3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unguarded read with default 0, so it needs onCreate to have assigned preferences.
     */
    public static int getRoundCounter() {
        return preferences.getInt("rcount", 0);
    }

    /**
     * Int with default 500, separate from the long CHIPS balance.
     */
    public static int GetVideoChips() {
        if ( preferences == null ) {
            return 500;
        }
        return preferences.getInt("VIDEO_CHIPS", 500);
    }

    public static void SetVideoChips(int chips) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("VIDEO_CHIPS", chips);
        editor.apply();
    }

    /**
     * Defaults to 1. The value is stored as a plain int and its unit is left to the caller.
     */
    public static int GetVideo_Timer() {
        if ( preferences == null ) {
            return 1;
        }
        return preferences.getInt("VIDEO_TIMER", 1);
    }

    public static void SetVideo_Timer(int time) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("VIDEO_TIMER", time);
        editor.apply();
    }

    /**
     * Keeps the first word and the initial of the second, split on runs of whitespace. "Alpha Beta
     * Gamma" gives "Alpha B." and a single word is returned as is. A null name throws inside the
     * try and is returned unchanged, so the result can be null.
     */
    public static String GetShortName(String userName) {
        String[] drawnameArry = new String[0];
        String drawName = null;
        String returnName;
        try {
            drawnameArry = userName.split("\\s+");
            drawName = drawnameArry[0];
            if (drawnameArry.length >= 2) {
                drawName = drawnameArry[0] + " " + drawnameArry[1].charAt(0)+ ".";
            }
            returnName = drawName;
        } catch (Exception e) {
            e.printStackTrace();
            returnName = userName;
        }
        return returnName;
    }

    public static void SetWinCount(long count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("winpoint", count);
        editor.apply();
    }

    /**
     * Day and year are stored under separate int keys. Writing one does not update the other, so a
     * caller that needs both must write both.
     */
    public static void SetInstallday(int day) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("INSTALL_DAY", day);
        editor.apply();
    }

    public static void SetInstallyear(int year) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("INSTALL_YEAR", year);
        editor.apply();
    }

    public static int GetInstallday() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("INSTALL_DAY", 0);
    }

    public static int GetInstallyear() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("INSTALL_YEAR", 0);
    }

    /**
     * Registers this device as an ads test device. It takes the system ANDROID_ID, hashes it with
     * the private MD5, uppercases the hex, and passes the single-element list to MobileAds.
     * initializeServices calls it only in test mode, before MobileAds.initialize.
     */
    private void enableTestAds() {
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = MD5(androidID);
        if ( deviceId != null ) {
            deviceId = deviceId.toUpperCase();
        }
        List<String> testDeviceIds = Collections.singletonList(deviceId);
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    /**
     * Returns the same fixed int when preferences is null and when AVATR_IMAGE was never written.
     * The key spelling must match setProfile_pic.
     */
    public static int getProfile_pic() {
        if ( preferences == null ) {
            return 2131231445;
        }
        return preferences.getInt("AVATR_IMAGE", 2131231445);
    }

    public static void setProfile_pic(int pic_id) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AVATR_IMAGE" , pic_id);
        editor.apply();
    }

    /**
     * Writes GameWin, which is separate from GAME_WIN and game_won, so each of those counters
     * keeps its own value.
     */
    public static void setGameWon(int i) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GameWin" , i);
        editor.apply();
    }

    public static int getGameWon() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("GameWin",  0);
    }

    /**
     * Int counter under GameWonKachu, separate from the long GamePlayCountKachu counter.
     */
    public static void setGameWonKachu(int i) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("GameWonKachu" , i);
        editor.apply();
    }

    public static int getGameWonKachu() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("GameWonKachu",  0);
    }

    /**
     * Defaults to an empty string, so callers building addresses from it must handle the unset
     * case themselves.
     */
    public static String getS3BaseURL(){

        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("s3BASEURL",  "");
    }

    public static void setS3BaseURL(String url){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("s3BASEURL" , url);
        editor.apply();
    }

    /**
     * String key api_unique_id, stored and returned without any transformation.
     */
    public static String getUniqueId(){
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("api_unique_id",  "");
    }

    public static void setUniqueId(String id){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("api_unique_id" , id);
        editor.apply();
    }

    /**
     * No null check before edit(), so it needs onCreate to have run. The getter below is also
     * unguarded and defaults to false.
     */
    public static void SetIndianRummmyClick(boolean flag) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("INDIANRUMMYCLICK",flag);
        editor.apply();
    }

    public static boolean getIndianRummmyClick() {
        return preferences.getBoolean("INDIANRUMMYCLICK",false);
    }

    /**
     * Long counter, read and written with the matching long methods.
     */
    public static void setSplaceCount(long count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SPLACE_COUNT",count);
        editor.apply();
    }

    public static long getSplaceCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("SPLACE_COUNT",0);
    }

    /**
     * These three getters return the in-memory static fields, not preferences, so their values
     * reset on each process start.
     */
    public static int getReconnectionAttempts(){
        return ReconnectionAttempts;
    }

    public static int getReconnectionDelay(){
        return ReconnectionDelay;
    }

    public static boolean isReconnect(){
        return isReconnect;
    }

    /**
     * Public variant that returns lowercase hex, or an empty string instead of null on failure. It
     * hashes s.getBytes() in the platform default charset, so non-ASCII text hashes the same as
     * the private MD5 only where that charset is UTF-8.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads each byte's hex to two characters, so byte 0x05 gives "5" and then "05",
                // while byte -1 masks to 255 and gives "ff".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each game has its own ad-probability key. All six getters below default to 10 and apply no
     * range check.
     */
    public static void SetWelletiaProbebility(int WelletiaProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("welletia_result_ads_prob", WelletiaProbebility);
        editor.apply();
    }

    public static void SetLudoProbebility(int LudoProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ludo_result_ads_prob", LudoProbebility);
        editor.apply();
    }

    public static void SetMindiProbebility(int MindiProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("mindi_result_ads_prob", MindiProbebility);
        editor.apply();
    }

    public static void SetKachufullProbebility(int KachufullProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("kachuful_result_ads_prob", KachufullProbebility);
        editor.apply();
    }

    public static void SetKalinitidiProbebility(int KalinitidiProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("kalinitidi_result_ads_prob", KalinitidiProbebility);
        editor.apply();
    }

    public static void SetbackToLobbyProb(int BackToLobbyProbebility) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("back_to_lobby_ads_prob", BackToLobbyProbebility);
        editor.apply();
    }

    public static int GetWelletiaProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("welletia_result_ads_prob", 10);
    }

    public static int GetLudoProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("ludo_result_ads_prob", 10);
    }

    public static int GetMindiProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("mindi_result_ads_prob", 10);
    }

    public static int GetKachufullProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("kachuful_result_ads_prob", 10);
    }

    public static int GetKalinitidiProbebility() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("kalinitidi_result_ads_prob", 10);
    }

    public static int GetbackToLobbyProb() {
        if ( preferences == null ) {
            return 10;
        }
        return preferences.getInt("back_to_lobby_ads_prob", 10);
    }

    /**
     * Quest counters follow a common layout: a lifetime count, a today count, and today and
     * lifetime claim counts, each under its own int key. Each setter also logs the new value.
     */
    public static void SetQuestWonCount(int questWonCount) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestWonCount: "+ questWonCount);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_wongame", questWonCount);
        editor.apply();
    }

    /**
     * Reads the key twice, once for the log line and once for the return. A write from another
     * thread between the two reads could make the logged and returned values differ.
     */
    public static int GetQuestWonCount() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestWonCount: "+ preferences.getInt("quest_wongame", 0));
        return preferences.getInt("quest_wongame", 0);
    }

    public static void SetQuestWonTodayCount(int questWonTodayCount) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestWonTodayCount: "+ questWonTodayCount);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_won_today", questWonTodayCount);
        editor.apply();
    }

    public static int GetQuestWonTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestWonTodayCount: "+ preferences.getInt("quest_won_today", 0));
        return preferences.getInt("quest_won_today", 0);
    }

    public static void SetQuestWonClaimCountToday(int questWonClaimCountToday) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestWonClaimCountToday: "+ questWonClaimCountToday);
        // Chained form of the same edit, put and apply sequence used by the other setters; it has
        // the same effect.
        preferences.edit().putInt("quest_won_calim_today", questWonClaimCountToday).apply();
    }

    public static int GetQuestWonClaimCountToday() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestWonClaimCountToday: "+ preferences.getInt("quest_won_calim_today", 0));
        return preferences.getInt("quest_won_calim_today", 0);
    }

    public static void SetQuestWonClaimCountLife(int questWonClaimCountLife) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestWonClaimCountLife: "+ questWonClaimCountLife);
        preferences.edit().putInt("quest_won_calim_life", questWonClaimCountLife).apply();
    }

    public static int GetQuestWonClaimCountLife() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestWonClaimCountLife: "+ preferences.getInt("quest_won_calim_life", 0));
        return preferences.getInt("quest_won_calim_life", 0);
    }

    public static void SetQuestMindiCourtCount(int questMindiCourtCount) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiCourtCount: "+ questMindiCourtCount);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindicourt", questMindiCourtCount);
        editor.apply();
    }

    public static int GetQuestMindiCourtCount() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiCourtCount: "+ preferences.getInt("quest_mindicourt", 0));
        return preferences.getInt("quest_mindicourt", 0);
    }

    public static void SetQuestMindiCourtTodayCount(int questMindiCourtTodayCount) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiCourtTodayCount: "+ questMindiCourtTodayCount);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindicourt_today", questMindiCourtTodayCount);
        editor.apply();
    }

    public static int GetQuestMindiCourtTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiCourtTodayCount: "+ preferences.getInt("quest_mindicourt_today", 0));
        return preferences.getInt("quest_mindicourt_today", 0);
    }

    public static void SetQuestMindiCourtClaimCountToday(int questMindiCourtClaimCountToday) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiCourtClaimCountToday: "+ questMindiCourtClaimCountToday);
        preferences.edit().putInt("quest_mindicourt_calim_today", questMindiCourtClaimCountToday).apply();
    }

    public static int GetQuestMindiCourtClaimCountToday() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiCourtClaimCountToday: "+ preferences.getInt("quest_mindicourt_calim_today", 0));
        return preferences.getInt("quest_mindicourt_calim_today", 0);
    }

    public static void SetQuestMindiCourtClaimCountLife(int questMindiCourtClaimCountLife) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiCourtClaimCountLife: "+ questMindiCourtClaimCountLife);
        preferences.edit().putInt("quest_mindicourt_calim_life", questMindiCourtClaimCountLife).apply();
    }

    public static int GetQuestMindiCourtClaimCountLife() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiCourtClaimCountLife: "+ preferences.getInt("quest_mindicourt_calim_life", 0));
        return preferences.getInt("quest_mindicourt_calim_life", 0);
    }

    public static void SetQuestMindiWonOneDeck(int questMindiWonOneDeck) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiWonOneDeck: "+ questMindiWonOneDeck);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonOneDeck", questMindiWonOneDeck);
        editor.apply();
    }

    public static int GetQuestMindiWonOneDeck() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiWonOneDeck: "+ preferences.getInt("quest_mindiWonOneDeck", 0));
        return preferences.getInt("quest_mindiWonOneDeck", 0);
    }

    public static void SetQuestMindiWonOneDeckTodayCount(int questMindiWonOneDeckTodayCount) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiWonOneDeckTodayCount: "+ questMindiWonOneDeckTodayCount);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonOneDeck_today", questMindiWonOneDeckTodayCount);
        editor.apply();
    }

    public static int GetQuestMindiWonOneDeckTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiWonOneDeckTodayCount: "+ preferences.getInt("quest_mindiWonOneDeck_today", 0));
        return preferences.getInt("quest_mindiWonOneDeck_today", 0);
    }

    public static void SetQuestMindiWonOneDeckClaimCountToday(int questMindiWonOneDeckClaimCountToday) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiWonOneDeckClaimCountToday: "+questMindiWonOneDeckClaimCountToday);
        preferences.edit().putInt("quest_mindiWonOneDeck_calim_today", questMindiWonOneDeckClaimCountToday).apply();
    }

    public static int GetQuestMindiWonOneDeckClaimCountToday() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiWonOneDeckClaimCountToday: "+ preferences.getInt("quest_mindiWonOneDeck_calim_today", 0));
        return preferences.getInt("quest_mindiWonOneDeck_calim_today", 0);
    }

    public static void SetQuestMindiWonOneDeckClaimCountLife(int questMindiWonOneDeckClaimCountLife) {
        if ( preferences == null ) {
            return;
        }
        Logger.Print(TAG, "SetQuestMindiWonOneDeckClaimCountLife: "+questMindiWonOneDeckClaimCountLife);
        preferences.edit().putInt("quest_mindiWonOneDeck_calim_life", questMindiWonOneDeckClaimCountLife).apply();
    }

    public static int GetQuestMindiWonOneDeckClaimCountLife() {
        if ( preferences == null ) {
            return 0;
        }
        Logger.Print(TAG, "GetQuestMindiWonOneDeckClaimCountLife: "+ preferences.getInt("quest_mindiWonOneDeck_calim_life", 0));
        return preferences.getInt("quest_mindiWonOneDeck_calim_life", 0);
    }

    /**
     * The two-deck and three-deck quest counters use the same four-key layout as the one-deck
     * ones, but without log lines.
     */
    public static void SetQuestMindiWonTwoDeck(int questMindiWonTwoDeck) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonTwoDeck", questMindiWonTwoDeck);
        editor.apply();
    }

    public static int GetQuestMindiWonTwoDeck() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonTwoDeck", 0);
    }

    public static void SetQuestMindiWonTwoDeckTodayCount(int questMindiWonTwoDeckTodayCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonTwoDeck_today", questMindiWonTwoDeckTodayCount);
        editor.apply();
    }

    public static int GetQuestMindiWonTwoDeckTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonTwoDeck_today", 0);
    }

    public static void SetQuestMindiWonTwoDeckClaimCountToday(int questMindiWonTwoDeckClaimCountToday) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonTwoDeck_calim_today", questMindiWonTwoDeckClaimCountToday);
        editor.apply();
    }

    public static int GetQuestMindiWonTwoDeckClaimCountToday() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonTwoDeck_calim_today", 0);
    }

    public static void SetQuestMindiWonTwoDeckClaimCountLife(int questMindiWonTwoDeckClaimCountLife) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonTwoDeck_calim_life", questMindiWonTwoDeckClaimCountLife);
        editor.apply();
    }

    public static int GetQuestMindiWonTwoDeckClaimCountLife() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonTwoDeck_calim_life", 0);
    }

    public static void SetQuestMindiWonThreeDeck(int questMindiWonThreeDeck) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonThreeDeck", questMindiWonThreeDeck);
        editor.apply();
    }

    public static int GetQuestMindiWonThreeDeck() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonThreeDeck", 0);
    }

    public static void SetQuestMindiWonThreeDeckTodayCount(int questMindiWonThreeDeckTodayCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonThreeDeck_today", questMindiWonThreeDeckTodayCount);
        editor.apply();
    }

    public static int GetQuestMindiWonThreeDeckTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonThreeDeck_today", 0);
    }

    public static void SetQuestMindiWonThreeDeckClaimCountToday(int questMindiWonThreeDeckClaimCountToday) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonThreeDeck_calim_today", questMindiWonThreeDeckClaimCountToday);
        editor.apply();
    }

    public static int GetQuestMindiWonThreeDeckClaimCountToday() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonThreeDeck_calim_today", 0);
    }

    public static void SetQuestMindiWonThreeDeckClaimCountLife(int questMindiWonThreeDeckClaimCountLife) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_mindiWonThreeDeck_calim_life", questMindiWonThreeDeckClaimCountLife);
        editor.apply();
    }

    public static int GetQuestMindiWonThreeDeckClaimCountLife() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_mindiWonThreeDeck_calim_life", 0);
    }

    public static void SetQuestKnockCount(int questKnockCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_knock", questKnockCount);
        editor.apply();
    }

    public static int GetQuestKnockCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_knock", 0);
    }

    public static void SetQuest1DeckWonCount(int quest1DeckWonCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_knock", quest1DeckWonCount);
        editor.apply();
    }

    public static int GetQuest1DeckWonCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_knock", 0);
    }

    public static void SetQuest1DeckWonTodayCount(int quest1DeckWonTodayCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_knock_today", quest1DeckWonTodayCount);
        editor.apply();
    }

    public static int GetQuest1DeckWonTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_knock_today", 0);
    }

    /**
     * No null check here or in the next three methods, so they need preferences assigned before
     * use.
     */
    public static void SetQuest1DeckWonClaimCountToday(int quest1DeckWonClaimCountToday) {
        preferences.edit().putInt("quest_knock_calim_today", quest1DeckWonClaimCountToday).apply();
    }

    public static int GetQuest1DeckWonClaimCountToday() {
        return preferences.getInt("quest_knock_calim_today", 0);
    }

    public static void SetQuest1DeckWonClaimCountLife(int quest1DeckWonClaimCountLife) {
        preferences.edit().putInt("quest_knock_calim_life", quest1DeckWonClaimCountLife).apply();
    }

    public static int GetQuest1DeckWonClaimCountLife() {
        return preferences.getInt("quest_knock_calim_life", 0);
    }

    public static void SetQuest2DeckWonCount(int quest2DeckWonCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_2DeckWon", quest2DeckWonCount);
        editor.apply();
    }

    public static int GetQuest2DeckWonCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_2DeckWon", 0);
    }

    public static void SetQuest2DeckWonTodayCount(int quest2DeckWonTodayCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_2DeckWon_today", quest2DeckWonTodayCount);
        editor.apply();
    }

    public static int GetQuest2DeckWonTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_2DeckWon_today", 0);
    }

    /**
     * Unguarded like the one-deck claim setters; the key quest_2DeckWon_calim_today keeps the
     * calim spelling used by every claim key.
     */
    public static void SetQuest2DeckWonClaimCountToday(int quest2DeckWonClaimCountToday) {
        preferences.edit().putInt("quest_2DeckWon_calim_today", quest2DeckWonClaimCountToday).apply();
    }

    public static int GetQuest2DeckWonClaimCountToday() {
        return preferences.getInt("quest_2DeckWon_calim_today", 0);
    }

    public static void SetQuest2DeckWonClaimCountLife(int quest2DeckWonClaimCountLife) {
        preferences.edit().putInt("quest_2DeckWon_calim_life", quest2DeckWonClaimCountLife).apply();
    }

    public static int GetQuest2DeckWonClaimCountLife() {
        return preferences.getInt("quest_2DeckWon_calim_life", 0);
    }

    public static void SetQuest3DeckWonCount(int quest3DeckWonCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_3DeckWon", quest3DeckWonCount);
        editor.apply();
    }

    public static int GetQuest3DeckWonCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_3DeckWon", 0);
    }

    public static void SetQuest3DeckWonTodayCount(int quest3DeckWonTodayCount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("quest_3DeckWon_today", quest3DeckWonTodayCount);
        editor.apply();
    }

    public static int GetQuest3DeckWonTodayCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("quest_3DeckWon_today", 0);
    }

    public static void SetQuest3DeckWonClaimCountToday(int quest3DeckWonClaimCountToday) {
        preferences.edit().putInt("quest_3DeckWon_calim_today", quest3DeckWonClaimCountToday).apply();
    }

    public static int GetQuest3DeckWonClaimCountToday() {
        return preferences.getInt("quest_3DeckWon_calim_today", 0);
    }

    public static void SetQuest3DeckWonClaimCountLife(int quest3DeckWonClaimCountLife) {
        preferences.edit().putInt("quest_3DeckWon_calim_life", quest3DeckWonClaimCountLife).apply();
    }

    public static int GetQuest3DeckWonClaimCountLife() {
        return preferences.getInt("quest_3DeckWon_calim_life", 0);
    }

    /**
     * The hour keys for avatar, badge, card, table and theme are independent ints with default 0.
     */
    public static void setAvatarHour(int hour) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AVATAR_HOUR", hour);
        editor.apply();
    }

    public static int getAvatarHour() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("AVATAR_HOUR",  0);
    }

    public static void setBadgeHour(int hour) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("BADGE_HOUR", hour);
        editor.apply();
    }

    public static int getBadgeHour() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("BADGE_HOUR",  0);
    }

    public static void setCardHour(int hour) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CARD_HOUR", hour);
        editor.apply();
    }

    public static int getCardHour() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("CARD_HOUR",  0);
    }

    public static void setTableHour(int hour) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TABLE_HOUR", hour);
        editor.apply();
    }

    public static int getTableHour() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("TABLE_HOUR",  0);
    }

    public static void setThemeHour(int hour) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("THEME_HOUR", hour);
        editor.apply();
    }

    public static int getThemeHour() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("THEME_HOUR",  0);
    }

    /**
     * Each store section keeps a list string, a long date with default -1, and for cards, table
     * and theme also a load URL. The -1 default lets callers tell "never saved" apart from a
     * stored time of 0.
     */
    public static void setVipStoreAvatar(String avatarList) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_AVATAR", avatarList);
        editor.apply();
    }

    public static String getVipStoreAvatar() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_AVATAR",  "");
    }

    public static void setVipStoreAvatarDate(long millis) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("VIP_STORE_AVATAR_DATE", millis);
        editor.apply();
    }

    /**
     * Returns -1 when preferences is null or the date was never saved, using the same value for
     * both cases.
     */
    public static long getVipStoreAvatarDate() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("VIP_STORE_AVATAR_DATE", -1);
    }

    public static void setVipStoreBadge(String badgeList) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_BADGE", badgeList);
        editor.apply();
    }

    public static String getVipStoreBadge() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_BADGE",  "");
    }

    public static void setVipStoreBadgeDate(long millis) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("VIP_STORE_BADGE_DATE", millis);
        editor.apply();
    }

    public static long getVipStoreBadgeDate() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("VIP_STORE_BADGE_DATE", -1);
    }

    public static void setVipStoreCards(String cardsList) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_CARDS", cardsList);
        editor.apply();
    }

    public static String getVipStoreCards() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_CARDS",  "");
    }

    public static void setVipStoreCardsDate(long millis) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("VIP_STORE_CARDS_DATE", millis);
        editor.apply();
    }

    public static long getVipStoreCardsDate() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("VIP_STORE_CARDS_DATE", -1);
    }

    public static void setVipStoreCardsLoadURL(String url) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_CARDS_LOAD_URL", url);
        editor.apply();
    }

    public static String getVipStoreCardsLoadURL() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_CARDS_LOAD_URL",  "");
    }

    public static void setVipStoreTable(String tableList) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_TABLE", tableList);
        editor.apply();
    }

    public static String getVipStoreTable() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_TABLE",  "");
    }

    public static void setVipStoreTableDate(long millis) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("VIP_STORE_TABLE_DATE", millis);
        editor.apply();
    }

    public static long getVipStoreTableDate() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("VIP_STORE_TABLE_DATE", -1);
    }

    public static void setVipStoreTableLoadURL(String url) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_TABLE_LOAD_URL", url);
        editor.apply();
    }

    public static String getVipStoreTableLoadURL() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_TABLE_LOAD_URL",  "");
    }

    public static void setVipStoreTheme(String themeList) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_THEME", themeList);
        editor.apply();
    }

    public static String getVipStoreTheme() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_THEME",  "");
    }

    public static void setVipStoreThemeDate(long millis) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("VIP_STORE_THEME_DATE", millis);
        editor.apply();
    }

    public static long getVipStoreThemeDate() {
        if ( preferences == null ) {
            return -1;
        }
        return preferences.getLong("VIP_STORE_THEME_DATE", -1);
    }

    public static void setVipStoreThemeLoadURL(String url) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("VIP_STORE_THEME_LOAD_URL", url);
        editor.apply();
    }

    public static String getVipStoreThemeLoadURL() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("VIP_STORE_THEME_LOAD_URL",  "");
    }

    // Commits the shared editor on a background scheduler and logs the result
    public static void commit() {
        // Editor.commit writes synchronously, so it is wrapped in a Single subscribed on
        // Schedulers.io to keep the disk write off the caller's thread. The method returns before
        // the write happens.
        Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // The static editor is read when the callable runs, not when commit() is
                        // called. If initializeServices has not created it yet, this throws, and
                        // the error goes to onError.
                        return PreferenceManager.editor.commit();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<Boolean>() {
                    // The Disposable is not kept, so a commit that has started cannot be cancelled
                    // from here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Boolean isCommitSuccess) {
                        // The boolean from Editor.commit is only logged; a false result does not
                        // trigger a retry.
                        if (isCommitSuccess != null) {
                            Logger.Print("PreferenceManager :: onNext: isCommitSuccess ---------------------------------------------->>>>>>>>>> "
                                    + isCommitSuccess);
                        }
                    }

                    // Empty, so a failed commit, including one caused by a null editor, leaves no
                    // trace in the logs.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public static void setInterID(String interID){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("inter_id" , interID);
        editor.apply();
    }

    /**
     * Returns the same literal string both when preferences is null and when inter_id was never
     * written. The backup id below uses its own key and its own default.
     */
    public static String getInterID(){
        if ( preferences == null ) {
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return preferences.getString("inter_id",  "YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    public static void setInterIDBackup(String interBackupID){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("inter_backup_id" , interBackupID);
        editor.apply();
    }

    public static String getInterIDBackup(){
        if ( preferences == null ) {
            return "YOUR_INTERSTITIAL_BACKUP_AD_UNIT_ID";
        }
        return preferences.getString("inter_backup_id",  "YOUR_INTERSTITIAL_BACKUP_AD_UNIT_ID");
    }

    public static void setRewardedID(String rewardID){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("rewarded_id" , rewardID);
        editor.apply();
    }

    /**
     * Same pattern for rewarded ids: primary and backup are stored under separate keys, so
     * updating one leaves the other as it was.
     */
    public static String getRewardedID(){
        if ( preferences == null ) {
            return "YOUR_REWARDED_AD_UNIT_ID";
        }
        return preferences.getString("rewarded_id",  "YOUR_REWARDED_AD_UNIT_ID");
    }

    public static void setRewardedIDBackup(String rewardBackupID){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("rewarded_backup_id" , rewardBackupID);
        editor.apply();
    }

    public static String getRewardedIDBackup(){
        if ( preferences == null ) {
            return "YOUR_REWARDED_BACKUP_AD_UNIT_ID";
        }
        return preferences.getString("rewarded_backup_id",  "YOUR_REWARDED_BACKUP_AD_UNIT_ID");
    }

    public static void setNativeID(String nativeID){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("native_id" , nativeID);
        editor.apply();
    }

    public static String getNativeID(){
        if ( preferences == null ) {
            return "YOUR_NATIVE_AD_UNIT_ID";
        }
        return preferences.getString("native_id",  "YOUR_NATIVE_AD_UNIT_ID");
    }

    public static void setAppOpenID(String appId){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("app_open_id" , appId);
        editor.apply();
    }

    /**
     * String under app_open_id; a missing key returns the literal default.
     */
    public static String getAppOpenID(){
        if ( preferences == null ) {
            return "YOUR_APP_OPEN_AD_UNIT_ID";
        }
        return preferences.getString("app_open_id",  "YOUR_APP_OPEN_AD_UNIT_ID");
    }

    /**
     * Int selector with default 0, stored as given with no range check.
     */
    public static void setDiwaliAnimation(int type){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("diwali_animation" , type);
        editor.apply();
    }

    public static int getDiwaliAnimation(){
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("diwali_animation",  0);
    }

    /**
     * LAUNCH_COUNT and TOTAL_LAUNCH_COUNT are separate keys. Resetting one does not touch the
     * other.
     */
    public static void setLaunchCount(int launchCount){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LAUNCH_COUNT" , launchCount);
        editor.apply();
    }

    public static int getLaunchCount(){
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("LAUNCH_COUNT",  0);
    }

    public static void setTotalLaunchCount(int totalLaunchCount){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TOTAL_LAUNCH_COUNT" , totalLaunchCount);
        editor.apply();
    }

    public static int getTotalLaunchCount(){
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("TOTAL_LAUNCH_COUNT",  0);
    }

    /**
     * Stored as given; an empty default is returned until a token has been saved.
     */
    public static void setFcmToken(String fcmToken){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fcm_token" , fcmToken);
        editor.apply();
    }

    public static String getFcmToken(){
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("fcm_token",  "");
    }

    public static int get_open_cnt() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("cnt_open",  0);
    }

    public static void set_open_cnt(int open_cnt) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("cnt_open" , open_cnt);
        editor.apply();
    }

    /**
     * game_played and game_won are separate from gamePlayed and GAME_WIN, so each pair of keys
     * holds its own count.
     */
    public static int get_game_played() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("game_played",  0);
    }

    public static void set_game_played(int size) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("game_played" , size);
        editor.apply();
    }

    public static int get_game_won() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("game_won",  0);
    }

    public static void set_game_won(int size) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("game_won" , size);
        editor.apply();
    }

    /**
     * Has no setter in this class and defaults to 500; it returns 500 until something else writes
     * v_reward.
     */
    public static int get_v_reward() {
        if ( preferences == null ) {
            return 500;
        }
        return preferences.getInt("v_reward",  500);
    }

    /**
     * Unguarded read with default 60, so it needs preferences assigned.
     */
    public static int get_v_time() {
        return preferences.getInt("v_time",  60);
    }

    public static int getplaygamecount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("playgamecount",  0);
    }

    public static void setplaygamecount(int playgamecount) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("playgamecount" , playgamecount);
        editor.apply();
    }

    /**
     * The key is token; both the getter and setter skip the null check.
     */
    public static int getprogcressToken() {
        return preferences.getInt("token",0);
    }

    public static void setprogressToken(int playgamecount) {
        preferences.edit().putInt("token" , playgamecount).apply();
    }

    /**
     * Ludowin and Andarwin are long keys and must be read back with getLong.
     */
    public static void setLudowin(long ludo) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Ludowin", ludo);
        editor.apply();
    }

    public static long getLudowin() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("Ludowin",0);
    }

    public static void setAndarwin(long andar) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("Andarwin", andar);
        editor.apply();
    }

    public static long getAndarwin() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("Andarwin",0);
    }

    public static void setuserEmail(String userEmail) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("useremail" ,userEmail);
        editor.apply();
    }

    public static String getuserEmail() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("useremail", "");
    }

    /**
     * Stored as a long under useremailshow, unrelated in type to the string useremail key.
     */
    public static void setuseremailshow(long useremail) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("useremailshow" ,useremail);
        editor.apply();
    }

    public static long getuseremailshow() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getLong("useremailshow", 0);
    }

    public static void setSocialCode(String cnt){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("socialcode" ,cnt);
        editor.apply();
    }

    public static String getSocialCode() {
        if ( preferences == null ) {
            return "";
        }
        return preferences.getString("socialcode", "");
    }

    /**
     * Writes lostpoint as an int; no getter in this class reads it.
     */
    public static void setLostPoint(int point) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("lostpoint", point);
        editor.apply();
    }

    public static boolean getLederboarddataFirstTime() {
        if ( preferences == null ) {
            return false;
        }
        return preferences.getBoolean("LEDERBOARD_UPDATE", false);
    }

    public static void setLederboarddataFirstTime(boolean flag) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("LEDERBOARD_UPDATE", flag);
        editor.apply();
    }

    /**
     * Unguarded read with default "G"; no setter in this class writes status.
     */
    public static String getUserstatus() {
        return preferences.getString("status",  "G");
    }

    /**
     * Unguarded int key totalpoint, read back by GetTotalPlayCount with default 0.
     */
    public static void SetTotalPlayCount(int playcnt){
        preferences.edit().putInt("totalpoint",playcnt).apply();
    }

    public static int GetTotalPlayCount(){
        return preferences.getInt("totalpoint", 0);
    }

    /**
     * Int counter under playing_bonus_collect_count with default 0.
     */
    public static int getBonusTimerCount() {
        if ( preferences == null ) {
            return 0;
        }
        return preferences.getInt("playing_bonus_collect_count",  0);
    }

    public static void setBonusTimerCount(int count) {
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("playing_bonus_collect_count" , count);
        editor.apply();
    }


    // 1000 2000 10000 50000 = K thousand
    //1 lakh = 100000
    //10 lakh = 1000000
    //1 crore = 10000000
    //10 crore = 100000000
    //1 arab = 1000000000


    public static String numDifferentiation(long value) {
        String suffix = "";
        String newValue;
        double dValue = 0;
        try {
            // Same ladder as NumFormat, but without spaces before the suffix and with an extra K
            // step, so 1500 becomes 1.5 and "1.5K".
            if (value >= 1000000000000L) {
                dValue = (double) value / 1000000000000.0;
                suffix = "T";
            } else if (value >= 1000000000L) {
                dValue = (double) value / 1000000000.0;
                suffix = "B"; //   1000000000;
            } else if (value >= 1000000L) {
                dValue = (double) value / 1000000.0;
                suffix = "M"; //   1000000;
            } else if (value >= 100000L) {
                dValue = (double) value / 100000.0;
                suffix = "L"; // 100000;
            } else if (value >= 1000L) {
                dValue = (double) value / 1000.0;
                suffix = "K";
            } else {
                // Values under 1000, and any negative value, are returned as plain digits with no
                // grouping, so 999 gives "999" and -5000 gives "-5000".
                return String.valueOf(value);
            }

            double remainder = dValue * 10 % 10;
            if (remainder == 0) {
                // Multiplying by 10 and then dividing by 10 leaves the value unchanged. The double
                // is then concatenated with its ".0", so 2000 gives "2.0K" and 100000 gives
                // "1.0L", where NumFormat would drop the decimals.
                dValue = dValue * 10 / 10;
                newValue = dValue + suffix;
            } else {
                // Non-whole values keep up to two decimals, so 123456 gives 1.23456 and then
                // "1.23L".
                newValue = RoundTo2Decimals(dValue) + suffix;
            }
            return newValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception is thrown in the try block, and returns the plain digits.
        return String.valueOf(value);
    }

    public static String numDifferentiationnew(long value) {
        String suffix = "";
        String newValue;
        double dValue = 0;

        try {
            // Zero gives an empty string here, while numDifferentiation returns "0".
            if (value == 0) {
                return "";
            } else if (value >= 1000000000000L) {
                dValue = (double) value / 1000000000000.0;
                suffix = "T";
            } else if (value >= 1000000000L) {
                dValue = (double) value / 1000000000.0;
                suffix = "B"; //   1000000000;
            } else if (value >= 1000000L) {
                dValue = (double) value / 1000000.0;
                suffix = "M"; //   1000000;
            } else if (value >= 1000L) {
                dValue = (double) value / 1000.0;
                suffix = "K";
            } else {
                return String.valueOf(value);
            }

            double remainder = dValue * 10 % 10;
            if (remainder == 0) {
                dValue = dValue * 10 / 10;
                newValue = dValue + suffix;
            } else {
                newValue = RoundTo2Decimals(dValue) + suffix;
            }
            return newValue;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(value);
    }

    /**
     * Formats with at most two fraction digits using US symbols and
     * DecimalFormat's default half-even rounding, then parses the text back. For example 1.256
     * becomes 1.26 and 2.5 stays 2.5. US symbols keep "." as the decimal point, which is the only
     * separator Double.valueOf accepts, whatever the device locale.
     * The formatting methods in this class catch any exception thrown here.
     */
    public static double RoundTo2Decimals(double val) {
        DecimalFormat df2 = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(df2.format(val));
    }

    /**
     * Writes ACHIVEMENT_NOTI as a boolean; no getter in this class reads it.
     */
    public static void SetIsAchivementNotiEnable(boolean enable){
        if ( preferences == null ) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ACHIVEMENT_NOTI" ,enable);
        editor.apply();
    }

    /**
     * Unlike the other setters, this writes through the shared static editor, so it is a no-op
     * until initializeServices has created that editor.
     */
    public static void setMoreGameSet(Set<String> set){
        Logger.Print("setMoreGameSet ==== " + set);

        if (editor == null)
            return;
        editor.putStringSet("MORE_GAME_SET",set);
        // The write reaches memory and disk only when the background commit runs, so a
        // getMoreGameSet call made right after this can still return the previous set.
        commit();
    }

    /**
     * Returns a new empty HashSet both when preferences is null and when the key is missing, so
     * callers get a non-null set in both cases.
     */
    public static Set<String> getMoreGameSet(){
        if ( preferences == null ) {
            return new HashSet<>();
        }
        return preferences.getStringSet("MORE_GAME_SET" , new HashSet<>());
    }

    /**
     * Callback given to MobileAds.initialize. It logs each adapter's name, description, latency
     * and state, and skips entries whose status is null.
     */
    private static void logAdapterStatuses(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterClass);
            if (adapterStatus != null) {
                Logger.Print(TAG, String.format(
                        "Adapter name: %s, Description: %s, Latency: %d, State: %s",
                        adapterClass,
                        adapterStatus.getDescription(),
                        adapterStatus.getLatency(),
                        adapterStatus.getInitializationState().name()));
            }
        }
    }

    private void initializeServices() {
        // onCreate has already assigned this same file; this assignment repeats it. Mode 0 is
        // MODE_PRIVATE, the same mode clearPreferences opens this file with.
        PreferenceManager.preferences = getSharedPreferences("MindiOfflinePreference", 0);

        // Test-device registration happens before MobileAds.initialize at the end, so the request
        // configuration is in place before the SDK starts.
        if (GoogleAdsManager.isTestMode()) {
            enableTestAds();
        }

        // getApplicationContext already returns the application context, so the second call
        // returns the same object.
        Context context = getApplicationContext().getApplicationContext();
        a5.b_2.initialize(context);

        // This is the only place the shared editor is created. Until this line runs on the
        // background thread, setMoreGameSet drops its writes and commit fails.
        editor = preferences.edit();
        // Stores the FireBaseEvents singleton on AppData, which other code reads from there.
        AppData.getInstance().fireBaseEvents = FireBaseEvents.getInstance(this);

        // Starts the ads SDK last; adapter statuses are reported to logAdapterStatuses once
        // initialisation completes.
        MobileAds.initialize(this, PreferenceManager::logAdapterStatuses);
    }

    /**
     * Opens the same file by name through the given activity and removes every key with apply().
     * Afterwards every guarded getter returns its built-in default, for example GetChips returns
     * 20000 again.
     */
    public static void clearPreferences(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("MindiOfflinePreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

}
